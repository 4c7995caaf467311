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

    // A student row is dragged up or down to change the order that the toolbar's save numbers
    // (the rolls follow the list order); the header row stays; no swipe.
    @Override
    public int getMovementFlags(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof StudentRowHolder)) {
            return 0;
        }
        return makeMovementFlags(androidx.recyclerview.widget.ItemTouchHelper.UP | androidx.recyclerview.widget.ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        if (!(target instanceof StudentRowHolder)) {
            return false;
        }
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        // the adapter the row is bound to now (each list update attaches a new helper, and an
        // older one's item is no longer shown); host.students is its list, so the save numbers
        // the new order
        StudentAdapter shown = (StudentAdapter) viewHolder.getBindingAdapter();
        java.util.Collections.swap(shown.students, from, to);
        shown.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
