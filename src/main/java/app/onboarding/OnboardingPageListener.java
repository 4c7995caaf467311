/*
 * Page-change listener that keeps OnboardingActivity's dots, currentPage and navigation buttons in
 * step with the pager. The first page hides Back, and middle pages show both Back and Next. The
 * last page, found as the final child of the dot layout, instead subscribes a DispatchingObserver
 * to GenderViewModel.genders with the saved language. Only one such observer is kept, because
 * reaching the last page again removes the previous one before adding a new one.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.dravivik.cce._onboarding.OnboardingActivity;

import app.attendance.DispatchingObserver;
import androidx.lifecycle.ViewModelProvider;
import app.gender.GenderViewModel;
import androidx.viewpager.widget.ViewPager;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageListener
extends ViewPager.SimpleOnPageChangeListener {
    public final OnboardingActivity activity;
    private DispatchingObserver genderObserver;

    public OnboardingPageListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        int i = OnboardingActivity.INITIAL_PAGE;
        OnboardingActivity onboardingActivity = this.activity;
        onboardingActivity.updateDots(position);
        onboardingActivity.currentPage = position;
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so on page 0 Back keeps its space but
        // cannot be seen or pressed.
        if (position == 0) {
            onboardingActivity.getNextButton().setEnabled(true);
            onboardingActivity.getPrevButton().setEnabled(false);
            onboardingActivity.getPrevButton().setVisibility(4);
            onboardingActivity.getNextButton().setText("Next");
            onboardingActivity.getPrevButton().setText("");
        } else {
            ViewGroup viewGroup = onboardingActivity.dotLayout;
            if (viewGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayout");
                throw null;
            }
            if (position == viewGroup.getChildCount() - 1) {
                // Last page: the observer receives the saved language
                SharedPreferences myPrefs = onboardingActivity.getSharedPreferences("setting", 0);
                // Empty string when no language was saved; it is passed on unchanged.
                String langCode = myPrefs.getString("my_lang", "");
                // The ViewModelProvider is scoped to the activity, so this is the same
                // GenderViewModel instance on every visit, and the removal below finds the earlier
                // observer.
                GenderViewModel genderViewModel = (GenderViewModel)new ViewModelProvider(onboardingActivity).get(GenderViewModel.class);
                if (this.genderObserver != null) {
                    genderViewModel.genders.removeObserver(this.genderObserver);
                }
                DispatchingObserver dispatchingObserver = new DispatchingObserver(5, langCode, onboardingActivity);
                this.genderObserver = dispatchingObserver;
                genderViewModel.genders.observe(onboardingActivity, dispatchingObserver);
            } else {
                onboardingActivity.getPrevButton().setEnabled(true);
                onboardingActivity.getNextButton().setEnabled(true);
                onboardingActivity.getPrevButton().setVisibility(0);
                onboardingActivity.getNextButton().setText("Next");
                onboardingActivity.getPrevButton().setText("Back");
            }
        }
    }
}
