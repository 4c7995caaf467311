/*
 * Wraps text with direction marks and embedding characters so it keeps its own direction inside
 * text of a fixed direction. unicodeWrap picks the text's direction with the given heuristic and
 * may prefix a mark chosen by firstStrongDirection. It embeds the text when its direction differs
 * from the context and appends a mark chosen by lastStrongDirection. Both scanners return -1 for
 * left-to-right, 1 for right-to-left and 0 when undecided.
 */
package text.bidi;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class BidiFormatter {
    public final TextDirectionHeuristicCompat heuristic;
    /**
     * Only bit 2 is tested; it turns on the leading mark.
     */
    public final int flags;
    public final boolean isRtl;

    private static final int DEFAULT_FLAGS = 2;
    public static final String LRM_STRING;
    public static final String RLM_STRING;

    public static final BidiFormatter LTR_INSTANCE;
    public static final BidiFormatter RTL_INSTANCE;

    public BidiFormatter(boolean rtlContext, int flags, TextDirectionHeuristicCompat heuristic) {
        this.isRtl = rtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    /**
     * Character directionality codes used here: 0 left-to-right, 1 and 2 right-to-left, 9 boundary
     * neutral (skipped), 14 and 15 left-to-right embedding or override, 16 and 17 right-to-left
     * ones, and 18 pop. A strong character at level 0 decides at once, e.g. text starting with a
     * Latin letter gives -1.
     */
    public static int firstStrongDirection(CharSequence cs) {
        var textDir = new DirectionCursor(cs);
        textDir.index = 0;
        int firstNonEmptyLevel = 0;
        int lastEmbeddingDir = 0;
        int embeddingLevel = 0;
        // Any other character found inside an embedding ends the scan, with its level saved in
        // firstNonEmptyLevel. At level 0 such characters leave it at 0 and scanning goes on.
        while (textDir.index < textDir.length && firstNonEmptyLevel == 0) {
            int index = textDir.index;
            CharSequence text = textDir.text;
            byte dirType;
            textDir.lastChar = text.charAt(index);
            // A high surrogate consumes the whole code point, so supplementary characters get
            // their own directionality.
            if (Character.isHighSurrogate(textDir.lastChar)) {
                int codePoint = Character.codePointAt(text, textDir.index);
                textDir.index = Character.charCount(codePoint) + textDir.index;
                dirType = Character.getDirectionality(codePoint);
            } else {
                textDir.index++;
                char lastChar = textDir.lastChar;
                // characters below U+0700 are looked up in a precomputed table
                if (lastChar < '\u0700') {
                    dirType = DirectionCursor.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    dirType = Character.getDirectionality(lastChar);
                }
            }
            switch (dirType) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    embeddingLevel++;
                    lastEmbeddingDir = -1;
                    break;
                case 16:
                case 17:
                    embeddingLevel++;
                    lastEmbeddingDir = 1;
                    break;
                case 18:
                    embeddingLevel--;
                    lastEmbeddingDir = 0;
                    break;
                default:
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If the last code seen opened an embedding, that embedding's direction is the answer,
        // e.g. codes [16, 0] give 1.
        if (lastEmbeddingDir != 0) {
            return lastEmbeddingDir;
        }
        // walk back to the embedding that opened the first strong character
        while (textDir.index > 0) {
            // Going backwards, a pop re-enters a deeper level and the opener met at
            // firstNonEmptyLevel decides, e.g. codes [14, 16, 18, 0] return -1 at the 14.
            switch (textDir.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Scans backwards: a strong character at level 0 decides at once and a pop raises the level.
     * lastNonEmptyLevel keeps the level of the last content character, and the opener at that
     * level decides, e.g. codes [16, 0, 18] give 1.
     */
    public static int lastStrongDirection(CharSequence cs) {
        var textDir = new DirectionCursor(cs);
        textDir.index = textDir.length;

        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;

        while (textDir.index > 0) {
            switch (textDir.previousDirectionality()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }

        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str, TextDirectionHeuristicCompat heuristic) {
        if (str == null) {
            return null;
        }

        // The heuristic parameter, not the field, decides the text's direction; null text has
        // already returned null above.
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        var result = new SpannableStringBuilder();

        if ((flags & 2) != 0) {

            // The fixed RTL and LTR heuristics answer true and false, so isRtlText equals isRtl.
            // In an LTR context, an LRM goes before text that is RTL or starts RTL; in an RTL
            // context, an RLM goes before text that is LTR or starts LTR.
            boolean isRtlText = isRtl ? TextDirectionHeuristicsCompat.RTL.isRtl(str, 0, str.length()) : TextDirectionHeuristicsCompat.LTR.isRtl(str, 0, str.length());
            result.append(
                    (!this.isRtl && (isRtlText || firstStrongDirection(str) == 1)) ? LRM_STRING
                            : (this.isRtl && (!isRtlText || firstStrongDirection(str) == -1)) ? RLM_STRING : "");
        }
        // Text whose direction differs from the context is enclosed between an opening char chosen
        // by isRtl and the closing 8236.
        if (isRtl != this.isRtl) {

            result.append(isRtl ? (char) 8235 : (char) 8234);
            result.append(str);

            result.append((char) 8236);
        } else {
            result.append(str);
        }

        // The trailing mark follows the same rule using the text's last strong direction, e.g.
        // Latin text through LTR_INSTANCE with the first-strong LTR heuristic gains no marks.
        boolean isRtlText = isRtl ? TextDirectionHeuristicsCompat.RTL.isRtl(str, 0, str.length()) : TextDirectionHeuristicsCompat.LTR.isRtl(str, 0, str.length());
        result.append((!this.isRtl && (isRtlText || lastStrongDirection(str) == 1)) ? LRM_STRING
                : ((this.isRtl && (!isRtlText || lastStrongDirection(str) == -1)) ? RLM_STRING : ""));

        return result;
    }

    static {
        TextDirectionHeuristicCompat defaultHeuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        LRM_STRING = Character.toString(((char) 8206));
        RLM_STRING = Character.toString(((char) 8207));
        LTR_INSTANCE = new BidiFormatter(false, DEFAULT_FLAGS, defaultHeuristic);
        RTL_INSTANCE = new BidiFormatter(true, DEFAULT_FLAGS, defaultHeuristic);
    }
}
