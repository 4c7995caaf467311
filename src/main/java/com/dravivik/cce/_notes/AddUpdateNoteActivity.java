/*
 * Passes a Setting, an optional Notes record, a Student and a Subject from the launching intent
 * into a new NoteFragment and shows it below a toolbar with the up button enabled. None of the
 * extras is checked, so each missing one reaches the fragment as null. Back and the checked menu
 * item both finish the activity.
 */
package com.dravivik.cce._notes;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.filter.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;

import app.model.Notes;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;

import app.notes.NoteFragment;

import com.dravivik.cce.R;

public final class AddUpdateNoteActivity extends BaseActivity {
    /**
     * Holds the "yssds" extra read in onCreate; it is also forwarded to the fragment under the
     * same key.
     */
    public Setting yearSemStdDivSub;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.yearSemStdDivSub = (Setting) getIntent().getParcelableExtra("yssds");
        // The record is read from "velrilin-update", the same key the drop-note screen reads. It
        // is forwarded as "velrilin_object", so callers must use these names.
        Notes noteRecord = (Notes) getIntent().getParcelableExtra("velrilin-update");
        Student studentRecord = (Student) getIntent().getParcelableExtra("note-student");
        Subject subject = (Subject) getIntent().getParcelableExtra("note-subject");
        setContentView(R.layout.fragment_result_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // Fails with a NullPointerException if the layout gives no toolbar, since no action bar is
        // then set.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("yssds", this.yearSemStdDivSub);
        bundle2.putParcelable("velrilin_object", noteRecord);
        bundle2.putParcelable("note-student", studentRecord);
        bundle2.putParcelable("note-subject", subject);
        NoteFragment noteFragment = new NoteFragment();
        noteFragment.setArguments(bundle2);
        loadFragment(noteFragment, "note-add-update-fragment");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any item whose id differs goes to the superclass handler; only this id finishes the
        // screen.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
