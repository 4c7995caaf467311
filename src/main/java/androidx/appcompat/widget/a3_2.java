package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.attendance.AddUpdatePresentyFragment;
import app.attendance.AttendanceViewModel;
import app.attendance.CallbackWrapper;
import app.attendance.CurrentChangeHandler;

/**
 * R8 lambda group of TextWatchers; the kind picks the body. Kind 2: the attendance form's student
 * field; once a student is picked (the field's tag holds the id) an existing attendance row for
 * that student is reported with "Already added!".
 */
public final class a3_2 implements TextWatcher {
    public final int kind;
    public final Object target;

    public a3_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 3: {
                // Kind 3: the school form's UDISE field, which must hold exactly 11 characters to save.
                app.school.SchoolFragment school = (app.school.SchoolFragment) this.target;
                school.getSclUdise().setError(s.length() == 11 ? null : "UDISE has 11 digits (" + s.length() + ")");
                return;
            }
            default: {
                AddUpdatePresentyFragment fragment = (AddUpdatePresentyFragment) this.target;
                Object tag = fragment.getStudentIdField().getTag();
                AttendanceViewModel viewModel = fragment.attendanceViewModel;
                if (tag == null || viewModel == null || !fragment.getStudentIdField().isEnabled()) {
                    return;
                }
                viewModel.observeAttendance(tag.toString())
                        .observe(fragment.getViewLifecycleOwner(), new CallbackWrapper(1, new CurrentChangeHandler(fragment, 1)));
                return;
            }
        }
    }
}
