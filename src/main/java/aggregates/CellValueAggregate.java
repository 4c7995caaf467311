/*
 * Holds a list of CellRangeAddress regions and writes them out as MergeCellsRecord records of at
 * most 1027 regions each. getRecordSize and visitContainedRecords split the list the same way, so
 * the size reported matches what the visitor receives.
 */
package aggregates;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.hssf.record.MergeCellsRecord;

import java.util.ArrayList;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.hssf.record.aggregates.RecordAggregate.RecordVisitor;

public final class CellValueAggregate extends RecordAggregate {
    /**
     * Cap on regions per MergeCellsRecord; both the size count and the visit split on it.
     */
    private static final int MAX_VALUE_RECORDS = 1027;

    /**
     * Raw list; visitContainedRecords copies it into a CellRangeAddress array, so each element
     * must be a CellRangeAddress or the copy throws ArrayStoreException.
     */
    public final ArrayList values;

    public CellValueAggregate() {
        this.values = new ArrayList();
    }

    /**
     * calculates the total of the this aggregates contained records and returns it
     *
     * @return record size
     */
    @Override
    public final int getRecordSize() {
        final int size = this.values.size();
        if (size < 1) {
            return 0;
        } else {
            final int fullRecords = size / CellValueAggregate.MAX_VALUE_RECORDS;
            // Each full record takes 8222 bytes (4 + 2 + 1027 * 8). The rest, if any, adds 4 + 2 + 8 bytes
            // per region. For 1030 values: 1 full record plus 3 left gives 8222 + 4 + 2 + 24 =
            // 8252.
            final int remainder = size % CellValueAggregate.MAX_VALUE_RECORDS;
            return fullRecords * 8222 + (remainder > 0 ? remainder * 8 + 2 + 4 : 0);
        }
    }

    @Override
    public final void visitContainedRecords(final RecordVisitor recordVisitor) {

        final ArrayList values = this.values;
        final int size = values.size();
        // An empty list writes no record at all, which matches the zero size.
        if (size < 1) {
            return;
        }
        final int fullRecords = size / CellValueAggregate.MAX_VALUE_RECORDS;
        final int remainder = size % CellValueAggregate.MAX_VALUE_RECORDS;
        final CellRangeAddress[] array = new CellRangeAddress[size];
        this.values.toArray(array);
        // Example: 2055 regions give two full records starting at 0 and 1027, then one record of 1
        // region starting at 2054.
        for (int i = 0; i < fullRecords; ++i) {
            final int start = i * CellValueAggregate.MAX_VALUE_RECORDS;
            recordVisitor.visitRecord(new MergeCellsRecord(array, start, CellValueAggregate.MAX_VALUE_RECORDS));
        }
        if (remainder > 0) {
            final int start = fullRecords * CellValueAggregate.MAX_VALUE_RECORDS;
            recordVisitor.visitRecord(new MergeCellsRecord(array, start, remainder));
        }
    }
}
