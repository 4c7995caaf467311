/*
 * Replaces the map or schema element at a given index of a CTMapInfoImpl, with the selector fixed
 * at construction choosing which list is written.
 */
package app.spreadsheet.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMap;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSchema;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * The MapInfoSetter class implements the BiConsumer interface for CTMapInfoImpl instances
 * and can be used only for "setMapArray" and "setSchemaArray" methods.
 */
public final class MapInfoSetter implements BiConsumer {

    /**
     * Code 0 writes maps; any other value writes schemas.
     */
    public final int selector;
    public final CTMapInfoImpl target;


    public MapInfoSetter(CTMapInfoImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final void accept(Object o0, Object o1) {
        // The first argument is unboxed as the index and the second cast to CTMap or CTSchema, so
        // passing the other element type throws ClassCastException. For example, selector 1 with
        // accept(0, schema) calls setSchemaArray(0, schema).
        switch (selector) {
            case 0:
                target.setMapArray(
                    ((Integer)o0).intValue(),
                    (CTMap)o1
                );
                break;
            default:
                target.setSchemaArray(  // 1
                    ((Integer)o0).intValue(),
                    (CTSchema)o1
                );
                break;
        }
    }
}
