/*
 * Coroutine body that seeds subject records from three parallel string arrays: the subject name,
 * its long form and its short form, all read at the same index. invoke runs it on a fresh copy
 * made by create and returns Unit whatever the body returns.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import app.model.Peldevan;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import app.peldevan.PeldevanSaveCoroutine;
import app.peldevan.PeldevanViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.dravivik.cce.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Builds one Peldevan per entry of R.array.subject, hands the list to PeldevanSaveCoroutine on IO and
 * reports 30.
 */
public final class SubjectSeeder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ProgressBar progressBar;
    public final PeldevanViewModel viewModel;

    public SubjectSeeder(Context context, PeldevanViewModel peldevanViewModel, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = peldevanViewModel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubjectSeeder(this.context, this.viewModel, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubjectSeeder subjectSeeder = (SubjectSeeder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        subjectSeeder.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        Context context = (FragmentActivity) this.context;
        String[] stringArray = context.getResources().getStringArray(R.array.subject);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.subject)");
        // subject_short and subject_long are read at each subject's index, so both need at least
        // as many entries as subject.
        String[] stringArray2 = context.getResources().getStringArray(R.array.subject_short);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "context.resources.getStr\u2026ay(R.array.subject_short)");
        String[] stringArray3 = context.getResources().getStringArray(R.array.subject_long);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "context.resources.getStr\u2026ray(R.array.subject_long)");
        ArrayList arrayList = new ArrayList();
        // Each entry's index comes from indexOf, which finds the first match. A subject name
        // listed twice therefore takes the first copy's number and its long and short names both
        // times.
        for (String str : stringArray) {
            // The pattern code depends on the subject's position in the list
            List<String> listOf = CollectionsKt.listOf("111", "101", "001");
            // Let n be the 1-based position: n from 1 to 6 gets "111", n from 7 to 9 gets "101",
            // and n of 10 or more gets "001". n is used both as the int id and as a byte, and the
            // byte wraps above 127.
            arrayList.add(new Peldevan(ArraysKt.indexOf(stringArray, str) + 1, (byte) (ArraysKt.indexOf(stringArray, str) + 1), str, stringArray3[ArraysKt.indexOf(stringArray, str)], stringArray2[ArraysKt.indexOf(stringArray, str)], ArraysKt.indexOf(stringArray, str) + 1 > 9 ? listOf.get(2) : ArraysKt.indexOf(stringArray, str) + 1 > 6 ? listOf.get(1) : listOf.get(0)));
        }
        PeldevanViewModel peldevanViewModel = this.viewModel;
        // The save is launched and not awaited, so progress 30 may be set before the rows are
        // written.
        BuildersKt.launch(ViewModelKt.getViewModelScope(peldevanViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PeldevanSaveCoroutine(peldevanViewModel, arrayList, null));
        Log.d("CCEDatabase", "Peldevan Added...");
        this.progressBar.setProgress(30);
        return Unit.INSTANCE;
    }
}
