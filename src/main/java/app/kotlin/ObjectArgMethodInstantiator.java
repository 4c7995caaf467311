package app.kotlin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.alloc.CoroutineHelper;

/**
 * Creates instances by invoking a static method with the requested class and {@code Object.class}.
 */
public final class ObjectArgMethodInstantiator extends CoroutineHelper {
    public final Method method;

    @Override
    public final Object instantiate(Class type) throws IllegalAccessException, InvocationTargetException {
        CoroutineHelper.checkInstantiable(type);
        // The method is static, so the receiver is null. The second argument is always
        // Object.class, whatever type is requested.
        return this.method.invoke(null, type, Object.class);
    }

    public ObjectArgMethodInstantiator(Method method) {
        super(null);
        this.method = method;
    }
}
