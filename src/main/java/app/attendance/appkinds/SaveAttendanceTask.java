/*
 * Runs one of two deferred jobs against an AddUpdatePresentyFragment, chosen by the action given
 * at construction. Action 0 builds an Attendance from the form: the selection's std, div and year,
 * the student id from the id field's tag, and twelve month fields parsed as nullable doubles. It
 * then launches an update or insert coroutine in the AttendanceViewModel's viewModelScope, sets
 * the activity result and finishes the activity. Every other action swaps a new
 * WorkingDaysFragment into container_main. The fragment's attendanceViewModel, isUpdate, month
 * EditTexts and fragmentManager must be set before run() reaches them, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.attendance;

// Live copy of app/attendance/SaveAttendanceTask.java (left out of the build: kind 1 built a package-private androidx BackStackRecord (new a_2(manager)) and called its internals), tokens mended.

import androidx.fragment.app.FragmentTransaction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.dravivik.cce.R;

import app.model.Attendance;
import app.util.AppUtils;
import app.workingday.WorkingDaysFragment;

/**
 * Delayed work for AddUpdatePresentyFragment. Action 0 saves the form and closes the screen; any
 * other action shows WorkingDaysFragment.
 */
public final class SaveAttendanceTask implements Runnable {
    /**
     * Only the value 0 takes the save path; every other value, negative ones included, goes to the
     * working-days branch.
     */
    public final int action;
    /**
     * run() reads this fragment's fields and may write its attendance field, so the task works on
     * the fragment's live state, not on a snapshot.
     */
    public final AddUpdatePresentyFragment fragment;

