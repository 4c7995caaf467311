package aggregates;

import records.ContinuationRecord;
import records.SheetRecord;

import java.util.ArrayList;

/**
 * Keeps a header record and the sid 60 records that follow it, and writes them back unchanged.
 */
public final class RecordGroup extends RecordAggregate {
    public final SheetRecord header;
    public final ContinuationRecord[] children;
    public static final ContinuationRecord[] EMPTY = new ContinuationRecord[0];

    public RecordGroup(final com.google.protobuf.m_2 main) {
        this.header = main.b();
        // Reads every directly following sid 60 record and stops at the first other sid.
        if (main.g() == 60) {
            final ArrayList<ContinuationRecord> list = new ArrayList<>();
            while (main.g() == 60) {
                list.add((ContinuationRecord) main.b());
            }
            this.children = new ContinuationRecord[list.size()];
            list.toArray(this.children);
            return;
        }
        // Headers with no sid 60 followers share one empty array.
        this.children = EMPTY;
    }


    @Override
    public void visit(final RecordVisitor recordVisitor) {
        // The header is written first, then the children in read order, so the output matches the
        // input sequence.
        recordVisitor.visitRecord(this.header);
        for (final ContinuationRecord record : this.children) {
            recordVisitor.visitRecord(record);
        }
    }
}
