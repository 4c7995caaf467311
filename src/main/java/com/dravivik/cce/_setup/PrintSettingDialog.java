/*
 * Hosts the report print settings screen: four margin pickers limited to 0 to 35, a page picker
 * fixed to the page number passed in the intent, four switches, and save and reset buttons. On
 * first launch it copies the bundled asset report-data.json into setting-margin.json in the app's
 * files directory, so loadSettings always has a file to read. loadSettings reads page1 values from
 * that file into a Report and passes it to a LiveDataBinder through a LiveData observed by this
 * activity. The listeners get this activity plus an int code, and after setup a PageScrollTask is
 * posted to run 500 ms later.
 */
package com.dravivik.cce._setup;
import kotlin.io.TextStreamsKt;
import kotlin.collections.CollectionsKt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import app.backup.PageSpinListener;
import app.backup.SettingButtonListener;
import app.binding.LiveDataBinder;
import app.clicks.ClickDispatcher;
import app.filter.BaseActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.util.DBUtil;
import app.report.Report;
import app.report.ReportViewModel;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.dravivik.cce.R;
import com.dravivik.cce.utility.CustomNumberPicker;

import kotlin.io.ByteStreamsKt;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.PageScrollTask;

import switches.SwitchCheckedListener;

import androidx.core.content.res.ResourcesCompat;

import app.util.AppUtils;

