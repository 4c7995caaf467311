/*
 * Adapts a cell-style XF list to a raw Function keyed by an Integer position. Operation 0 fetches
 * the existing entry there, and every other code inserts a fresh entry at that position and
 * returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

public final class CellStyleXfAccessor implements Function {
    public final int operation;
    public final CTCellStyleXfsImpl target;

    public CellStyleXfAccessor(CTCellStyleXfsImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.operation) {
            case 0:
                return this.target.getXfArray((Integer) index);
            default:
                return this.target.insertNewXf((Integer) index);
        }
    }
}
