package app.kotlin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.alloc.CoroutineHelper;

/**
 * Creates instances by invoking a method on a target object with the requested class.
 */
public final class MethodInstantiator extends CoroutineHelper {
    public final Method method;
    public final Object target;

    @Override
    public final Object instantiate(Class type) throws IllegalAccessException, InvocationTargetException {
        // The type is checked first, so a type that cannot be instantiated fails before the target
        // method is invoked.
        CoroutineHelper.checkInstantiable(type);
        // The target method receives the requested class as its only argument.
        return this.method.invoke(this.target, type);
    }

    public MethodInstantiator(Object target, Method method) {
        super(null);
        this.method = method;
        this.target = target;
    }
}
