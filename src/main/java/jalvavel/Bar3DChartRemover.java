/*
 * Removes the entry at a given index from one list of a wrapped 3D bar chart, and the selector
 * fixed at construction picks which list.
 */
package jalvavel;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBar3DChartImpl;

public final class Bar3DChartRemover implements Consumer {

    public final int selector;

    public final CTBar3DChartImpl target;

    public Bar3DChartRemover(CTBar3DChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object i) {
        // Selector 0 means the axis-id list; every other value means the series list.
        switch (selector) {
            case 0: target.removeAxId((Integer)i); break;
            default: target.removeSer((Integer)i); break;
        }
    }

}
