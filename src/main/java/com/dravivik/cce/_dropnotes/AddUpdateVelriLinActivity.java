/*
 * Reads a Setting, an optional VelriLin record and a Subject from the launching intent and keeps
 * the Setting in a field. Once the toolbar is in place, it hands all three to a new
 * VelriLinFragment as arguments. Back and the toolbar item with the checked id both just finish
 * the activity.
 */
package com.dravivik.cce._dropnotes;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.filter.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;

import app.model.VelriLin;
import app.model.Setting;
import app.model.Subject;

import app.velrilin.ui.VelriLinFragment;

import com.dravivik.cce.R;

/**
 * Hosts VelriLinFragment for adding or updating a drop note in a subject.
 */
public final class AddUpdateVelriLinActivity extends BaseActivity {
    /**
     * Set once in onCreate from the "yssds" extra; null when the intent carries none.
     */
    public Setting yearSemStdDivSub;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Setting data;
        VelriLin velriLin;
        Subject subject;
        super.onCreate(bundle);
        // The typed getParcelableExtra overload exists only from API 33, so older devices use the
        // untyped call and a cast. The same split repeats for each extra.
        if (Build.VERSION.SDK_INT >= 33) {
            data = getIntent().getParcelableExtra("yssds", Setting.class);
        } else {
            data = (Setting) getIntent().getParcelableExtra("yssds");
        }
        this.yearSemStdDivSub = data;
        if (Build.VERSION.SDK_INT >= 33) {
            velriLin = getIntent().getParcelableExtra("velrilin-update", VelriLin.class);
        } else {
            velriLin = (VelriLin) getIntent().getParcelableExtra("velrilin-update");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            subject = getIntent().getParcelableExtra("note-subject", Subject.class);
        } else {
            subject = (Subject) getIntent().getParcelableExtra("note-subject");
        }
        setContentView(R.layout.fragment_result_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar stays null unless the layout holds a toolbar view, so a layout
        // without one fails here with a NullPointerException.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // "yssds" and "note-subject" keep their intent names, while the update record is renamed
        // to "velrilin_object". Missing extras pass through as null arguments.
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("yssds", this.yearSemStdDivSub);
        bundle2.putParcelable("velrilin_object", velriLin);
        bundle2.putParcelable("note-subject", subject);
        VelriLinFragment velriLinFragment = new VelriLinFragment();
        velriLinFragment.setArguments(bundle2);
        // loadFragment comes from BaseActivity; the tag string identifies this fragment instance.
        loadFragment(velriLinFragment, "drop-note-add-update-fragment");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the item with this id closes the screen; any other item goes to the superclass
        // handler, whose result is returned.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
