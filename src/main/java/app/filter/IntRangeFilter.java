package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

public final class IntRangeFilter implements InputFilter {
    public final int firstBound;
    public final int secondBound;

    public IntRangeFilter(int firstBound, int secondBound) {
        this.firstBound = firstBound;
        this.secondBound = secondBound;
    }

    // Keeps the edit only while the text that would result from it parses to an integer between both bounds.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean inRange = false;
        try {
            // The text checked is dest with the replaced range swapped for the new input. Text
            // that is not an integer or is beyond the int range throws, and the edit is dropped.
            int parseInt = Integer.parseInt("" + dest.subSequence(0, dstart)
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            int first = this.firstBound;
            int second = this.secondBound;
            // Bounds may come in either order, so (10, 1) accepts 1 to 10. Equal bounds accept
            // only that value. Partial input is checked too, so bounds 10..99 reject a first typed
            // "5".
            if (second > first) {
                if (first <= parseInt && parseInt <= second) {
                    inRange = true;
                }
            } else if (second <= parseInt && parseInt <= first) {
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
