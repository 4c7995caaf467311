/*
 * Click handler for two setup options on the onboarding adapter. Mode 0 builds the language, UDISE
 * and year dialog: it prefills the dialog from the "setting" preferences, wires the radio buttons,
 * year field and OK button to listeners that share the language holders and the year field's tag,
 * and shows it. Any other mode shows a confirm dialog about importing a backup file, with a
 * callback built from the adapter. Nothing is saved in this class; saving happens in
 * LanguageYearSaveListener when OK is pressed.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.dravivik.cce.R;

import java.util.ArrayList;
import java.util.List;

import app.attendance.PopupClickListener;
import app.clicks.ClickDispatcher;
import java.util.Arrays;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Mode 0 opens the language/UDISE/year dialog, other modes ask to import a backup file
public final class SetupOptionsClickListener
implements View.OnClickListener {
    public final int mode;
    public final OnboardingAdapter owner;
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Context context = owner.context;
                SharedPreferences prefs = context.getSharedPreferences("setting", 0);
                String currentLang = prefs.getString("my_lang", "");
                String currentUdise = prefs.getString("temp-udise", "");
                // Zero means no year has been saved; the values 1 to 10 index the years list
                // below.
                int currentYear = prefs.getInt("temp-varsha", 0);
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.udise_year_language_dialog);
                View rbMarathi = dialog.findViewById(R.id.udise_year_language_rb_marathi);
                Intrinsics.checkNotNullExpressionValue(rbMarathi, "dialog.findViewById(R.id\u2026year_language_rb_marathi)");
                RadioButton rbMarathi2 = (RadioButton)rbMarathi;
                View rbEnglish = dialog.findViewById(R.id.udise_year_language_rb_english);
                Intrinsics.checkNotNullExpressionValue(rbEnglish, "dialog.findViewById(R.id\u2026year_language_rb_english)");
                RadioButton rbEnglish2 = (RadioButton)rbEnglish;
                View ok = dialog.findViewById(R.id.udise_year_language_ok);
                Intrinsics.checkNotNullExpressionValue(ok, "dialog.findViewById(R.id.udise_year_language_ok)");
                Button ok2 = (Button)ok;
                View cancel = dialog.findViewById(R.id.udise_year_language_cancel);
                Intrinsics.checkNotNullExpressionValue(cancel, "dialog.findViewById(R.id\u2026ise_year_language_cancel)");
                Button cancel2 = (Button)cancel;
                View image = dialog.findViewById(R.id.udise_year_language_image);
                Intrinsics.checkNotNullExpressionValue(image, "dialog.findViewById(R.id\u2026dise_year_language_image)");
                ImageView image2 = (ImageView)image;
                View etYear = dialog.findViewById(R.id.udise_year_language_year);
                Intrinsics.checkNotNullExpressionValue(etYear, "dialog.findViewById(R.id.udise_year_language_year)");
                EditText etYear2 = (EditText)etYear;
                View etUdise = dialog.findViewById(R.id.udise_year_language_udise);
                Intrinsics.checkNotNullExpressionValue(etUdise, "dialog.findViewById(R.id\u2026dise_year_language_udise)");
                EditText etUdise2 = (EditText)etUdise;
                image2.setOnClickListener(new DialogDismissListener(dialog, 0));
                // Only "mr" or "en" pre-checks a button; an empty or any other saved value leaves
                // both unchecked.
                if (!Intrinsics.areEqual(currentLang, "") && Intrinsics.areEqual(currentLang, "mr")) {
                    rbMarathi2.setChecked(true);
                } else if (!Intrinsics.areEqual(currentLang, "") && Intrinsics.areEqual(currentLang, "en")) {
                    rbEnglish2.setChecked(true);
                }
                // Both holders are shared by reference with the two radio listeners and the OK
                // listener, so OK sees a radio click without any view lookup. lng starts as the
                // saved code and lngStr as empty, so the name in OK's toast stays empty unless a
                // radio button is clicked.
                Ref.ObjectRef lng = new Ref.ObjectRef();
                lng.element = currentLang;
                Ref.ObjectRef lngStr = new Ref.ObjectRef();
                lngStr.element = "";
                rbMarathi2.setOnClickListener(new LanguageRadioListener(lng, lngStr, rbMarathi2, 0));
                rbEnglish2.setOnClickListener(new LanguageRadioListener(lng, lngStr, rbEnglish2, 1));
                // Each label has the form "<number> : <school year>". The number is what gets
                // stored, and the school-year text is what the field shows.
                String[] years = {
                    "1 : 2017-18", "2 : 2018-19", "3 : 2019-20", 
                    "4 : 2020-21", "5 : 2021-22", "6 : 2022-23", 
                    "7 : 2023-24", "8 : 2024-25", "9 : 2025-26", 
                    "10 : 2026-27"
                };
                ArrayList yearList = new ArrayList(Arrays.asList(years));
                // The saved year must lie from 1 to 10 to index this list. Example: 8 selects "8 :
                // 2024-25", which splits on " : " into the text "2024-25" and the tag 8;
                // LanguageYearSaveListener requires and saves the tag.
                if (currentYear > 0) {
                    List selectedYearList = StringsKt.split(yearList.get(currentYear - 1).toString(), new String[]{" : "}, false, 0);
                    etYear2.setText((CharSequence)selectedYearList.get(1));
                    etYear2.setTag(Integer.valueOf(Integer.parseInt(selectedYearList.get(0).toString())));
                }
                Intrinsics.checkNotNull(currentUdise);
                // A saved UDISE is shown only if it has the same 11-character length the OK
                // listener demands.
                if (currentUdise.length() == 11) {
                    etUdise2.setText((CharSequence)currentUdise);
                }
                String header = context.getResources().getString(R.string.title_set_year);
                Intrinsics.checkNotNullExpressionValue(header, "context.resources.getStr\u2026(R.string.title_set_year)");
                // The year is picked from a list, not typed: a click opens the popup picker, and
                // gaining focus opens the dropdown, both with the same header and list.
                etYear2.setCursorVisible(false);
                etYear2.setOnClickListener(new PopupClickListener(this.owner, etYear2, header, yearList, 2));
                etYear2.setOnFocusChangeListener(new YearFocusListener(this.owner, etYear2, header, yearList));
                cancel2.setOnClickListener(new ClickDispatcher(2, dialog, (Object)this.owner));
                // OK validates and saves, then dismisses the dialog whether or not anything was
                // saved.
                ok2.setOnClickListener(new LanguageYearSaveListener(lng, etUdise2, etYear2, this.owner, lngStr, dialog));
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(17170445);
                }
                dialog.show();
                return;
            default:
                Dialog importDataDialog;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The confirm dialog gets a callback built from the adapter; this listener does no
                // importing itself.
                importDataDialog = AppUtils.showConfirmDialog(this.owner.context, new androidx.activity.b_2(this.owner, 21), "Import File", "Do you want to import CCE backup file?", false, "Cancel", "Import", "Cancelled.", true, "Import soon.", true);
                importDataDialog.show();
                return;
        }
    }

    public SetupOptionsClickListener(OnboardingAdapter onboardingAdapter, int n) {
        this.mode = n;
        this.owner = onboardingAdapter;
    }
}
