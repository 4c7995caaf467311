package app.provider;

import javax.inject.Provider;

/**
 * A wrapper around a provider that memoizes its result, so that the delegate's
 * {@code get()} is called only once.
 */
public final class ScopedProvider implements Provider { public static final Object UNINITIALIZED =new Object();

    /**
     * Wraps the given provider so that its value is computed once; a provider that is
     * already wrapped is returned as it is.
     */
    public static Provider wrap(Provider provider) {
      // An already wrapped provider comes back unchanged, so wrapping twice never adds a second
      // cache layer.
      if (provider instanceof ScopedProvider) {
        return provider;
      }
      return new ScopedProvider(provider);
    }

    public volatile Provider delegate;
    /**
     * The UNINITIALIZED sentinel separates "not computed yet" from a delegate that returned null,
     * so a null result is cached like any other value.
     */
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider delegate) {
      this.delegate = delegate;
    }

    // Double-checked locking: the delegate is called at most once.
    @Override public Object get() {
    
      Object t = value;

      // This is the proper double-check idiom for volatile: safe for safe publication.
      if (t == UNINITIALIZED) {
        synchronized (this) {
          t = value;
          if (t == UNINITIALIZED) {
            t = delegate.get();
            // Java locks are reentrant, so if delegate.get() called back into this provider on the
            // same thread, value may already be set here; a different result is rejected, and the
            // identical object is accepted.
            if(UNINITIALIZED!=this.value && value !=t ) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
              + "different results: " + value + " & " + t + ". This is likely due to a "
              + "circular dependency.");
             }
            // Readers that see a set value return it and never read delegate, so clearing delegate
            // afterwards is harmless.
            this.value = t; 
            // Null out the reference to the provider. We are never going to need it again, so we
            // can make it eligible for GC.
            delegate = null;
          }
        }
      }

      return t;
    } 
  }
