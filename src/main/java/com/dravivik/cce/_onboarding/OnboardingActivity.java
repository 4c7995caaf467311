/*
 * Runs the first-run slides: a ViewPager fed by OnboardingAdapter, a row of square dots marking
 * the current page, and previous and next buttons wired through OnboardingNavigationListener.
 * onCreate must assign the adapter, dot row and buttons before updateDots or the button getters
 * run, because each of those throws while its field is still null. A stored preference flag sends
 * returning users to MainActivity. A change of school code starts ImportDataDialogTask in the
 * activity's lifecycle scope.
 */
package com.dravivik.cce._onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import app.filter.BaseActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

import com.dravivik.cce.MainActivity;
import com.dravivik.cce.R;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwnerKt;

import app.gender.GenderViewModel;

import app.onboarding.ImportDataDialogTask;
import app.onboarding.OnboardingAdapter;
import app.onboarding.OnboardingNavigationListener;
import app.onboarding.OnboardingPageListener;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnboardingActivity extends BaseActivity {
    public static final int INITIAL_PAGE = 0;
    public LinearLayoutCompat dotLayout;
    public Button nextButton;
    /**
     * Built along with the activity and attached to the pager at the end of onCreate.
     */
    public final OnboardingPageListener pageChangeListener = new OnboardingPageListener(this);
    public Button prevButton;
    public OnboardingAdapter sliderAdapter;
    /**
     * Compared against each new value in setSchoolCode; starts as null.
     */
    public String schoolCode;
    // The page the pager shows; the navigation buttons move from it.
    public int currentPage;

    /**
     * Rebuilds the dot row on each call, with one "■ " TextView per adapter title. All dots are
     * semi-transparent black except the one at index i, which is made opaque. With three titles
     * and i = 1, the second dot is dark and the other two faint. An i outside 0 to length minus
     * one leaves every dot faint. Throws if dotLayout or sliderAdapter is unset.
     */
    public final void updateDots(int i) {
        LinearLayoutCompat linearLayoutCompat = this.dotLayout;
        if (linearLayoutCompat != null) {
            // Clearing first keeps repeated calls from stacking extra dots.
            linearLayoutCompat.removeAllViews();
            OnboardingAdapter onboardingAdapter = this.sliderAdapter;
            if (onboardingAdapter != null) {
                int length = onboardingAdapter.titles.length;
                int parseColor = Color.parseColor("#000000");
                int parseColor2 = Color.parseColor("#50000000");
                int i2 = 0;
                while (i2 < length) {
                    TextView textView = new TextView(this);
                    textView.setText("■ ");
                    textView.setTextSize(14.0f);
                    textView.setTextColor(parseColor2);
                    LinearLayoutCompat linearLayoutCompat2 = this.dotLayout;
                    if (linearLayoutCompat2 != null) {
                        linearLayoutCompat2.addView(textView);
                        if (i2 == i) {
                            textView.setTextColor(parseColor);
                        }
                        i2++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLayout");
                        throw null;
                    }
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sliderAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLayout");
        throw null;
    }

    /**
     * Returns the button assigned in onCreate and throws if called before that assignment.
     */
    public final Button getNextButton() {
        Button button = this.nextButton;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnnext");
        throw null;
    }

    /**
     * Same contract as getNextButton, for the previous button.
     */
    public final Button getPrevButton() {
        Button button = this.prevButton;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnprev");
        throw null;
    }

    /**
     * Acts only when the code differs from the stored one; areEqual treats two nulls as equal, so
     * setting the same value twice starts one import. The coroutine runs in the lifecycle scope
     * and is cancelled when the activity is destroyed.
     */
    public final void setSchoolCode(String str) {
        if (!Intrinsics.areEqual(this.schoolCode, str)) {
            this.schoolCode = str;
            SharedPreferences sharedPreferences = getSharedPreferences("setting", 0);
            sharedPreferences.getString("temp-udise", "");
            sharedPreferences.getInt("temp-varsha", 0);
            new ViewModelProvider(this).get(GenderViewModel.class);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportDataDialogTask(this, null));
        }
    }

    // Back presses are ignored on this screen.
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // When the flag is set, MainActivity is started and this activity finished. With no stored
        // value, the default false keeps onboarding.
        Boolean bool = getSharedPreferences("OnboardingPreference", 0).getBoolean("OnboardingDetails", false);
        Intrinsics.checkNotNull(bool);
        if (bool) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_onboarding);
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is made here in onCreate and passed to the adapter.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.fragment.app.p_2(this, 2));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "override fun onCreate(sa…rent - 1\n        }\n\n    }");
        this.sliderAdapter = new OnboardingAdapter(this, this, registerForActivityResult);
        ViewPager viewPager = (ViewPager) findViewById(R.id.sliderViewPager);
        View findViewById = findViewById(R.id.llSliderDotBottom);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.llSliderDotBottom)");
        this.dotLayout = (LinearLayoutCompat) findViewById;
        View findViewById2 = findViewById(R.id.btnSliderPrevious);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btnSliderPrevious)");
        this.prevButton = (Button) findViewById2;
        View findViewById3 = findViewById(R.id.btnSliderNext);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.btnSliderNext)");
        this.nextButton = (Button) findViewById3;
        OnboardingAdapter onboardingAdapter = this.sliderAdapter;
        if (onboardingAdapter != null) {
            viewPager.setAdapter(onboardingAdapter);
            // updateDots(0) needs dotLayout and sliderAdapter, both assigned above; calling it
            // earlier would throw.
            updateDots(0);
            viewPager.addOnPageChangeListener(this.pageChangeListener);
            // The two OnboardingNavigationListener constructors differ only in argument order, and
            // that order decides which one each button gets.
            getNextButton().setOnClickListener(new OnboardingNavigationListener(this, viewPager));
            getPrevButton().setOnClickListener(new OnboardingNavigationListener(viewPager, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sliderAdapter");
        throw null;
    }
}
