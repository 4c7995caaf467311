package notes;

/**
 * Shared state of the note picker: which rows of the note list are ticked (index = row). The list
 * screen sizes it to its rows before it shows the check boxes.
 */
public final class Globals {
    public static boolean[] booleanArray = new boolean[0];

    private Globals() {
    }
}
