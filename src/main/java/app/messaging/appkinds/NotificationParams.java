/*
 * Handles taps in the main drawer menu by casting the stored target to the activity and switching
 * on the tapped item's id. One entry reveals nine settings entries and hides itself, and it leaves
 * the drawer open. Every other matched entry builds a fragment and hands it to the activity's
 * loadFragment under its own tag; many of these fragments get the current Setting in their
 * arguments. The second subjects entry works differently: it starts a database load, and an
 * observer receives the fragment. For every item except the expanding entry, the activity's drawer
 * is closed afterwards.
 */
package app.messaging;

import app.model.Setting;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.dravivik.cce.MainActivity;
import com.dravivik.cce.R;

import app.attendance.AttendanceReportFragment;
import app.talvivia.TalviviaFragment;
import app.cast.CastFragment;
import app.classroom.StudentListFragment;
import app.defaults.DefaultFragment;
import app.velrilin.ui.VelriLinFragment;
import app.evaluation.EvaluationFragment;
import app.gender.GenderFragment;
import app.notes.NotesFragment;
import app.report.ReportFragment;
import app.school.SchoolFragment;
import app.subject.SubjectListFragment;
import app.subject.SubjectViewModel;
import app.substitute.SubstituteFragment;
import app.teacher.TeacherListFragment;
import app.peldevan.PeldevanListFragment;
import app.workingday.WorkingDaysFragment;
import app.binding.ReportCallback;
import app.state.NavigationCallback;
import app.util.AppUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The drawer kind of the R8-merged NotificationParams (app/messaging/NotificationParams.java, out
 * of the build: its other kinds are Firebase Messaging, protobuf and material internals): the
 * navigation menu callback whose body is MainActivity's drawer handler; target is the listener.
 */
public final class NotificationParams implements MenuBuilder.Callback {
    /**
     * The object that handles menu taps; onMenuItemSelected casts it to NavigationCallback and
     * then to MainActivity, so any other non-null type fails with a ClassCastException.
     */
    public Object target;
    public int kind;

    /**
     * The constructor only stores its arguments; it checks neither of them.
     */
    public NotificationParams(Object target, int thisType) {
        this.kind = thisType;
        this.target = target;
    }

