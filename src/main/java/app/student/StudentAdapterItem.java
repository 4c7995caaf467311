package app.student;

/**
 * Keeps the fragment and adapter it was built with and adds no behaviour.
 */
public final class StudentAdapterItem extends androidx.recyclerview.widget.y_2 {

    public final StudentListFragment adapterOwner;
    public final StudentAdapter item;

    public StudentAdapterItem(StudentListFragment adapterOwner, StudentAdapter item) {
        super();
        this.adapterOwner = adapterOwner;
        this.item = item;
    }

}
