package app.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the UDISE field of YearSettingFragment (kind 4): the field shows an error until the code
 * has its 11 characters, the length the save action requires.
 */
public final class YearTextWatcher implements TextWatcher {
    public final YearSettingFragment fragment;
    public final int kind;

    public YearTextWatcher(YearSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int length = s == null ? 0 : s.length();
        this.fragment.getSclUdise().setError(length == 11 ? null : "UDISE: " + length + "/11");
    }
}
