/*
 * Click handler for the onboarding pager's Next and Back buttons; the two constructors differ only
 * in argument order, and the one used sets the mode. Next checks the label on the activity's next
 * button: "Finish" marks onboarding complete in the "OnboardingPreference" preferences, starts
 * MainActivity and finishes the activity. Both buttons move the pager relative to
 * OnboardingActivity.currentPage, which OnboardingPageListener keeps in step with the selected
 * page.
 */
package app.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dravivik.cce.MainActivity;
import com.dravivik.cce._onboarding.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

// Mode 0 moves to the next page (or finishes onboarding), mode 1 moves back
public final class OnboardingNavigationListener
implements View.OnClickListener {
    public final int mode;
    public final OnboardingActivity activity;
    public final ViewPager pager;
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = OnboardingActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (Intrinsics.areEqual(activity.getNextButton().getText().toString(), "Finish")) {
                    SharedPreferences settings = activity.getSharedPreferences("OnboardingPreference", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("OnboardingDetails", true);
                    editor.apply();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                // Runs even after the Finish branch, so the pager is still asked for the page
                // after the current one while the activity is finishing.
                pager.setCurrentItem(activity.currentPage + 1);
                return;
            default:
                int i2 = OnboardingActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                pager.setCurrentItem(activity.currentPage - 1);
                return;
        }
    }

    public OnboardingNavigationListener(OnboardingActivity onboardingActivity, ViewPager viewPager) {
        this.mode = 0;
        this.activity = onboardingActivity;
        this.pager = viewPager;
    }

    public OnboardingNavigationListener(ViewPager viewPager, OnboardingActivity onboardingActivity) {
        this.mode = 1;
        this.pager = viewPager;
        this.activity = onboardingActivity;
    }
}
