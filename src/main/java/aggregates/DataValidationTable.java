package aggregates;

import records.DataValidationHeader;
import records.DataValidationRecord;
import records.SheetRecord;

import java.util.ArrayList;

public final class DataValidationTable extends RecordAggregate {

    public final DataValidationHeader header;
    public final java.util.ArrayList validations;

    public DataValidationTable(com.google.protobuf.m_2 reader) {
        final SheetRecord first = reader.b();
        // The first record must be a DataValidationHeader, or this throws ClassCastException.
        this.header = (DataValidationHeader) first;
        this.validations = new ArrayList();
        while (reader.f() == DataValidationRecord.class) {
            this.validations.add((DataValidationRecord) reader.b());
        }
    }

    @Override
    public final void visit(RecordVisitor visitor) {
        // With no validations, nothing is written, not even the header.
        if (this.validations.isEmpty()) {
            return;
        }
        visitor.visitRecord(this.header);
        this.validations.forEach(new RecordVisitorConsumer(0, visitor));
    }

}
