/*
 * Holds an adapter, a Parcelable and a kind code, and hands them back unchanged through the three
 * PickerCallback getters.
 */
package app.attendance;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Parcelable;

import app.picker.PickerCallback;

public final class SavedListState implements PickerCallback {
    public final int action ;
    /**
     * This RecyclerView.Adapter is what getAdapter returns. state is what getItem returns, and
     * action is what getKind returns.
     */
    public final RecyclerView.Adapter layoutManager ;
    public final Parcelable state ;

    public SavedListState( RecyclerView.Adapter layoutManager , Parcelable state , int action ) {
        this.action = action ;
        this.layoutManager = layoutManager ;
        this.state = state ;
    }

    @Override
    public final int getKind() {
        return this.action;
    }

    @Override
    public final Object getAdapter() {
        return this.layoutManager;
    }

    @Override
    public final Object getItem() {
        return this.state;
    }
}
