/*
 * Holds the settings that affect text measurement (paint, direction heuristic, break strategy and
 * hyphenation frequency) and compares them by paint attributes instead of paint identity. One
 * constructor takes the values directly; the other copies them out of a PrecomputedText.Params.
 * equals checks the two ints first, then the paint attributes, then the direction heuristic.
 * hashCode hashes a subset of those same fields, so equal objects share a hash.
 */
package text.bidi;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDir, int breakStrategy,
                            int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDir).build();
        }
        this.paint = paint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Copies each value out of params; this needs a platform that has PrecomputedText.Params.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) o;
        // The cheap int comparisons run before any paint getters.
        if (this.breakStrategy != other.breakStrategy
                || this.hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        TextPaint paint1 = this.paint;
        TextPaint paint2 = other.paint;
        // Paints are compared attribute by attribute, so two distinct paints with matching size,
        // scale, skew, spacing, elegant height, font features, flags, locales and typeface are
        // equal. TextUtils.equals and the typeface check accept nulls on both sides.
        if (!(paint1.getTextSize() == paint2.getTextSize()
                && paint1.getTextScaleX() == paint2.getTextScaleX()
                && paint1.getTextSkewX() == paint2.getTextSkewX()
                && paint1.getLetterSpacing() == paint2.getLetterSpacing()
                && paint1.isElegantTextHeight() == paint2.isElegantTextHeight()
                && TextUtils.equals(paint1.getFontFeatureSettings(), paint2.getFontFeatureSettings())
                && paint1.getFlags() == paint2.getFlags()
                && paint1.getTextLocales().equals(paint2.getTextLocales())
                && (paint1.getTypeface() == null ? paint2.getTypeface() == null : paint1.getTypeface().equals(paint2.getTypeface())))) {
            return false;
        }
        // Heuristics are compared by reference, so two distinct heuristic objects are unequal even
        // if they behave alike.
        return this.textDirection == other.textDirection;
    }

    @Override
    public final int hashCode() {
        // Font feature settings are left out of the hash; because equals also compares them, equal
        // objects still hash alike.
        return ObjectsCompat.hash(new Object[]{this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(),
                this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(),
                this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection,
                this.breakStrategy, this.hyphenationFrequency});
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("textSize=" + this.paint.getTextSize());
        builder.append(", textScaleX=" + this.paint.getTextScaleX());
        builder.append(", textSkewX=" + this.paint.getTextSkewX());
        builder.append(", letterSpacing=" + this.paint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        builder.append(", textLocale=" + this.paint.getTextLocales());
        builder.append(", typeface=" + this.paint.getTypeface());
        // Variation settings appear only in this text; neither equals nor hashCode compares them.
        builder.append(", variationSettings=" + this.paint.getFontVariationSettings());
        builder.append(", textDir=" + this.textDirection);
        builder.append(", breakStrategy=" + this.breakStrategy);
        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
