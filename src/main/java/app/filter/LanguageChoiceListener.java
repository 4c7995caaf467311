/*
 * Click handler for the language list in BaseActivity.showChangeLanguage: it turns the tapped
 * index into a language code, saves and applies it through the activity, recreates the activity so
 * every view reloads its strings, and closes the dialog.
 */
package app.filter;

import android.content.DialogInterface;

public final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public LanguageChoiceListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity baseActivity = this.activity;
        // Item 0 is Marathi, every other item is English.
        baseActivity.setLocale$app_release(which == 0 ? "mr" : "en");
        baseActivity.recreate();
        dialogInterface.dismiss();
    }
}
