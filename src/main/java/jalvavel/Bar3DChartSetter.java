/*
 * Replaces the element at an index in a wrapped 3D bar chart's axis-id list or series list with a
 * new entry, taking the index and the entry as untyped arguments; the selector fixed at
 * construction picks the list.
 */
package jalvavel;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBar3DChartImpl;

public final class Bar3DChartSetter implements BiConsumer {

    public final int selector;

    public final CTBar3DChartImpl target;

    public Bar3DChartSetter(CTBar3DChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object entry) {
        // Selector 0 expects a CTUnsignedInt entry and any other selector expects a CTBarSer, so a
        // mismatched entry throws ClassCastException.
        switch (selector) {
            case 0: target.setAxIdArray((Integer)i, (CTUnsignedInt)entry); break;
            default: target.setSerArray((Integer)i, (CTBarSer)entry);
        }
    }

}
