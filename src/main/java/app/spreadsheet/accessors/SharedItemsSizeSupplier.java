/*
 * Counts one of the six item arrays of a shared-items list behind a raw Supplier. The operation
 * code picks the array, following the same order as SharedItemsRemover.
 */
package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsSizeSupplier implements Supplier {
    public final int operation;
    public final CTSharedItemsImpl target;

    public SharedItemsSizeSupplier(CTSharedItemsImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object get() {
        int size;
        switch(this.operation) {
            case 0:
                // Codes map as 0 to s, 1 to b, 2 to d, 3 to n, and 4 to m, so code 2 returns the d
                // count.
                size = this.target.sizeOfSArray();
                break;
            case 1:
                size = this.target.sizeOfBArray();
                break;
            case 2:
                size = this.target.sizeOfDArray();
                break;
            case 3:
                size = this.target.sizeOfNArray();
                break;
            case 4:
                size = this.target.sizeOfMArray();
                break;
            default:
                // Any other code, such as 5 or -1, counts the e array.
                size = this.target.sizeOfEArray();
        }

        // Autoboxed to Integer, as the raw Supplier must return Object.
        return size;
    }
}
