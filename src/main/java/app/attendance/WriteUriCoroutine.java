/*
 * Passes the fragment and the target Uri to WriteUriCoroutineKt.writeUri in one suspending call,
 * as a two-argument suspend lambda. invoke creates a fresh instance through create and runs
 * invokeSuspend. That method calls writeUri with label 0 and, after any suspension, only checks
 * the result with label 1.
 */
package app.attendance;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the class attendance workbook to the picked document.
 */
public final class WriteUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AttendanceReportFragment fragment;
    /**
     * This is fixed at construction and reused by create, so every run of this lambda targets the
     * same Uri.
     */
    public final Uri uri;

    public WriteUriCoroutine(AttendanceReportFragment fragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteUriCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteUriCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // This is raised before writeUri runs. A suspension then resumes in case 1, which
                // only rethrows a failure delivered by writeUri.
                this.label = 1;
                if (WriteUriCoroutineKt.writeUri(this.fragment, this.uri, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached after writeUri completes, either at once or through a resume.
        return Unit.INSTANCE;
    }
}
