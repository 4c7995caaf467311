/*
 * Reads a DVALRecord header and the run of DVRecord records after it, and writes them back header
 * first.
 */
package aggregates;

import org.apache.poi.hssf.record.DVALRecord;
import org.apache.poi.hssf.record.DVRecord;
import org.apache.poi.hssf.record.Record;

import java.util.ArrayList;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.hssf.record.aggregates.RecordAggregate.RecordVisitor;

public final class DataValidationTable extends RecordAggregate {

    public final DVALRecord header;
    public final java.util.ArrayList validations;

    public DataValidationTable(org.apache.poi.hssf.model.RecordStream reader) {
        final Record first = reader.getNext();
        // The first record is cast without a check, so a stream not starting with a DVALRecord
        // fails with ClassCastException.
        this.header = (DVALRecord) first;
        this.validations = new ArrayList();
        while (reader.peekNextClass() == DVRecord.class) {
            this.validations.add((DVRecord) reader.getNext());
        }
    }

    @Override
    public final void visitContainedRecords(RecordVisitor visitor) {
        // With no validations, not even the header is written.
        if (this.validations.isEmpty()) {
            return;
        }
        visitor.visitRecord(this.header);
        this.validations.forEach(new RecordVisitorConsumer(0, visitor));
    }

}
