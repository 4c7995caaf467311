/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection, once, when the class
 * loads, and keeps it in addSuppressedMethod.
 */
package app.compat;

import java.lang.reflect.Method;

public abstract class ThrowableCompat {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();

        Method found = null;
        for (Method method : methods) {
            if (method.getName().equals("addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Only the one-argument overload taking Throwable matches. If none exists the
                // field stays null, so callers must check it before invoking.
                if (parameterTypes.length == 1 && parameterTypes[0] == Throwable.class) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;

        // Looks up getSuppressed as well; the result is not kept.
        int i = 0;
        while (i < methods.length && !methods[i].getName().equals("getSuppressed")) {
            i++;
        }
    }
}
