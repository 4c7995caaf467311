/*
 * Shows one class's students as a scrollable list for evaluation work, under a header row naming
 * the year, class, division and semester. onCreateView must run first: it reads the Setting from
 * the arguments, titles the activity's shared toolbar, creates the view model and progress dialog,
 * and stores the RecyclerView that onViewCreated then fills. onViewCreated joins a
 * ChangeHeadAdapter and a StudentAdapter in one ConcatAdapter and observes the class's students
 * through LiveData tied to the view's lifecycle. Menu items and the import/export dialog hand
 * their work to EvaluationLauncherTask codes, and three activity-result launchers share
 * EvaluationResultCallback, told apart by an int code.
 */
package app.evaluation;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravivik.cce.R;

import app.attendance.CallbackWrapper;
import app.attendance.ImportResultNotifier;
import app.bitmask.FragmentCallback;
import app.filter.ChangeHeadAdapter;
import app.filter.OnHeadChangeListener;
import app.text.Formatter;
import app.model.Setting;
import app.student.StudentViewModel;
import app.ui.click.ActionClickListener;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.List;

public final class EvaluationFragment extends Fragment implements OnHeadChangeListener, DimensionListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Twenty-one column keys: ten identifying fields, then eight fe and three se score columns,
     * the same counts as the score inputs ToolbarActionListener clears.
     */
    public final List<String> headers = CollectionsKt.listOf(new String[]{"sr", "id", "year", "sem", "std", "div", "sub", "studentId", "name", "subject", "fe1", "fe2", "fe3", "fe4", "fe5", "fe6", "fe7", "fe8", "se1", "se2", "se3"});
    /**
     * Launchers are registered in field initializers, during construction, because the Activity
     * Result API requires registration before the fragment reaches CREATED; the int given to
     * EvaluationResultCallback (2 here, 1 and 0 below) is the only thing that tells the shared
     * callback which launcher returned.
     */
    public final ActivityResultLauncher exportLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EvaluationResultCallback(this, 2));
    public final ActivityResultLauncher importLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EvaluationResultCallback(this, 1));
    public final ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EvaluationResultCallback(this, 0));

    public boolean loaded;
    /**
     * Created in onCreateView through AppUtils.createProgressDialog and null until then.
     */
    public Dialog progressDialog;
    /**
     * Assigned in onCreateView and read in onViewCreated; the null checks throw
     * UninitializedPropertyAccessException if that order breaks.
     */
    public RecyclerView recyclerView;

    /**
     * Filled from the fragment arguments in onCreateView and read only for the toolbar subtitle;
     * onViewCreated works from a Setting reloaded through AppUtils.loadSetting instead.
     */
    public Setting setting;
    public ChangeHeadAdapter headAdapter;
    public EvaluationViewModel viewModel;
    public Toolbar toolbar;
    public StudentAdapter studentAdapter;
    // true while the short view is shown; the head's change icon toggles it
    public boolean showPP;

    /** The student list adapter (ActionClickListener reads it as adapterStudent). */
    public final StudentAdapter getAdapterStudent() {
        return studentAdapter;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId != R.id.fragment_help) {
            if (itemId == R.id.fragment_save) {
                showImportExportChoice();
            } else if (itemId == R.id.fragment_add) {
                Runnable launcherTask = new EvaluationLauncherTask(this, 0);
                // The task runs on the main thread 300 ms after this callback has returned rather
                // than inside it.
                new Handler(Looper.getMainLooper()).postDelayed(launcherTask, 300);
            } else if (itemId != R.id.fragment_save) {
                return false;
            }
        } else {
            AppUtils.showHelpDialog(requireContext(), R.string.help_fese);
        }
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // AndroidViewModelFactory.create builds a new StudentViewModel on each call; here it only
        // supplies the student LiveData below.
        StudentViewModel studentViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StudentViewModel.class);
        // This freshly loaded Setting, not the field set from the arguments, drives the adapter,
        // the header text and the student query.
        Setting setting = AppUtils.loadSetting(requireContext());
        Context context = requireContext();
        Setting setting2 = setting;
        studentAdapter = new StudentAdapter(context, this, setting, this);
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        getContext();
        // A LinearLayoutManager with its default vertical orientation stacks the header row and
        // the student rows in one column.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        Context context2 = requireContext();
        headAdapter = new ChangeHeadAdapter(context2, this);
        String string = requireContext().getString(R.string.class_div_sem_text);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026tring.class_div_sem_text)");
        // Class text from class_div_sem_text, filled with std, div and sem in that order.
        String classDivSem = Formatter.format(new Object[]{setting2.getStd(), setting2.getDiv(), setting2.getSem()}, 3, string, "format(format, *args)");
        ChangeHeadAdapter changeHeadAdapter = headAdapter;
        if (changeHeadAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headAdapter");
            throw null;
        }
        String string2 = requireContext().getString(R.string.report_year_3);
        Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.report_year_3)");
        // The header adapter gets a single item: the year text from report_year_3, a space, then
        // the class text; if the year part formats to Y and the class part to C, the row reads "Y
        // C".
        changeHeadAdapter.items = CollectionsKt.listOf(Formatter.format(new Object[]{AppUtils.formatYear(setting2.getYear())}, 1, string2, "format(format, *args)") + " " + classDivSem);
        // items was replaced directly, so the adapter must be told that its whole data set
        // changed.
        changeHeadAdapter.notifyDataSetChanged();
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
        ChangeHeadAdapter changeHeadAdapter2 = headAdapter;
        if (changeHeadAdapter2 != null) {
            adapters[0] = changeHeadAdapter2;
            StudentAdapter studentAdapter2 = studentAdapter;
            if (studentAdapter2 != null) {
                adapters[1] = studentAdapter2;
                // Head adapter first, so its single row sits at position 0 above every student
                // row.
                ConcatAdapter concatAdapter = new ConcatAdapter((List) CollectionsKt.listOf(adapters));
                RecyclerView recyclerView3 = recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(concatAdapter);
                    // Students are fetched for the loaded std, div and year, in the order the view
                    // model's roll-order query defines.
                    LiveData liveData = setting.getSem() == 1 ? studentViewModel.getStudentsByClassRoll1Order(setting2.getStd(), setting2.getDiv(), setting2.getYear()) : studentViewModel.getStudentsByClassRoll1Order(setting2.getStd(), setting2.getDiv(), setting2.getYear());
                    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                    // Observing with the view lifecycle owner drops the observer once the view is
                    // destroyed, even if the fragment itself lives on; each update goes to
                    // FragmentCallback code 5 through CallbackWrapper code 2.
                    liveData.observe(lifecycleOwner, new CallbackWrapper(2, new FragmentCallback(this, 5)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterStudent");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("headAdapter");
        throw null;
    }

    public final void showImportExportChoice() {
        // The dialog is given EvaluationLauncherTask codes 1 and 2 as its two actions.
        AppUtils.createChoiceDialog(requireContext(), new EvaluationLauncherTask(this, 1), new EvaluationLauncherTask(this, 2), "What do you want to do import or export Evaluation?").show();
    }

    @Override
    public final void onChanged(int i, int i2) {
        requireActivity().runOnUiThread(new ImportResultNotifier(i, i2, this, 1));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // The save item is then looked up on the activity toolbar's menu rather than on the menu
        // passed in, and gets the spreadsheet icon only if it is found there.
        menuInflater.inflate(R.menu.add_menu, menu);
        Toolbar toolbar2 = toolbar;
        if (toolbar2 != null) {
            MenuItem findItem = toolbar2.getMenu().findItem(R.id.fragment_save);
            if (findItem != null) {
                findItem.setIcon(R.drawable.ic_ms_excel);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // requireArguments throws if no Bundle was supplied; a missing Setting under this key
        // surfaces later as the NullPointerException from checkNotNull below.
        this.setting = (Setting) requireArguments().getParcelable("yssds");
        View inflate = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        // The toolbar belongs to the host activity, so the title and subtitle set here replace
        // whatever it showed before.
        View findViewById = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findViewById(R.id.toolbar)");
        Toolbar toolbar2 = (Toolbar) findViewById;
        this.toolbar = toolbar2;
        toolbar2.setTitle(getString(R.string.title_fragment_Evaluation));
        Toolbar toolbar3 = this.toolbar;
        if (toolbar3 != null) {
            String string = requireContext().getString(R.string.class_div_sem);
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.class_div_sem)");
            Object[] objArr = new Object[3];
            Setting setting = this.setting;
            Intrinsics.checkNotNull(setting);
            objArr[0] = setting.getStd();
            Setting setting2 = this.setting;
            Intrinsics.checkNotNull(setting2);
            objArr[1] = setting2.getDiv();
            Setting setting3 = this.setting;
            Intrinsics.checkNotNull(setting3);
            objArr[2] = setting3.getSem();
            // Subtitle is class_div_sem filled with std, div and sem, taken from the argument
            // Setting.
            String format = String.format(string, Arrays.copyOf(objArr, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            toolbar3.setSubtitle(format);
            Intrinsics.checkNotNullExpressionValue(requireActivity().getSupportFragmentManager(), "requireActivity().supportFragmentManager");
            this.viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(EvaluationViewModel.class);
            // Without this call the menu callbacks above are never invoked for this fragment.
            setHasOptionsMenu(true);
            View findViewById2 = inflate.findViewById(R.id.recycler_view_fragment);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.recycler_view_fragment)");
            this.recyclerView = (RecyclerView) findViewById2;
            // Needs requireContext, so it can only be built once the fragment is attached and not
            // in a field initializer.
            this.progressDialog = AppUtils.createProgressDialog(requireContext());
            View findViewById3 = inflate.findViewById(R.id.fab);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.fab)");
            ((FloatingActionButton) findViewById3).setOnClickListener(new ActionClickListener(this, 4));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }
}
