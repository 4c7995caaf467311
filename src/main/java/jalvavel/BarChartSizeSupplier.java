/*
 * Returns the live size of a wrapped bar chart's series list (selector 0), series-lines list (1)
 * or axis-id list (any other value), boxed as an Integer on each get.
 */
package jalvavel;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarChartImpl;

public final class BarChartSizeSupplier implements Supplier {

    public final int selector;

    public final CTBarChartImpl target;

    public BarChartSizeSupplier(CTBarChartImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: return target.sizeOfSerArray();
            case 1: return target.sizeOfSerLinesArray();
            default: return target.sizeOfAxIdArray();
        }
    }

}
