/*
 * Reads or inserts one indexed conditional formatting or cols element of a CTWorksheetImpl,
 * choosing the call by the selector fixed at construction and using the Integer passed to apply as
 * the position.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

/**
 * The WorksheetAccessor class implements the Function interface for CTWorksheetImpl
 * instances only and can be used for the "getConditionalFormattingArray",
 * "insertNewConditionalFormatting", "getColsArray" and "insertNewCols" methods.
 */
public final class WorksheetAccessor implements Function {

    /**
     * Codes 0 and 1 read and insert conditional formatting, 2 and 3 read and insert cols; every
     * value other than 0, 1 or 2 takes the default and inserts cols.
     */
    public final int selector;
    public final CTWorksheetImpl target;


    public WorksheetAccessor(CTWorksheetImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // For example, selector 2 with apply(0) returns getColsArray(0), the first cols element.
        switch (selector) {
            case 0:
                return target.getConditionalFormattingArray(
                    ((Integer)o).intValue()
                );
            case 1:
                return target.insertNewConditionalFormatting(
                    ((Integer)o).intValue()
                );
            case 2:
                return target.getColsArray(
                    ((Integer)o).intValue()
                );
            default:
                return target.insertNewCols(((Integer)o).intValue());  // 3
        }
    }
}
