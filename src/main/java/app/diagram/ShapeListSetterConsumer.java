/*
 * Adapts one group-shape container to a BiConsumer that replaces the child at an index with a
 * given element, writing a group shape in mode 0 and a shape otherwise.
 */
package app.diagram;

import com.microsoft.schemas.office.drawing.x2008.diagram.CTGroupShape;
import com.microsoft.schemas.office.drawing.x2008.diagram.CTShape;
import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.BiConsumer;

public final class ShapeListSetterConsumer implements BiConsumer {
    // 0 sets a group shape, anything else sets a shape.
    public final int switchingField;
    public final CTGroupShapeImpl shapes;

    public ShapeListSetterConsumer(CTGroupShapeImpl shapes, int switchingField) {
        this.switchingField = switchingField;
        this.shapes = shapes;
    }

    @Override
    public final void accept(Object object, Object object2) {
        switch (this.switchingField) {
            case 0:
                this.shapes.setGrpSpArray(((Integer) object).intValue(), (CTGroupShape) object2);
                return;
            default:
                // The second argument is cast to the element type of the chosen list, so passing a
                // group shape in this mode throws ClassCastException.
                this.shapes.setSpArray(((Integer) object).intValue(), (CTShape) object2);
        }
    }
}
