/*
 * Maps an Integer index to a series or an axis id of a wrapped line chart, either reading the
 * element already there or inserting a new one at that index.
 */
package jalvavel;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineChartImpl;

public final class LineChartAccessor implements Function {

    public final int selector;

    public final CTLineChartImpl target;

    public LineChartAccessor(CTLineChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Series come first here: 0 and 1 are series, and 2 and every other value are axis ids.
        switch (selector) {
            case 0: return target.getSerArray((Integer)i);
            case 1: return target.insertNewSer((Integer)i);
            case 2: return target.getAxIdArray((Integer)i);
            default: return target.insertNewAxId((Integer)i);
        }
    }

}
