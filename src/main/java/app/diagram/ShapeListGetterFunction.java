/*
 * Adapts one group-shape container to a Function over indexes, so callers can read or create child
 * group shapes or shapes by position through one mode-chosen object.
 */
package app.diagram;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Function;

public final class ShapeListGetterFunction implements Function {
    // Selects the list operation: 0 get group shape, 1 insert group shape, 2 get shape, else insert shape.
    public final int switchingField;
    public final CTGroupShapeImpl shapes;

    public ShapeListGetterFunction(CTGroupShapeImpl shapes, int switchingField) {
        this.switchingField = switchingField;
        this.shapes = shapes;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.switchingField) {
            case 0:
                // The argument must be an Integer: any other type throws ClassCastException, and
                // null throws NullPointerException when it is unboxed.
                return this.shapes.getGrpSpArray(((Integer) object).intValue());
            case 1:
                return this.shapes.insertNewGrpSp((Integer) object);
            case 2:
                return this.shapes.getSpArray(((Integer) object).intValue());
            default:
                return this.shapes.insertNewSp((Integer) object);
        }
    }
}
