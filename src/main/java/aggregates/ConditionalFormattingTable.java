/*
 * Reads consecutive conditional formatting blocks from a record stream, each a header followed by
 * its rule records, and writes them back by letting each block visit in the order read.
 */
package aggregates;

import org.apache.poi.hssf.record.CFRuleBase;
import org.apache.poi.hssf.record.CFHeaderBase;
import org.apache.poi.hssf.record.Record;

import java.util.ArrayList;
import java.util.List;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.hssf.record.aggregates.RecordAggregate.RecordVisitor;

public final class ConditionalFormattingTable extends RecordAggregate {
    public final ArrayList blocks = new ArrayList();

    public ConditionalFormattingTable(org.apache.poi.hssf.model.RecordStream reader) {
        // Loops while the next record is a CFHeaderBase; at the end of the stream the peek yields
        // null, which fails instanceof and stops the loop.
        while ((reader.hasNext() ? (Record) reader.peekNextRecord() : null) instanceof CFHeaderBase) {
            ArrayList blocks = this.blocks;
            org.apache.logging.log4j.Logger log = ConditionalFormattingBlock.LOG;
            Record record = reader.getNext();
            if (record.getSid() != 432 && record.getSid() != 2169) {
                throw new IllegalStateException("next record sid was " + (int) record.getSid()
                        + " instead of 432 or 2169 as expected");
            }
            CFHeaderBase header = (CFHeaderBase) record;
            // The header's count decides how many records are read as rules: a count of 2 consumes
            // three records in all. A non-rule record, or null, in that run throws
            // IllegalArgumentException.
            int ruleCount = header.getNumberOfConditionalFormats();
            CFRuleBase[] rules = new CFRuleBase[ruleCount];
            for (int index = 0; index < ruleCount; index++) {
                Record next = reader.getNext();
                if (!(next instanceof CFRuleBase)) {
                    throw new IllegalArgumentException("Did not have a CFRuleBase: " + next);
                }
                rules[index] = (CFRuleBase) next;
            }
            blocks.add(new ConditionalFormattingBlock(header, rules));
        }
    }

    @Override
    public final void visitContainedRecords(RecordVisitor visitor) {
        for (ConditionalFormattingBlock block : (ArrayList<ConditionalFormattingBlock>) this.blocks) {
            block.visit(visitor);
        }
    }
}
