/*
 * Holds a zero default size; class loading calls CoroutineHelper.bounds with two 0 to
 * Integer.MAX_VALUE ranges.
 */
package layout.constraint;

import coroutines.CoroutineHelper;

public abstract class SizeConstraints {
    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        CoroutineHelper.bounds(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
    }
}
