package app.kotlin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.alloc.CoroutineHelper;

/**
 * Creates instances by invoking a static method with the requested class and a fixed int argument.
 */
public final class IntArgMethodInstantiator extends CoroutineHelper {
    public final Method method;
    public final int intArg;

    @Override
    public final Object instantiate(Class type) throws IllegalAccessException, InvocationTargetException {
        CoroutineHelper.checkInstantiable(type);
        // The method is static, so the receiver is null. The int is boxed because reflective
        // invoke takes Object arguments.
        return this.method.invoke(null, type, Integer.valueOf(this.intArg));
    }

    public IntArgMethodInstantiator(int intArg, Method method) {
        super(null);
        this.method = method;
        this.intArg = intArg;
    }
}
