// Stand-in for R8's helper for an unboxed enum's values() (here POI's XSSFCellBorder.BorderSide): the 1-based ordinals 1..count.
package enums;

public final class IntEnums {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
