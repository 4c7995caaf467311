package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;

/**
 * The DataFieldAccessor class implements the Function interface for CTDataFieldsImpl
 * instances and can be used for the "getDataFieldArray" and "insertNewDataField" methods.
 */
public final class DataFieldAccessor implements Function {

    public final int selector;
    public final CTDataFieldsImpl target;


    public DataFieldAccessor(CTDataFieldsImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        switch (selector) {
            case 0:
                return target.getDataFieldArray(
                    ((Integer)o).intValue()
                );
            // Every selector except 0 inserts, including invalid ones. The Integer is unboxed
            // implicitly here, so a null argument throws NullPointerException, just as in case 0.
            default:
                return target.insertNewDataField((Integer)o);
        }
    }
}
