/*
 * Runs one of three actions on the main activity, chosen by mode. These are loading the classroom
 * student list, loading the student list with the current setting, or observing school data for
 * the selected year.
 */
package app.binding;

import app.model.Setting;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravivik.cce.MainActivity;

import app.student.StudentListFragment;



import app.school.SchoolViewModel;

import app.util.AppUtils;

public final class MainFragmentRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public MainFragmentRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run(){
        switch (this.mode){
            case 0: {
                // This is the classroom package's StudentListFragment, not the one imported from
                // app.student.
                activity.loadFragment(new app.classroom.StudentListFragment(), "std-fragment");
                break;
            }
            case 1: {
                // Opens the student list with the current setting as argument
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new StudentListFragment();
                Bundle bundle = new Bundle();
                // Setting must be Parcelable to go into the bundle, and the receiving fragment has
                // to read it with this same key.
                bundle.putParcelable("yssds", setting);
                fragment.setArguments(bundle);
                activity.loadFragment(fragment, "student-fragment");
                break;
            }
            // The view model is scoped to the activity, so repeated runs reuse one instance. The
            // observer gets updates only while the activity is started and is removed when the
            // activity is destroyed.
            default: {
                // Observes the data of the currently selected year
                new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(SchoolViewModel.class)
                        .observeSchool(AppUtils.getSetting(activity).getYear())
                        .observe(activity, new LiveDataBinder(activity, 0));
                break;
            }
        }
    }
}
