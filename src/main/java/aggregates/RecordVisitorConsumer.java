package aggregates;

import records.DataValidationRecord;
import records.SheetRecord;

import java.util.function.Consumer;

public final class RecordVisitorConsumer implements Consumer {
    public final RecordVisitor visitor;
    public final int kind;

    public RecordVisitorConsumer(int kind, RecordVisitor visitor) {
        this.kind = kind;
        this.visitor = visitor;
    }

    @Override
    public final void accept(Object o) {
        Object record = null;
        // kind 0 casts to DataValidationRecord and every other kind to SheetRecord. An element of
        // the wrong type fails with ClassCastException before it is visited.
        switch (this.kind) {
            case 0:
                record = (DataValidationRecord) o;
                break;
            default:
                record = (SheetRecord) o;
        }
        this.visitor.visitRecord((SheetRecord) record);

    }
}
