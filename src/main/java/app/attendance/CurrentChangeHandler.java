/*
 * Kotlin one-argument lambda that reacts to an Attendance lookup for an AddUpdatePresentyFragment.
 * Action 0 stores the record, which may be null, in the fragment and then refills the form. Any
 * other action shows an "Already added!" toast when a record exists.
 */
package app.attendance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.Attendance;
import app.util.AppUtils;

public final class CurrentChangeHandler extends Lambda implements Function1 {
    public final int action;
    public final AddUpdatePresentyFragment fragment;

    public CurrentChangeHandler(AddUpdatePresentyFragment addUpdatePresentyFragment, int i) {
        // Arity 1, matching Function1.
        super ( 1 ) ;
        this.action = i;
        this.fragment = addUpdatePresentyFragment;
    }

    public final void onCurrentChanged(Attendance attendance) {
        int i = this.action;
        AddUpdatePresentyFragment addUpdatePresentyFragment = this.fragment;
        switch (i) {
            case 0:
                addUpdatePresentyFragment.attendance = attendance;
                addUpdatePresentyFragment.fillForm();
                return;
            default:
                // A null record means none exists, so nothing is shown.
                if (attendance != null) {
                    AppUtils.showToast("Already added!", addUpdatePresentyFragment.requireContext(), (byte) 3);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches make the same call. An argument that is not an Attendance fails the cast
        // with ClassCastException, and Unit is returned for Kotlin callers.
        Unit unit = Unit.INSTANCE;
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
