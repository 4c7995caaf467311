package app.picker;

/**
 * What the picker dialog needs from the list it was opened for: which list it is (kind 0 the
 * attendance list, otherwise the subject marks list), that list's adapter and the row picked from.
 */
public interface PickerCallback {
    int getKind();

    Object getAdapter();

    Object getItem();
}
