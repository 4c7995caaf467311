/*
 * Defers one of several actions until run() is called, choosing the action by the kind given at
 * construction. Kinds 0, 2, 3 and 5 take an adapter, read its view model, and launch a coroutine
 * on the IO dispatcher in that view model's scope with the second argument. Kind 1 launches an
 * insert coroutine in the fragment's lifecycle scope. Kind 4 scrolls a list. Every other kind
 * reads a reader's whole text into a builder.
 */
package app.classroom;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;

import app.model.ClassTeacher;
import app.model.Std;
import app.model.Substitute;
import app.model.Peldevan;
import app.student.StudentInsertTask;
import app.student.StudentListFragment;
import app.substitute.SingleTeacherSync;
import app.substitute.SubstituteAdapter;
import app.substitute.SubstituteViewModel;
import app.teacher.SingleTeacherLoader;
import app.teacher.TeacherAdapter;
import app.teacher.TeacherViewModel;
import peldevan.SinglePeldevanLoader;
import app.peldevan.PeldevanAdapter;
import app.peldevan.PeldevanViewModel;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.xmlbeans.impl.tool.CodeGenUtil;

// Runs one of several deferred actions, selected by kind.
public final class BackgroundTask implements Runnable {
	/**
	 * Both arguments are held as Object and are cast only inside run(), so passing the wrong types
	 * for a kind fails with ClassCastException when the task runs, not when it is built.
	 */
	public final Object first,second;
	/**
	 * Chooses the switch branch in run(); any value not matched by a case, including a negative
	 * one, falls to the text-reading default.
	 */
	public final int kind;
	/**
	 * kind 0 takes ClassListAdapter and InfoItem; 1 takes StudentListFragment and List; 2 takes
	 * SubstituteAdapter and Substitute; 3 takes TeacherAdapter and ClassTeacher; 4 takes
	 * RecyclerView and Ref.IntRef; 5 takes PeldevanAdapter and Peldevan. Any other value takes
	 * BufferedReader and StringBuilder.
	 */
	public BackgroundTask(int kind, Object first, Object second) {
		this.first = first;
		this.second = second;
		this.kind = kind;
	}
		
	@Override
	public void run() {
        switch(kind) {
            case 0: 
                // The code casts the second argument to Std here, so that is the type kind 0 must
                // be given.
                ClassListAdapter owner=(ClassListAdapter)first;
                Std current=(Std)second;
                StudentViewModel wrapper=owner.viewModel;
                // The coroutine receives the adapter's view model and the item, so the work is
                // tied to the view model's lifetime rather than to the adapter.
                AppUtils.launch(ViewModelKt.getViewModelScope(wrapper), Dispatchers.getIO(), 0, new DeleteItemCoroutine(wrapper, current, null), 2);
            break;
            case 1:
            StudentListFragment fragment=(StudentListFragment)first;
            List newInfoItems=(List)second;
            // A new counter starting at 0 is made on every run, so counts from earlier runs never
            // carry over into the insert task.
            AtomicInteger complete=new AtomicInteger(0);
            try {
                // The fragment's lifecycle scope is used instead of a view model scope, and no
                // dispatcher is passed.
                AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, new StudentInsertTask(newInfoItems, fragment, complete, null), 3);
            } catch(Exception exp) {
                // A failure to launch is only printed; run() still returns normally.
                exp.printStackTrace();
            }
            break;
            case 2:
            SubstituteAdapter owner0=(SubstituteAdapter)first;
            Substitute current0=(Substitute)second;
            SubstituteViewModel wrapper0=owner0.viewModel;
            // Same pattern as kind 0, using the substitute view model with a sync coroutine.
            AppUtils.launch(ViewModelKt.getViewModelScope(wrapper0), Dispatchers.getIO(), 0, new SingleTeacherSync(wrapper0, current0, null), 2);
                break;
            case 3:
            TeacherAdapter owner1=(TeacherAdapter)first;
            ClassTeacher current1=(ClassTeacher)second;
            TeacherViewModel wrapper1=owner1.viewModel;
            AppUtils.launch(ViewModelKt.getViewModelScope(wrapper1), Dispatchers.getIO(), 0, new SingleTeacherLoader(wrapper1, current1, null), 2);
                break;
            case 4:
            RecyclerView recyclerView=(RecyclerView)first;
            kotlin.jvm.internal.Ref.IntRef itemNumber=(kotlin.jvm.internal.Ref.IntRef)second;
            // Only the field element of the Ref.IntRef is passed on.
            recyclerView.scrollToPosition(itemNumber.element);
                break;
            case 5:
            PeldevanAdapter owner3=(PeldevanAdapter)first;
            Peldevan current3=(Peldevan)second;
            // This adapter exposes its view model through the field peldevanViewModel rather than
            // viewModel.
            PeldevanViewModel wrapper3=owner3.peldevanViewModel;
            AppUtils.launch(ViewModelKt.getViewModelScope(wrapper3), Dispatchers.getIO(), 0, new SinglePeldevanLoader(wrapper3, current3, null), 2);
                break;
            default:
                BufferedReader getter=(BufferedReader)first;
                StringBuilder builder = (StringBuilder)second;
                // The reader is read to its end and appended, so any text already in the builder
                // is kept in front of it.
                builder.append(kotlin.io.TextStreamsKt.readText(getter));
                break;
        }
	}
}
