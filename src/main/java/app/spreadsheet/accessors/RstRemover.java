package app.spreadsheet.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

/**
 * The RstRemover class implements the Consumer interface for CTRstImpl instances
 * and can be used only for "removeRPh" and "removeR" methods.
 */
public final class RstRemover implements Consumer {

    public final int selector;
    public final CTRstImpl target;


    public RstRemover(CTRstImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final void accept(Object o) {
        // Only 0 removes a phonetic run, and every other selector removes an R element. After each
        // removal, later runs shift down by one index.
        switch (selector) {
            case 0:
                target.removeRPh(((Integer)o).intValue());
                break;
            default:
                target.removeR(((Integer)o).intValue());  // 1
                break;
        }
    }
}
