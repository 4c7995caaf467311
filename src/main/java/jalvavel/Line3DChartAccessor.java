/*
 * Maps an Integer index to an axis id or a series of a wrapped 3D line chart, either reading the
 * existing element or inserting a new one, as the fixed selector decides.
 */
package jalvavel;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;

public final class Line3DChartAccessor implements Function {

    public final int selector;

    public final CTLine3DChartImpl target;

    public Line3DChartAccessor(CTLine3DChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // 0 and 1 cover axis ids, 2 reads a series, and any other value inserts one.
        switch (selector) {
           case 0: return target.getAxIdArray((Integer)i);
           case 1: return target.insertNewAxId((Integer)i);
           case 2: return target.getSerArray((Integer)i);
           default: return target.insertNewSer((Integer)i);
        }
    }

}
