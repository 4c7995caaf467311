/*
 * Reads or inserts one indexed map or schema element of a CTMapInfoImpl, choosing the operation by
 * the selector fixed at construction and taking the position from the Integer passed to apply.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * The MapInfoAccessor class implements the Function interface for CTMapInfoImpl
 * instances and can be used for the "getMapArray", "insertNewMap", "getSchemaArray"
 * and "insertNewSchema" methods.
 */
public final class MapInfoAccessor implements Function {

    /**
     * Codes run in get/insert pairs, 0 and 1 for maps, 2 and 3 for schemas; any value other than
     * 0, 1 or 2 reaches insertNewSchema.
     */
    public final int selector;
    public final CTMapInfoImpl target;


    public MapInfoAccessor(CTMapInfoImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        switch (selector) {
            case 0:
                return target.getMapArray(
                    ((Integer)o).intValue()
                );
            case 1:
                return target.insertNewMap(
                    ((Integer)o).intValue()
                );
            case 2:
                return target.getSchemaArray(
                    ((Integer)o).intValue()
                );
            default:
                return target.insertNewSchema(  // 3
                    ((Integer)o).intValue()
                );
        }
    }
}
