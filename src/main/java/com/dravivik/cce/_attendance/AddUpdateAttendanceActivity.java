/*
 * Builds the screen for adding or editing one attendance record around a single
 * AddUpdatePresentyFragment. onCreate reads the three intent extras, sets up the toolbar with an
 * up arrow, and places the fragment under the tag "presenty-add-update-fragment", which tests use
 * to find it. Both the back key and the toolbar's up item only call finish(), so leaving the form
 * never goes through the superclass's back handling.
 */
package com.dravivik.cce._attendance;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.attendance.AddUpdatePresentyFragment;
import app.filter.BaseActivity;
import app.model.Attendance;
import app.model.Setting;

import com.dravivik.cce.R;

/**
 * Hosts AddUpdatePresentyFragment for adding or updating one student's monthly attendance. It
 * moves the intent extras ("year-sem-std-div-sub", "presenty-update", "student-id") into the
 * fragment's arguments ("std_div_presenty_add_update", "presenty_object", "student_id").
 */
public final class AddUpdateAttendanceActivity extends BaseActivity {
    /**
     * Ends the screen directly; super.onBackPressed is never called.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getParcelableExtra and getStringExtra return null for a missing extra, and any null is
        // passed on into the fragment's arguments as it is.
        Setting setting = (Setting) getIntent().getParcelableExtra("year-sem-std-div-sub");
        Attendance attendance = (Attendance) getIntent().getParcelableExtra("presenty-update");
        String studentId = getIntent().getStringExtra("student-id");
        // The layout must be in place before the toolbar can be looked up on the next line.
        setContentView(R.layout.fragment_result_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar is null when no action bar is attached, so the up arrow is only
        // enabled when one exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("std_div_presenty_add_update", setting);
        arguments.putParcelable("presenty_object", attendance);
        arguments.putString("student_id", studentId);
        AddUpdatePresentyFragment fragment = new AddUpdatePresentyFragment();
        fragment.setArguments(arguments);
        // The tag is the lookup key the tests pass to findFragmentByTag.
        loadFragment(fragment, "presenty-add-update-fragment");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item is handled here; every other id goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
