package aggregates;

import records.CFRuleBase;
import records.ConditionalFormatHeader;
import records.SheetRecord;

import java.util.ArrayList;
import java.util.List;

public final class ConditionalFormattingTable extends RecordAggregate {
    public final ArrayList blocks = new ArrayList();

    public ConditionalFormattingTable(com.google.protobuf.m_2 reader) {
        // Blocks are read while the upcoming record is a ConditionalFormatHeader. Each block
        // consumes its header plus ruleCount rule records.
        while ((reader.c() ? (SheetRecord) ((List) reader.d).get(reader.a) : null) instanceof ConditionalFormatHeader) {
            ArrayList blocks = this.blocks;
            org.apache.logging.log4j.g_2 log = ConditionalFormattingBlock.LOG;
            SheetRecord record = reader.b();
            // Only sids 432 and 2169 are accepted as block headers.
            if (record.getSid() != 432 && record.getSid() != 2169) {
                throw new IllegalStateException("next record sid was " + (int) record.getSid()
                        + " instead of 432 or 2169 as expected");
            }
            ConditionalFormatHeader header = (ConditionalFormatHeader) record;
            int ruleCount = header.ruleCount;
            // The header's ruleCount fixes how many records follow, and a count of 0 gives an
            // empty rule array. Every one of them must be a CFRuleBase, or reading stops with an
            // exception.
            CFRuleBase[] rules = new CFRuleBase[ruleCount];
            for (int index = 0; index < ruleCount; index++) {
                SheetRecord next = reader.b();
                if (!(next instanceof CFRuleBase)) {
                    throw new IllegalArgumentException("Did not have a CFRuleBase: " + next);
                }
                rules[index] = (CFRuleBase) next;
            }
            blocks.add(new ConditionalFormattingBlock(header, rules));
        }
    }

    @Override
    public final void visit(RecordVisitor visitor) {
        for (ConditionalFormattingBlock block : (ArrayList<ConditionalFormattingBlock>) this.blocks) {
            block.visit(visitor);
        }
    }
}
