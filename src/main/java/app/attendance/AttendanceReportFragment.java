/*
 * Shows one class's attendance as a scrolling list and offers help, add, and Excel import or
 * export actions from the activity toolbar. The class comes from the Setting passed in the
 * fragment arguments. onCreateView reads it and caches the toolbar, view model and RecyclerView,
 * which onViewCreated then uses. onViewCreated stacks a one-line header above the attendance rows
 * and binds the rows to a Room query that re-runs when the attendance table changes. Two
 * activity-result launchers, registered at construction, handle picker results through one
 * callback class, told apart by a mode number.
 */
package app.attendance;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import kotlin.collections.CollectionsKt;
import app.evaluation.DimensionListener;
import app.filter.HeadAdapter;
import app.text.Formatter;
import app.model.Setting;
import app.util.AppUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;

public final class AttendanceReportFragment extends Fragment implements DimensionListener {
    public static final int REQUEST_CODE = 0;
    public Setting classSection;
    /**
     * Order matters: the exporter writes these as its header row and uses each name's position as
     * the column index, so "name" at index 5 is the column it auto-sizes.
     */
    public final List columnNames = CollectionsKt.listOf(new String[]{"sr", "id", "year", "std", "div", "name", "jun", "jul", "aug", "sep", "oct", "nov", "dec", "jan", "feb", "mar", "apr", "may"});
    /**
     * Both launchers are registered in the constructor because AndroidX only allows
     * registerForActivityResult before the fragment reaches the STARTED state.
     */
    public final ActivityResultLauncher exportLauncher;
    public final ActivityResultLauncher importLauncher;
    public Dialog loadingDialog;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public AttendanceViewModel viewModel;

    public AttendanceReportFragment() {
        final int i = 1;
        // Mode 1 marks the import callback and mode 0 the export callback; both share the
        // ImportPickerCallback class.
        this.importLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImportPickerCallback(this, i));
        final int i2 = 0;
        this.exportLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImportPickerCallback(this, i2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_attendance);
            return true;
        } else if (itemId == R.id.fragment_add) {
            AttendanceActionRunnable actionRunnable = new AttendanceActionRunnable(this, 0);
            // Runs the add action 300 ms later on the main thread, not inside the menu callback
            // itself.
            new Handler(Looper.getMainLooper()).postDelayed(actionRunnable, 300L);
            return true;
        } else if (itemId != R.id.fragment_save) {
            return false;
        } else {
            // The runnables with modes 1 and 2 are the two choices offered by the import-or-export
            // dialog.
            AppUtils.showChoiceDialog(requireContext(), new AttendanceActionRunnable(this, 1), new AttendanceActionRunnable(this, 2), "What do you want to do import or export Attendance?").show();
            return true;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Same owner and ViewModel class as in onCreateView, so this returns the instance already
        // stored in the viewModel field.
        ViewModelProvider store = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()));
        AttendanceViewModel viewModel = store.get(AttendanceViewModel.class);
        Context context = requireContext();
        AttendanceAdapter attendanceAdapter = new AttendanceAdapter(context, this, this);
        // Relies on onCreateView having set this field before the view is created.
        RecyclerView recyclerView = this.recyclerView;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        HeadAdapter headAdapter = new HeadAdapter(requireContext());
        String string = requireContext().getString(R.string.class_div_text);
        Object[] objArr = new Object[2];
        Setting setting = this.classSection;
        objArr[0] = setting.getStd();
        Setting setting2 = this.classSection;
        objArr[1] = setting2.getDiv();
        String format = Formatter.format(objArr, 2, string, "format(format, *args)");
        String string2 = requireContext().getString(R.string.report_year_3);
        Object[] objArr2 = new Object[1];
        Setting setting3 = this.classSection;
        objArr2[0] = AppUtils.formatYear(setting3.getYear());
        String format2 = Formatter.format(objArr2, 1, string2, "format(format, *args)");
        // Header text is the formatted year, a space, then the class-and-division text.
        String s2 = format2 + " " + format;
        List list = CollectionsKt.listOf(s2);
        headAdapter.items = list;
        headAdapter.refresh();
        // ConcatAdapter shows the single header item first, then the attendance rows below it.
        ConcatAdapter concatAdapter = new ConcatAdapter((List) CollectionsKt.listOf(new RecyclerView.Adapter[]{headAdapter, attendanceAdapter}));
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setAdapter(concatAdapter);
        Setting setting4 = this.classSection;
        byte std = setting4.getStd();
        Setting setting5 = this.classSection;
        byte div = setting5.getDiv();
        Setting setting6 = this.classSection;
        byte year = setting6.getYear();
        AttendanceDao dao = viewModel.repository.attendanceDao;
        // The three placeholders bind in order std, div, year, matching the bindLong calls that
        // follow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance WHERE std=? AND div=? AND year=? ORDER BY id ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        // observe the class's attendance rows and feed them to the adapter
        ((RoomDatabase) dao.db).getInvalidationTracker().createLiveData(new String[]{"tAttendance"}, false, new AttendanceQueryCallable(dao, query, 0)).observe(getViewLifecycleOwner(), new LiveDataBinder(attendanceAdapter, 1));
    }

    @Override
    public final void onChanged(int divisions, int countDivisions) {
        // Forwards both counts to ImportResultNotifier on the UI thread; requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        requireActivity().runOnUiThread(new ImportResultNotifier(divisions, countDivisions, this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 together with RESULT_OK (-1) returns quietly; every other
        // combination, including an OK result with another code, shows the cancel toast.
        if (requestCode == 2 && resultCode == -1) {
            return;
        }
        AppUtils.showToast("Cancelled!", requireContext(), (byte) 3);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Formatter.inflateMenu(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        // Looks up the save item on the activity toolbar's menu and gives it the spreadsheet icon
        // if it is present.
        MenuItem findItem = toolbar.getMenu().findItem(R.id.fragment_save);
        if (findItem != null) {
            findItem.setIcon(R.drawable.ic_ms_excel);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before onViewCreated and before any menu action, since that code and the
        // exporter's row loop read classSection without a null check.
        this.classSection = (Setting) requireArguments().getParcelable("yssds");
        View inflate = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        View findViewById = requireActivity().findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) findViewById;
        this.toolbar = toolbar;
        toolbar.setTitle(getString(R.string.title_fragment_presenty));
        Toolbar toolbar2 = this.toolbar;
        String string = requireContext().getString(R.string.subtitle_fragment_presenty);
        Object[] objArr = new Object[2];
        Setting setting = this.classSection;
        objArr[0] = setting.getStd();
        Setting setting2 = this.classSection;
        objArr[1] = setting2.getDiv();
        // Subtitle places the standard first and the division second.
        String format = String.format(string, Arrays.copyOf(objArr, 2));
        toolbar2.setSubtitle(format);
        requireActivity().getSupportFragmentManager();
        ViewModelProvider store = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()));
        this.viewModel = store.get(AttendanceViewModel.class);
        // Without this call, the options menu callbacks in this class are never invoked.
        setHasOptionsMenu(true);
        this.loadingDialog = AppUtils.createLoadingDialog(requireContext());
        View findViewById2 = inflate.findViewById(R.id.recycler_view_fragment);
        this.recyclerView = (RecyclerView) findViewById2;
        return inflate;
    }
}
