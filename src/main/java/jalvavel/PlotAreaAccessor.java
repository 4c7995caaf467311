/*
 * Maps an Integer index to a child of a wrapped plot area, covering date axes, scatter charts, 3D
 * pie charts, value axes and bar charts. For each kind, one selector reads the existing element
 * and the next one inserts a new element at that index.
 */
package jalvavel;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;

public final class PlotAreaAccessor implements Function {

    public final CTPlotAreaImpl target;

    public final int selector;

    public PlotAreaAccessor(CTPlotAreaImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Even selectors read and odd ones insert; any value outside 0 to 8 inserts a bar chart.
        switch (selector) {
            case 0: return target.getDateAxArray((Integer)i);
            case 1: return target.insertNewDateAx((Integer)i);
            case 2: return target.getScatterChartArray((Integer)i);
            case 3: return target.insertNewScatterChart((Integer)i);
            case 4: return target.getPie3DChartArray((Integer)i);
            case 5: return target.insertNewPie3DChart((Integer)i);
            case 6: return target.getValAxArray((Integer)i);
            case 7: return target.insertNewValAx((Integer)i);
            case 8: return target.getBarChartArray((Integer)i);
            default: return target.insertNewBarChart((Integer)i);
        }
    }

}
