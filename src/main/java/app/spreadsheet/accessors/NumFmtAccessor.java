/*
 * Wraps a number-format list as a raw Function over an Integer index. Code 0 returns the format
 * already at that index, and any other code creates and returns a new one inserted there.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

public final class NumFmtAccessor implements Function {
    public final int operation;
    public final CTNumFmtsImpl target;

    public NumFmtAccessor(CTNumFmtsImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.operation) {
            case 0:
                return this.target.getNumFmtArray((Integer) index);
            default:
                return this.target.insertNewNumFmt((Integer) index);
        }
    }
}