    /**
     * Required by MenuBuilder.Callback; mode changes need no action here.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Returns false when the view has no callback. Otherwise every item counts as handled,
     * including ids matched by no branch.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        NavigationCallback callback = (NavigationCallback) this.target;
        boolean handled;
        if (callback != null) {
            // The branches below read the activity's fields and call loadFragment, so the callback
            // must be the activity itself.
            MainActivity activity = (MainActivity) callback;
            activity.getClass();
            // Throws when the menu passes a null item, before any id is read.
            Intrinsics.checkNotNullParameter(item, "item");
            // The id is read once for the branch chain; the drawer check at the end reads it again
            // from the item.
            int itemId = item.getItemId();
            // This entry reveals the nine settings entries and then hides itself. The drawer stays
            // open so the new entries can be picked.
            if (itemId == R.id.nav_school_menus) {
                // Index order matches the loop below, so each pass unhides one of these entries.
                List<Integer> list = CollectionsKt.listOf(new Integer[]{R.id.nav_school_information, R.id.nav_gender_gender, R.id.nav_cast_category,
                        R.id.nav_class_teacher, R.id.nav_classes_classes, R.id.nav_subjects_subjects,
                        R.id.nav_default_value, R.id.nav_working_days, R.id.nav_he_items});

                // The bound must match the nine ids in the list.
                for (int i = 0; i < 9; i++) {
                    // navigationView is a late-initialised property; null means it has not been
                    // set yet, and the helper throws instead of returning.
                    NavigationView navigationView = activity.navigationView;
                    if (navigationView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigationView");
                        // Never reached, because the helper call above always throws; it only
                        // marks for Java that the branch ends.
                        throw null;
                    }
                    // Menu.findItem returns null for an id that is not in the menu, so each listed
                    // id must exist in the drawer menu or setVisible throws.
                    navigationView.getMenu().findItem(((Number) list.get(i)).intValue()).setVisible(true);
                }
                // The field is read again after the loop, with the same uninitialised check.
                NavigationView navigationView = activity.navigationView;
                if (navigationView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigationView");
                    throw null;
                }
                // Hides the expanding entry itself so it cannot be tapped a second time.
                navigationView.getMenu().findItem(R.id.nav_school_menus).setVisible(false);
            } else

            if (itemId == R.id.nav_school_information) {
                // Setup screens that don't depend on the selected class are created with no
                // arguments.
                activity.loadFragment(new SchoolFragment(), "school-fragment");
            } else if (itemId == R.id.nav_gender_gender) {
                activity.loadFragment(new GenderFragment(), "gender-fragment");
            } else if (itemId == R.id.nav_cast_category) {
                activity.loadFragment(new CastFragment(), "cast-fragment");
            } else if (itemId == R.id.nav_class_teacher) {
                activity.loadFragment(new TeacherListFragment(), "teacher-fragment");
            } else if (itemId == R.id.nav_classes_classes) {
                activity.loadFragment(new StudentListFragment(), "std-fragment");
            } else if (itemId == R.id.nav_subjects_subjects) {
                activity.loadFragment(new PeldevanListFragment(), "peldevan-fragment");
            } else if (itemId == R.id.nav_default_value) {
                activity.loadFragment(new DefaultFragment(), "default-fragment");
            } else if (itemId == R.id.nav_working_days) {
                activity.loadFragment(new WorkingDaysFragment(), "working-days-fragment");
            } else if (itemId == R.id.nav_he_items) {
                activity.loadFragment(new SubstituteFragment(), "he-she-fragment");
            } else if (itemId == R.id.nav_list_students) {
                // Screens that depend on the current selection receive the Setting as a parcelable
                // under "yssds".
                Setting setting = AppUtils.getSetting(activity);
                // This is the app.student screen; the classes entry above loads the app.classroom
                // screen of the same simple name.
                Fragment fragment = new app.student.StudentListFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.setArguments(bundle);
                // The "student-fragment" tag is distinct from the "std-fragment" tag of the
                // classes entry.
                activity.loadFragment(fragment, "student-fragment");
            } else if (itemId == R.id.nav_subjects_subjects2) {
                // This fragment is not loaded here. It is handed to the callback along with the
                // subjects loaded for the current std, div and year.
                SubjectListFragment subjectFragment = new SubjectListFragment();
                // The stored Setting supplies the std, div and year that select which subjects are
                // loaded.
                Setting setting = AppUtils.getSetting(activity);
                byte std = setting.getStd();
                byte div = setting.getDiv();
                // The factory builds a new SubjectViewModel on each tap. The returned LiveData is
                // observed with the activity as lifecycle owner, and ReportCallback kind 0 gets
                // the setting, the unloaded fragment and the activity to use once the subjects
                // arrive.
                new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(SubjectViewModel.class).load(std, div, setting.getYear())
                        .observe(activity, new ReportCallback(setting, subjectFragment, activity, 0));
            } else if (itemId == R.id.nav_declare_weightage) {
                // The weightage, dropdown, evaluation, notes and attendance entries all follow one
                // pattern: read the Setting, put it under "yssds", then load the fragment with its
                // tag.
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new TalviviaFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.setArguments(bundle);
                activity.loadFragment(fragment, "talvivia-fragment");
            } else if (itemId == R.id.nav_dropdown_list) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new VelriLinFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.setArguments(bundle);
                activity.loadFragment(fragment, "drop-note-fragment");
            } else if (itemId == R.id.nav_formative_evaluation) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new EvaluationFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.setArguments(bundle);
                activity.loadFragment(fragment, "evaluation-fragment");
            } else if (itemId == R.id.nav_descriptive_entries) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new NotesFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.setArguments(bundle);
                activity.loadFragment(fragment, "note-fragment");
            } else if (itemId == R.id.nav_attendance_attendance) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new AttendanceReportFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.setArguments(bundle);
                activity.loadFragment(fragment, "presenty-fragment");
            } else if (itemId == R.id.nav_print_report) {
                // The print report screen gets no Setting in its arguments.
                activity.loadFragment(new ReportFragment(), "report-fragment");
            }

            // Every item except the expanding entry closes the drawer.
            if (item.getItemId() != R.id.nav_school_menus) {
                // Same uninitialised-property check as navigationView, for the drawer layout.
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                // Runs for ids that no branch matched too, so an unknown item still closes the
                // drawer.
                drawerLayout.closeDrawers();
            }
            // The item counts as handled whether or not any branch matched it.
            handled = true;
        } else {
            // Without a target there is nothing to navigate, so the menu is told the tap was not
            // handled.
            handled = false;
        }
        // The single return keeps both outcomes on one exit path.
        return handled;
    }
}
