/*
 * Performs one navigation step from the settings fragment, chosen by an int code. Codes 1 to 3 and
 * the default each build a fragment, attach arguments where needed, and put it in place of the
 * settings fragment. Every branch but code 0 needs supportFragmentManager to be set, and the
 * fragment must still be attached when the delayed run() fires.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.classroom.StudentListFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.Setting;

import app.report.ReportFragment2;



import app.util.AppUtils;

public final class NavigateRunnable implements Runnable {

    /**
     * Code 0 only calls getSem on the pending settings; 1 opens the app.student list, 2 the report
     * page, 3 the year setting, and any other value the classroom list.
     */
    public final int action;
    public final SettingFragment fragment;

    public NavigateRunnable(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                fragment.pendingSettings.getSem();
                return;
            case 1: {
                Fragment studentFragment = new app.student.StudentListFragment();
                // requireContext throws if the fragment detached during the posting delay; the
                // setting is parcelled under the same key the year branch uses.
                Setting setting = AppUtils.readSetting(fragment.requireContext());
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                bundle.putBoolean("add_subject", false);
                studentFragment.setArguments(bundle);
                FragmentManager fragmentManager = fragment.supportFragmentManager;
                // A null manager means the Kotlin lateinit property was never set, so the
                // intrinsic throws UninitializedPropertyAccessException; the following throw null
                // is never reached.
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // getId() is the id the settings fragment was added under, normally its container,
                // so the new fragment takes its place and can later be found by its tag; commit()
                // applies the change asynchronously.
                transaction.replace(fragment.getId(), studentFragment, "student-fragment");
                transaction.commit();
                return;
            }
            case 2: {
                //notebook mark
                Fragment reportFragment = new ReportFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("REPORT", "index.html");
                reportFragment.setArguments(bundle);
                FragmentManager fragmentManager = fragment.supportFragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(fragment.getId(), reportFragment, "NotebookMark-fragment");
                transaction.commit();
                return;
            }
            case 3: {
                Fragment yearFragment = new YearSettingFragment();
                Setting setting = AppUtils.readSetting(fragment.requireContext());
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                yearFragment.setArguments(bundle);
                FragmentManager fragmentManager = fragment.supportFragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(fragment.getId(), yearFragment, "year-setting-fragment");
                transaction.commit();
                return;
            }
            default: {
                // This is the app.classroom StudentListFragment, not the app.student one used for
                // code 1, and it gets no arguments.
                StudentListFragment stdFragment = new StudentListFragment();
                FragmentManager fragmentManager = fragment.supportFragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(fragment.getId(), stdFragment, "std-fragment");
                transaction.commit();
                return;
            }
        }
    }
}
