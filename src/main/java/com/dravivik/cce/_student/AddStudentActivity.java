/*
 * Hosts the student add/update fragment. It reads a two-byte standard/division pair and an
 * optional student parcel from the launching intent, sets up the toolbar with an up arrow, and
 * passes both values to the fragment under its own keys. Back and the up button both just finish
 * the activity.
 */
package com.dravivik.cce._student;

import app.model.Student;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.filter.BaseActivity;

import androidx.appcompat.app.ActionBar;

import com.dravivik.cce.R;

import kotlin.jvm.internal.Intrinsics;

import app.student.AddStudentFragment;

public final class AddStudentActivity extends BaseActivity {

    public Byte stdNbr = 1;
    public Byte divNbr = 1;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "std-div" extra is required: a missing extra fails at the next check. Byte 0 is the
        // standard and byte 1 the division, so an array shorter than two bytes throws on the index
        // reads.
        byte[] byteArrayExtra = getIntent().getByteArrayExtra("std-div");
        Intrinsics.checkNotNull(byteArrayExtra);
        stdNbr = byteArrayExtra[0];
        divNbr = byteArrayExtra[1];

        // A null result (no "student-extra") is not checked here and is forwarded to the fragment
        // as is.
        Student studentObj = (Student) getIntent().getParcelableExtra("student-extra");
        setContentView(R.layout.fragment_result_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // Throws if no action bar was installed, so the toolbar must be set just above.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        Bundle bundle = new Bundle();
        // Rebuilds the pair from the fields in the same order, standard then division, under the
        // key the fragment reads.
        byte[] stdDiv = new byte[2];
        Byte std = stdNbr;
        Intrinsics.checkNotNull(std);
        stdDiv[0] = std;
        Byte div = divNbr;
        Intrinsics.checkNotNull(div);
        stdDiv[1] = div;
        bundle.putByteArray("std_div_student_add_update", stdDiv);
        bundle.putParcelable("student_object", studentObj);

        AddStudentFragment addStudentFragment = new AddStudentFragment();
        addStudentFragment.setArguments(bundle);
        loadFragment(addStudentFragment, "student-add-update-fragment");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Records whether the up button was handled. Up closes this screen like back does, rather
        // than navigating to a parent, and any other item goes to the base class.
        boolean z = false;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            z = true;
        }

        if (z) {
            return z;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
