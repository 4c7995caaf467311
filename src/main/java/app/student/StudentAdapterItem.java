package app.student;

/**
 * Keeps the fragment and adapter it was built with and adds no behaviour.
 */
public final class StudentAdapterItem extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

    public final StudentListFragment adapterOwner;
    public final StudentAdapter item;

    public StudentAdapterItem(StudentListFragment adapterOwner, StudentAdapter item) {
        super();
        this.adapterOwner = adapterOwner;
        this.item = item;
    }

    // No drag and no swipe: the rows stay where the list query put them.
    @Override
    public int getMovementFlags(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        return 0;
    }

    @Override
    public boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
