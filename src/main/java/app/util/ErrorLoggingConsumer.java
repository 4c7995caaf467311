/*
 * An RxJava Consumer with two modes chosen by kind. Kind 0 discards every value. Any other kind
 * treats the value as a Throwable and reports it to RxJavaPlugins' global error handler, wrapped
 * in OnErrorNotImplementedException.
 */
package app.util;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

public final class ErrorLoggingConsumer implements Consumer {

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
                // For nonzero kinds the cast makes a value that is not a Throwable fail with
                // ClassCastException.
                Throwable throwable = (Throwable) o;
                RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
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
