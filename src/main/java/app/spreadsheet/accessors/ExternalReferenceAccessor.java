/*
 * Turns an external-references list into a raw Function of an Integer position. It reads the
 * reference there when the operation is 0, and otherwise inserts a new one at that position and
 * returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;

public final class ExternalReferenceAccessor implements Function {
    public final int operation;
    public final CTExternalReferencesImpl target;

    public ExternalReferenceAccessor(CTExternalReferencesImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // A null index fails on unboxing with NullPointerException.
        switch (this.operation) {
            case 0:
                return this.target.getExternalReferenceArray((Integer) index);
            default:
                return this.target.insertNewExternalReference((Integer) index);
        }
    }
}
