/*
 * Creates one fixed DefaultValues record with id 1 and literal text values and hands it to
 * DefaultViewModel through a FetchSubjectsJob launched on the view model's scope with the IO
 * dispatcher, then logs and sets the progress bar to 50. As with the other seed tasks here, invoke
 * builds a fresh copy through create and runs invokeSuspend at once; the body never suspends, so
 * the log and progress update do not wait for the launched job.
 */
package app.onboarding;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelKt;
import app.defaults.DefaultViewModel;
import app.defaults.FetchSubjectsJob;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import app.model.DefaultValues;

// Task to seed Default data programmatically
public final class DefaultDataSeedTask
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final DefaultViewModel defaultDataViewModel;
    public final ProgressBar progressBar;

    public DefaultDataSeedTask(DefaultViewModel defaultViewModel, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.defaultDataViewModel = defaultViewModel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DefaultDataSeedTask(this.defaultDataViewModel, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DefaultDataSeedTask defaultDataSeedTask = (DefaultDataSeedTask)this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        defaultDataSeedTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The values are constants, so every run builds the same record; the fourth and last
        // constructor arguments are passed as null.
        DefaultValues familyInfo = new DefaultValues(1, "\u092e\u0930\u093e\u0920\u0940", "\u092e\u0930\u093e\u0920\u0940", null, "\u0936\u0947\u0924\u0940", "\u0917\u0943\u0939\u093f\u0923\u0940", null);
        DefaultViewModel defaultViewModel = this.defaultDataViewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(defaultViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchSubjectsJob(defaultViewModel, familyInfo, null));
        Log.d("CCEDatabase", "Default Added...");
        // A fixed value, not a measure of work done: it is set as soon as the job is launched.
        this.progressBar.setProgress(50);
        return Unit.INSTANCE;
    }
}
