package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;

/**
 * The DataValidationsAccessor class implements the Function interface for CTDataValidationsImpl
 * instances and can be used for the "getDataValidationArray" and "insertNewDataValidation" methods.
 */
public final class DataValidationsAccessor implements Function {

    public final int selector;
    public final CTDataValidationsImpl target;


    public DataValidationsAccessor(CTDataValidationsImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        switch (selector) {
            case 0:
                return target.getDataValidationArray(
                    ((Integer)o).intValue()
                );
            // Every selector except 0 reaches this branch, so unknown values insert rather than
            // fail. The Integer is unboxed implicitly, and a null index throws
            // NullPointerException here.
            default:
                return target.insertNewDataValidation((Integer)o);
        }
    }
}
