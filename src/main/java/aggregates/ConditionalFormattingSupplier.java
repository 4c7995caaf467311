/*
 * Supplies one part of a ConditionalFormattingBlock on demand, chosen by index.
 */
package aggregates;

import java.util.function.Supplier;

public final class ConditionalFormattingSupplier implements Supplier {
    public final int index;
    public final ConditionalFormattingBlock block;

    public ConditionalFormattingSupplier(ConditionalFormattingBlock block, int index) {
        this.index = index;
        this.block = block;
    }

    @Override
    public final Object get() {
        Object result;
        // Index 0 yields the header; any other index, negative ones included, yields the rules.
        switch (this.index) {
            case 0:
                result = this.block.header;
                break;
            default:
                result = this.block.rules;
        }
        return result;
    }
}
