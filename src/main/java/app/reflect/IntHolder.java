/*
 * Holds one mutable int, whose text is its plain decimal value.
 */
package app.reflect;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
