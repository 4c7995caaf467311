/*
 * Builds the list of Cast records from two parallel string-array resources and hands it to
 * CastViewModel through a CastLoadLambda launched on the view model's scope with the IO
 * dispatcher, then logs and sets the shared progress bar to 80. The class is a two-argument
 * suspend lambda: invoke makes a fresh copy through create and runs invokeSuspend on it at once,
 * and each copy carries over the three captured fields. The body never suspends, so the log line
 * and progress update happen without waiting for the launched save to finish.
 */
package app.onboarding;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.dravivik.cce.R;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;
import app.cast.CastLoadLambda;
import app.cast.CastViewModel;
import kotlin.ResultKt;
import app.model.Cast;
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
import kotlin.collections.ArraysKt;

// Task to seed Cast data programmatically
public final class CastDataSeedTask
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * Must be a FragmentActivity at run time, since invokeSuspend casts it before reading
     * resources.
     */
    public final Context context;
    public final CastViewModel castViewModel;
    public final ProgressBar progressBar;

    /**
     * Arity 2 matches Function2; the continuation is passed to the suspend-lambda base class.
     */
    public CastDataSeedTask(Context context, CastViewModel castViewModel, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.castViewModel = castViewModel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CastDataSeedTask(this.context, this.castViewModel, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CastDataSeedTask castDataSeedTask = (CastDataSeedTask)this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        castDataSeedTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = (FragmentActivity)this.context;
        String[] stringArray = context.getResources().getStringArray(R.array.cast_code);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026gArray(R.array.cast_code)");
        String[] stringArray2 = context.getResources().getStringArray(R.array.cast);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "context.resources.getStringArray(R.array.cast)");
        // Each entry of R.array.cast becomes one Cast whose id is its 1-based position and whose
        // code is the R.array.cast_code entry at the same position, so cast_code needs at least as
        // many entries as cast; for example, the third name gets id 3 and cast_code[2].
        ArrayList castList = new ArrayList();
        for (String i : stringArray2) {
            int n = ArraysKt.indexOf(stringArray2, i) + 1;
            String s = stringArray[ArraysKt.indexOf(stringArray2, i)];
            Intrinsics.checkNotNullExpressionValue(s, "cast[casts.indexOf(i)]");
            Intrinsics.checkNotNullExpressionValue(i, "i");
            castList.add(new Cast(n, s, i));
        }
        CastViewModel castViewModel = this.castViewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(castViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CastLoadLambda(castViewModel, castList, null));
        Log.d("CCEDatabase", "cast Added...");
        this.progressBar.setProgress(80);
        return Unit.INSTANCE;
    }
}
