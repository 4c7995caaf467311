/*
 * Offers a shared empty byte array; its static initializer also reads platform separator settings
 * and creates thread-local factories for 8192-element byte and char buffers.
 */
package text;

import java.io.File;


public abstract class LineEndings {
    public static final byte[] EMPTY;

    public LineEndings() {
    }

    static {
        final char separatorChar = File.separatorChar;
        EMPTY = new byte[0];
        final String lineSeparator = System.lineSeparator();
        LineEnding.LF.getClass();
        LineEnding.CRLF.getClass();
        ThreadLocal.withInitial(() -> new byte[8192]);
        ThreadLocal.withInitial(() -> new char[8192]);
    }
}
