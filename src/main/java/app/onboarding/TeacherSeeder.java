/*
 * Coroutine body that passes two placeholder ClassTeacher rows for the given year, with ids 1 and
 * 2, to the view model's refresh. It then sets the progress bar to 40.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.ClassTeacher;
import app.teacher.TeacherViewModel;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import kotlin.Unit;

import android.util.Log;
import android.widget.ProgressBar;
import kotlinx.coroutines.CoroutineScope;

public final class TeacherSeeder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressBar progressBar;
    public final int year;
    public final TeacherViewModel viewModel;

    public TeacherSeeder(TeacherViewModel teacherViewModel, int i, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.viewModel = teacherViewModel;
        this.year = i;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.year;
        ProgressBar progressBar = this.progressBar;
        return new TeacherSeeder(this.viewModel, i, progressBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on a fresh instance, and invoke returns Unit regardless of its result.
        TeacherSeeder teacherSeeder = (TeacherSeeder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        teacherSeeder.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unlike the launching seeders here, this calls the view model directly. The calls run in
        // order: id 1 with last field 1, then id 2 with 2. The year is cast to byte, so values
        // above 127 wrap.
        this.viewModel.refresh(new ClassTeacher(1, "First Teacher Name", (byte) this.year, (byte) 1));
        this.viewModel.refresh(new ClassTeacher(2, "Second Teacher Name", (byte) this.year, (byte) 2));
        Log.d("CCEDatabase", "Teacher Added...");
        this.progressBar.setProgress(40);
        return Unit.INSTANCE;
    }
}
