/*
 * Applies one of many unrelated single-argument conversions, picked by a kind fixed at
 * construction. These include reading Java values out of XMLBeans simple values, unwrapping fields
 * of holder objects and map entries, and building new objects from existing ones through their
 * constructors. Others turn arrays and paragraph runs into streams, or format dates, XML errors
 * and qualified names as text. Each call casts the input to the type its kind expects, so a
 * mismatched input throws ClassCastException, and kinds outside 0 to 28 read a Calendar.
 */
package excel.clientdata.bridge;

import ce.ValueHolder;
import ce.ValueHolder2;

import he.ItemHolder;
import he.ItemHolder2;

import le.CopyableEntry;
import le.CopyableNode;
import mf.LocaleConstants;
import qf.IntRangeHolder;
import wf.DateConstants;
import wf.EntryValue;
import wf.ValueCarrier;
import yf.ParagraphConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.xml.namespace.QName;

import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.impl.common.QNameHelper;
import org.apache.xmlbeans.impl.values.XmlListImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;

public final class ValueConverter implements Function<Object, Object> {
   // selects which conversion is applied
   public final int kind;

   public ValueConverter(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Kinds with the same body, such as 1 and 2 or 21 and 22, give identical results, so a caller
    * may hold either number.
    */
   public Object apply(Object input) {
      switch(this.kind) {
      case 0:
         return ((SimpleValue)input).getBigIntegerValue();
      case 1:
         return ((SimpleValue)input).getStringValue();
      case 2:
         return ((SimpleValue)input).getStringValue();
      case 3:
         return ((SimpleValue)input).getBigIntegerValue();
      case 4: {
         String text = (String)input;
         int flag = ZipFile.i;
         return new LinkedList<>();
      }
      case 5:
         return ((ValueHolder)input).value;
      case 6:
         return ((ValueHolder2)input).value;
      case 7:
         return ((ItemHolder2)input).value;
      case 8:
         return ((ItemHolder)input).value;
      case 9:
         return new CopyableEntry((CopyableEntry)input);
      case 10:
         return new CopyableNode((CopyableNode)input);
      case 11:
         // Stream.of receives the String[] as its varargs, so the stream yields each element
         // rather than one array, and an empty array gives an empty stream.
         return Stream.of((String[])input);
      case 12: {
         Date date = (Date)input;
         // A new formatter is built on each call, so no SimpleDateFormat instance is shared
         // between calls. The Z in the pattern is a literal character and is written whatever time
         // zone DateConstants.timeZone holds.
         DateFormat format = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'", Locale.ROOT);
         format.setTimeZone(DateConstants.timeZone);
         return format.format(date);
      }
      case 13: {
         Locale locale = (Locale)input;
         org.apache.logging.log4j.g_2 logger = LocaleConstants.logger;
         return new WeakHashMap<>();
      }
      case 14:
         return new IntRangeHolder(((Integer)input).intValue());
      case 15:
         // Only the entry's value is returned, cast to EntryValue; the key is dropped.
         return (EntryValue)((Map.Entry)input).getValue();
      case 16:
         return (String)((Map.Entry)input).getValue();
      case 17:
         return ((ValueCarrier)input).label;
      case 18:
         return ((ValueCarrier)input).value;
      case 19: {
         CTTextParagraph paragraph = (CTTextParagraph)input;
         int flag = ParagraphConstants.flag;
         // The result is a lazy stream over the list that getRList returns for this paragraph.
         return paragraph.getRList().stream();
      }
      case 20:
         return ((XmlError)input).toString();
      case 21:
         return QNameHelper.pretty((QName)input);
      case 22:
         return QNameHelper.pretty((QName)input);
      case 23:
         return XmlListImpl.b((XmlAnySimpleType)input);
      case 24:
         // getEnumValue gives the enumeration constant behind the XMLBeans value; kinds 24 and 25
         // are identical.
         return ((XmlObjectBase)input).getEnumValue();
      case 25:
         return ((XmlObjectBase)input).getEnumValue();
      case 26:
         return ((SimpleValue)input).getStringValue();
      case 27:
         return ((SimpleValue)input).getStringValue();
      case 28:
         // Kinds 28 and the default both read the value as a Calendar.
         return ((SimpleValue)input).getCalendarValue();
      default:
         return ((SimpleValue)input).getCalendarValue();
      }
   }
}
