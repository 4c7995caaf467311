package app.backup;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stand-in: this step of the spreadsheet export is not in the sources (no screen launches it; SpreadsheetExporter is built but joined to nothing); it reports that.
public final class LinkDropListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportSettingFragment owner;
    public final Uri uri;

    public LinkDropListener(ReportSettingFragment owner, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LinkDropListener(owner, uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LinkDropListener) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        throw new UnsupportedOperationException("The spreadsheet export step is not in the sources.");
    }
}
