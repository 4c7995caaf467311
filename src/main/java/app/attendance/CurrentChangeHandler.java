package app.attendance;

import app.model.Attendance;
import app.util.AppUtils;

/**
 * Receives an Attendance, possibly null, through q. Action 0 loads it into the form; other actions
 * only warn when one already exists.
 */
public final class CurrentChangeHandler extends ub.j_2 implements tb.c_2 {
    public final int action;
    public final AddUpdatePresentyFragment fragment;

    public CurrentChangeHandler(AddUpdatePresentyFragment addUpdatePresentyFragment, int i) {
        super ( 1 ) ;
        this.action = i;
        this.fragment = addUpdatePresentyFragment;
    }

    public final void onCurrentChanged(Attendance attendance) {
        int i = this.action;
        AddUpdatePresentyFragment addUpdatePresentyFragment = this.fragment;
        switch (i) {
            case 0:
                // The record is stored before fillForm() runs.
                addUpdatePresentyFragment.presentyRecord = attendance;
                addUpdatePresentyFragment.fillForm();
                return;
            default:
                if (attendance != null) {
                    AppUtils.showToast("Already added!", addUpdatePresentyFragment.Q(), (byte) 3);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object q(Object obj) {
        jb.i_2 unit = jb.i_2.a;
        switch (this.action) {
            case 0:
                onCurrentChanged((Attendance) obj);
                return unit;
            default:
                onCurrentChanged((Attendance) obj);
                return unit;
        }
    }
}
