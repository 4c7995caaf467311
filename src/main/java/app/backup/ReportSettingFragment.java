/*
 * Backs the report settings screen: it inflates the layout, takes over the activity's toolbar,
 * wires four buttons and seeds the margin settings file. Activity results come back through
 * ResultHandler instances registered in the constructor, and two of them are kept as launchers for
 * backup and template import. Imported backup text goes through confirmBackupImport, which asks
 * the user before FileTask acts. Template text goes through importTemplate, which writes an HTML
 * template into app storage. lastBackupData and lastTemplateData hold the last text handled, so
 * the same payload delivered twice is handled once.
 */
package app.backup;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.TextStreamsKt;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.text.Charsets;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.res.ResourcesCompat;

import app.model.ExportInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import app.callback.ResultCallbacks;
import androidx.lifecycle.ViewModelProvider;
import kotlin.io.ByteStreamsKt;
import app.report.ReportViewModel;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSettingFragment extends Fragment {

    public static final int NONE;
    public static final int MODE_NONE = 0;

    public Button importBackupButton;
    public Button importTemplateButton;
    public Button resetTemplateButton;
    public Button saveButton;

    /**
     * Each field holds the last payload passed to confirmBackupImport or importTemplate. It starts
     * null and is overwritten before any parsing, so a payload that failed once is ignored if it
     * arrives again.
     */
    public String lastBackupData;
    public String lastTemplateData;
    public Toolbar toolbar;

    public final ActivityResultLauncher backupImportLauncher;
    public final ActivityResultLauncher templateImportLauncher;

    static {
        NONE = 0;
    }

    /**
     * Registration happens in the constructor because AndroidX requires registerForActivityResult
     * to be called before the fragment is created. Each ResultHandler gets a distinct mode number
     * from 0 to 4. Only the launchers for modes 2 and 3 are stored in fields; the others are
     * registered without keeping their launchers.
     */
    public ReportSettingFragment() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            ResultCallbacks.INSTANCE);

        backupImportLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultHandler(this, 2));

        templateImportLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultHandler(this, 3));

        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultHandler(this, 4));

        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultHandler(this, 1));

        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultHandler(this, 0));
    }

    /**
     * Shows a confirmation dialog describing a backup's export info, unless data equals the last
     * payload seen. A missing export info or field prints as the text null in the message, for
     * example Udise:null. FileTask(this, 0) is passed as the dialog's action handler.
     */
    public final void confirmBackupImport(String data) {
        if (!Intrinsics.areEqual(lastBackupData, data)) {
            lastBackupData = data;

            // AppUtils.parseBackup reads the export metadata from the raw text. A backup without
            // that metadata leaves all four values null.
            ExportInfo exportInfo = AppUtils.parseBackup(data).getExportInfo();
            String udise = exportInfo == null ? null : exportInfo.getUdise();
            String user = exportInfo == null ? null : exportInfo.getUser();
            String phone = exportInfo == null ? null : exportInfo.getPhone();
            String dateTime = exportInfo == null ? null : exportInfo.getExportDate();
            //noinspection DataFlowIssue
            AppUtils.createDialog(
                requireContext(),
                new FileTask(this, 0),
                "Import Data",
                "Udise:" + udise + "\nUser:" + user + "\nPhone:" + phone + "\nDate:" + dateTime + "\nImport File?",
                false,
                "No",
                "Yes",
                "",
                false,
                "Data will be inserted.",
                false
            ).show();
        }
    }

    /**
     * Saves a template payload as a file in the app's storage directory. The payload must be JSON
     * with the string fields name and content, and getString throws JSONException when either is
     * absent. Text that does not contain .html anywhere, compared case-sensitively, is recorded as
     * seen but otherwise ignored.
     */
    public final void importTemplate(String jsonData) throws IOException, JSONException {
        if (!Intrinsics.areEqual(lastTemplateData, jsonData)) {
            lastTemplateData = jsonData;

            if (StringsKt.contains((CharSequence) jsonData, (CharSequence) ".html", false)) {
                //noinspection DataFlowIssue
                JSONObject file = new JSONObject(lastTemplateData);
                String fileName = file.getString("name");
                String fileContent = file.getString("content");

                File newPath = AppUtils.getStorage(requireContext()).directory;
                // fileName comes from the payload, so it can hold separators or .. segments. The
                // check below rejects names whose resolved path leaves the storage directory, such
                // as ../x.html.
                File newFile = new File(newPath, fileName);

                if (!isInsideDirectory(newPath, newFile)) {
                    AppUtils.showToast("Something went wrong", requireContext(), (byte) 1);
                    return;
                }

                // Empty content shows the same error toast and leaves any existing file untouched.
                // Non-empty content overwrites a file of the same name.
                if (!fileContent.isEmpty()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                    try {
                        OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream, "UTF-8");

                        writer.write(fileContent);
                        // Closing the writer flushes its buffered characters before the stream
                        // itself is closed in finally.
                        writer.close();
                    } finally {
                        fileOutputStream.close();
                    }
                } else {
                    AppUtils.showToast("Something went wrong", requireContext(), (byte) 1);
                }
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add item is removed from the toolbar's menu, which relies on toolbar having been set
        // in onCreateView first.
        inflater.inflate(R.menu.add_menu, menu);

        toolbar.getMenu().removeItem(R.id.fragment_add);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_page_setting);
            return true;
        } else if (itemId == R.id.fragment_save) {
            return true;
        } else return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        try {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            // The toolbar belongs to the activity, not to this layout, so the title and subtitle
            // set here replace whatever the previous screen showed.
            View view = inflater.inflate(R.layout.activity_setting, container, false);
            View toolbarView = requireActivity().findViewById(R.id.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
            toolbar = (Toolbar) toolbarView;
            toolbar.setTitle(getResources().getString(R.string.title_fragment_report_setting));
            toolbar.setSubtitle(getResources().getString(R.string.subTitle_fragment_report_setting));

            Intrinsics.checkNotNullExpressionValue(requireActivity().getSupportFragmentManager(), "requireActivity().supportFragmentManager");
            ReportViewModel viewModel = (ReportViewModel) new ViewModelProvider(this).get(ReportViewModel.class);
            setHasOptionsMenu(true);

            View view2 = view.findViewById(R.id.setting_take_backup_button);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.setting_take_backup_button)");
            saveButton = (Button) view2;
            view2 = view.findViewById(R.id.setting_import_backup_button);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.s…ing_import_backup_button)");
            importBackupButton = (Button) view2;
            view2 = view.findViewById(R.id.setting_reset_template_button);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.s…ng_reset_template_button)");
            resetTemplateButton = (Button) view2;
            view2 = view.findViewById(R.id.setting_import_template_button);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.s…g_import_template_button)");
            importTemplateButton = (Button) view2;

            // setting-margin.json in the internal files directory is the margin store that
            // SettingButtonListener later rewrites. It is created here only when absent, so saved
            // margins survive later visits.
            final File dir = requireContext().getFilesDir();
            File file = new File(dir, "setting-margin.json");
            // Seed the margin settings from the bundled asset on first use
            if (!file.exists()) {
                InputStream inputStream = requireContext().getAssets().open("report-data.json");
                Intrinsics.checkNotNullExpressionValue(inputStream, "requireContext().assets.open(\"report-data.json\")");
                Charset charset = Charsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                String jsonString;
                try {
                    // The asset is read in full as UTF-8 text, then re-encoded and copied in
                    // 8192-byte chunks. AppUtils.closeFinally gets the in-flight throwable on
                    // failure and null on success.
                    jsonString = TextStreamsKt.readText(reader);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AppUtils.closeFinally(reader, e);
                    }
                }
                AppUtils.closeFinally(reader, null);
                byte[] bytes = jsonString.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                InputStream jsonInputStream = new ByteArrayInputStream(bytes);
                // FileOutputStream creates the file or truncates it. An I/O failure here
                // propagates out of onCreateView through rethrow.
                OutputStream fOut = new FileOutputStream(file);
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
            }

            ResourcesCompat.getFont(requireContext(), R.font.poppins_light);

            Button view3 = saveButton;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                throw null;
            }

            // ActionClickListener modes 0 to 3 map, in that order, to the save, import-backup,
            // reset-template and import-template buttons.
            view3.setOnClickListener(new ActionClickListener(this, 0));

            view3 = importBackupButton;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("importButton");
                throw null;
            }

            view3.setOnClickListener(new ActionClickListener(this, 1));

            view3 = resetTemplateButton;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resetTemplateButton");
                throw null;
            }

            view3.setOnClickListener(new ActionClickListener(this, 2));

            view3 = importTemplateButton;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("importTemplateButton");
                throw null;
            }

            view3.setOnClickListener(new ActionClickListener(this, 3));

            return view;
        } catch (Throwable e) {
            // Checked exceptions from asset and file access leave through rethrow, because
            // onCreateView cannot declare them.
            throw rethrow(e);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. The separator is
     * appended to the base first so that a sibling sharing the prefix fails. With base /files,
     * /files2/a.html does not start with /files/ and is rejected, while /files/a.html passes. The
     * base directory itself also fails, since its path lacks the trailing separator.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged with its own
        // type and stack trace. The declared RuntimeException return only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
