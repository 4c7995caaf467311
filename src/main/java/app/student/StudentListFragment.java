/*
 * Lists the students of one class and semester, with a floating button and toolbar menu for
 * related actions. The class, division, semester and year arrive as a Setting in the fragment
 * arguments, which onCreateView reads to set the toolbar subtitle and choose the query ordered by
 * the current semester's roll number. onCreateView then posts a delayed task that fills the
 * RecyclerView. The menu offers help, an import or export choice, and a save that rewrites roll
 * numbers to match each student's position in the students list. Activity-result launchers are
 * registered in the constructor, each passing its result to an ActivityResultHandler with its own
 * code.
 */
package app.student;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import app.model.Setting;
import app.model.Student;
import app.ui.click.ActionClickListener;
import app.util.AppUtils;
import app.peldevan.PeldevanViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StudentListFragment extends Fragment {
    public static boolean sFirstLaunch;
    /**
     * Adapter for the RecyclerView; nothing in this class assigns it.
     */
    public StudentAdapter adapter;
    public FloatingActionButton addButton;
    /**
     * The progress dialog is created in onCreateView just before the delayed list task is posted.
     */
    public Dialog progressDialog;
    public StudentViewModel studentViewModel;
    public Toolbar toolbar;
    /**
     * Starts as an empty Setting and is replaced in onCreateView by the one taken from the
     * arguments; every later read calls checkNotNull on it.
     */
    public Setting classInfo;
    /**
     * Students in shown order. The save action numbers each student by its index in this list, so
     * the list must match the screen order before a save.
     */
    public ArrayList students;
    public final List fieldNames;
    /**
     * Observed in onCreateView with the view lifecycle owner and a LiveDataBinder.
     */
    public final MutableLiveData liveData;
    public final ActivityResultLauncher editStudentLauncher;
    public final ActivityResultLauncher attendanceLauncher;
    public final ActivityResultLauncher importLauncher;
    public final ActivityResultLauncher addStudentLauncher;

    public StudentListFragment() {
        classInfo = new Setting();
        students = new ArrayList();
        fieldNames = CollectionsKt.listOf(new String[]{"id", "name", "std", "div", "roll1", "roll2", "gender", "category", "reg", "year", "fName", "fPhone", "fWork", "mName", "mPhone", "tongue", "medium", "dob", "address", "weight1", "height1", "weight2", "height2", "saralId", "minority", "uid", "birthPlace", "cast", "religion", "account", "branch", "ifsc", "doa", "blood"});
        liveData = new MutableLiveData();
        // The launchers are registered during construction because the Activity Result API only
        // allows registration before the fragment is started. The code given to each
        // ActivityResultHandler tells it which result it is handling.
        editStudentLauncher = this.registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 3));
        importLauncher = this.registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 1));
        addStudentLauncher = this.registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 0));
        this.registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 2));
        attendanceLauncher = this.registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 4));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId == R.id.fragment_help) {
            // Opens the help text stored under the help_student string resource.
            AppUtils.showHelp(requireContext(), R.string.help_student);
        } else {
            int i = 0;
            if (itemId == R.id.fragment_add) {
                // The dialog offers two choices, wired to IntentLauncher codes 0 and 1.
                AppUtils.showChoiceDialog(requireContext(), new IntentLauncher(this, 0), new IntentLauncher(this, 1), "What do you want to do import or export Students?")
                        .show();
            } else if (itemId == R.id.fragment_save) {
                // renumber the roll numbers of the current semester to match the list order
                int size = students.size();
                // Counts only the students whose roll number actually changed, so the message
                // reports real saves.
                int count = 0;
                while (i < size) {
                    Object element = students.get(i);
                    Intrinsics.checkNotNullExpressionValue(element, "stuList[i]");
                    Student student = (Student) element;
                    Setting currentSetting = this.classInfo;
                    Intrinsics.checkNotNull(currentSetting);
                    // The roll number is read for the semester in classInfo. String.valueOf on a
                    // null roll number gives "null", which never equals a position, so a student
                    // with no roll number for this semester always gets one.
                    String rollNo = String.valueOf(currentSetting.getSem() == 1 ? student.getRollNoSem1() : student.getRollNoSem2());
                    // i is advanced before the comparison, so positions start at 1. With stored
                    // rolls 1, 3 and 4, the second and third students become 2 and 3, two saves
                    // happen, and the message says 2.
                    ++i;
                    if (!Intrinsics.areEqual(rollNo, String.valueOf(i))) {
                        Setting setting = this.classInfo;
                        Intrinsics.checkNotNull(setting);
                        if (setting.getSem() == 1) {
                            // The byte cast wraps positions above 127, so position 128 is stored
                            // as -128.
                            student.setRollNoSem1((byte) i);
                        } else {
                            student.setRollNoSem2((byte) i);
                        }

                        StudentViewModel viewModel = this.studentViewModel;
                        Intrinsics.checkNotNull(viewModel);
                        // Each changed student is saved one at a time through the view model as it
                        // is found.
                        viewModel.saveStudent(student);
                        ++count;
                    }
                }

                AppUtils.showMessage(count + " Students Updated! ", requireContext(), (byte) 1);
            } else {
                // Returning false lets other menu handlers process items this fragment does not
                // own.
                handled = false;
            }
        }

        return handled;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.add_menu, menu);
        Toolbar titleBar = toolbar;
        if (titleBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The icon is looked up on the menu of the activity's toolbar, not on the menu passed in,
        // so onCreateView must already have set the toolbar field.
        MenuItem addItem = titleBar.getMenu().findItem(R.id.fragment_add);
        if (addItem != null) {
            addItem.setIcon(R.drawable.ic_ms_excel);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireArguments throws if no arguments were given. The Setting stored there drives the
        // subtitle, the query choice and the semester used for renumbering.
        classInfo = (Setting) requireArguments().getParcelable("yssds");
        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The toolbar belongs to the host activity, not to this fragment's layout, so its title
        // and subtitle change for the whole screen.
        View toolbarView = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi\u2026Id<Toolbar>(R.id.toolbar)");
        (toolbar = (Toolbar) toolbarView).setTitle(this.getString(R.string.title_fragment_student));
        Toolbar titleBar = toolbar;
        if (titleBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }

        String template = requireContext().getString(R.string.class_div_sem);
        Intrinsics.checkNotNullExpressionValue(template, "requireContext().getString(R.string.class_div_sem)");
        Object[] formatArgs = new Object[3];
        Setting setting = this.classInfo;
        Intrinsics.checkNotNull(setting);
        formatArgs[0] = setting.getStd();
        setting = this.classInfo;
        Intrinsics.checkNotNull(setting);
        formatArgs[1] = setting.getDiv();
        setting = this.classInfo;
        Intrinsics.checkNotNull(setting);
        formatArgs[2] = setting.getSem();
        // Fills the class_div_sem string with standard, division and semester, in that order.
        String subtitle = String.format(template, Arrays.copyOf(formatArgs, 3));
        Intrinsics.checkNotNullExpressionValue(subtitle, "format(format, *args)");
        titleBar.setSubtitle(subtitle);
        Intrinsics.checkNotNullExpressionValue(requireActivity().getSupportFragmentManager(), "requireActivity().supportFragmentManager");
        // Without this call, the options menu callbacks above would not be invoked for this
        // fragment.
        setHasOptionsMenu(true);
        studentViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StudentViewModel.class);
        PeldevanViewModel peldevanViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(PeldevanViewModel.class);
        View fabView = rootView.findViewById(R.id.fab);
        Intrinsics.checkNotNullExpressionValue(fabView, "view.findViewById(R.id.fab)");
        addButton = (FloatingActionButton) fabView;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_fragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setting = this.classInfo;
        Intrinsics.checkNotNull(setting);
        LiveData studentList;
        // Semester 1 loads students in first-semester roll order; any other semester value uses
        // second-semester order, matching the field that renumbering writes.
        if (setting.getSem() == 1) {
            StudentViewModel viewModel = studentViewModel;
            Intrinsics.checkNotNull(viewModel);
            Setting stdSetting = this.classInfo;
            Intrinsics.checkNotNull(stdSetting);
            byte std = stdSetting.getStd();
            Setting divSetting = this.classInfo;
            Intrinsics.checkNotNull(divSetting);
            byte div = divSetting.getDiv();
            Setting yearSetting = this.classInfo;
            Intrinsics.checkNotNull(yearSetting);
            studentList = viewModel.getStudentsByClassRoll1Order(std, div, yearSetting.getYear());
        } else {
            StudentViewModel viewModel = studentViewModel;
            Intrinsics.checkNotNull(viewModel);
            Setting stdSetting = this.classInfo;
            Intrinsics.checkNotNull(stdSetting);
            byte std = stdSetting.getStd();
            Setting divSetting = this.classInfo;
            Intrinsics.checkNotNull(divSetting);
            byte div = divSetting.getDiv();
            Setting yearSetting = this.classInfo;
            Intrinsics.checkNotNull(yearSetting);
            studentList = viewModel.getStudentsByClassRoll2Order(std, div, yearSetting.getYear());
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Receives the list LiveData, this fragment and the RecyclerView, and is posted to the
        // main thread 100 ms later below.
        androidx.emoji2.text.o_2 listUpdater = new androidx.emoji2.text.o_2(studentList, this, recyclerView, 6);
        FloatingActionButton button = addButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fab");
            throw null;
        }

        // 0 is View.VISIBLE.
        button.setVisibility(0);
        progressDialog = AppUtils.showProgressDialog(this.requireContext());
        View fab = addButton;
        if (fab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fab");
            throw null;
        }

        // The floating button's clicks go to ActionClickListener with code 7.
        fab.setOnClickListener(new ActionClickListener(this, 7));
        handler.postDelayed(listUpdater, 100L);
        LifecycleOwner owner = this.getViewLifecycleOwner();
        LiveDataBinder binder = new LiveDataBinder(this, 15);
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // starts again for a new view.
        liveData.observe(owner, binder);
        return rootView;
    }

}
