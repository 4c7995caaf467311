/*
 * Coroutine body that pauses for half a second, then builds eight Std rows for the given year. It
 * passes them to DeleteItemsCoroutine on the view model's scope with the IO dispatcher and sets
 * the progress bar to 60. Checked exceptions, such as one from the pause, are rethrown unchanged
 * through sneakyThrow.
 */
package app.onboarding;

import app.classroom.DeleteItemsCoroutine;
import app.classroom.StudentViewModel;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import app.model.Std;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;

import android.util.Log;
import android.widget.ProgressBar;

import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class StudentSeeder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressBar progressBar;
    public final int year;
    public final StudentViewModel viewModel;

    public StudentSeeder(int i, StudentViewModel studentViewModel, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.year = i;
        this.viewModel = studentViewModel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StudentSeeder(this.year, this.viewModel, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh instance and returns Unit whatever invokeSuspend returned.
        StudentSeeder studentSeeder = (StudentSeeder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        studentSeeder.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // Blocks the current thread for 500 ms; an interrupt raises InterruptedException,
            // which the catch below rethrows.
            Thread.sleep(500);
            ArrayList arrayList = new ArrayList();
            // i runs from 1 to 8. The first field joins year, i and "1" as text, so year 5 and i 3
            // give "531". The byte casts keep only the low eight bits, so a year above 127 is
            // stored wrapped: 200 becomes -56.
            for (int i = 1; i < 9; i++) {
                arrayList.add(new Std(this.year + "" + i + "1", (byte) this.year, (byte) i, (byte) 1, "-", new Integer(1), new Integer(1), null));
            }
            StudentViewModel studentViewModel = this.viewModel;
            // launch returns at once, so the log line and progress update can run before the list
            // is handled.
            BuildersKt.launch(ViewModelKt.getViewModelScope(studentViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteItemsCoroutine(studentViewModel, arrayList, null));
            Log.d("CCEDatabase", "Std Added...");
            this.progressBar.setProgress(60);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
