package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

/**
 * The RstSizeSupplier class implements the Supplier interface for CTRstImpl instances
 * and can be used only for "sizeOfRPhArray" and "sizeOfRArray" methods.
 */
public final class RstSizeSupplier implements Supplier {

    public final int selector;
    public final CTRstImpl target;


    public RstSizeSupplier(CTRstImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object get() {
        // The count is returned boxed as an Integer. Selector 0 counts phonetic runs and any other
        // value counts R elements, so an invalid selector goes unnoticed.
        switch (selector) {
            case 0:
                return target.sizeOfRPhArray();
            default:
                return target.sizeOfRArray();  // 1
        }
    }
}
