package app.attendance;

import android.os.Parcelable;

import app.picker.PickerCallback;

/**
 * Carries a layout manager, a Parcelable state and an action code, all fixed at construction.
 */
public final class SavedListState implements PickerCallback {
    public final int action ;
    public final androidx.recyclerview.widget.o0_2 layoutManager ;
    public final Parcelable state ;

    public SavedListState( androidx.recyclerview.widget.o0_2 layoutManager , Parcelable state , int action ) {
        this.action = action ;
        this.layoutManager = layoutManager ;
        this.state = state ;
    }
}
