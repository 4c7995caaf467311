/*
 * Counts the entries of one repeated child list inside a spreadsheet or word-processing XML
 * element, with the mode choosing the list. The target is held under its common XMLBeans base type
 * and cast inside get to the concrete class that the mode expects. Nothing checks the pairing of
 * mode and target type at construction, so each instance must be built with a matching pair. The
 * count comes back as a boxed Integer through the raw Supplier interface.
 */
package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStyleImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

/**
 * Both fields are final, so one instance serves one list for its whole life; counting a different
 * list means building a new supplier.
 */
public final class ComplexSizeSupplier implements Supplier {
  /**
   * Selects the list: values 0 to 21 map to the listed cases, and every other value, including
   * negatives and 22 or more, falls to the grid-column count.
   */
  public final int mode;
  /**
   * Declared as the shared base type so that one class can hold elements of twenty-three different
   * concrete types.
   */
  public final XmlComplexContentImpl target;

  public ComplexSizeSupplier(final XmlComplexContentImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object get() {
    // The mode decides which concrete type the target is cast to
    return switch (this.mode) {
      // A target whose class does not match the mode throws ClassCastException on the cast. For
      // example, mode 3 with a sort-state target fails, while mode 3 with a table-parts target
      // holding two parts returns 2.
      case 0: {
        yield ((CTSortStateImpl) this.target).sizeOfSortConditionArray();
      }
      case 1: {
        yield ((CTSstImpl) this.target).sizeOfSiArray();
      }
      case 2: {
        yield ((CTTableColumnsImpl) this.target).sizeOfTableColumnArray();
      }
      case 3: {
        yield ((CTTablePartsImpl) this.target).sizeOfTablePartArray();
      }
      case 4: {
        yield ((CTTableStyleImpl) this.target).sizeOfTableStyleElementArray();
      }
      case 5: {
        yield ((CTTableStylesImpl) this.target).sizeOfTableStyleArray();
      }
      case 6: {
        yield ((CTWorkbookImpl) this.target).sizeOfFileRecoveryPrArray();
      }
      // From this case onward the targets are word-processing types, while cases 0 to 6 take
      // spreadsheet types.
      case 7: {
        yield ((CTAbstractNumImpl) this.target).sizeOfLvlArray();
      }
      case 8: {
        yield ((CTColumnsImpl) this.target).sizeOfColArray();
      }
      case 9: {
        yield ((CTCommentsImpl) this.target).sizeOfCommentArray();
      }
      case 10: {
        yield ((CTCustomXmlPrImpl) this.target).sizeOfAttrArray();
      }
      case 11: {
        yield ((CTEndnotesImpl) this.target).sizeOfEndnoteArray();
      }
      case 12: {
        yield ((CTFootnotesImpl) this.target).sizeOfFootnoteArray();
      }
      case 13: {
        yield ((CTLatentStylesImpl) this.target).sizeOfLsdExceptionArray();
      }
      case 14: {
        yield ((CTNumImpl) this.target).sizeOfLvlOverrideArray();
      }
      case 15: {
        yield ((CTSdtComboBoxImpl) this.target).sizeOfListItemArray();
      }
      // Modes 15 and 16 call a method of the same name on two different classes, yet they are not
      // interchangeable, because each cast still requires its own type.
      case 16: {
        yield ((CTSdtDropDownListImpl) this.target).sizeOfListItemArray();
      }
      case 17: {
        yield ((CTSdtEndPrImpl) this.target).sizeOfRPrArray();
      }
      case 18: {
        yield ((CTSmartTagPrImpl) this.target).sizeOfAttrArray();
      }
      case 19: {
        yield ((CTStyleImpl) this.target).sizeOfTblStylePrArray();
      }
      case 20: {
        yield ((CTStylesImpl) this.target).sizeOfStyleArray();
      }
      case 21: {
        yield ((CTTabsImpl) this.target).sizeOfTabArray();
      }
      // Every unlisted mode value reaches this case, so a mistyped mode does not fail at the
      // switch; it fails only here, and only if the target is not a grid base.
      default: {
        yield ((CTTblGridBaseImpl) this.target).sizeOfGridColArray();
      }
    };
  }
}
