/*
 * Adapts a RecordVisitor to a Consumer so a collection's forEach can hand each element to the
 * visitor.
 */
package aggregates;

import org.apache.poi.hssf.record.DVRecord;
import org.apache.poi.hssf.record.Record;

import java.util.function.Consumer;
import org.apache.poi.hssf.record.aggregates.RecordAggregate.RecordVisitor;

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
        // Kind 0 requires a DVRecord, other kinds only a Record; a mismatch throws
        // ClassCastException before the visitor is called.
        switch (this.kind) {
            case 0:
                record = (DVRecord) o;
                break;
            default:
                record = (Record) o;
        }
        this.visitor.visitRecord((Record) record);

    }
}
