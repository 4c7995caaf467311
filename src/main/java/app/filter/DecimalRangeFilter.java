package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalRangeFilter implements InputFilter {
    public final double limit;

    public DecimalRangeFilter(double limit) {
        this.limit = limit;
    }

    // Keeps the edit only while the text after the edit parses to a number between 0 and the limit.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean inRange = false;
        try {
            // The text checked is dest with the range dstart..dend replaced by the new input.
            // Empty text, "-" or "." alone fails to parse and the edit is dropped.
            double parseDouble = Double.parseDouble("" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            double limit = this.limit;
            if (limit > 0.0d) {
                if (0.0d <= parseDouble && parseDouble <= limit) {
                    inRange = true;
                }
            } else if (limit <= parseDouble && parseDouble <= 0.0d) {
                inRange = true;
            }
            if (inRange) {
                return null;
            }
            return "";
        } catch (NumberFormatException unused) {
            return "";
        }
    }
}
