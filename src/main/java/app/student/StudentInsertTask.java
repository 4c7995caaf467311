/*
 * Coroutine body that saves each Student in a list by launching a StudentSaveAction on the
 * fragment view model's scope with the IO dispatcher, then shows one summary message. successCount
 * is shared with the caller and counts launches that did not throw. The saves run later in their
 * own coroutines, so a failure inside a save is not reflected in the count or the message.
 */
package app.student;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import app.model.Student;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class StudentInsertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List students;
    public final StudentListFragment fragment;
    /**
     * The counter comes from the caller rather than being created here, so the caller can read it.
     * It is never reset, so a reused counter carries earlier counts into the final comparison.
     */
    public final AtomicInteger successCount;

    public StudentInsertTask(List students, StudentListFragment fragment, AtomicInteger successCount, Continuation continuation) {
        super(2, continuation);
        this.students = students;
        this.fragment = fragment;
        this.successCount = successCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StudentInsertTask(this.students, this.fragment, this.successCount, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StudentInsertTask studentInsertTask = (StudentInsertTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        studentInsertTask.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        List list = this.students;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Student studentEntity = (Student) iterator.next();
            // An exception from one launch is swallowed and the loop moves on, leaving that
            // student uncounted.
            try {
                StudentViewModel studentViewModel = this.fragment.studentViewModel;
                Intrinsics.checkNotNull(studentViewModel);
                Intrinsics.checkNotNullParameter(studentEntity, "student");
                AppUtils.launch(
                        ViewModelKt.getViewModelScope(studentViewModel),
                        Dispatchers.getIO(),
                        0,
                        new StudentSaveAction(studentViewModel, studentEntity, null),
                        2);
                this.successCount.incrementAndGet();
            } catch (Exception e) {
            }
        }
        // Example: 10 students with 9 counted give the failure message. An empty list with a fresh
        // counter gives 0 equal to 0, which shows the success message.
        if (this.successCount.get() == list.size()) {
            AppUtils.showMessage("All insertions were successful", this.fragment.requireContext(), (byte) 1);
        } else {
            AppUtils.showMessage("Some insertions failed", this.fragment.requireContext(), (byte) 1);
        }
        return Unit.INSTANCE;
    }
}
