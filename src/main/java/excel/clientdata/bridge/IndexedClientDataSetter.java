/*
 * Stores a value at an index of one client data array of a CTClientDataImpl, through an xset, set
 * or insert call chosen by a kind fixed at construction. Its kinds follow the same array order as
 * IndexedClientDataAccessor, so kind 3 here writes the JustLastX element that kind 0 there reads
 * back. The numbers themselves differ between the two classes. The index is cast to Integer and
 * unboxed, and the value is cast to the type the chosen call takes.
 */
package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class IndexedClientDataSetter implements BiConsumer<Object, Object> {
   // selects which indexed setter of the client data is called
   public final int kind;
   public final CTClientDataImpl clientData;

   public IndexedClientDataSetter(CTClientDataImpl clientData, int kind) {
      super();
      this.kind = kind;
      this.clientData = clientData;
   }

   /**
    * The default label sits first, but Java still matches every case label before using it, so
    * only kinds outside 0 to 28 reach setUIObjArray. The break after it is what stops the default
    * from falling through into case 0.
    */
   public void accept(Object index, Object value) {
      switch(this.kind) {
      default:
         this.clientData.setUIObjArray((Integer)index, (STTrueFalseBlank.Enum)value);
         break;
      case 0:
         // xset kinds take the STTrueFalseBlank wrapper, while set and insert kinds take the
         // STTrueFalseBlank.Enum constant. A value of the wrong form fails the cast with
         // ClassCastException before anything is written.
         this.clientData.xsetPrintObjectArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 1:
         this.clientData.xsetRecalcAlwaysArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 2:
         this.clientData.xsetTextHAlignArray((Integer)index, (XmlString)value);
         break;
      case 3:
         this.clientData.xsetJustLastXArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 4:
         this.clientData.xsetListItemArray((Integer)index, (XmlString)value);
         break;
      case 5:
         this.clientData.xsetDisabledArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 6:
         this.clientData.xsetMoveWithCellsArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 7:
         this.clientData.xsetAutoPictArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 8:
         this.clientData.xsetHelpArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 9:
         this.clientData.xsetDropStyleArray((Integer)index, (XmlString)value);
         break;
      case 10:
         this.clientData.setSizeWithCellsArray((Integer)index, (STTrueFalseBlank.Enum)value);
         break;
      case 11:
         // Insert kinds (11, 13, 16, 18, 20 and 23) add a new element at the index and shift the
         // existing ones later, while the set kind just before each one replaces the element in
         // place. With two SizeWithCells elements, kind 11 at index 0 leaves three, with the old
         // first element at index 1.
         this.clientData.insertSizeWithCells((Integer)index, (STTrueFalseBlank.Enum)value);
         break;
      case 12:
         this.clientData.setFmlaRangeArray((Integer)index, (String)value);
         break;
      case 13:
         this.clientData.insertFmlaRange((Integer)index, (String)value);
         break;
      case 14:
         this.clientData.xsetMultiSelArray((Integer)index, (XmlString)value);
         break;
      case 15:
         this.clientData.setFmlaPictArray((Integer)index, (String)value);
         break;
      case 16:
         this.clientData.insertFmlaPict((Integer)index, (String)value);
         break;
      case 17:
         this.clientData.setCheckedArray((Integer)index, (BigInteger)value);
         break;
      case 18:
         this.clientData.insertChecked((Integer)index, (BigInteger)value);
         break;
      case 19:
         this.clientData.setScriptLanguageArray((Integer)index, (BigInteger)value);
         break;
      case 20:
         this.clientData.insertScriptLanguage((Integer)index, (BigInteger)value);
         break;
      case 21:
         this.clientData.xsetDefaultSizeArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 22:
         this.clientData.setWidthMinArray((Integer)index, (BigInteger)value);
         break;
      case 23:
         this.clientData.insertWidthMin((Integer)index, (BigInteger)value);
         break;
      case 24:
         this.clientData.xsetFmlaPictArray((Integer)index, (XmlString)value);
         break;
      case 25:
         this.clientData.xsetValArray((Integer)index, (XmlInteger)value);
         break;
      case 26:
         this.clientData.xsetSelArray((Integer)index, (XmlInteger)value);
         break;
      case 27:
         this.clientData.xsetNoThreeDArray((Integer)index, (STTrueFalseBlank)value);
         break;
      case 28:
         this.clientData.xsetLockedArray((Integer)index, (STTrueFalseBlank)value);
      }

   }
}
