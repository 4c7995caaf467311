package androidx.emoji2.text;

import androidx.lifecycle.LifecycleOwner;

import app.binding.ReportCallback;
import app.home.ClassInfoAdapter;
import app.school2.InfoAdapter;

/**
 * R8 lambda group: one Runnable class whose body the trailing kind selects (only the kinds the
 * app uses are written; each owner adds its own case).
 */
public final class o_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public o_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                // "BUY" on a class card: the user's profile is read first; ReportCallback kind 5
                // then loads the school and sends the request for this class.
                ClassInfoAdapter adapter = (ClassInfoAdapter) this.first;
                adapter.getInfoViewModel().users.observe((LifecycleOwner) adapter.getContext(), new ReportCallback(adapter, this.second, this.third, 5));
                return;
            }
            case 4: {
                // FeseEvaluationAddFragment, a second after the subject's limits arrived: a mark
                // whose limit is empty or 0 is not used, so its row is hidden; the counts of the
                // FE and SE rows left go to the two IntRefs, and a group with none is hidden.
                app.evaluation.FeseEvaluationAddFragment fragment = (app.evaluation.FeseEvaluationAddFragment) this.first;
                kotlin.jvm.internal.Ref.IntRef feShown = (kotlin.jvm.internal.Ref.IntRef) this.second;
                kotlin.jvm.internal.Ref.IntRef seShown = (kotlin.jvm.internal.Ref.IntRef) this.third;
                if (fragment.eList == null || fragment.ml == null) {
                    return;
                }
                for (int i = 0; i < fragment.eList.size() && i < fragment.ml.size(); i++) {
                    android.widget.TextView max = fragment.ml.get(i);
                    String limit = max == null ? "" : max.getText().toString().trim();
                    boolean used = !limit.isEmpty() && !limit.equals("0") && !limit.equals("-");
                    android.view.View row = (android.view.View) fragment.eList.get(i).getParent();
                    row.setVisibility(used ? android.view.View.VISIBLE : android.view.View.GONE);
                    if (used) {
                        if (i < 8) {
                            feShown.element++;
                        } else {
                            seShown.element++;
                        }
                    }
                }
                fragment.evaluationFeCard.setVisibility(feShown.element > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
                fragment.evaluationSeCard.setVisibility(seShown.element > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
                return;
            }
            case 7: {
                // "Add Students" of the copy-from-previous-class list (StudentListObserver default
                // kind): every listed student, already moved to this class, is inserted as a new
                // student of it (StudentSaveAction, as the add form's new students); the form then
                // closes.
                app.student.AddStudentFragment fragment = (app.student.AddStudentFragment) this.first;
                app.student.StudentViewModel studentViewModel = (app.student.StudentViewModel) this.second;
                for (Object student : (java.util.List) this.third) {
                    app.util.AppUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(studentViewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, new app.student.StudentSaveAction(studentViewModel, (app.model.Student) student, null), 2);
                }
                fragment.requireActivity().finish();
                return;
            }
            case 6: {
                // Student list (J16), 100 ms after the screen opened: the class's students fill the
                // list (DispatchingObserver 8 builds the adapter), and the loading dialog closes.
                androidx.lifecycle.LiveData students = (androidx.lifecycle.LiveData) this.first;
                app.student.StudentListFragment fragment = (app.student.StudentListFragment) this.second;
                students.observe(fragment.getViewLifecycleOwner(), new app.attendance.DispatchingObserver(8, fragment, this.third));
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }
                return;
            }
            case 8: {
                // The same request from the user-info screen's class list; ReportCallback's
                // InfoAdapter kind loads the school and sends it.
                InfoAdapter adapter = (InfoAdapter) this.first;
                adapter.userViewModel.users.observe((LifecycleOwner) adapter.context, new ReportCallback(adapter, this.second, this.third, 7));
                return;
            }
            default:
                throw new IllegalStateException("o_2 kind " + this.kind + " is not written");
        }
    }
}
