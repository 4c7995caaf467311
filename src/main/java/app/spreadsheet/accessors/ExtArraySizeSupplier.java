/*
 * Reports how many elements one repeating child array holds in a spreadsheet XML object, behind a
 * raw Supplier. The target is stored under the common XmlComplexContentImpl base type. On each get
 * call, the operation code decides which concrete class the target is cast to and which size
 * method runs, so 29 list kinds share this one class. The code and the target must match, and that
 * is checked only at run time by the cast.
 */
package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;

public final class ExtArraySizeSupplier implements Supplier {
    /**
     * Selects the list kind: 0 to 27 map to the explicit cases below, and every other int,
     * negative values included, picks the single-XML-cells count.
     */
    public final int operation;
    /**
     * Held as the shared base type so one field can carry any of the 29 element classes; its real
     * class must be the one the operation code expects.
     */
    public final XmlComplexContentImpl target;

    /**
     * Nothing is checked here, so a code paired with the wrong target type only shows up when get
     * is called.
     */
    public ExtArraySizeSupplier(XmlComplexContentImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object get() {
        int size;
        // Each case downcasts and then calls the size method. A target of another class throws
        // ClassCastException at the cast, and a null target passes the cast but fails on the call
        // with NullPointerException.
        switch(this.operation) {
            case 0:
                // For example, operation 0 with an extension-list target returns its number of ext
                // entries, which is 0 when the list is empty.
                size = ((CTExtensionListImpl)this.target).sizeOfExtArray();
                break;
            case 1:
                size = ((CTExternalDefinedNamesImpl)this.target).sizeOfDefinedNameArray();
                break;
            case 2:
                size = ((CTExternalReferencesImpl)this.target).sizeOfExternalReferenceArray();
                break;
            case 3:
                size = ((CTExternalRowImpl)this.target).sizeOfCellArray();
                break;
            // Codes 4 and 26 both call sizeOfRowArray, but on different classes: 4 counts rows of
            // CTExternalSheetDataImpl, and 26 counts rows of CTSheetDataImpl.
            case 4:
                size = ((CTExternalSheetDataImpl)this.target).sizeOfRowArray();
                break;
            case 5:
                size = ((CTExternalSheetDataSetImpl)this.target).sizeOfSheetDataArray();
                break;
            case 6:
                size = ((CTExternalSheetNamesImpl)this.target).sizeOfSheetNameArray();
                break;
            case 7:
                size = ((CTFillsImpl)this.target).sizeOfFillArray();
                break;
            case 8:
                size = ((CTFontsImpl)this.target).sizeOfFontArray();
                break;
            case 9:
                size = ((CTFunctionGroupsImpl)this.target).sizeOfFunctionGroupArray();
                break;
            case 10:
                size = ((CTHyperlinksImpl)this.target).sizeOfHyperlinkArray();
                break;
            case 11:
                size = ((CTIconSetImpl)this.target).sizeOfCfvoArray();
                break;
            case 12:
                size = ((CTIgnoredErrorsImpl)this.target).sizeOfIgnoredErrorArray();
                break;
            case 13:
                size = ((CTIndexedColorsImpl)this.target).sizeOfRgbColorArray();
                break;
            case 14:
                size = ((CTItemsImpl)this.target).sizeOfItemArray();
                break;
            case 15:
                size = ((CTMergeCellsImpl)this.target).sizeOfMergeCellArray();
                break;
            case 16:
                size = ((CTNumFmtsImpl)this.target).sizeOfNumFmtArray();
                break;
            case 17:
                size = ((CTOleObjectsImpl)this.target).sizeOfOleObjectArray();
                break;
            case 18:
                size = ((CTPageBreakImpl)this.target).sizeOfBrkArray();
                break;
            case 19:
                size = ((CTPageFieldsImpl)this.target).sizeOfPageFieldArray();
                break;
            case 20:
                // Case 20 counts the r entries of a pivot-cache-records object, and case 24 below
                // counts the field entries of a row-fields object.
                size = ((CTPivotCacheRecordsImpl)this.target).sizeOfRArray();
                break;
            case 21:
                size = ((CTPivotCachesImpl)this.target).sizeOfPivotCacheArray();
                break;
            case 22:
                size = ((CTPivotFieldsImpl)this.target).sizeOfPivotFieldArray();
                break;
            case 23:
                size = ((CTProtectedRangesImpl)this.target).sizeOfProtectedRangeArray();
                break;
            case 24:
                size = ((CTRowFieldsImpl)this.target).sizeOfFieldArray();
                break;
            case 25:
                size = ((CTRowImpl)this.target).sizeOfCArray();
                break;
            case 26:
                size = ((CTSheetDataImpl)this.target).sizeOfRowArray();
                break;
            case 27:
                size = ((CTSheetViewsImpl)this.target).sizeOfSheetViewArray();
                break;
            case 28:
                size = ((CTSheetsImpl)this.target).sizeOfSheetArray();
                break;
            // Catch-all for any code outside 0 to 27, so a code such as 29 or -1 also lands here
            // and expects a single-XML-cells target.
            default:
                size = ((CTSingleXmlCellsImpl)this.target).sizeOfSingleXmlCellArray();
        }

        // The primitive int is autoboxed to an Integer because the raw Supplier returns Object, so
        // callers must cast the result back.
        return size;
    }
}
