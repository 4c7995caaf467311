// Stand-in for POI's org.apache.poi.hssf.record.aggregates.CFRecordsAggregate, whose (CFHeaderBase, CFRuleBase[]) constructor and header/rules/LOG fields are private in POI 5.2.5.
package aggregates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.hssf.record.CFHeaderBase;
import org.apache.poi.hssf.record.CFRuleBase;
import org.apache.poi.hssf.record.aggregates.RecordAggregate.RecordVisitor;

public final class ConditionalFormattingBlock {
    public static final Logger LOG = LogManager.getLogger(ConditionalFormattingBlock.class);

    public final CFHeaderBase header;
    public final List<CFRuleBase> rules;

    public ConditionalFormattingBlock(CFHeaderBase header, CFRuleBase[] rules) {
        this.header = header;
        this.rules = new ArrayList<>(Arrays.asList(rules));
    }

    // the header first, then the rules in order
    public void visit(RecordVisitor visitor) {
        visitor.visitRecord(header);
        rules.forEach(visitor::visitRecord);
    }
}
