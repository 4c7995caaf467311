/*
 * Reads a Setting and an optional Allotment from the launching intent, places them as arguments on
 * a new TalviviaAddFragment and shows it below a toolbar with the up button on. Back and the
 * checked menu item both finish the activity.
 */
package com.dravivik.cce._talvivia;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.filter.BaseActivity;

import kotlin.jvm.internal.Intrinsics;


import app.model.Allotment;
import app.model.Setting;

import app.talvivia.TalviviaAddFragment;

import com.dravivik.cce.R;

/**
 * Hosts TalviviaAddFragment for adding or updating an allotment. It only moves the intent extras
 * into fragment arguments.
 */
public final class AddUpdateTalviviaActivity extends BaseActivity {
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Neither extra is null-checked, so an absent one reaches the fragment as null. A
        // Parcelable of another type fails the cast with ClassCastException.
        Setting setting = (Setting) getIntent().getParcelableExtra("year-sem-std-div-sub");
        Allotment allotment = (Allotment) getIntent().getParcelableExtra("talvivia-update");
        setContentView(R.layout.fragment_result_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // Throws a NullPointerException when the layout has no toolbar, as no action bar is then
        // set.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The argument keys differ from the intent keys ("year-sem-std-div-sub" becomes
        // "std_div_talvivia_add_update"), so both sides must change together.
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("std_div_talvivia_add_update", setting);
        bundle2.putParcelable("talvivia_object", allotment);
        TalviviaAddFragment talviviaAddFragment = new TalviviaAddFragment();
        talviviaAddFragment.setArguments(bundle2);
        loadFragment(talviviaAddFragment, "talvivia-add-update-fragment");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only this id finishes the screen; other items go to the superclass, whose result is
        // returned.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
