/*
 * Replaces the conditional formatting or cols element at a given index of a CTWorksheetImpl, with
 * the selector fixed at construction choosing which list is written.
 */
package app.spreadsheet.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTConditionalFormatting;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

/**
 * The WorksheetSetter class implements the BiConsumer interface for CTWorksheetImpl instances
 * and can be used only for "setConditionalFormattingArray" and "setColsArray" methods.
 */
public final class WorksheetSetter implements BiConsumer {

    /**
     * Code 0 writes conditional formatting; any other value writes cols.
     */
    public final int selector;
    public final CTWorksheetImpl target;


    public WorksheetSetter(CTWorksheetImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final void accept(Object o0, Object o1) {
        // The second argument is cast to CTConditionalFormatting or CTCols to match the chosen
        // list, so passing the other type throws ClassCastException; for instance selector 1 with
        // accept(2, cols) calls setColsArray(2, cols).
        switch (selector) {
            case 0:
                target.setConditionalFormattingArray(((Integer) o0).intValue(), (CTConditionalFormatting) o1);
                break;
            default:
                target.setColsArray(((Integer) o0).intValue(), (CTCols) o1);  // 1
                break;
        }
    }
}
