/*
 * Removes the element at an index from a wrapped bar chart's series list, series-lines list or
 * axis-id list, chosen by the selector fixed at construction.
 */
package jalvavel;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarChartImpl;

public final class BarChartRemover implements Consumer {

    public final int selector;

    public final CTBarChartImpl target;

    public BarChartRemover(CTBarChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object i) {
        // Every value other than 0 and 1 targets the axis-id list.
        switch (selector) {
            case 0: target.removeSer((Integer)i); break;
            case 1: target.removeSerLines((Integer)i); break;
            default: target.removeAxId((Integer)i);
        }
    }

}
