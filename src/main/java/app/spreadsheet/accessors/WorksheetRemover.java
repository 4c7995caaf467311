package app.spreadsheet.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

/**
 * The WorksheetRemover class implements the Consumer interface for CTWorksheetImpl instances
 * and can be used only for "removeConditionalFormatting" and "removeCols" methods.
 */
public final class WorksheetRemover implements Consumer {

    public final int selector;
    public final CTWorksheetImpl target;


    public WorksheetRemover(CTWorksheetImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final void accept(Object o) {
        // Selector 0 removes a conditional formatting block, and any other selector removes a cols
        // element. After each removal, later siblings shift down one index.
        switch (selector) {
            case 0:
                target.removeConditionalFormatting(((Integer)o).intValue());
                break;
            default:
                target.removeCols(((Integer)o).intValue());  // 1
                break;
        }
    }
}
