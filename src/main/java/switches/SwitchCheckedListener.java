package switches;

import android.widget.CompoundButton;

import com.dravivik.cce._setup.PrintSettingDialog;

/**
 * Checked-change listener of the print settings switches: a changed switch marks the dialog's
 * values as edited, so the next save writes setting-margin.json.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PrintSettingDialog dialog;
    public final int kind;

    public SwitchCheckedListener(PrintSettingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        dialog.initialized = false;
    }
}
