/*
 * Maps an Integer index to an element of a wrapped bar chart, either reading the existing series,
 * series-lines or axis-id entry at that index or inserting a new one there and returning it.
 */
package jalvavel;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarChartImpl;

public final class BarChartAccessor implements Function {

    public final int selector;

    public final CTBarChartImpl target;

    public BarChartAccessor(CTBarChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Even selectors read and odd ones insert; 5 and any value outside 0 to 4 insert an axis
        // id.
        switch (selector) {
            case 0: return target.getSerArray((Integer)i);
            case 1: return target.insertNewSer((Integer)i);
            case 2: return target.getSerLinesArray((Integer)i);
            case 3: return target.insertNewSerLines((Integer)i);
            case 4: return target.getAxIdArray((Integer)i);
            default: return target.insertNewAxId((Integer)i);
        }
    }

}
