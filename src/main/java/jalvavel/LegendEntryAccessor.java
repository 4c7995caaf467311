/*
 * Maps an Integer index to an entry of a wrapped legend: selector 0 reads the existing entry, and
 * any other value inserts a new one at that index and returns it.
 */
package jalvavel;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;

public final class LegendEntryAccessor implements Function {

    public final CTLegendImpl target;

    public final int selector;

    public LegendEntryAccessor(CTLegendImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        return selector == 0 ? target.getLegendEntryArray((Integer)i) : target.insertNewLegendEntry((Integer)i);
    }

}