    /**
     * The fragment comes first and the action second, the reverse of the field order above.
     */
    public SaveAttendanceTask(AddUpdatePresentyFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        AddUpdatePresentyFragment addUpdatePresentyFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AddUpdatePresentyFragment.FLAGS;
                // Fails at once if the task was built with a null fragment, before any field is
                // touched.
                Intrinsics.checkNotNullParameter(addUpdatePresentyFragment, "this$0");
                // No loaded record means a new entry, so a blank Attendance is made to fill in.
                if (addUpdatePresentyFragment.attendance == null) {
                    addUpdatePresentyFragment.attendance = new Attendance();
                }
                // The blank record is stored back on the fragment, so a second run with the same
                // fragment reuses that object instead of making another.
                Attendance attendance = addUpdatePresentyFragment.attendance;
                Intrinsics.checkNotNull(attendance);
                // isUpdate must already be set, since booleanValue() on null throws. It chooses
                // update or insert below.
                Boolean bool = addUpdatePresentyFragment.isUpdate;
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                // The Intent carries no extras; it only goes along with the result code on both
                // paths.
                Intent intent = new Intent();
                // Without a student id nothing is saved. The result code 0 is RESULT_CANCELED's
                // value, and the screen still closes.
                if (TextUtils.isEmpty(addUpdatePresentyFragment.getStudentIdField().getText())) {
                    addUpdatePresentyFragment.requireActivity().setResult(0, intent);
                } else {
                    // The three selection values are copied before the id, so they are set even if
                    // reading the tag then throws.
                    attendance.setStd(addUpdatePresentyFragment.getSelection().getStd());
                    attendance.setDiv(addUpdatePresentyFragment.getSelection().getDiv());
                    attendance.setYear(addUpdatePresentyFragment.getSelection().getYear());
                    // The id comes from the field's tag, not its visible text, so the tag must be
                    // set whenever a student is picked. A null tag throws here.
                    attendance.setId(addUpdatePresentyFragment.getStudentIdField().getTag().toString());
                    // Each month's text goes through StringsKt.toDoubleOrNull into the record, June through May.
                    // A null field throws before anything is launched, so nothing is saved.
                    EditText textView = addUpdatePresentyFragment.jun;
                    if (textView == null) {
                        // This helper always throws, so the throw null after it is never reached
                        // and no later month is read.
                        Intrinsics.throwUninitializedPropertyAccessException("jun");
                        throw null;
                    }
                    attendance.setJun(StringsKt.toDoubleOrNull(textView.getText().toString()));
                    EditText textView2 = addUpdatePresentyFragment.jul;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jul");
                        throw null;
                    }
                    attendance.setJul(StringsKt.toDoubleOrNull(textView2.getText().toString()));
                    EditText textView3 = addUpdatePresentyFragment.aug;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aug");
                        throw null;
                    }
                    attendance.setAug(StringsKt.toDoubleOrNull(textView3.getText().toString()));
                    EditText textView4 = addUpdatePresentyFragment.sep;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sep");
                        throw null;
                    }
                    attendance.setSep(StringsKt.toDoubleOrNull(textView4.getText().toString()));
                    EditText textView5 = addUpdatePresentyFragment.oct;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("oct");
                        throw null;
                    }
                    attendance.setOct(StringsKt.toDoubleOrNull(textView5.getText().toString()));
                    EditText textView6 = addUpdatePresentyFragment.nov;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nov");
                        throw null;
                    }
                    attendance.setNov(StringsKt.toDoubleOrNull(textView6.getText().toString()));
                    EditText textView7 = addUpdatePresentyFragment.dec;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dec");
                        throw null;
                    }
                    attendance.setDec(StringsKt.toDoubleOrNull(textView7.getText().toString()));
                    EditText textView8 = addUpdatePresentyFragment.jan;
                    if (textView8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jan");
                        throw null;
                    }
                    attendance.setJan(StringsKt.toDoubleOrNull(textView8.getText().toString()));
                    EditText textView9 = addUpdatePresentyFragment.feb;
                    if (textView9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feb");
                        throw null;
                    }
                    attendance.setFeb(StringsKt.toDoubleOrNull(textView9.getText().toString()));
                    EditText textView10 = addUpdatePresentyFragment.mar;
                    if (textView10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mar");
                        throw null;
                    }
                    attendance.setMar(StringsKt.toDoubleOrNull(textView10.getText().toString()));
                    EditText textView11 = addUpdatePresentyFragment.apr;
                    if (textView11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("apr");
                        throw null;
                    }
                    attendance.setApr(StringsKt.toDoubleOrNull(textView11.getText().toString()));
                    EditText textView12 = addUpdatePresentyFragment.may;
                    if (textView12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("may");
                        throw null;
                    }
                    attendance.setMay(StringsKt.toDoubleOrNull(textView12.getText().toString()));
                    // Both branches start the update or insert, show a toast and set result -1,
                    // which is RESULT_OK's value.
                    if (booleanValue) {
                        AttendanceViewModel attendanceViewModel = addUpdatePresentyFragment.attendanceViewModel;
                        if (attendanceViewModel != null) {
                            // launch returns at once and the write runs on the IO dispatcher, so
                            // the toast, the result and finish() all happen without waiting for
                            // the update to complete.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(attendanceViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AttendanceUpdateCoroutine(attendanceViewModel, attendance, null));
                            AppUtils.showToast("Presenty updated..!", addUpdatePresentyFragment.requireContext(), (byte) 1);
                            // The result is set before finish() further down, so the calling
                            // activity receives -1 along with the empty Intent.
                            addUpdatePresentyFragment.requireActivity().setResult(-1, intent);
                        } else {
                            // Reached only when attendanceViewModel is null; the record has been
                            // filled in but nothing has been launched or shown.
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                            throw null;
                        }
                    } else {
                        // Taken when isUpdate is false: same steps as the update branch, but with
                        // AttendanceInsertCoroutine and a different toast text.
                        AttendanceViewModel attendanceViewModel2 = addUpdatePresentyFragment.attendanceViewModel;
                        if (attendanceViewModel2 != null) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(attendanceViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AttendanceInsertCoroutine(attendanceViewModel2, attendance, null));
                            AppUtils.showToast("Presenty Saved..!", addUpdatePresentyFragment.requireContext(), (byte) 1);
                            // As in the update branch, the result comes before the shared finish()
                            // call.
                            addUpdatePresentyFragment.requireActivity().setResult(-1, intent);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                            throw null;
                        }
                    }
                }
                // Reached on both the empty-id path and the saved path.
                addUpdatePresentyFragment.requireActivity().finish();
                // The activity is already finishing here, but any coroutine launched above keeps
                // running in the view model's scope.
                return;
            default:
                Intrinsics.checkNotNullParameter(addUpdatePresentyFragment, "this$0");
                // Replaces whatever is in container_main with a new WorkingDaysFragment tagged
                // "working-days-fragment". supportFragmentManager must be set, or this throws.
                WorkingDaysFragment workingDaysFragment = new WorkingDaysFragment();
                FragmentManager manager = addUpdatePresentyFragment.fragmentManager;
                if (manager != null) {
                    // The transaction is opened on the fragment's own stored manager, not looked
                    // up from the activity at this point.
                    FragmentTransaction transaction = manager.beginTransaction();
                    // replace removes whatever fragments container_main holds before adding this
                    // one; no back stack entry is added, so Back does not bring the old content
                    // back.
                    transaction.replace(R.id.container_main, workingDaysFragment, "working-days-fragment");
                    // commit() only schedules the transaction for later, and it throws
                    // IllegalStateException if the host's state has already been saved.
                    transaction.commit();
                    return;
                }
                // Reached only when fragmentManager is null; the exception message uses the name
                // supportFragmentManager, not the field's name.
                Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                throw null;
        }
    }
}
