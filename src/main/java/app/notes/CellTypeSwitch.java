package app.notes;

/** Maps cell type ordinals to the branches used when reading cells: 1 for text, 2 for numbers. */
public abstract class CellTypeSwitch {
    public static final int[] branches;

    static {
        int[] table = new int[org.apache.poi.ss.usermodel.CellType.values().length];
        try {
            // Ordinals 2 and 1 map to text and numeric. Every other ordinal stays 0 and is read as
            // an empty cell.
            table[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        branches = table;
    }
}
