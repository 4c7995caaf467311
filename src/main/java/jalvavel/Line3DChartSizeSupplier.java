/*
 * Returns the size of a wrapped 3D line chart's axis-id list for selector 0 or its series list for
 * any other selector, recomputed and boxed on every get.
 */
package jalvavel;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;

public final class Line3DChartSizeSupplier implements Supplier {

    public final int selector;

    public final CTLine3DChartImpl target;

    public Line3DChartSizeSupplier(CTLine3DChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return target.sizeOfAxIdArray();
            default: return target.sizeOfSerArray();
        }
    }

}
