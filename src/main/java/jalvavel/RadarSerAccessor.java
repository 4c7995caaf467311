/*
 * Maps an Integer index to a data point of a wrapped radar series: selector 0 reads the existing
 * one, and any other value inserts a new one at that index.
 */
package jalvavel;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;

public final class RadarSerAccessor implements Function {

    public final int selector;

    public final CTRadarSerImpl target;

    public RadarSerAccessor(CTRadarSerImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        return selector == 0 ? target.getDPtArray((Integer)i) : target.insertNewDPt((Integer)i);
    }

}
