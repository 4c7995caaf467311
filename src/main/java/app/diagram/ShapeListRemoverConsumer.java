/*
 * Adapts one group-shape container to a Consumer that deletes the child at a given index, from the
 * group-shape list in mode 0 or from the shape list otherwise.
 */
package app.diagram;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Consumer;

public final class ShapeListRemoverConsumer implements Consumer {
    // 0 removes a group shape, anything else removes a shape.
    public final int switchingField;
    public final CTGroupShapeImpl shapes;

    public ShapeListRemoverConsumer(CTGroupShapeImpl shapes, int switchingField) {
        this.switchingField = switchingField;
        this.shapes = shapes;
    }

    @Override
    public final void accept(Object object) {
        switch (this.switchingField) {
            case 0:
                this.shapes.removeGrpSp((Integer) object);
                break;
            default:
                // The index is unboxed from an Integer, so null input throws NullPointerException.
                this.shapes.removeSp((Integer) object);
        }
    }
}
