package app.spreadsheet.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * The MapInfoRemover class implements the Consumer interface for CTMapInfoImpl instances
 * and can be used only for "removeMap" and "removeSchema" methods.
 */
public final class MapInfoRemover implements Consumer {

    public final int selector;
    public final CTMapInfoImpl target;


    public MapInfoRemover(CTMapInfoImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final void accept(Object o) {
        // Selector 0 removes a map, and any other selector removes a schema. Each removal moves
        // later siblings down one index, so several removals should go from the highest index
        // down.
        switch (selector) {
            case 0:
                target.removeMap(((Integer)o).intValue());
                break;
            default:
                target.removeSchema(((Integer)o).intValue());  // 1
                break;
        }
    }
}
