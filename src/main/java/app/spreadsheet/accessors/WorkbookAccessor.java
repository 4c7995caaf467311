package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

/**
 * The WorkbookAccessor class implements the Function interface for CTWorkbookImpl
 * instances only and can be used for the "getFileRecoveryPrArray" and
 * "insertNewFileRecoveryPr" methods.
 */
public final class WorkbookAccessor implements Function {

    public final int selector;
    public final CTWorkbookImpl target;


    public WorkbookAccessor(CTWorkbookImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Selector 0 reads a FileRecoveryPr entry, and anything else inserts one at the index. The
        // argument must be a non-null Integer; other types fail on the cast.
        switch (selector) {
            case 0:
                return target.getFileRecoveryPrArray(
                    ((Integer)o).intValue()
                );
            default:
                return target.insertNewFileRecoveryPr(((Integer)o).intValue());  // 1
        }
    }
}
