/*
 * Reacts to each School value for one id: when the value is null, it creates a School with that id
 * and the UDISE text currently in the fragment's input, and saves it through a SchoolSaveCoroutine
 * on the IO dispatcher in the view model's scope. A non-null School is left as it is.
 */
package app.home;

import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelKt;

import app.model.School;

import app.school.SchoolSaveCoroutine;

import app.school.SchoolViewModel;

import app.util.AppUtils;

import kotlinx.coroutines.Dispatchers;

public final class StdSettingObserver implements Observer {
    public final byte settingId;
    public final YearSettingFragment fragment;
    public final SchoolViewModel viewModel;

    public StdSettingObserver(byte b, YearSettingFragment yearSettingFragment, SchoolViewModel schoolViewModel) {
        this.settingId = b;
        this.fragment = yearSettingFragment;
        this.viewModel = schoolViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        School existingSchool = (School) obj;
        // The check runs on every emission, so a null emitted later triggers another save with the
        // field text as it is at that moment.
        if (existingSchool == null) {
            School schoolData = new School();
            schoolData.setId(this.settingId);
            // String.valueOf turns a null text into the string "null" rather than failing.
            schoolData.setUdise(String.valueOf(this.fragment.getSclUdise().getText()));
            SchoolViewModel schoolViewModel = this.viewModel;
            AppUtils.launch(ViewModelKt.getViewModelScope(schoolViewModel), Dispatchers.getIO(), 0,
                    new SchoolSaveCoroutine(schoolViewModel, schoolData, null), 2);
        }
    }
}
