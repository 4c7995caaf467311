/*
 * Gives index-based read or insert access to the defined names of an external-defined-names object
 * as a raw Function, with the choice fixed once by the operation code.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;

public final class DefinedNameAccessor implements Function {
    public final int operation;
    public final CTExternalDefinedNamesImpl target;

    public DefinedNameAccessor(CTExternalDefinedNamesImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.operation) {
            case 0:
                return this.target.getDefinedNameArray((Integer) index);
            default:
                // Any code other than 0, negative ones included, lands here and adds an element
                // rather than reading one.
                return this.target.insertNewDefinedName((Integer) index);
        }
    }
}
