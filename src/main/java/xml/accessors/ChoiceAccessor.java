/*
 * Wraps one alternate-content element as a Function over choice positions. Depending on the code,
 * it either fetches the choice at an index or inserts a fresh one there, and it returns that
 * choice for the caller to fill or read.
 */
package xml.accessors;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Function;

public final class ChoiceAccessor implements Function
{
    // 0 reads the choice at the index, anything else inserts a new one there
    public final int operation;
    public final AlternateContentDocumentImpl.AlternateContentImpl target;
    
    public ChoiceAccessor(final AlternateContentDocumentImpl.AlternateContentImpl target, final int operation)
    {
        this.operation = operation;
        this.target = target;
    }
    
    @Override
    public Object apply(final Object index)
    {
        switch (operation)
        {
            case 0:
                // The index is unboxed with intValue, so a null argument throws
                // NullPointerException here.
                return target.getChoiceArray(((Integer) index).intValue());
            default:
                return target.insertNewChoice((Integer) index);
        }
    }
}
