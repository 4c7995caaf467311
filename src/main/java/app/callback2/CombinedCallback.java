package app.callback2;

/**
 * Joins NoteAdapter with a second interface into one type that adds no members.
 */
public interface CombinedCallback extends NoteAdapter, sg.c_2 {
}
