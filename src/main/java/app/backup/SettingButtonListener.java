/*
 * Handles the two buttons of the print-setting dialog, with the mode given at construction
 * choosing which. Mode 0 asks for confirmation before resetting all print settings. Any other mode
 * reads the four margin pickers, the four switches and the page picker. It writes those values
 * under reportData.pageN in setting-margin.json when the dialog's initialized flag is false, then
 * sets the flag and closes the dialog. PageSpinListener clears the flag on a picker change, so a
 * save with no change only shows an up-to-date toast.
 */
package app.backup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import com.dravivik.cce._setup.PrintSettingDialog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import androidx.lifecycle.ViewModelProvider;
import kotlin.io.ByteStreamsKt;
import app.report.ReportViewModel;
import app.util.AppUtils;

import org.json.JSONObject;

public final class SettingButtonListener implements View.OnClickListener {

    public final int mode;
    public final PrintSettingDialog   dialog;

    public SettingButtonListener(int mode, PrintSettingDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            PrintSettingDialog target;
            boolean isAlreadyUpToDate;
            switch (mode) {
                case 0:
                    target = dialog;

                    final int noneOnReset = PrintSettingDialog.NONE;
                    Intrinsics.checkNotNullParameter(target, "this$0");
                    // The reset runs only from the callback passed to the confirmation dialog, not
                    // in this method.
                    AppUtils.createConfirmDialog(
                        target, new androidx.activity.e_2(target, 21), "Reset Setting",
                        "Are you sure? This will reset all printing setting to default." ,
                        true, "Cancel", "Proceed",
                        true, null, 640
                    ).show();
                    return;

                default:
                    target = dialog;
                    int noneOnSave = PrintSettingDialog.NONE;

                    Intrinsics.checkNotNullParameter(target, "this$0");

                    // A view model scoped to the dialog supplies the Context whose files directory
                    // holds the settings file.
                    ReportViewModel viewModel = (ReportViewModel) new ViewModelProvider(target).get(ReportViewModel.class);
                    // All views must be assigned before saving; an unassigned one throws before
                    // the file is touched.
                    NumberPicker picker = target.spinLeft;
                    if (picker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinLeft");
                        throw null;
                    }

                    int left = picker.getValue();

                    picker = target.spinRight;
                    if (picker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinRight");
                        throw null;
                    }
                    int right = picker.getValue();

                    picker = target.spinTop;
                    if (picker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinTop");
                        throw null;
                    }
                    int top = picker.getValue();

                    picker = target.spinBottom;
                    if (picker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinBottom");
                        throw null;
                    }
                    int bottom = picker.getValue();

                    CompoundButton toggle = target.switchGender;
                    if (toggle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchGender");
                        throw null;
                    }

                    boolean isGender = toggle.isChecked();

                    toggle = target.switchCast;
                    if (toggle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchCast");
                        throw null;
                    }

                    boolean isCast = toggle.isChecked();

                    toggle = target.switchAttendance;
                    if (toggle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchAttendance");
                        throw null;
                    }
                    boolean isAttendance = toggle.isChecked();

                    toggle = target.switchTotal;
                    if (toggle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchTotal");
                        throw null;
                    }

                    boolean isTotal = toggle.isChecked();
                    NumberPicker spinPage = target.spinPage;
                    if (spinPage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinPage");
                        throw null;
                    }

                    // Keys in reportData are page plus the picker value, so a page picker at 2
                    // gives page2. getJSONObject throws JSONException when that key is absent.
                    final String pageNo = "page" + spinPage.getValue();
                    // The flag is read once here. False means a picker changed since the last
                    // save, so the file must be rewritten.
                    isAlreadyUpToDate = target.initialized;
                    Intrinsics.checkNotNullParameter(pageNo, "pageNo");

                    Context context = viewModel.context;
                    File dir = context.getFilesDir();

                    File file = new File(dir, "setting-margin.json");
                    // With no settings file, nothing is written and no toast appears, but the flag
                    // is still set and the dialog still closes.
                    if (file.exists()) {
                        if (!isAlreadyUpToDate) {
                            FileInputStream inputStream = new FileInputStream(file);
                            Charset utf = Charsets.UTF_8;
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, utf), 8192);

                            String s2;
                            try {
                                // The whole file is read as UTF-8 text before being parsed.
                                // closeFinally receives the failure, or null after a clean read.
                                s2 = TextStreamsKt.readText(reader);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    AppUtils.closeFinally(reader, e);
                                }
                            }
                            AppUtils.closeFinally(reader, null);

                            JSONObject f = new JSONObject(s2);

                            // Each field is looked up through the root again. getJSONObject
                            // returns the same nested object each time, so all puts land in one
                            // page entry. The switch labelled total is stored as percent, which
                            // PageDetailObserver reads back into the same switch.
                            JSONObject page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("left", left);
                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("right", right);
                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("top", top);
                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("bottom", bottom);
                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("gender", isGender);
                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("cast", isCast);
                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("attendance", isAttendance);
                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page.put("percent", isTotal);

                            page = f.getJSONObject("reportData").getJSONObject(pageNo);
                            page = page.put("left", left);

                            // The rewritten root holds only the reportData key, so any other
                            // top-level key in the old file is not kept. Putting the page object
                            // back under its own key leaves reportData's content unchanged.
                            f = new JSONObject().put("reportData", f.getJSONObject("reportData").put(pageNo, page));
                            String data = f.toString();

                            Intrinsics.checkNotNullExpressionValue(data, "f.toString()");
                            byte[] bytes = data.getBytes(utf);
                            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                            ByteArrayInputStream jsonInputStream = new ByteArrayInputStream(bytes);
                            // Opening the stream truncates the file, and the new JSON is then
                            // copied in 8192-byte chunks.
                            FileOutputStream fOut = new FileOutputStream(file);

                            try {
                                try {
                                    ByteStreamsKt.copyTo(jsonInputStream, fOut, 8192);
                                } catch (Throwable e) {
                                    AppUtils.closeFinally(fOut, e);
                                    throw e;
                                }
                                AppUtils.closeFinally(fOut, null);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    AppUtils.closeFinally(jsonInputStream, e);
                                }
                            }
                            AppUtils.closeFinally(jsonInputStream, null);
                            // The toast names the saved key, for example Data Updated! Page:page2.
                            AppUtils.showToast("Data Updated! Page:".concat(pageNo), context, (byte) 1);
                        }
                        else {
                            AppUtils.showToast("Already up to date!", context, (byte) 3);
                        }
                    }


                    // Once the flag is set, another save without a picker change reports up to
                    // date instead of rewriting.
                    if (!target.initialized) {
                        target.initialized = true;
                    }

                    // finish closes the dialog after every save, whether or not anything was
                    // written.
                    target.finish();
                    return;
            }
        } catch (Throwable e) {
            // Checked I/O and JSON exceptions escape onClick, which cannot declare them, keeping
            // their original type.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so no cast happens and the throwable leaves
        // unwrapped.
        throw (T) thrown;
    }
}
