/*
 * Abstract base activity that hosts fragments in the container_main view, routes the back key
 * through the drawer and the settings screen, and keeps the chosen UI language under the "my_lang"
 * key of the "setting" preferences. onCreate reads that key and reapplies it through
 * setLocale$app_release, so a subclass that calls super.onCreate starts in the saved language. The
 * two language dialogs read the same key to preselect a choice. loadFragment tags each screen, and
 * onBackPressed reads the tag "setting-fragment" to choose between returning to settings and
 * asking to exit.
 */
package app.filter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.attendance.PopupClickListener;
import app.clicks.ClickDispatcher;
import app.home.SettingFragment;
import app.onboarding.DialogDismissListener;
import app.onboarding.LanguageRadioListener;
import app.util.AppUtils;

import com.dravivik.cce.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int $stable = 8;
    /**
     * Starts at -1 and is only read and written through the getter and setter below; nothing in
     * this class interprets it.
     */
    private int lastPosition = -1;

    /**
     * Static bridge that lets a callback run the framework back behaviour without going through
     * the drawer and settings logic of the overridden onBackPressed.
     */
    public static void onBackPressed$lambda$4(BaseActivity baseActivity) {
        baseActivity.superOnBackPressed();
    }

    /**
     * Calls AppCompatActivity's onBackPressed directly, so the caller gets the framework's
     * handling instead of re-entering the override below.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public final int getLastPosition() {
        return this.lastPosition;
    }

    public final void loadFragment(Fragment fragment, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment sits in container_main and adds this one under tag;
        // onBackPressed later reads that tag to know which screen is showing. Nothing is added to
        // the back stack, so the override below handles navigation rather than a fragment pop.
        transaction.replace(R.id.container_main, fragment, tag);
        // commit runs asynchronously and throws if called after the activity has saved its state.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // 8388611 is Gravity.START
        boolean drawer = drawerLayout.isDrawerOpen(8388611);
        // An open drawer takes the back press by itself: it is closed and nothing else happens.
        if (drawer) {
            drawerLayout.closeDrawers();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_main);
        // str stays null when container_main holds no fragment, and then the back press does
        // nothing at all.
        String str = null;
        if (fragment != null) {
            str = fragment.getTag();
        }
        // From any other screen go back to the settings screen; from there ask before leaving the app.
        if (str != null) {
            if (!Objects.equals(str, "setting-fragment")) {
                loadFragment(new SettingFragment(), "setting-fragment");
            } else if (Objects.equals(str, "setting-fragment")) {
                String string = getString(R.string.app_name);
                // The dialog carries the app name as its title, the exit message, and "no" and
                // "yes" buttons; what each button does is up to the callback object and
                // AppUtils.createDialog.
                AppUtils.createDialog(this, new androidx.activity.b_2(this, 24), string, getString(R.string.exit_app_message), true, getString(R.string.no), getString(R.string.yes), true, null, 640).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // An empty string is the default when no language was ever saved; it still goes through
        // setLocale$app_release, which builds a Locale with an empty language and writes the empty
        // value back.
        String string = getSharedPreferences("setting", 0).getString("my_lang", "");
        setLocale$app_release(string);
    }

    /**
     * Stores the two bytes as a two-element array under the key put and sets it as the fragment's
     * arguments, replacing any earlier ones, then returns the same fragment so the call can feed
     * loadFragment. Example: sendBundle(f, "k", 3, 7) gives f the bundle {"k": [3, 7]}.
     */
    public final Fragment sendBundle(Fragment fragment, String put, byte first, byte second) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(put, new byte[]{first, second});
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Sets the process default locale and the base context resources to lang, then saves lang so
     * onCreate restores it next time. Views already on screen keep their old strings, which is why
     * LanguageChoiceListener calls recreate afterwards.
     */
    public final void setLocale$app_release(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor edit = getSharedPreferences("setting", 0).edit();
        edit.putString("my_lang", lang);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // read right after sees the new value.
        edit.apply();
    }

    public final void shareApp() {
        getPackageName();
        // The shared text is the localized share_text string followed by a newline and a fixed
        // link.
        String str = getString(R.string.share_text).concat(" \nhttps://share.example/app");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", str);
        intent.setType("text/plain");
        // An implicit ACTION_SEND intent throws ActivityNotFoundException if no installed app
        // accepts plain text.
        startActivity(intent);
    }

    public final void showChangeLanguage() {
        // Index 0 is Marathi and index 1 is English; LanguageChoiceListener depends on this order
        // to turn the tapped index into "mr" or "en".
        final String[] strArr = {"मराठी", "English"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView textView = new TextView(this);
        textView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this, R.font.poppins_light), 1);
        textView.setPadding(30, 30, 10, 10);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        textView.setTextSize(20.0f);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_setting, null);
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor("#FFFFFF"));
        androidx.core.graphics.drawable.DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        textView.setText(getString(R.string.app_language));
        textView.setCompoundDrawablePadding(16);
        builder.setCustomTitle(textView);
        String savedLang = getSharedPreferences("setting", 0).getString("my_lang", "");
        // Marathi is preselected only when the saved code is "mr"; an empty or any other saved
        // code preselects English. A tap goes straight to LanguageChoiceListener, with no OK
        // button in between.
        builder.setSingleChoiceItems((CharSequence[]) strArr, !Objects.equals(savedLang, "mr") ? 1 : 0, new LanguageChoiceListener(this));
        builder.create().show();
    }

    /**
     * Builds the dialog but does not show it; the caller has to call show on the returned Dialog.
     */
    public final Dialog showConfirmLanguage() {
        String savedLang = getSharedPreferences("setting", 0).getString("my_lang", "");
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.language_dialog);
        ((ImageView) dialog.findViewById(R.id.language_dialog_image)).setOnClickListener(new DialogDismissListener(dialog, 6));
        RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.rb_marathi);
        RadioButton radioButton2 = (RadioButton) dialog.findViewById(R.id.rb_english);
        // With nothing saved or a code other than "mr" or "en", neither radio button starts
        // checked.
        if (!Objects.equals(savedLang, "") && Objects.equals(savedLang, "mr")) {
            radioButton.setChecked(true);
        } else if (!Objects.equals(savedLang, "") && Objects.equals(savedLang, "en")) {
            radioButton2.setChecked(true);
        }
        // Two shared mutable string holders, both starting empty, go to both radio listeners and
        // to the OK listener, so whatever the radio listeners put in them is what the OK listener
        // sees.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
        objectRef2.element = "";
        radioButton.setOnClickListener(new LanguageRadioListener(objectRef, objectRef2, radioButton, 2));
        radioButton2.setOnClickListener(new LanguageRadioListener(objectRef, objectRef2, radioButton2, 3));
        ((Button) dialog.findViewById(R.id.language_dialog_cancel)).setOnClickListener(new ClickDispatcher(8, dialog, this));
        ((Button) dialog.findViewById(R.id.language_dialog_ok)).setOnClickListener(new PopupClickListener(objectRef, this, objectRef2, dialog, 4));
        Window window = dialog.getWindow();
        // The window background is only replaced when the dialog has a window.
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        return dialog;
    }
}
