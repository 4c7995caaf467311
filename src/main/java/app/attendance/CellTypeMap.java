package app.attendance;

import org.apache.poi.ss.usermodel.CellType;

/** Maps cell type ordinals to the branch numbers used when reading a sheet. */
public abstract class CellTypeMap {
    public static final int[] cellTypes;

    static {
        int[] iArr = new int[CellType.values().length];
        try {
            // Ordinals 2, 1, 5 and 3 get branches 1 to 4. Every other ordinal stays 0 and is read
            // as an empty cell.
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[5] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        cellTypes = iArr;
    }
}
