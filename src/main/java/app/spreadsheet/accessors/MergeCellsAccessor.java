package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

/**
 * The MergeCellsAccessor class implements the Function interface for CTMergeCellsImpl
 * instances and can be used for the "getMergeCellArray" and "insertNewMergeCell" methods.
 */
public final class MergeCellsAccessor implements Function {

    public final int selector;
    public final CTMergeCellsImpl target;


    public MergeCellsAccessor(CTMergeCellsImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        switch (selector) {
            case 0:
                return target.getMergeCellArray(
                    ((Integer)o).intValue()
                );
            default:
                // Every selector except 0 reaches this branch. The Integer is auto-unboxed for the
                // int parameter, so a null index throws NullPointerException rather than
                // inserting.
                return target.insertNewMergeCell((Integer)o);  // 1
        }
    }
}
