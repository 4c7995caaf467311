package app.onboarding;

import app.evaluation.DbUtil;
import app.kotlin.CursorUtil;
import app.pager.BasePagerAdapter;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.dravivik.cce.R;
import com.dravivik.cce._onboarding.OnboardingActivity;

import java.util.ArrayList;

/**
 * Pager adapter for the onboarding screens. Icons, gradients, titles and descriptions are kept as
 * parallel lists.
 */
public final class OnboardingAdapter extends BasePagerAdapter {
    public final ArrayList colors;
    public final String[] descriptions;
    public final ArrayList iconIds;
    public final ActivityResultLauncher launcher;
    public final String[] titles;
    public final Context context;
    public TextView bhashaTextView = null;

    public OnboardingAdapter(Context context, OnboardingActivity onboardingActivity, ActivityResultLauncher activityResultLauncher) {
        this.context = context;
        this.launcher = activityResultLauncher;
        // Four icons here and four gradients below, one of each per position, in the same order.
        this.iconIds = DbUtil.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_landing_house), Integer.valueOf(R.drawable.ic_landing_phone), Integer.valueOf(R.drawable.ic_landing_windmill), Integer.valueOf(R.drawable.ic_landing_user_add)});
        String[] stringArray = context.getResources().getStringArray(R.array.onboarding_titles);
        this.titles = stringArray;
        String[] stringArray2 = context.getResources().getStringArray(R.array.onboarding_description);
        this.descriptions = stringArray2;
        Drawable[] drawableArr = {AppUtils.createGradient("B79AE2", "B79AE2"), AppUtils.createGradient("A4D66D", "A4D66D"), AppUtils.createGradient("E987B8", "E470AA"), AppUtils.createGradient("6BC5C0", "57BDB8")};
        this.colors = DbUtil.arrayListOf(drawableArr);
    }

    /**
     * bhashaTextView starts null, so it must be assigned before this is called, or this throws.
     */
    public final TextView getBhashaTextView() {
        TextView textView = this.bhashaTextView;
        if (textView != null) {
            return textView;
        }
        CursorUtil.throwUninitializedPropertyAccessException("bhashaTextView");
        throw null;
    }

    public final String getSavedLanguage() {
        // Reads "my_lang" from the "setting" preferences. A missing key yields the given default,
        // so checkNotNull passes.
        String string = this.context.getSharedPreferences("setting", 0).getString("my_lang", "");
        CursorUtil.checkNotNull(string);
        // Only "mr" shows Marathi; any other value, including an unset one, shows English. This
        // getter also writes the label, and returns the raw code, not the label.
        String str2 = CursorUtil.areEqual(string, "mr") ? "Marathi" : "English";
        getBhashaTextView().setText(str2);
        return string;
    }
}
