/*
 * Overwrites the element at an index in a wrapped line chart's series list (selector 0) or its
 * axis-id list (any other selector) with the given entry.
 */
package jalvavel;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineChartImpl;

public final class LineChartSetter implements BiConsumer {

    public final int selector;

    public final CTLineChartImpl target;

    public LineChartSetter(CTLineChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object entry) {
        // Selector 0 needs a CTLineSer entry and all others need a CTUnsignedInt; a mismatch
        // throws ClassCastException.
        switch (selector) {
            case 0: target.setSerArray((Integer)i, (CTLineSer)entry); break;
            default: target.setAxIdArray((Integer)i, (CTUnsignedInt)entry);
        }
    }

}
