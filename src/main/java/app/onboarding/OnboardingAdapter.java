/*
 * Feeds a ViewPager the first-run screens. getCount takes the page count from the
 * onboarding_titles array, and instantiateItem inflates onboarding_page for each position, filling
 * it from the title, description, icon and gradient lists built once in the constructor. Only the
 * page at SETUP_PAGE shows the action buttons. Building that page stores its language label in
 * bhashaTextView, reads the saved language, UDISE code and year from the "setting" preferences,
 * and hands those values and the page's progress bar to the click listeners. Each page view is
 * also its own key, which isViewFromObject and destroyItem rely on.
 */
package app.onboarding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager.widget.PagerAdapter;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.dravivik.cce.R;
import com.dravivik.cce._onboarding.OnboardingActivity;

import java.util.ArrayList;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class OnboardingAdapter extends PagerAdapter {
    public final ArrayList colors;
    public final String[] descriptions;
    public final ArrayList iconIds;
    public final ActivityResultLauncher launcher;
    public final String[] titles;
    public final Context context;
    /**
     * Null until the setup page is first built; read it through getBhashaTextView, which throws
     * while it is still unset.
     */
    public TextView bhashaTextView = null;

    public OnboardingAdapter(Context context, OnboardingActivity onboardingActivity, ActivityResultLauncher activityResultLauncher) {
        this.context = context;
        this.launcher = activityResultLauncher;
        // Four icons here and four gradients below; instantiateItem picks both by position modulo
        // the list size, so they repeat when there are more than four titles.
        this.iconIds = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_landing_house), Integer.valueOf(R.drawable.ic_landing_phone), Integer.valueOf(R.drawable.ic_landing_windmill), Integer.valueOf(R.drawable.ic_landing_user_add)});
        String[] stringArray = context.getResources().getStringArray(R.array.onboarding_titles);
        this.titles = stringArray;
        String[] stringArray2 = context.getResources().getStringArray(R.array.onboarding_description);
        this.descriptions = stringArray2;
        // Each pair is the start and end colour passed to AppUtils.createGradient; the first two
        // pairs use one colour twice.
        Drawable[] drawableArr = {AppUtils.createGradient("B79AE2", "B79AE2"), AppUtils.createGradient("A4D66D", "A4D66D"), AppUtils.createGradient("E987B8", "E470AA"), AppUtils.createGradient("6BC5C0", "57BDB8")};
        this.colors = CollectionsKt.arrayListOf(drawableArr);
    }

    public final TextView getBhashaTextView() {
        TextView textView = this.bhashaTextView;
        if (textView != null) {
            return textView;
        }
        // The call always throws, so the throw null after it is never reached and only ends the
        // method for Java's return rules.
        Intrinsics.throwUninitializedPropertyAccessException("bhashaTextView");
        throw null;
    }

    public final String getSavedLanguage() {
        // Mode 0 is Context.MODE_PRIVATE. A missing "my_lang" key gives "", which, like every code
        // other than "mr", is shown as English. This must run after bhashaTextView is set, or
        // getBhashaTextView throws.
        String string = this.context.getSharedPreferences("setting", 0).getString("my_lang", "");
        Intrinsics.checkNotNull(string);
        String str2 = Intrinsics.areEqual(string, "mr") ? "Marathi" : "English";
        getBhashaTextView().setText(str2);
        return string;
    }

    // The page that holds the setup actions: language/UDISE/year, create data and import.
    public static final int SETUP_PAGE = 1;

    @Override
    public int getCount() {
        // descriptions is indexed by the same position, so onboarding_description needs at least
        // as many entries as onboarding_titles.
        return this.titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the whole check.
        return view == object;
    }

    /**
     * Builds one page: gradient background, icon, title and description of its position. The setup
     * page also gets the language label (bhashaTextView) and the buttons of the first run: set
     * language/year/UDISE, create the default data (with its progress bar) and import a backup.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(this.context).inflate(R.layout.onboarding_page, container, false);
        // Example: with four gradients, position 5 gets 5 % 4 = 1, the second gradient.
        page.setBackground((Drawable) this.colors.get(position % this.colors.size()));
        ((ImageView) page.findViewById(R.id.onboarding_page_icon)).setImageResource((Integer) this.iconIds.get(position % this.iconIds.size()));
        ((TextView) page.findViewById(R.id.onboarding_page_title)).setText(this.titles[position]);
        ((TextView) page.findViewById(R.id.onboarding_page_description)).setText(this.descriptions[position]);
        View actions = page.findViewById(R.id.onboarding_page_actions);
        if (position == SETUP_PAGE) {
            actions.setVisibility(View.VISIBLE);
            // Assigned before getSavedLanguage, which writes the language name into this label.
            this.bhashaTextView = (TextView) page.findViewById(R.id.onboarding_page_language);
            String language = getSavedLanguage();
            SharedPreferences prefs = this.context.getSharedPreferences("setting", 0);
            String udise = prefs.getString("temp-udise", "");
            int year = prefs.getInt("temp-varsha", 0);
            // The suffix is appended only for an 11-character code and a positive year. A null,
            // shorter or longer code, or year 0 from a missing key, leaves just the language name.
            if (udise != null && udise.length() == 11 && year > 0) {
                this.bhashaTextView.setText(this.bhashaTextView.getText() + ", UDISE " + udise + ", year " + year);
            }
            ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.onboarding_page_progress);
            ((Button) page.findViewById(R.id.onboarding_page_setup)).setOnClickListener(new SetupOptionsClickListener(this, 0));
            ((Button) page.findViewById(R.id.onboarding_page_create)).setOnClickListener(new ConfirmCreateDataListener(year, progressBar, this, language, udise));
            ((Button) page.findViewById(R.id.onboarding_page_import)).setOnClickListener(new SetupOptionsClickListener(this, 1));
        } else {
            actions.setVisibility(View.GONE);
        }
        // PagerAdapter expects instantiateItem to add the view to the container itself;
        // destroyItem undoes this with removeView.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
