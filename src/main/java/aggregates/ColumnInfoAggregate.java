/*
 * Writes its ColumnInfoRecord list in stored order and checks that first columns never decrease.
 */
package aggregates;

import org.apache.poi.hssf.record.ColumnInfoRecord;

import java.util.ArrayList;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.hssf.record.aggregates.RecordAggregate.RecordVisitor;

public final class ColumnInfoAggregate extends RecordAggregate {

    public final ArrayList columnInfos = new ArrayList();

    @Override
    public final void visitContainedRecords(RecordVisitor visitor) {
        ArrayList records = this.columnInfos;
        if (records.size() < 1) {
            return;
        }
        ColumnInfoRecord previous = null;
        for (ColumnInfoRecord record : (ArrayList<ColumnInfoRecord>) records) {
            visitor.visitRecord(record);
            // The record is visited before this check, so an out-of-order record has already
            // reached the visitor when the exception is thrown; equal first columns pass.
            if (previous != null && previous.getFirstColumn() - record.getFirstColumn() > 0) {
                throw new IllegalStateException("Column info records are out of order");
            }
            previous = record;
        }
    }
}
