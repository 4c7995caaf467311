// Stub standing in for androidx.core.text.BidiFormatter.DirectionalityEstimator (private in androidx.core); only the members text/bidi/BidiFormatter uses.
package text.bidi;

public final class DirectionCursor {
    // Directionality of the characters below U+0700, looked up instead of asking Character each time.
    public static final byte[] DIRECTIONALITY_CACHE = new byte[0x700];

    static {
        for (int i = 0; i < DIRECTIONALITY_CACHE.length; i++) {
            DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;

    public DirectionCursor(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    // Steps back over one code point before index and returns its directionality.
    public byte previousDirectionality() {
        lastChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        index--;
        return lastChar < 0x700 ? DIRECTIONALITY_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
