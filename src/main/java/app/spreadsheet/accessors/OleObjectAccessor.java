/*
 * Presents an OLE-object list as a raw Function on an Integer index. Operation 0 reads the object
 * at that index, and every other operation inserts a new object there.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;

public final class OleObjectAccessor implements Function {
    public final int operation;
    public final CTOleObjectsImpl target;

    public OleObjectAccessor(CTOleObjectsImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.operation) {
            case 0:
                // Passing anything but an Integer throws ClassCastException.
                return this.target.getOleObjectArray((Integer) index);
            default:
                return this.target.insertNewOleObject((Integer) index);
        }
    }
}
