package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;

/**
 * The ExtensionListAccessor class implements the Function interface for CTExtensionListImpl
 * instances and can be used for the "getExtArray" and "insertNewExt" methods.
 */
public final class ExtensionListAccessor implements Function {

    public final int selector;
    public final CTExtensionListImpl target;


    public ExtensionListAccessor(CTExtensionListImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Selector 0 reads the ext element at the index, and any other selector inserts a new ext
        // there. Inserting pushes the element previously at that index up by one.
        switch (selector) {
            case 0:
                return target.getExtArray(((Integer)o).intValue());
            default:
                return target.insertNewExt(  // 1
                    ((Integer)o).intValue()
                );
        }
    }
}
