package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;

/**
 * The DxfsAccessor class implements the Function interface for CTDxfsImpl
 * instances and can be used only for the "getDxfArray" and "insertNewDxf" methods.
 */
public final class DxfsAccessor implements Function {

    public final int selector;
    public final CTDxfsImpl target;


    public DxfsAccessor(CTDxfsImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Selector 0 returns the existing dxf at the index. Any other selector inserts a new one
        // there and returns it. The argument must be a non-null Integer.
        switch (selector) {
            case 0:
                return target.getDxfArray(((Integer)o).intValue());
            default:
                return target.insertNewDxf(  // 1
                    ((Integer)o).intValue()
                );
        }
    }
}
