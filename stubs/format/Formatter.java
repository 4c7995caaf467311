// Stand-in for R8's helper that names an unboxed POI XSSFCellBorder.BorderSide (1-based int, 0 = null).
package format;

import org.apache.poi.xssf.usermodel.extensions.XSSFCellBorder;

public final class Formatter {
    public static String borderSideName(int side) {
        XSSFCellBorder.BorderSide[] sides = XSSFCellBorder.BorderSide.values();
        return side >= 1 && side <= sides.length ? sides[side - 1].name() : "null";
    }
}
