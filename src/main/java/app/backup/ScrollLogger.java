/*
 * Coroutine body that writes the students as CSV: create gives each start its own copy holding the
 * fragment and Uri, invoke runs that copy at once, and invokeSuspend hands a CsvWriter factory to
 * AppUtils.writeToUri.
 */
package app.backup;

import android.net.Uri;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the students as CSV (CsvWriter) into the document the user picked (ResultHandler action 0).
 */
public final class ScrollLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportSettingFragment owner;
    public final Uri uri;

    public ScrollLogger(ReportSettingFragment owner, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollLogger(owner, uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollLogger) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops on a failed resume before any writing.
        ResultKt.throwOnFailure(result);
        // The result of writeToUri becomes the coroutine's result; requireContext throws if the
        // fragment is no longer attached.
        return AppUtils.writeToUri(owner.requireContext(), uri, output -> new CsvWriter(owner, output, null));
    }
}
