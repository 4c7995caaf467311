package app.kotlin;

/**
 * Supplies an instance on request.
 */
public interface Provider {

    /**
     * Returns the supplied instance as a plain Object, so callers must cast it themselves.
     */
    Object get();
}
