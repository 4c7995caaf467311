/*
 * Exposes a cell-watch list through a raw Function: the code fixed at construction picks the call,
 * 0 reading the watch at the given Integer index and any other value inserting a new one.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;

public final class CellWatchAccessor implements Function {
    public final int operation;
    public final CTCellWatchesImpl target;

    public CellWatchAccessor(CTCellWatchesImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.operation) {
            case 0:
                return this.target.getCellWatchArray((Integer) index);
            default:
                return this.target.insertNewCellWatch((Integer) index);
        }
    }
}
