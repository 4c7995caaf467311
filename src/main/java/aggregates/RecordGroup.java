/*
 * The constructor takes one record from the stream as the header, whatever its type, then every
 * directly following record with sid 60; visitContainedRecords replays header then children in
 * that order.
 */
package aggregates;

import org.apache.poi.hssf.record.ContinueRecord;
import org.apache.poi.hssf.record.Record;

import java.util.ArrayList;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.hssf.record.aggregates.RecordAggregate.RecordVisitor;

/**
 * Keeps a header record and the sid 60 records that follow it, and writes them back unchanged.
 */
public final class RecordGroup extends RecordAggregate {
    public final Record header;
    public final ContinueRecord[] children;
    /**
     * Shared zero-length array used as children whenever no sid 60 record follows the header, so
     * those groups allocate nothing.
     */
    public static final ContinueRecord[] EMPTY = new ContinueRecord[0];

    public RecordGroup(final org.apache.poi.hssf.model.RecordStream main) {
        this.header = main.getNext();
        if (main.peekNextSid() == 60) {
            final ArrayList<ContinueRecord> list = new ArrayList<>();
            while (main.peekNextSid() == 60) {
                // Each sid 60 record is cast to ContinueRecord; another type with that sid would
                // throw ClassCastException.
                list.add((ContinueRecord) main.getNext());
            }
            this.children = new ContinueRecord[list.size()];
            list.toArray(this.children);
            return;
        }
        this.children = EMPTY;
    }


    @Override
    public void visitContainedRecords(final RecordVisitor recordVisitor) {
        recordVisitor.visitRecord(this.header);
        for (final ContinueRecord record : this.children) {
            recordVisitor.visitRecord(record);
        }
    }
}
