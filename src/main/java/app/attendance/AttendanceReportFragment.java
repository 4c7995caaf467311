package app.attendance;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import app.evaluation.DbUtil;
import app.evaluation.DimensionListener;
import app.filter.HeadAdapter;
import app.format.Formatter;
import app.model.Setting;
import app.util.AppUtils;

import activity.result.contract.d_2;

import z1.b0_2;
import z1.y_2;

import java.util.Arrays;
import java.util.List;

/**
 * Shows one class section's attendance and offers import or export of it as an Excel file.
 */
public final class AttendanceReportFragment extends androidx.fragment.app.t_2 implements DimensionListener {
    public static final int REQUEST_CODE = 0;
    public Setting classSection;
    /**
     * This order sets the sheet's column order and header text. Names must match the keys
     * ExcelExporter handles; any other name yields an empty cell in every row.
     */
    public final List columnNames = DbUtil.toList(new String[]{"sr", "id", "year", "std", "div", "name", "jun", "jul", "aug", "sep", "oct", "nov", "dec", "jan", "feb", "mar", "apr", "may"});
    public final androidx.activity.result.d_2 exportLauncher;
    public final androidx.activity.result.d_2 importLauncher;
    public Dialog loadingDialog;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public AttendanceViewModel viewModel;

    /**
     * Both launchers are registered during construction with the same contract. The
     * ImportPickerCallback mode (1 for import, 0 for export) decides how the picked result is
     * handled.
     */
    public AttendanceReportFragment() {
        final int i = 1;
        this.importLauncher = (androidx.activity.result.d_2) N(new d_2(), new ImportPickerCallback(this, i));
        final int i2 = 0;
        this.exportLauncher = (androidx.activity.result.d_2) N(new d_2(), new ImportPickerCallback(this, i2));
    }

    @Override
    public final boolean A(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(Q(), R.string.help_attendance);
            return true;
        } else if (itemId == R.id.fragment_add) {
            AttendanceActionRunnable actionRunnable = new AttendanceActionRunnable(this, 0);
            // The action runs 300 ms later on the main thread, outside the menu callback.
            new Handler(Looper.getMainLooper()).postDelayed(actionRunnable, 300L);
            return true;
        } else if (itemId != R.id.fragment_save) {
            // Returning false for unhandled items leaves them to other handlers.
            return false;
        } else {
            AppUtils.showChoiceDialog(Q(), new AttendanceActionRunnable(this, 1), new AttendanceActionRunnable(this, 2), "What do you want to do import or export Attendance?").show();
            return true;
        }
    }

    @Override
    public final void F(View view) {
        v0_2 store = new v0_2(new Application());
        AttendanceViewModel viewModel = (AttendanceViewModel) store.o(AttendanceViewModel.class);
        Context context = Q();
        AttendanceAdapter attendanceAdapter = new AttendanceAdapter(context, this, this);
        RecyclerView recyclerView = this.recyclerView;
        g();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        HeadAdapter headAdapter = new HeadAdapter(Q());
        String string = Q().getString(R.string.class_div_text);
        Object[] objArr = new Object[2];
        Setting setting = this.classSection;
        // classSection must already be set by v; it is dereferenced here without a null check.
        objArr[0] = setting.getStd();
        Setting setting2 = this.classSection;
        objArr[1] = setting2.getDiv();
        String format = Formatter.format(objArr, 2, string, "format(format, *args)");
        String string2 = Q().getString(R.string.report_year_3);
        Object[] objArr2 = new Object[1];
        Setting setting3 = this.classSection;
        objArr2[0] = AppUtils.formatYear(setting3.getYear());
        String format2 = Formatter.format(objArr2, 1, string2, "format(format, *args)");
        // The heading is the formatted year, a space, then the class/div text.
        String s2 = format2 + " " + format;
        List list = DbUtil.singletonList(s2);
        headAdapter.items = list;
        headAdapter.refresh();
        // The header adapter comes first, so the heading sits above the rows.
        androidx.recyclerview.widget.e_2 concatAdapter = new androidx.recyclerview.widget.e_2(DbUtil.toList(new androidx.recyclerview.widget.o0_2[]{headAdapter, attendanceAdapter}));
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setAdapter(concatAdapter);
        Setting setting4 = this.classSection;
        byte std = setting4.getStd();
        Setting setting5 = this.classSection;
        byte div = setting5.getDiv();
        Setting setting6 = this.classSection;
        byte year = setting6.getYear();
        AttendanceDaoImpl dao = viewModel.repository.dao;
        b0_2 query = b0_2.e(3, "SELECT * FROM tAttendance WHERE std=? AND div=? AND year=? ORDER BY id ASC");
        // Parameters bind by 1-based position and must follow the placeholder order: std, div,
        // year.
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        // observe the class's attendance rows and feed them to the adapter
        ((y_2) dao.db).e.b(new String[]{"tAttendance"}, new AttendanceQueryCallable(dao, query, 0)).d(o(), new LiveDataBinder(attendanceAdapter, 1));
    }

    @Override
    public final void onChanged(int divisions, int countDivisions) {
        // Results are posted to the UI thread, so the notifier can update views whichever thread
        // reports them.
        O().runOnUiThread(new ImportResultNotifier(divisions, countDivisions, this, 0));
    }

    @Override
    public final void r(int requestCode, int resultCode, Intent data) {
        super.r(requestCode, resultCode, data);
        // Only request code 2 with result -1 (Activity.RESULT_OK) stays silent. Every other
        // combination, including other request codes, shows "Cancelled!".
        if (requestCode == 2 && resultCode == -1) {
            return;
        }
        AppUtils.showToast("Cancelled!", Q(), (byte) 3);
    }

    @Override
    public final void u(Menu menu, MenuInflater inflater) {
        Formatter.inflateMenu(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        // The save item is looked up on the toolbar's menu, not the inflated one, and may be
        // absent, which is why it is null-checked.
        MenuItem findItem = toolbar.getMenu().findItem(R.id.fragment_save);
        if (findItem != null) {
            findItem.setIcon(R.drawable.ic_ms_excel);
        }
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry a Setting under "yssds". The other methods dereference
        // classSection without a null check.
        this.classSection = (Setting) P().getParcelable("yssds");
        View inflate = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        View findViewById = O().findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) findViewById;
        this.toolbar = toolbar;
        toolbar.setTitle(n(R.string.title_fragment_presenty));
        Toolbar toolbar2 = this.toolbar;
        String string = Q().getString(R.string.subtitle_fragment_presenty);
        Object[] objArr = new Object[2];
        Setting setting = this.classSection;
        objArr[0] = setting.getStd();
        Setting setting2 = this.classSection;
        objArr[1] = setting2.getDiv();
        String format = String.format(string, Arrays.copyOf(objArr, 2));
        toolbar2.setSubtitle(format);
        O().getSupportFragmentManager();
        v0_2 store = new v0_2(new Application());
        this.viewModel = (AttendanceViewModel) store.o(AttendanceViewModel.class);
        U();
        this.loadingDialog = AppUtils.createLoadingDialog(Q());
        View findViewById2 = inflate.findViewById(R.id.recycler_view_fragment);
        this.recyclerView = (RecyclerView) findViewById2;
        return inflate;
    }
}
