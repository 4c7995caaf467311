/*
 * Focus listener that opens a selection list for a text field as soon as the field gains focus. It
 * serves two owners: an OnboardingAdapter (mode 0) and a SelectionPicker (mode 1). The constructor
 * used decides the mode and the owner's type, since owner is stored as Object and cast back in
 * onFocusChange. Losing focus does nothing in either mode.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.picker.SelectionPicker;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class YearFocusListener
implements View.OnFocusChangeListener {
    public final int mode;
    public final Object owner;
    public final EditText editText;
    public final String header;
    public final ArrayList items;
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                OnboardingAdapter adapter = (OnboardingAdapter)owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$etYear");
                Intrinsics.checkNotNullParameter(header, "$header");
                Intrinsics.checkNotNullParameter(items, "$yearList");
                // The keyboard is hidden before the dropdown is shown with the same field, header
                // and list, using the adapter's context.
                if (hasFocus) {
                    Context context = adapter.context;
                    AppUtils.hideKeyboard(context, editText);
                    AppUtils.showYearDropdown(context, header, items, editText);
                }
                return;
            default:
                SelectionPicker selectionPickerList2 = (SelectionPicker)owner;
                Intrinsics.checkNotNullParameter(editText, "$et");
                Intrinsics.checkNotNullParameter(selectionPickerList2, "this$0");
                Intrinsics.checkNotNullParameter(header, "$title");
                Intrinsics.checkNotNullParameter(items, "$list");
                if (hasFocus) {
                    // The soft keyboard is switched off for the field itself, a setting that stays
                    // in effect for later focus too, before the picker's dropdown opens.
                    editText.setShowSoftInputOnFocus(false);
                    SelectionPicker.showDropdown(selectionPickerList2.context, header, items, editText);
                }
                return;
        }
    }

    public YearFocusListener(OnboardingAdapter onboardingAdapter, EditText editText, String string, ArrayList arrayList) {
        this.mode = 0;
        this.owner = onboardingAdapter;
        this.editText = editText;
        this.header = string;
        this.items = arrayList;
    }

    public YearFocusListener(EditText editText, SelectionPicker selectionPickerList, String string, ArrayList arrayList) {
        this.mode = 1;
        this.editText = editText;
        this.owner = selectionPickerList;
        this.header = string;
        this.items = arrayList;
    }
}
