/*
 * OK-button handler for the language, UDISE and year dialog. It reads the language code and name
 * shared with the radio listeners, the UDISE text, and the year number held in the year field's
 * tag. When all three are valid, it switches the app locale, stores the language and the two
 * temporary values in the "setting" preferences, recreates the activity and shows a confirmation
 * toast; otherwise it shows "Nothing Set". The dialog is dismissed in both cases.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import app.filter.BaseActivity;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageYearSaveListener
implements View.OnClickListener {
    public final Ref.ObjectRef langHolder;
    public final EditText udiseText;
    public final EditText yearText;
    public final OnboardingAdapter owner;
    public final Ref.ObjectRef langNameHolder;
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(langHolder, "$lng");
        Intrinsics.checkNotNullParameter(udiseText, "$etUdise");
        Intrinsics.checkNotNullParameter(yearText, "$etYear");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(langNameHolder, "$lngStr");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The holder starts with the saved "my_lang" value, which is "" when none was saved. The
        // save is therefore refused until a language was saved earlier or a radio button was
        // clicked.
        boolean nullLang = Intrinsics.areEqual(langHolder.element, "");
        Context context = this.owner.context;
        // Applies only with a language, an 11-character UDISE and a chosen year
        if (!nullLang && udiseText.getText().length() == 11 && yearText.getTag() != null) {
            Object lngValue = langHolder.element;
            Intrinsics.checkNotNull(lngValue);
            String lng = (String)lngValue;
            Locale locale = new Locale(lng);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            SharedPreferences.Editor myEditor = context.getSharedPreferences("setting", 0).edit();
            myEditor.putString("my_lang", lng);
            myEditor.apply();
            ((BaseActivity)context).recreate();
            SharedPreferences.Editor myEditor2 = context.getSharedPreferences("setting", 0).edit();
            myEditor2.putString("temp-udise", udiseText.getText().toString());
            // The year comes from the tag, not the visible text: a tag of 8 stores 8 while the
            // field shows "2024-25". A tag that is not a whole number throws
            // NumberFormatException.
            myEditor2.putInt("temp-varsha", Integer.parseInt(yearText.getTag().toString()));
            myEditor2.apply();
            String udiseText2 = udiseText.getText().toString();
            int yearText2 = Integer.parseInt(yearText.getTag().toString());
            AppUtils.showToast("set! " + langNameHolder.element + " " + udiseText2 + " " + yearText2, context, (byte)1);
        } else {
            AppUtils.showToast("Nothing Set", context, (byte)3);
        }
        dialog.dismiss();
    }

    public LanguageYearSaveListener(Ref.ObjectRef langRef, EditText editText, EditText editText2, OnboardingAdapter onboardingAdapter, Ref.ObjectRef langNameRef, Dialog dialog) {
        this.langHolder = langRef;
        this.udiseText = editText;
        this.yearText = editText2;
        this.owner = onboardingAdapter;
        this.langNameHolder = langNameRef;
        this.dialog = dialog;
    }
}
