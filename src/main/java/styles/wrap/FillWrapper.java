/*
 * Compares spreadsheet cell fills by value: background color, then foreground color, then the
 * pattern type of each pattern fill, returning false at the first difference. A missing pattern
 * fill or color becomes null, so two fills that both lack it compare equal.
 */
package styles.wrap;

import org.apache.poi.xssf.usermodel.IndexedColorMap;
import org.apache.poi.xssf.usermodel.XSSFColor;

import java.util.Objects;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPatternFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STPatternType;

public final class FillWrapper {
    public final CTFill fill;
    public final IndexedColorMap colorContext;

    public FillWrapper(CTFill fill, IndexedColorMap colorContext) {
        this.fill = fill;
        this.colorContext = colorContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FillWrapper))
            return false;
        FillWrapper o = (FillWrapper) obj;

        // Each side builds its XSSFColor with its own colorContext.
        XSSFColor bg1 = null, bg2 = null;
        {
            var pf = fill.getPatternFill();
            if (pf != null) {
                var color = pf.getBgColor();
                if (color != null) {
                    bg1 = XSSFColor.from(color, colorContext);
                }
            }
        }
        {
            var pf = o.fill.getPatternFill();
            if (pf != null) {
                var color = pf.getBgColor();
                if (color != null) {
                    bg2 = XSSFColor.from(color, o.colorContext);
                }
            }

        }

        // Objects.equals treats two nulls as equal and a null against a color as different.
        if (!Objects.equals(bg1, bg2)) {
            return false;
        }

        XSSFColor fg1 = null, fg2 = null;
        {
            var pf = fill.getPatternFill();
            if (pf != null) {
                var color = pf.getFgColor();
                if (color != null) {
                    fg1 = XSSFColor.from(color, colorContext);
                }
            }
        }
        {
            var pf = o.fill.getPatternFill();
            if (pf != null) {
                var color = pf.getFgColor();
                if (color != null) {
                    fg2 = XSSFColor.from(color, o.colorContext);
                }
            }
        }

        if (!Objects.equals(fg1, fg2)) {
            return false;
        }

        // Pattern types are compared last; null stands for no pattern fill on that side.
        CTPatternFill patternFill1 = fill.getPatternFill();
        STPatternType.Enum pt1 = patternFill1 == null ? null : patternFill1.getPatternType();
        CTPatternFill patternFill2 = o.fill.getPatternFill();
        STPatternType.Enum pt2 = patternFill2 == null ? null : patternFill2.getPatternType();

        return Objects.equals(pt1, pt2);
    }

    @Override
    public final int hashCode() {
        // Hash of the fill's XML text.
        return fill.toString().hashCode();
    }

}
