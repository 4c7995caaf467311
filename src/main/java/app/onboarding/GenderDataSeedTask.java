/*
 * Seeds the two Gender rows. It reads display names from R.array.gender, pairs them with fixed ids
 * and codes, and hands the list to GenderViewModel through a SaveAllGendersCoroutine launched on
 * the view model's scope with the IO dispatcher. As with the other seed tasks, invoke creates a
 * fresh copy via create and runs invokeSuspend straight away. The body never suspends, so the log
 * line and the progress value of 10 are set before the save is known to have finished.
 */
package app.onboarding;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.dravivik.cce.R;

import java.util.List;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import app.gender.GenderViewModel;
import app.gender.SaveAllGendersCoroutine;
import app.model.Gender;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

// Task to seed Gender data programmatically
public final class GenderDataSeedTask
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * Cast to FragmentActivity in invokeSuspend, so any other Context type fails there.
     */
    public final Context context;
    public final GenderViewModel genderViewModel;
    public final ProgressBar progressBar;

    public GenderDataSeedTask(Context context, GenderViewModel genderViewModel, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.genderViewModel = genderViewModel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GenderDataSeedTask(this.context, this.genderViewModel, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        GenderDataSeedTask genderDataSeedTask = (GenderDataSeedTask)this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        genderDataSeedTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        String[] stringArray = ((FragmentActivity)context).getResources().getStringArray(R.array.gender);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.gender)");
        // Position matters: entry 0 becomes id 1 with code "B", and entry 1 becomes id 2 with code
        // "G". The array needs at least two entries, and any further entries are ignored.
        List genderList = java.util.Arrays.asList(new Gender[]{new Gender(1, "B", stringArray[0]), new Gender(2, "G", stringArray[1])});
        GenderViewModel genderViewModel = this.genderViewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(genderViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveAllGendersCoroutine(genderViewModel, genderList, null));
        Log.d("CCEDatabase", "Gender Added...");
        this.progressBar.setProgress(10);
        return Unit.INSTANCE;
    }
}
