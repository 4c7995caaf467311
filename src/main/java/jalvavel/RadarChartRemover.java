/*
 * Removes the element at an index from a wrapped radar chart's axis-id list when the selector is
 * 0, and from its series list otherwise.
 */
package jalvavel;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarChartImpl;

public final class RadarChartRemover implements Consumer {

    public final int selector;

    public final CTRadarChartImpl target;

    public RadarChartRemover(CTRadarChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object i) {
        switch (selector) {
            case 0: target.removeAxId((Integer)i); break;
            default: target.removeSer((Integer)i); break;
        }
    }

}
