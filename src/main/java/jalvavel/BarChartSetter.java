/*
 * Overwrites the element at an index in one of a wrapped bar chart's three lists with a supplied
 * entry, and the selector fixed at construction chooses series, series lines or axis ids.
 */
package jalvavel;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTChartLines;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarChartImpl;

public final class BarChartSetter implements BiConsumer {

    public final int selector;

    public final CTBarChartImpl target;

    public BarChartSetter(CTBarChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object entry) {
        // The entry must match the chosen list: CTBarSer for 0, CTChartLines for 1 and
        // CTUnsignedInt otherwise, or the cast throws ClassCastException.
        switch (selector) {
            case 0: target.setSerArray((Integer)i, (CTBarSer)entry); break;
            case 1: target.setSerLinesArray((Integer)i, (CTChartLines)entry); break;
            default: target.setAxIdArray((Integer)i, (CTUnsignedInt)entry);
        }
    }

}
