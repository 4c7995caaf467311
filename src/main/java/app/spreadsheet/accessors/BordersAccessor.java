package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;

/**
 * The BordersAccessor class implements the Function interface for CTBordersImpl
 * instances and can be used for the "getBorderArray" and "insertNewBorder" methods.
 */
public final class BordersAccessor implements Function {

    public final int selector;
    public final CTBordersImpl target;


    public BordersAccessor(CTBordersImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Selector 0 reads the border at the index, and any other value inserts a new one there.
        // Both paths cast the argument to Integer and unbox it, so null fails.
        switch (selector) {
            case 0:
                return target.getBorderArray(
                    ((Integer)o).intValue()
                );
            default:
                return target.insertNewBorder(((Integer)o).intValue());  // 1
        }
    }
}
