package androidx.activity;

import com.dravivik.cce._setup.PrintSettingDialog;

import java.io.File;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

/**
 * R8 lambda group (Runnable); the kind picks the body. Only the kinds the sources construct are here.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 21: {
                    // Reset of the print settings (confirmed by the user): the bundled
                    // report-data.json replaces setting-margin.json and the dialog is filled again.
                    PrintSettingDialog dialog = (PrintSettingDialog) target;
                    InputStream input = dialog.getAssets().open("report-data.json");
                    String text;
                    try {
                        text = new String(ByteStreamsKt.readBytes(input), Charsets.UTF_8);
                    } finally {
                        input.close();
                    }
                    dialog.writeSettingsFile(new File(dialog.getFilesDir(), "setting-margin.json"), text);
                    dialog.initialized = true;
                    dialog.loadSettings();
                    return;
                }
                default:
                    throw new IllegalStateException("e_2 kind " + kind);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
