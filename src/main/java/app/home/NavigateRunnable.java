package app.home;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.t_2;

import app.classroom.StudentListFragment;

import app.kotlin.Intrinsics;

import app.model.Setting;

import app.report.ReportFragment2;

import app.student.StdListFragmentPlaceholder;

import app.util.AppUtils;

/**
 * The action selects the target: 0 only reads the pending sem, 1 opens the student placeholder, 2
 * the report, 3 the year setting, and any other value StudentListFragment.
 */
public final class NavigateRunnable implements Runnable {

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
                // The returned value is discarded, and this case makes no fragment change.
                fragment.pendingSettings.getSem();
                return;
            case 1: {
                t_2 studentFragment = new StdListFragmentPlaceholder();
                Setting setting = AppUtils.readSetting(fragment.Q());
                Bundle bundle = new Bundle();
                // The stored Setting travels under the key "yssds". Case 3 passes it to
                // YearSettingFragment under the same key.
                bundle.putParcelable("yssds", setting);
                bundle.putBoolean("add_subject", false);
                studentFragment.T(bundle);
                p0_2 fragmentManager = fragment.supportFragmentManager;
                // When the manager is still null, the run ends with an exception and no
                // transaction is built. Every branch below repeats this guard.
                if (fragmentManager == null) {
                    Intrinsics.h0("supportFragmentManager");
                    throw null;
                }
                a_2 transaction = new a_2(fragmentManager);
                transaction.j(fragment.W, studentFragment, "student-fragment");
                transaction.e(false);
                return;
            }
            case 2: {
                //notebook mark
                t_2 reportFragment = new ReportFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("REPORT", "index.html");
                reportFragment.T(bundle);
                p0_2 fragmentManager = fragment.supportFragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.h0("supportFragmentManager");
                    throw null;
                }
                a_2 transaction = new a_2(fragmentManager);
                transaction.j(fragment.W, reportFragment, "NotebookMark-fragment");
                transaction.e(false);
                return;
            }
            case 3: {
                t_2 yearFragment = new YearSettingFragment();
                Setting setting = AppUtils.readSetting(fragment.Q());
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                yearFragment.T(bundle);
                p0_2 fragmentManager = fragment.supportFragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.h0("supportFragmentManager");
                    throw null;
                }
                a_2 transaction = new a_2(fragmentManager);
                transaction.j(fragment.W, yearFragment, "year-setting-fragment");
                transaction.e(false);
                return;
            }
            default: {
                // Unlike the other targets, this fragment gets no arguments bundle.
                StudentListFragment stdFragment = new StudentListFragment();
                p0_2 fragmentManager = fragment.supportFragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.h0("supportFragmentManager");
                    throw null;
                }
                a_2 transaction = new a_2(fragmentManager);
                transaction.j(fragment.W, stdFragment, "std-fragment");
                transaction.e(false);
                return;
            }
        }
    }
}
