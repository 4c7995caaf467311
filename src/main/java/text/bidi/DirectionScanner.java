package text.bidi;

/**
 * AbstractTask.isRtlRun passes the text and the checked length. Any other result falls back to
 * defaultResult.
 */
public interface DirectionScanner {
    /**
     * Returns 0 if the text is right-to-left, 1 if it is left-to-right, and any other value
     * if the direction can't be determined.
     */
    int scanDirection(CharSequence charSequence, int i);
}
