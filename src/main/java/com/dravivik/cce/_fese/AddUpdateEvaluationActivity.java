/*
 * Moves the extras of the launching intent into arguments for a new FeseEvaluationAddFragment and
 * shows it under a toolbar with the up button on. The Setting is required. The evaluation, student
 * and subject may be absent and then reach the fragment as null. Back and the checked menu item
 * both finish the activity.
 */
package com.dravivik.cce._fese;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.filter.BaseActivity;

import kotlin.jvm.internal.Intrinsics;


import app.model.Evaluation;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;

import app.evaluation.FeseEvaluationAddFragment;

import com.dravivik.cce.R;

public final class AddUpdateEvaluationActivity extends BaseActivity {
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("year-sem-std-div-sub");
        // A missing "year-sem-std-div-sub" extra throws a NullPointerException here, before any
        // layout is set.
        Intrinsics.checkNotNull(parcelableExtra);
        Setting setting = (Setting) parcelableExtra;
        // These use the untyped getParcelableExtra on every API level. A null extra casts to null,
        // but an extra of another Parcelable type throws ClassCastException.
        Evaluation evaluation = (Evaluation) getIntent().getParcelableExtra("evaluation-update");
        Student studentRecord = (Student) getIntent().getParcelableExtra("evaluation-student");
        Subject subject = (Subject) getIntent().getParcelableExtra("evaluation-subject");
        setContentView(R.layout.fragment_result_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        Bundle bundle2 = new Bundle();
        // The setting and evaluation are renamed for the fragment
        // ("std_div_evaluation_add_update", "evaluation_object"), while student and subject keep
        // their intent keys.
        bundle2.putParcelable("std_div_evaluation_add_update", setting);
        bundle2.putParcelable("evaluation_object", evaluation);
        bundle2.putParcelable("evaluation-student", studentRecord);
        bundle2.putParcelable("evaluation-subject", subject);
        FeseEvaluationAddFragment feseEvaluationAddFragment = new FeseEvaluationAddFragment();
        feseEvaluationAddFragment.setArguments(bundle2);
        loadFragment(feseEvaluationAddFragment, "evaluation-add-update-fragment");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
