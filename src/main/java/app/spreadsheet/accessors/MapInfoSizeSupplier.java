package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * The MapInfoSizeSupplier class implements the Supplier interface for CTMapInfoImpl instances
 * and can be used only for "sizeOfMapArray" and "sizeOfSchemaArray" methods.
 */
public final class MapInfoSizeSupplier implements Supplier {

    public final int selector;
    public final CTMapInfoImpl target;


    public MapInfoSizeSupplier(CTMapInfoImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object get() {
        // The int count is returned boxed as an Integer. Selector 0 counts maps, and every other
        // selector, including invalid ones, counts schemas.
        switch (selector) {
            case 0:
                return target.sizeOfMapArray();
            default:
                return target.sizeOfSchemaArray();  // 1
        }
    }
}
