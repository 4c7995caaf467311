package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;

/**
 * The CalcChainAccessor class implements the Function interface for CTCalcChainImpl
 * instances and can be used for the "getCArray" and "insertNewC" methods.
 */
public final class CalcChainAccessor implements Function {

    public final int selector;
    public final CTCalcChainImpl target;


    public CalcChainAccessor(CTCalcChainImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Selector 0 reads the c element at the index. Every other selector inserts a new one
        // there, pushing later elements up. The argument must be a non-null Integer.
        switch (selector) {
            case 0:
                return target.getCArray(((Integer)o).intValue());
            default:
                return target.insertNewC(  // 1
                    ((Integer)o).intValue()
                );
        }
    }
}
