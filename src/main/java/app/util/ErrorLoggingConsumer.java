package app.util;

import app.evaluation.DbUtil;
import app.print.ThrowableWrapper;
import ra.b_2;

public final class ErrorLoggingConsumer implements b_2 {

    // 0: ignores its input; otherwise reports the received throwable
    public final int kind;

    public ErrorLoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                return;
            default: {
                // Every nonzero kind casts the input to Throwable, so any other input fails with
                // ClassCastException.
                Throwable throwable = (Throwable) o;
                DbUtil.onError(new ThrowableWrapper(throwable));
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
