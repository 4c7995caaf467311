/*
 * Returns one value read from a target object, picked by an integer code fixed at construction, so
 * that one Supplier can expose many different getters. Codes 0 to 7 give the current element count
 * of a list inside an XML bean. Code 8 gives a description's string form. The remaining codes
 * return the value field of a typed holder. Two holder kinds store a number that is turned into a
 * Boolean on the way out.
 */
package xml.accessors;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;
import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import de.Description;

import he.FlagValueHolder;
import he.BooleanValueHolder;
import he.CountValueHolder;
import he.CharValueHolder;
import he.ListValueHolder;
import he.FloatValueHolder;
import he.ToggleValueHolder;
import he.DoubleValueHolder;
import he.EnumValueHolder;
import he.StringValueHolder;
import he.NamedValueHolder;
import he.ShortValueHolder;
import he.ReferenceValueHolder;
import he.ObjectValueHolder;
import he.LongValueHolder;
import he.ByteValueHolder;
import he.MapValueHolder;
import he.SetValueHolder;
import he.ArrayValueHolder;
import he.ValueHolder;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier
{
    // Selects the target type and the value read from it
    public final int operation;
    /**
     * Read afresh on each get; nothing is cached, so every call reflects the target's state at
     * that moment.
     */
    public final Object target;
    
    public ValueSupplier(final Object target, final int operation)
    {
        this.operation = operation;
        this.target = target;
    }
    
    @Override
    public Object get()
    {
        switch (operation)
        {
            // Codes 0 to 7 pick the same lists as in ArrayElementRemover, so a remover and a
            // supplier built with one code and one target touch the same list. Each count comes
            // back boxed as an Integer.
            case 0:
                return ((AlternateContentDocumentImpl.AlternateContentImpl) target).sizeOfChoiceArray();
            case 1:
                return ((CellTypeImpl) target).sizeOfRefByArray();
            case 2:
                return ((ConnectsTypeImpl) target).sizeOfConnectArray();
            case 3:
                return ((PagesTypeImpl) target).sizeOfPageArray();
            case 4:
                return ((ShapesTypeImpl) target).sizeOfShapeArray();
            case 5:
                return ((StyleSheetsTypeImpl) target).sizeOfStyleSheetArray();
            case 6:
                return ((CTFormulasImpl) target).sizeOfFArray();
            case 7:
                return ((CTHandlesImpl) target).sizeOfHArray();
            case 8:
                return ((Description) target).toString();
            case 9:
                // From here on each case returns a holder's value field directly, and a primitive
                // field is boxed on return.
                return ((ValueHolder) target).value;
            case 10:
                return ((StringValueHolder) target).value;
            case 11:
                return ((ObjectValueHolder) target).value;
            case 12:
                return ((LongValueHolder) target).value;
            case 13:
                return ((FloatValueHolder) target).value;
            case 14:
                return ((DoubleValueHolder) target).value;
            case 15:
                return ((ShortValueHolder) target).value;
            case 16:
                return ((ByteValueHolder) target).value;
            case 17:
                return ((BooleanValueHolder) target).value;
            case 18:
                return ((CharValueHolder) target).value;
            case 19:
                return ((EnumValueHolder) target).value;
            case 20:
                return ((ListValueHolder) target).value;
            case 21:
                return ((MapValueHolder) target).value;
            case 22:
                return ((SetValueHolder) target).value;
            case 23:
                return ((ArrayValueHolder) target).value;
            // Code 24 reads the same ArrayValueHolder field as code 23, so either code yields the
            // same object.
            case 24:
                return ((ArrayValueHolder) target).value;
            case 25:
                // Only a stored 1 maps to true; 0, 2 or -1 all give false.
                return ((FlagValueHolder) target).value == 1;
            case 26:
                return ((CountValueHolder) target).value;
            case 27:
                // Same conversion as code 25: 1 becomes true and any other number false.
                return ((ToggleValueHolder) target).value == 1;
            case 28:
                return ((NamedValueHolder) target).value;
            // Any code outside 0 to 28 reads a reference holder, so a wrong code shows up as
            // ClassCastException unless the target happens to be one.
            default:
                return ((ReferenceValueHolder) target).value;
        }
    }
}
