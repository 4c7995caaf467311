/*
 * Turns an int into an object chosen by a kind fixed at construction. For most kinds the result is
 * a new array of that length with every slot null, which is the shape an IntFunction array
 * generator such as Stream.toArray expects. Kind 17 builds a one-code-point string instead, and
 * kinds 20 and 21 build a decimal string. Several kinds give the same element type, and every kind
 * outside 0 to 28 falls to the default.
 */
package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.STCF;
import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import le.CopyableEntry;
import qf.IntRangeHolder;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.apache.xmlbeans.soap.SOAPArrayType;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STGuid;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ArrayFactory implements IntFunction<Object> {
   // selects which array type (or value) is created
   public final int kind;

   /**
    * The kind is stored without a range check, so a wrong number only shows up when apply returns
    * an unexpected type.
    */
   public ArrayFactory(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * A negative size makes every array case throw NegativeArraySizeException; only kinds 17, 20
    * and 21 treat the int as something other than a length.
    */
   public Object apply(int size) {
      switch(this.kind) {
      case 0: {
         return new BigInteger[size];
      }
      case 1: {
         return new STTrueFalseBlank.Enum[size];
      }
      case 2: {
         return new STTrueFalseBlank.Enum[size];
      }
      case 3: {
         return new XmlString[size];
      }
      case 4: {
         return new String[size];
      }
      case 5: {
         return new String[size];
      }
      case 6: {
         return new STTrueFalseBlank[size];
      }
      case 7: {
         return new BigInteger[size];
      }
      case 8: {
         return new XmlInteger[size];
      }
      case 9: {
         return new STCF[size];
      }
      case 10: {
         return new STTrueFalseBlank.Enum[size];
      }
      case 11: {
         return new XmlString[size];
      }
      case 12: {
         return new STTrueFalseBlank[size];
      }
      case 13: {
         return new XmlInteger[size];
      }
      case 14: {
         return new CopyableEntry[size];
      }
      case 15: {
         return new String[size];
      }
      case 16:
         return new IntRangeHolder[size];
      case 17:
         // here the argument is a code point, not an array size
         return new String(Character.toChars(size));
      case 18: {
         return new String[size];
      }
      case 19: {
         return new XmlAnyURI[size];
      }
      case 20:
         // Negative input becomes the empty string rather than a minus sign: -1 gives "", 0 gives
         // "0" and 42 gives "42".
         return size < 0 ? "" : Integer.toString(size);
      case 21:
         // Same body as kind 20, so the two numbers are interchangeable.
         return size < 0 ? "" : Integer.toString(size);
      case 22: {
         return new String[size];
      }
      case 23: {
         return new Calendar[size];
      }
      case 24: {
         return new XmlUnsignedByte[size];
      }
      case 25: {
         return new STGuid[size];
      }
      case 26: {
         return new Calendar[size];
      }
      case 27: {
         return new String[size];
      }
      case 28: {
         return new String[size];
      }
      // Any kind not matched above, including negative ones, reaches this case, so an out-of-range
      // kind quietly produces XmlBoolean arrays.
      default: {
         return new XmlBoolean[size];
      }
      }
   }
}
