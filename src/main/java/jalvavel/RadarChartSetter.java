/*
 * Replaces the element at an index in a wrapped radar chart's axis-id list (selector 0) or its
 * series list (any other selector) with the supplied entry.
 */
package jalvavel;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTRadarSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarChartImpl;

public final class RadarChartSetter implements BiConsumer {

    public final int selector;

    public final CTRadarChartImpl target;

    public RadarChartSetter(CTRadarChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object entry) {
        // The entry is cast to CTUnsignedInt for 0 and to CTRadarSer otherwise, so a mismatched
        // entry throws ClassCastException.
        switch (selector) {
            case 0: target.setAxIdArray((Integer)i, (CTUnsignedInt)entry); break;
            default: target.setSerArray((Integer)i, (CTRadarSer)entry);
        }
    }

}
