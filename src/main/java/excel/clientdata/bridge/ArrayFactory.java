package excel.clientdata.bridge;

import com.microsoft.schemas.office.excel.STCF;
import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import gf.NameConstants;
import le.CopyableEntry;
import le.EntryConstants;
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

/**
 * Has the shape of an array constructor as taken by Stream.toArray(IntFunction), where the
 * argument is the length. Kind picks the element type, and it must fit what the caller stores.
 */
public final class ArrayFactory implements IntFunction<Object> {
   // selects which array type (or value) is created
   public final int kind;

   public ArrayFactory(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * A negative size throws NegativeArraySizeException, and zero gives an empty array. Kinds with
    * the same element type, such as 1, 2 and 10, give interchangeable results.
    */
   public Object apply(int size) {
      switch(this.kind) {
      case 0: {
         int flag = CTClientDataImpl.i;
         return new BigInteger[size];
      }
      case 1: {
         int flag = CTClientDataImpl.i;
         // STTrueFalseBlank.Enum arrays hold plain values, while STTrueFalseBlank arrays hold
         // XmlBeans typed objects. Storing one kind into the other's array throws
         // ArrayStoreException.
         return new STTrueFalseBlank.Enum[size];
      }
      case 2: {
         int flag = CTClientDataImpl.i;
         return new STTrueFalseBlank.Enum[size];
      }
      case 3: {
         int flag = CTClientDataImpl.i;
         return new XmlString[size];
      }
      case 4: {
         int flag = CTClientDataImpl.i;
         return new String[size];
      }
      case 5: {
         int flag = CTClientDataImpl.i;
         return new String[size];
      }
      case 6: {
         int flag = CTClientDataImpl.i;
         return new STTrueFalseBlank[size];
      }
      case 7: {
         int flag = CTClientDataImpl.i;
         return new BigInteger[size];
      }
      case 8: {
         int flag = CTClientDataImpl.i;
         return new XmlInteger[size];
      }
      case 9: {
         int flag = CTClientDataImpl.i;
         return new STCF[size];
      }
      case 10: {
         int flag = CTClientDataImpl.i;
         return new STTrueFalseBlank.Enum[size];
      }
      case 11: {
         int flag = CTClientDataImpl.i;
         return new XmlString[size];
      }
      case 12: {
         int flag = CTClientDataImpl.i;
         return new STTrueFalseBlank[size];
      }
      case 13: {
         int flag = CTClientDataImpl.i;
         return new XmlInteger[size];
      }
      case 14: {
         org.apache.logging.log4j.g_2 logger = EntryConstants.logger;
         return new CopyableEntry[size];
      }
      case 15: {
         org.apache.logging.log4j.g_2 logger = NameConstants.logger;
         return new String[size];
      }
      case 16:
         return new IntRangeHolder[size];
      // Character.toChars gives one char for a Basic Multilingual Plane code point and a surrogate
      // pair above it. So 0x41 yields "A" and 0x1F600 yields a string of length 2. Values outside
      // 0..0x10FFFF throw IllegalArgumentException.
      case 17:
         // here the argument is a code point, not an array size
         return new String(Character.toChars(size));
      case 18: {
         int flag = DownloadedSchemaEntryImpl.i;
         return new String[size];
      }
      case 19: {
         int flag = DownloadedSchemaEntryImpl.i;
         return new XmlAnyURI[size];
      }
      case 20:
         return SOAPArrayType.b(size);
      case 21:
         return SOAPArrayType.c(size);
      case 22: {
         int flag = CTVectorImpl.i;
         return new String[size];
      }
      case 23: {
         int flag = CTVectorImpl.i;
         return new Calendar[size];
      }
      case 24: {
         int flag = CTVectorImpl.i;
         return new XmlUnsignedByte[size];
      }
      case 25: {
         int flag = CTVectorImpl.i;
         return new STGuid[size];
      }
      case 26: {
         int flag = CTVectorImpl.i;
         return new Calendar[size];
      }
      case 27: {
         int flag = CTVectorImpl.i;
         return new String[size];
      }
      case 28: {
         int flag = CTVectorImpl.i;
         return new String[size];
      }
      // Every kind outside 0..28 yields an XmlBoolean array.
      default: {
         int flag = CTVectorImpl.i;
         return new XmlBoolean[size];
      }
      }
   }
}
