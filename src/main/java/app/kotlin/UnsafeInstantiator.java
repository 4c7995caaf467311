/*
 * Allocator that never creates anything: newInstance always throws UnsupportedOperationException
 * naming the requested class, so the failure surfaces only when allocation is attempted.
 */
package app.kotlin;

import com.google.gson.internal.UnsafeAllocator;

/**
 * Fallback used when no allocation strategy is available; always fails.
 */
public final class UnsafeInstantiator extends UnsafeAllocator {
    public UnsafeInstantiator() {
        super();
    }

    @Override
    public final Object newInstance(Class type) {
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot allocate ");
        sb.append(type);
        sb.append(". Usage of JDK sun.misc.Unsafe ");
        sb.append("is enabled, but it could not be used. Make sure your runtime is configured ");
        sb.append("correctly.");
        String message = sb.toString();
        throw new UnsupportedOperationException(message);
    }
}
