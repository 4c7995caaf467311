package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;

/**
 * The DefinedNamesAccessor class implements the Function interface for CTDefinedNamesImpl
 * instances only and can be used for the "getDefinedNameArray" and "insertNewDefinedName" methods.
 */
public final class DefinedNamesAccessor implements Function {

    public final int selector;
    public final CTDefinedNamesImpl target;


    public DefinedNamesAccessor(CTDefinedNamesImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Only selector 0 reads. All other values insert a new defined name at the index, pushing
        // the element previously at that position up by one.
        switch (selector) {
            case 0:
                return target.getDefinedNameArray(((Integer)o).intValue());
            default:
                return target.insertNewDefinedName(  // 1
                    ((Integer)o).intValue()
                );
        }
    }
}
