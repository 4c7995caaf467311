/*
 * Removes one item by Integer index from a shared-items list. The operation code chosen at
 * construction selects which of six item arrays is touched, in the same code-to-array order
 * SharedItemsSizeSupplier uses.
 */
package app.spreadsheet.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsRemover implements Consumer {
    public final int operation;
    public final CTSharedItemsImpl target;

    public SharedItemsRemover(CTSharedItemsImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        switch (this.operation) {
            case 0:
                // Code 0 removes from s, 1 from b, 2 from d, 3 from n, and 4 from m.
                this.target.removeS((Integer) index);
                return;
            case 1:
                this.target.removeB((Integer) index);
                return;
            case 2:
                this.target.removeD((Integer) index);
                return;
            case 3:
                this.target.removeN((Integer) index);
                return;
            case 4:
                this.target.removeM((Integer) index);
                return;
            default:
                // Every code outside 0 to 4, negatives included, falls through to the e array.
                this.target.removeE((Integer) index);
        }
    }
}
