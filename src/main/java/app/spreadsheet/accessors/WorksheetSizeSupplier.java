/*
 * Returns one of two child-array counts of a worksheet element through a raw Supplier. Code 0
 * counts conditional-formatting entries.
 */
package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSizeSupplier implements Supplier {
    public final int operation;
    public final CTWorksheetImpl target;

    public WorksheetSizeSupplier(CTWorksheetImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object get() {
        int size;
        switch(this.operation) {
            case 0:
                size = this.target.sizeOfConditionalFormattingArray();
                break;
            default:
                // Every other code, not just 1, counts cols entries.
                size = this.target.sizeOfColsArray();
        }

        return size;
    }
}
