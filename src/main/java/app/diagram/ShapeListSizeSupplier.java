/*
 * Adapts one group-shape container to a Supplier of its child count, counting group shapes in mode
 * 0 and shapes in any other mode.
 */
package app.diagram;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Supplier;

public final class ShapeListSizeSupplier implements Supplier {
    // 0 counts group shapes, anything else counts shapes.
    public final int switchingField;
    public final CTGroupShapeImpl shapes;

    public ShapeListSizeSupplier(CTGroupShapeImpl shapes, int switchingField) {
        this.switchingField = switchingField;
        this.shapes = shapes;
    }

    @Override
    public final Object get() {
        switch (this.switchingField) {
            case 0:
                // The int count is boxed to an Integer to fit the Supplier's Object return type.
                return this.shapes.sizeOfGrpSpArray();
            default:
                return this.shapes.sizeOfSpArray();
        }
    }
}