public final class PrintSettingDialog extends BaseActivity {
    /**
     * Code passed to the PageSpinListener of each margin picker; the page picker's listener gets 1
     * instead.
     */
    public static final int NONE=0;
    /**
     * Starts as true and is not reassigned within this class.
     */
    public boolean initialized=true;
    /**
     * Scoped to this activity, so the ViewModelProvider lookup in loadSettings returns this same
     * instance.
     */
    public ReportViewModel viewModel;
    public CustomNumberPicker spinLeft;
    public CustomNumberPicker spinRight;
    public CustomNumberPicker spinTop;
    public CustomNumberPicker spinPage;
    public CustomNumberPicker spinBottom;
    public SwitchCompat switchGender;
    public SwitchCompat switchCast;
    public SwitchCompat switchAttendance;
    public SwitchCompat switchTotal;
    public Button saveButton;
    public Button resetButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setting_dialog);
            // Falls back to page 1 when the intent has no page-no extra; the value sets the page
            // picker and is passed to the scroll task.
            final int pageNo = getIntent().getIntExtra("page-no", 1);
            // A touch outside the window does not finish the activity.
            setFinishOnTouchOutside(false);
            viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
            setTitle("Report Settings");

            View findViewById = findViewById(R.id.setting_dialog_spinner_top);
            // Throws NullPointerException at once if the layout has no view with this id; each
            // lookup below gets the same check before its cast.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.setting_dialog_spinner_top)");
            spinTop = (CustomNumberPicker) findViewById;
            View findViewById2 = findViewById(R.id.setting_dialog_spinner_right);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.setting_dialog_spinner_right)");
            spinRight = (CustomNumberPicker) findViewById2;
            View findViewById3 = findViewById(R.id.setting_dialog_spinner_bottom);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.setting_dialog_spinner_bottom)");
            spinBottom = (CustomNumberPicker) findViewById3;
            View findViewById4 = findViewById(R.id.setting_dialog_spinner_left);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.setting_dialog_spinner_left)");
            spinLeft = (CustomNumberPicker) findViewById4;
            View findViewById5 = findViewById(R.id.setting_dialog_spinner_page);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.setting_dialog_spinner_page)");
            spinPage = (CustomNumberPicker) findViewById5;
            View findViewById6 = findViewById(R.id.setting_dialog_switch_gender);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.setting_dialog_switch_gender)");
            switchGender = (SwitchCompat) findViewById6;
            View findViewById7 = findViewById(R.id.setting_dialog_switch_cast);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.setting_dialog_switch_cast)");
            switchCast = (SwitchCompat) findViewById7;
            View findViewById8 = findViewById(R.id.setting_dialog_switch_attendance);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.settin\u2026dialog_switch_attendance)");
            switchAttendance = (SwitchCompat) findViewById8;
            View findViewById9 = findViewById(R.id.setting_dialog_switch_total);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.setting_dialog_switch_total)");
            switchTotal = (SwitchCompat) findViewById9;
            View findViewById10 = findViewById(R.id.setting_dialog_save_button);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.setting_dialog_save_button)");
            saveButton = (Button) findViewById10;
            View findViewById11 = findViewById(R.id.setting_dialog_take_reset);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.setting_dialog_take_reset)");
            resetButton = (Button) findViewById11;

            //Margins Setup spinners
            for (CustomNumberPicker it : CollectionsKt.listOf(spinTop, spinRight, spinBottom, spinLeft)) {
                // Each margin picker accepts whole values from 0 to 35 inclusive.
                it.setMinValue(0);
                it.setMaxValue(35);
                // Moves each picker's view down by 2 pixels.
                it.offsetTopAndBottom(2);
                it.setOnValueChangedListener(new PageSpinListener(NONE, this));
            }

            //EnableSwitches
            for (SwitchCompat checked : CollectionsKt.listOf(switchAttendance, switchCast, switchGender, switchTotal)) {
                // All four switches share the same listener code, 1.
                checked.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
            }

            //Margin View Spinner
            final NumberPicker viewPageNoSpinner = spinPage;
            // Page range is 1 to 10; the picker is disabled right after, so the user cannot change
            // it.
            viewPageNoSpinner.setMinValue(1);
            viewPageNoSpinner.setMaxValue(10);
            viewPageNoSpinner.setValue(pageNo);
            viewPageNoSpinner.setEnabled(false);
            // Existing files are left untouched, so values already stored there survive later
            // launches.
            File file = new File(getFilesDir(), "setting-margin.json");
            if (!file.exists()) {
                InputStream inputStream = getAssets().open("report-data.json");
                Intrinsics.checkNotNullExpressionValue(inputStream, "this.assets.open(\"report-data.json\")");
                Charset charset = Charsets.UTF_8;
                Reader inputStreamReader = new InputStreamReader(inputStream, charset);
                // An InputStreamReader is never a BufferedReader, so this always wraps it with an
                // 8192-char buffer.
                BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                String readText;
                try {
                    // Reads the whole asset as one UTF-8 string; on failure the reader is closed
                    // with that exception and it is rethrown.
                    readText = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable e) {
                    AppUtils.closeFinally(bufferedReader, e);
                    throw e;
                }
                // Success path closes the reader with no pending exception.
                AppUtils.closeFinally(bufferedReader, null);
                // Must finish before loadSettings below, which reads this file.
                writeSettingsFile(file, readText);
            }
            // Attached after the initial value is set, with code 1 rather than NONE used for the
            // margin pickers.
            viewPageNoSpinner.setOnValueChangedListener(new PageSpinListener(1, this));

            //Add Click Listeners
            Typeface typeface = ResourcesCompat.getFont(this, R.font.poppins_light);
            // Same four switches as above, in another order; each also gets the light font and a
            // ClickDispatcher holding that switch.
            for (SwitchCompat attendance2 : CollectionsKt.listOf(switchAttendance, switchTotal, switchCast, switchGender)) {
                attendance2.setTypeface(typeface);
                attendance2.setOnClickListener(new ClickDispatcher(3, attendance2, this));
            }
            // Code 0 on reset and code 1 on save select the listener's action.
            resetButton.setOnClickListener(new SettingButtonListener(0, this));
            saveButton.setOnClickListener(new SettingButtonListener(1, this));
            // Runs after the first-launch copy, so a fresh install loads the values from the
            // bundled asset.
            loadSettings();
            final PageScrollTask task=new PageScrollTask(this, pageNo,2);

            final Handler handler = new Handler(Looper.getMainLooper());
            final long delayMillis = 500L;
            // The task runs once on the main thread, 500 ms after onCreate posts it, with the page
            // number and code 2.
            handler.postDelayed(task, delayMillis);
        } catch (Throwable e) {
            // Passes the original exception through unwrapped, including IOException or
            // JSONException from the asset read or loadSettings.
            throw sneakyThrow(e);
        }
    }

    /**
     * Encodes the string as UTF-8 and copies it into the file with an 8192-byte buffer;
     * FileOutputStream truncates any existing file first. The output stream is closed inside the
     * inner block, then the input stream. If the copy fails, the inner catch closes the output and
     * rethrows, and the outer catch closes the input with that same exception before rethrowing.
     */
    public final void writeSettingsFile(File file, String valueToSave) throws IOException {
        Charset charset = Charsets.UTF_8;
        byte[] bytes = valueToSave.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            try {
                ByteStreamsKt.copyTo(byteArrayInputStream, fileOutputStream, 8192);
            } catch (Throwable e) {
                AppUtils.closeFinally(fileOutputStream, e);
                throw e;
            }
            AppUtils.closeFinally(fileOutputStream, null);
        } catch (Throwable e) {
            AppUtils.closeFinally(byteArrayInputStream, e);
            throw e;
        }
        AppUtils.closeFinally(byteArrayInputStream, null);
    }

    /**
     * Builds a default Report and, if setting-margin.json exists, fills it from reportData.page1
     * in that file. A missing reportData, page1 or key makes getJSONObject or get throw
     * JSONException. Each margin is read as a string and parsed with toIntOrNull, so 12 or "12"
     * gives 12, while "abc" leaves the Report's default in place. The gender, cast, attendance and
     * percent flags come from ReportViewModel.isNotFalse on each value's string form. Each call
     * wraps the Report in a new MutableLiveData observed by a new LiveDataBinder with code 13,
     * which gets the Report once this activity's lifecycle is active.
     */
    public final void loadSettings() throws IOException, JSONException {
        ReportViewModel reportViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // Takes the files directory from the view model's context field, not from this activity.
        File file = new File(reportViewModel.context.getFilesDir(), "setting-margin.json");
        Report report = new Report();
        if (file.exists()) {
            InputStream inputStream = new FileInputStream(file);
            Charset charset = Charsets.UTF_8;
            Reader inputStreamReader = new InputStreamReader(inputStream, charset);
            BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            String readText;
            try {
                readText = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                AppUtils.closeFinally(bufferedReader, e);
                throw e;
            }
            // Reader is closed before parsing, so a JSONException below leaves no stream open.
            AppUtils.closeFinally(bufferedReader, null);
            JSONObject jsonObject = new JSONObject(readText);
            Integer l = StringsKt.toIntOrNull(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("left").toString());
            Integer r = StringsKt.toIntOrNull(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("right").toString());
            Integer t = StringsKt.toIntOrNull(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("top").toString());
            Integer b = StringsKt.toIntOrNull(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("bottom").toString());
            if (l != null) {
                l.intValue();
                report.left = l;
            }
            if (r != null) {
                r.intValue();
                report.right = r;
            }
            if (t != null) {
                t.intValue();
                report.top = t;
            }
            if (b != null) {
                b.intValue();
                report.bottom = b;
            }
            boolean z = ReportViewModel.isNotFalse(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("gender").toString());
            boolean z2 = ReportViewModel.isNotFalse(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("cast").toString());
            boolean z3 = ReportViewModel.isNotFalse(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("attendance").toString());
            boolean z4 = ReportViewModel.isNotFalse(jsonObject.getJSONObject("reportData").getJSONObject("page1").get("percent").toString());
            report.gender = z;
            report.cast = z2;
            report.attendance = z3;
            report.percent = z4;
        }
        // If the file does not exist, the Report published here keeps all its default values.
        new MutableLiveData(report).observe(this, new LiveDataBinder(this, 13));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Since T is erased, this cast is never checked at runtime and any Throwable is rethrown
        // as is; the method never returns, so callers write throw sneakyThrow(e) only to end the
        // branch for the compiler.
        throw (T) thrown;
    }
}
