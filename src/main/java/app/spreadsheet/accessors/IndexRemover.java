/*
 * Removes one child element, chosen by index, from an XMLBeans spreadsheet container whose
 * concrete type is picked by an integer selector. The selector fixed at construction decides both
 * the cast applied to the stored target and which remove method runs, so one class serves thirty
 * container types. Each call reads the element index from the Integer passed to accept. The caller
 * must pair the selector with a target of the matching type, because a mismatch is only found when
 * accept runs the cast and throws ClassCastException.
 */
package app.spreadsheet.accessors;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;

/**
 * Implements the raw Consumer type, so accept takes a plain Object and the Integer cast in each
 * case is checked only at run time; a null argument fails on unboxing with NullPointerException.
 */
public final class IndexRemover implements Consumer {

    /**
     * Codes 0 through 28 each name one container type and its remove method; every other value,
     * negatives included, takes the default branch and treats the target as CTFontsImpl.
     */
    public final int selector;
    /**
     * Held as the common supertype XmlComplexContentImpl so one field can refer to any of the
     * containers; each case downcasts it to the type its selector expects.
     */
    public final XmlComplexContentImpl target;


    /**
     * Stores both values without checking that selector and target agree, so a mismatched pair
     * builds without error and only fails later inside accept.
     */
    public IndexRemover(XmlComplexContentImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final void accept(Object o) {
        // For example, new IndexRemover(borders, 1).accept(2) casts the target to CTBordersImpl
        // and calls removeBorder(2). Removing an element moves its later siblings down one
        // position, so when removing several indices, going from the highest to the lowest keeps
        // the remaining indices pointing at the intended elements.
        switch (selector) {
            case 0:
                ((CTBookViewsImpl)target).removeWorkbookView(
                    ((Integer)o).intValue()
                );
                // Each break ends its case; falling through would run the next case, which casts
                // the same target to a different container type and throws ClassCastException
                // after the first removal has already happened.
                break;
            case 1:
                ((CTBordersImpl)target).removeBorder(
                    ((Integer)o).intValue()
                );
                break;
            case 2:
                ((CTCacheFieldImpl)target).removeMpMap(
                    ((Integer)o).intValue()
                );
                break;
            case 3:
                ((CTCacheFieldsImpl)target).removeCacheField(
                    ((Integer)o).intValue()
                );
                break;
            case 4:
                ((CTCalcChainImpl)target).removeC(
                    ((Integer)o).intValue()
                );
                break;
            // Codes 5 and 7 both call removeXf, but on different container types, so the selector
            // rather than the method name decides which xf list loses an entry; codes 19 and 22
            // work the same way with removeDefinedName.
            case 5:
                ((CTCellStyleXfsImpl)target).removeXf(
                    ((Integer)o).intValue()
                );
                break;
            case 6:
                ((CTCellWatchesImpl)target).removeCellWatch(
                    ((Integer)o).intValue()
                );
                break;
            case 7:
                ((CTCellXfsImpl)target).removeXf(
                    ((Integer)o).intValue()
                );
                break;
            case 8:
                ((CTColFieldsImpl)target).removeField(
                    ((Integer)o).intValue()
                );
                break;
            case 9:
                ((CTColsImpl)target).removeCol(
                    ((Integer)o).intValue()
                );
                break;
            case 10:
                ((CTCommentListImpl)target).removeComment(
                    ((Integer)o).intValue()
                );
                break;
            case 11:
                ((CTConditionalFormattingImpl)target).removeCfRule(
                    ((Integer)o).intValue()
                );
                break;
            case 12:
                ((CTControlsImpl)target).removeControl(
                    ((Integer)o).intValue()
                );
                break;
            case 13:
                ((CTCustomPropertiesImpl)target).removeCustomPr(
                    ((Integer)o).intValue()
                );
                break;
            case 14:
                ((CTCustomSheetViewsImpl)target).removeCustomSheetView(
                    ((Integer)o).intValue()
                );
                break;
            case 15:
                ((CTCustomWorkbookViewsImpl)target).removeCustomWorkbookView(
                    ((Integer)o).intValue()
                );
                break;
            case 16:
                ((CTDataBarImpl)target).removeCfvo(
                    ((Integer)o).intValue()
                );
                break;
            case 17:
                ((CTDataFieldsImpl)target).removeDataField(
                    ((Integer)o).intValue()
                );
                break;
            case 18:
                ((CTDataValidationsImpl)target).removeDataValidation(
                    ((Integer)o).intValue()
                );
                break;
            case 19:
                ((CTDefinedNamesImpl)target).removeDefinedName((
                    (Integer)o).intValue()
                );
                break;
            case 20:
                ((CTDxfsImpl)target).removeDxf(
                    ((Integer)o).intValue()
                );
                break;
            case 21:
                ((CTExtensionListImpl)target).removeExt(
                    ((Integer)o).intValue()
                );
                break;
            case 22:
                ((CTExternalDefinedNamesImpl)target).removeDefinedName(
                    ((Integer)o).intValue()
                );
                break;
            case 23:
                ((CTExternalReferencesImpl)target).removeExternalReference(
                    ((Integer)o).intValue()
                );
                break;
            // Codes 24, 25 and 26 act on nested levels: a cell within a row, a row within sheet
            // data, and sheet data within a set, so the code must match the level of the object
            // held as target.
            case 24:
                ((CTExternalRowImpl)target).removeCell(
                    ((Integer)o).intValue()
                );
                break;
            case 25:
                ((CTExternalSheetDataImpl)target).removeRow(
                    ((Integer)o).intValue()
                );
                break;
            case 26:
                ((CTExternalSheetDataSetImpl)target).removeSheetData(
                    ((Integer)o).intValue()
                );
                break;
            case 27:
                ((CTExternalSheetNamesImpl)target).removeSheetName(
                    ((Integer)o).intValue()
                );
                break;
            case 28:
                ((CTFillsImpl)target).removeFill(
                    ((Integer)o).intValue()
                );
                break;
            // Reached for code 29 and for any selector outside 0 through 28, so an unexpected code
            // removes a font if the target is a CTFontsImpl and otherwise fails the cast.
            default:
                ((CTFontsImpl)target).removeFont(  // 29
                    ((Integer)o).intValue()
                );
                break;
        }
    }
}
