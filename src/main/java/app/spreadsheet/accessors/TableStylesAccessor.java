package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;

/**
 * The TableStylesAccessor class implements the Function interface for CTTableStylesImpl
 * instances and can be used for the "getTableStyleArray" and "insertNewTableStyle" methods.
 */
public final class TableStylesAccessor implements Function {

    public final int selector;
    public final CTTableStylesImpl target;


    public TableStylesAccessor(CTTableStylesImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        switch (selector) {
            case 0:
                return target.getTableStyleArray(
                    ((Integer)o).intValue()
                );
            // All selectors other than 0 insert a new table style at the given index.
            // Auto-unboxing of the Integer means a null argument throws NullPointerException
            // before the call.
            default:
                return target.insertNewTableStyle((Integer)o);
        }
    }
}
