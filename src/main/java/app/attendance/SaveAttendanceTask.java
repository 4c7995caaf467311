/*
 * Deferred work for an AddUpdatePresentyFragment, posted from its click handlers. Action 0 copies
 * the form into an Attendance record and inserts or updates it through AttendanceViewModel,
 * depending on isUpdate. It then sets the host activity's result and finishes it; an empty student
 * id skips the save and sets result 0 instead. Any other action passes a new WorkingDaysFragment
 * to the fragment manager for R.id.container_main under the tag "working-days-fragment". Both
 * branches read late-set fields of the fragment and end in throw null when one is missing, so the
 * task must run only after the fragment's view and view model are set up.
 */
package app.attendance;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.dravivik.cce.R;

import app.model.Attendance;
import app.util.AppUtils;
import app.workingday.WorkingDaysFragment;

public final class SaveAttendanceTask implements Runnable {
    /**
     * 0 selects the save; any other value selects the working days fragment.
     */
    public final int action;
    public final AddUpdatePresentyFragment fragment;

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
                int i2 = AddUpdatePresentyFragment.stable;
                o8.p_2.n(addUpdatePresentyFragment, "this$0");
                // An existing record is reused and edited in place, so an update keeps any of its
                // fields that this method does not set. A fresh Attendance is made only when none
                // is held.
                if (addUpdatePresentyFragment.presentyRecord == null) {
                    addUpdatePresentyFragment.presentyRecord = new Attendance(null, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
                }
                Attendance attendance = addUpdatePresentyFragment.presentyRecord;
                o8.p_2.j(attendance);
                Boolean bool = addUpdatePresentyFragment.isUpdate;
                // isUpdate must be non-null by now, and its value picks update over insert further
                // down.
                o8.p_2.j(bool);
                boolean booleanValue = bool.booleanValue();
                Intent intent = new Intent();
                // An empty student id field skips every setter. The result code is 0, the value of
                // Activity.RESULT_CANCELED, and the activity still finishes below.
                if (TextUtils.isEmpty(addUpdatePresentyFragment.getStudentIdField().getText())) {
                    addUpdatePresentyFragment.O().setResult(0, intent);
                } else {
                    attendance.setStd(addUpdatePresentyFragment.getSelection().getStd());
                    attendance.setDiv(addUpdatePresentyFragment.getSelection().getDiv());
                    attendance.setYear(addUpdatePresentyFragment.getSelection().getYear());
                    // The id comes from the tag of the student id field, not from its text, so a
                    // field with text but no tag throws NullPointerException here.
                    attendance.setId(addUpdatePresentyFragment.getStudentIdField().getTag().toString());
                    EditText textView = addUpdatePresentyFragment.junField;
                    if (textView == null) {
                        o8.p_2.h0("jun");
                        throw null;
                    }
                    // Months are read from June to May, and each text goes through bc.h_2.U0
                    // before its setter. A missing month field stops the save part way, with the
                    // earlier setters already applied to the shared record.
                    attendance.setJun(bc.h_2.U0(textView.getText().toString()));
                    EditText textView2 = addUpdatePresentyFragment.julField;
                    if (textView2 == null) {
                        o8.p_2.h0("jul");
                        throw null;
                    }
                    attendance.setJul(bc.h_2.U0(textView2.getText().toString()));
                    EditText textView3 = addUpdatePresentyFragment.augField;
                    if (textView3 == null) {
                        o8.p_2.h0("aug");
                        throw null;
                    }
                    attendance.setAug(bc.h_2.U0(textView3.getText().toString()));
                    EditText textView4 = addUpdatePresentyFragment.sepField;
                    if (textView4 == null) {
                        o8.p_2.h0("sep");
                        throw null;
                    }
                    attendance.setSep(bc.h_2.U0(textView4.getText().toString()));
                    EditText textView5 = addUpdatePresentyFragment.octField;
                    if (textView5 == null) {
                        o8.p_2.h0("oct");
                        throw null;
                    }
                    attendance.setOct(bc.h_2.U0(textView5.getText().toString()));
                    EditText textView6 = addUpdatePresentyFragment.novField;
                    if (textView6 == null) {
                        o8.p_2.h0("nov");
                        throw null;
                    }
                    attendance.setNov(bc.h_2.U0(textView6.getText().toString()));
                    EditText textView7 = addUpdatePresentyFragment.decField;
                    if (textView7 == null) {
                        o8.p_2.h0("dec");
                        throw null;
                    }
                    attendance.setDec(bc.h_2.U0(textView7.getText().toString()));
                    EditText textView8 = addUpdatePresentyFragment.janField;
                    if (textView8 == null) {
                        o8.p_2.h0("jan");
                        throw null;
                    }
                    attendance.setJan(bc.h_2.U0(textView8.getText().toString()));
                    EditText textView9 = addUpdatePresentyFragment.febField;
                    if (textView9 == null) {
                        o8.p_2.h0("feb");
                        throw null;
                    }
                    attendance.setFeb(bc.h_2.U0(textView9.getText().toString()));
                    EditText textView10 = addUpdatePresentyFragment.marField;
                    if (textView10 == null) {
                        o8.p_2.h0("mar");
                        throw null;
                    }
                    attendance.setMar(bc.h_2.U0(textView10.getText().toString()));
                    EditText textView11 = addUpdatePresentyFragment.aprField;
                    if (textView11 == null) {
                        o8.p_2.h0("apr");
                        throw null;
                    }
                    attendance.setApr(bc.h_2.U0(textView11.getText().toString()));
                    EditText textView12 = addUpdatePresentyFragment.mayField;
                    if (textView12 == null) {
                        o8.p_2.h0("may");
                        throw null;
                    }
                    attendance.setMay(bc.h_2.U0(textView12.getText().toString()));
                    // true launches AttendanceUpdateCoroutine and false launches
                    // AttendanceInsertCoroutine, both with the same arguments. Each path then
                    // shows a toast and sets result -1, the value of Activity.RESULT_OK.
                    if (booleanValue) {
                        AttendanceViewModel attendanceViewModel = addUpdatePresentyFragment.attendanceViewModel;
                        if (attendanceViewModel != null) {
                            AppUtils.launch(da.h_2.p(attendanceViewModel), cc.c0_2.b, 0, new AttendanceUpdateCoroutine(attendanceViewModel, attendance, null), 2);
                            AppUtils.showToast("Presenty updated..!", addUpdatePresentyFragment.Q(), (byte) 1);
                            addUpdatePresentyFragment.O().setResult(-1, intent);
                        } else {
                            o8.p_2.h0("attendanceViewModel");
                            throw null;
                        }
                    } else {
                        AttendanceViewModel attendanceViewModel2 = addUpdatePresentyFragment.attendanceViewModel;
                        if (attendanceViewModel2 != null) {
                            AppUtils.launch(da.h_2.p(attendanceViewModel2), cc.c0_2.b, 0, new AttendanceInsertCoroutine(attendanceViewModel2, attendance, null), 2);
                            AppUtils.showToast("Presenty Saved..!", addUpdatePresentyFragment.Q(), (byte) 1);
                            addUpdatePresentyFragment.O().setResult(-1, intent);
                        } else {
                            o8.p_2.h0("attendanceViewModel");
                            throw null;
                        }
                    }
                }
                // Reached after both the empty-id path and the saved paths, so every run of action
                // 0 that does not throw closes the activity.
                addUpdatePresentyFragment.O().finish();
                return;
            default:
                o8.p_2.n(addUpdatePresentyFragment, "this$0");
                WorkingDaysFragment workingDaysFragment = new WorkingDaysFragment();
                // A null supportFragmentManager leads to throw null below, and the working days
                // fragment is never shown.
                androidx.fragment.app.p0_2 manager = addUpdatePresentyFragment.supportFragmentManager;
                if (manager != null) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.j(R.id.container_main, workingDaysFragment, "working-days-fragment");
                    transaction.e(false);
                    return;
                }
                o8.p_2.h0("supportFragmentManager");
                throw null;
        }
    }
}
