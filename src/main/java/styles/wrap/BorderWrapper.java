/*
 * Compares spreadsheet cell borders by what they render rather than by XML identity. getSide maps
 * a 1-based side index to the matching CTBorder element. getSideColor resolves that side's color
 * through the indexed color map and, when listener holds a theme table, applies theme inheritance.
 * equals walks the sides comparing colors and line styles, then checks the diagonal and outline
 * flags.
 */
package styles.wrap;

import org.apache.poi.xssf.usermodel.IndexedColorMap;
import org.apache.poi.xssf.usermodel.XSSFColor;

import org.apache.poi.ss.usermodel.BorderStyle;

import enums.IntEnums;

import org.apache.poi.xssf.model.ThemesTable;

import format.Formatter;

import java.util.Objects;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorder;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorderPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STBorderStyle;

public final class BorderWrapper {
    public final CTBorder border;
    public final IndexedColorMap colorContext;

    /**
     * Theme table used to resolve theme colors. It is null after construction, and then colors
     * come back without theme inheritance.
     */
    public ThemesTable listener;

    public BorderWrapper(CTBorder border, IndexedColorMap colorContext) {
        this.border = border;
        this.colorContext = colorContext;
        this.listener = null;
    }

    /**
     * Indices 1 to 7 select top, right, bottom, left, diagonal, vertical and horizontal. Any other
     * nonzero index raises IllegalArgumentException, with the side named by
     * Formatter.borderSideName.
     */
    public final CTBorderPr getSide(int idx) {
        if (idx == 0) {
            throw null;
        }
        switch (idx - 1) {
            case 0:
                return border.getTop();
            case 1:
                return border.getRight();
            case 2:
                return border.getBottom();
            case 3:
                return border.getLeft();
            case 4:
                return border.getDiagonal();
            case 5:
                return border.getVertical();
            case 6:
                return border.getHorizontal();
            default:
                throw new IllegalArgumentException("No suitable side specified for the border, had ".concat(Formatter.borderSideName(idx)));
        }
    }

    public final XSSFColor getSideColor(int idx) {
        var pr = getSide(idx);
        XSSFColor colorWrapper = null;
        // Null is returned when the side is absent or has no color set.
        if (pr != null && pr.isSetColor()) {
            var color = pr.getColor();
            if (color != null) {
                colorWrapper = XSSFColor.from(color, colorContext);
            }

            if (listener != null)
                listener.inheritFromThemeAsRequired(colorWrapper);
        }
        return colorWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BorderWrapper)) {
            return false;
        }
        var borderWrapper = (BorderWrapper) obj;
        int[] bordersIdxs = IntEnums.values(7);

        for (var i : bordersIdxs) {
            var color1 = getSideColor(i);
            var color2 = borderWrapper.getSideColor(i);
            if (!Objects.equals(color1, color2)) {
                return false;
            }
            var bp1 = getSide(i);
            var bp2 = borderWrapper.getSide(i);

            // A missing side counts as NONE, so an absent side equals one explicitly set to none.
            // STBorderStyle values start at 1, so subtracting 1 gives the index into
            // BorderStyle.values().
            var lineStyle1 = bp1 == null ? STBorderStyle.NONE : bp1.getStyle();
            var lineStyle2 = bp2 == null ? STBorderStyle.NONE : bp2.getStyle();
            if (!Objects.equals(BorderStyle.values()[lineStyle1.intValue() - 1], BorderStyle.values()[lineStyle2.intValue() - 1])) {
                return false;
            }
        }

        var b1 = border;
        var b2 = borderWrapper.border;

        // Presence of each flag is compared first, so the value checks below only need to test
        // whether b1 has the flag set.
        if (b1.isSetDiagonalUp() != b2.isSetDiagonalUp()) {
            return false;
        }

        if (b1.isSetDiagonalDown() != b2.isSetDiagonalDown()) {
            return false;
        }

        if (b1.isSetOutline() != b2.isSetOutline()) {
            return false;
        }

        if (b1.isSetDiagonalUp()) {
            if (b1.getDiagonalUp() != b2.getDiagonalUp()) {
                return false;
            }
        }

        if (b1.isSetDiagonalDown()) {
            if (b1.getDiagonalDown() != b2.getDiagonalDown()) {
                return false;
            }
        }

        if (b1.isSetOutline()) {
            if (b1.getOutline() != b2.getOutline()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return border.toString().hashCode();
    }

}
