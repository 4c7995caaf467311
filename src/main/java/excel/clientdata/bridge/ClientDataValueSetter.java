/*
 * Writes one value into an indexed element of a CTClientDataImpl through a set or xset call, or
 * adds it as a new element through an insert call, choosing the call by a kind fixed at
 * construction. Where a field has both, its set kind is directly followed by its insert kind, as 0
 * and 1 are for TextVAlign. Kinds 6, 9, 14, 17, 18, 19 and 28 only set or xset. Both arguments
 * come in as Object and are cast to what the chosen call takes, so the caller must pair the kind
 * with an Integer index and a value of the matching type.
 */
package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataValueSetter implements BiConsumer<Object, Object> {
   // selects which indexed setter or insert of the client data is called
   public final int kind;
   public final CTClientDataImpl clientData;

   public ClientDataValueSetter(CTClientDataImpl clientData, int kind) {
      super();
      this.kind = kind;
      this.clientData = clientData;
   }

   /**
    * A set call replaces the element already at the index. An insert call adds a new element there
    * and moves the existing ones one place later: with three elements, inserting at 1 leaves four,
    * and the old second element ends up at index 2. xset calls take XMLBeans typed values
    * (XmlString, XmlInteger, STTrueFalseBlank) rather than plain Java values.
    */
   public void accept(Object index, Object value) {
      switch(this.kind) {
      case 0:
         this.clientData.setTextVAlignArray(((Integer)index).intValue(), (String)value);
         break;
      case 1:
         this.clientData.insertTextVAlign(((Integer)index).intValue(), (String)value);
         break;
      case 2:
         this.clientData.setFmlaLinkArray(((Integer)index).intValue(), (String)value);
         break;
      case 3:
         this.clientData.insertFmlaLink(((Integer)index).intValue(), (String)value);
         break;
      case 4:
         // The value here is the plain STTrueFalseBlank.Enum constant, while xset kinds such as 14
         // take the STTrueFalseBlank wrapper object; passing one where the other is expected fails
         // the cast.
         this.clientData.setLockTextArray(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 5:
         this.clientData.insertLockText(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 6:
         this.clientData.xsetScriptExtendedArray(((Integer)index).intValue(), (XmlString)value);
         break;
      case 7:
         this.clientData.setSelArray(((Integer)index).intValue(), (BigInteger)value);
         break;
      case 8:
         this.clientData.insertSel(((Integer)index).intValue(), (BigInteger)value);
         break;
      case 9:
         this.clientData.xsetDropLinesArray(((Integer)index).intValue(), (XmlInteger)value);
         break;
      case 10:
         this.clientData.setHelpArray(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 11:
         this.clientData.insertHelp(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 12:
         this.clientData.setAutoScaleArray(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 13:
         this.clientData.insertAutoScale(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 14:
         this.clientData.xsetMultiLineArray(((Integer)index).intValue(), (STTrueFalseBlank)value);
         break;
      case 15:
         this.clientData.setMinArray(((Integer)index).intValue(), (BigInteger)value);
         break;
      case 16:
         this.clientData.insertMin(((Integer)index).intValue(), (BigInteger)value);
         break;
      case 17:
         this.clientData.xsetVTEditArray(((Integer)index).intValue(), (XmlInteger)value);
         break;
      case 18:
         this.clientData.xsetColoredArray(((Integer)index).intValue(), (STTrueFalseBlank)value);
         break;
      case 19:
         this.clientData.xsetFmlaGroupArray(((Integer)index).intValue(), (XmlString)value);
         break;
      case 20:
         this.clientData.setMaxArray(((Integer)index).intValue(), (BigInteger)value);
         break;
      case 21:
         this.clientData.insertMax(((Integer)index).intValue(), (BigInteger)value);
         break;
      case 22:
         this.clientData.setListItemArray(((Integer)index).intValue(), (String)value);
         break;
      case 23:
         this.clientData.insertListItem(((Integer)index).intValue(), (String)value);
         break;
      case 24:
         this.clientData.setJustLastXArray(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 25:
         this.clientData.insertJustLastX(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 26:
         this.clientData.setNoThreeDArray(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 27:
         this.clientData.insertNoThreeD(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
         break;
      case 28:
         this.clientData.xsetHorizArray(((Integer)index).intValue(), (STTrueFalseBlank)value);
         break;
      // Every kind not matched above, including 29 and any negative number, sets the NoThreeD2
      // array, which has no insert kind in this class.
      default:
         this.clientData.setNoThreeD2Array(((Integer)index).intValue(), (STTrueFalseBlank.Enum)value);
      }

   }
}
