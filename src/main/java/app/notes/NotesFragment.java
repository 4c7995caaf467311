/*
 * Shows the notes screen for one class selection read from the fragment's arguments. The screen is
 * a heading row built from the year, standard, division and semester, followed by a
 * SubjectListAdapter fed with that class's students for the selected semester. onCreateView must
 * run before onViewCreated: it stores the selection, sets the activity toolbar's title and
 * subtitle, gets the NoteViewModel and finds the RecyclerView that onViewCreated then fills.
 * Toolbar items show help, post an add task or offer an import/export choice. Editor results
 * either update a note or remove it on the IO dispatcher, and import counts are reported on the UI
 * thread.
 */
package app.notes;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.attendance.ImportResultNotifier;
import app.binding.LiveDataBinder;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import app.evaluation.DimensionListener;
import app.filter.HeadAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.model.Notes;
import app.model.Setting;
import app.student.StudentViewModel;
import app.subject.SubjectViewModel;
import app.util.AppUtils;
import kotlinx.coroutines.BuildersKt;

import java.util.Arrays;
import java.util.List;

public final class NotesFragment extends Fragment implements DimensionListener {
    /**
     * Eleven column keys in a fixed order, from "sr" first to "note" last.
     */
    public final List columnNames = CollectionsKt.listOf(new String[]{"sr", "id", "year", "sem", "std", "div", "sub",
            "studentId", "name", "subject", "note"});
    /** Read by the screen's tasks before they run (class initialisation); no other use. */
    public static int defaultIndex;
    /**
     * Created in onCreateView from the fragment's context.
     */
    public Dialog helpDialog;
    /**
     * Set from the "yssds" argument in onCreateView; the later checkNotNull calls assume that
     * argument was present.
     */
    public Setting classSelection;
    public Toolbar toolbar;
    public RecyclerView rcyView;
    public NoteViewModel viewModel;
    /**
     * Both launchers are registered while the fragment is constructed, as the Activity Result API
     * requires before the fragment reaches CREATED; the callback's second argument (1 here, 0
     * below) tells the two callbacks apart.
     */
    public final ActivityResultLauncher noteEditLauncher = registerForActivityResult(new StartActivityForResult(), new FileResultCallback(this, 1));
    public final ActivityResultLauncher noteImportLauncher = registerForActivityResult(new StartActivityForResult(), new FileResultCallback(this, 0));

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean bool = true;
        final int i = item.getItemId();
        if (i == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_note);
        } else if (i == R.id.fragment_add) {
            // Posted with a 300 ms delay on the main looper instead of running inside the menu
            // callback.
            ActionRunnable addNote = new ActionRunnable(this, 0);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(addNote, 300L);
        } else if (i == R.id.fragment_save) {
            // ActionRunnable codes 1 and 2 are the dialog's two choices; which one means import
            // follows createChoiceDialog's argument order.
            AppUtils.createChoiceDialog(this.requireContext(),
                    new ActionRunnable(this, 1),
                    new ActionRunnable(this, 2), "What do you want to do " +
                    "import or export Notes?").show();
        } else {
            // Returning false lets other handlers, such as the host activity, handle items this
            // fragment does not know.
            bool = false;
        }
        return bool;
    }

    @Override
    public final void onChanged(int importedRowCount, int ignoredRows) {
        // Goes through runOnUiThread so the notifier touches views on the main thread, whatever
        // thread reports the imported and ignored counts; the trailing 2 is passed to the notifier
        // as given.
        this.requireActivity().runOnUiThread(new ImportResultNotifier(importedRowCount,
                ignoredRows, this, 2));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                       final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK (-1) is handled. Every other pair, even a successful
        // result for another request, shows the "Cancelled!" toast. A null Intent with the handled
        // pair does nothing.
        if (requestCode == 2 && resultCode == -1) {
            if (data != null) {
                Parcelable parcelable = data.getParcelableExtra("com.dravivik.cce.note.DATA");
                // Throws if the Intent carries no note extra.
                Intrinsics.checkNotNull(parcelable);
                Notes note = (Notes) parcelable;
                // A missing flag defaults to false and so takes the removal branch.
                boolean update = data.getBooleanExtra("com.dravivik.cce.note.UPDATE", false);
                NoteViewModel noteViewModel;
                if (update) {
                    noteViewModel = this.viewModel;
                    Intrinsics.checkNotNull(noteViewModel);
                    noteViewModel.updateNote(note);
                } else {
                    noteViewModel = this.viewModel;
                    Intrinsics.checkNotNull(noteViewModel);
                    // Removal runs in the view model's scope on the IO dispatcher, so it stays off
                    // the main thread and is cancelled if the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(noteViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new NoteRemoveCoroutine(noteViewModel, note, null));
                }
            }
        } else {
            AppUtils.showToast("Cancelled!", this.requireContext(), (byte) 3);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.add_menu, menu);
        // The item is looked up through the activity toolbar's menu rather than the menu argument;
        // a null result leaves the icon unchanged.
        MenuItem saveItem = this.toolbar.getMenu().findItem(R.id.fragment_save);
        if (saveItem != null) {
            saveItem.setIcon(R.drawable.ic_ms_excel);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // No null check here; a missing argument makes the getStd call below throw a
        // NullPointerException.
        this.classSelection = (Setting) requireArguments().getParcelable("yssds");
        View view = inflater.inflate(R.layout.fragment_recyclerview, container,
                false);
        // Uses the toolbar owned by the host activity, so this fragment sets its title and
        // subtitle each time its view is built.
        View toolbarView = this.requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) toolbarView;
        this.toolbar.setTitle(getString(R.string.title_fragment_note));
        Toolbar toolbar = this.toolbar;
        String subtitle = this.requireContext().getString(R.string.class_div_sem);
        Intrinsics.checkNotNullExpressionValue(subtitle, "requireContext().getString(R.string.class_div_sem)");
        Object[] classArgs = new Object[]{this.classSelection.getStd(),
                this.classSelection.getDiv(), this.classSelection.getSem()};
        // The class_div_sem format receives standard, division and semester in that order;
        // Arrays.copyOf only copies the three-element array.
        subtitle = String.format(subtitle, Arrays.copyOf(classArgs, 3));
        Intrinsics.checkNotNullExpressionValue(subtitle, "format(format, *args)");
        toolbar.setSubtitle(subtitle);
        // Only asserts that the fragment manager exists; the value is not kept.
        Intrinsics.checkNotNullExpressionValue(this.requireActivity().getSupportFragmentManager(),
                "requireActivity().supportFragmentManager");
        // The factory uses the activity's Application, but the owner is this fragment, so the view
        // model lasts as long as this fragment does.
        this.viewModel =
                new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(NoteViewModel.class);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        this.helpDialog = AppUtils.createDialog(this.requireContext());
        View recyclerView = view.findViewById(R.id.recycler_view_fragment);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById<Recycl…d.recycler_view_fragment)");
        this.rcyView = (RecyclerView) recyclerView;
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        StudentViewModel studentViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(StudentViewModel.class);
        Context context = this.requireContext();
        Setting setting = this.classSelection;
        Intrinsics.checkNotNull(setting);
        // Receives this fragment in three argument positions, along with the context and the class
        // selection.
        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(context, this, this, setting, this);
        SubjectViewModel subjectViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SubjectViewModel.class);
        RecyclerView recyclerView = this.rcyView;
        if (recyclerView == null) {
            // Guards against use before onCreateView stored the list;
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            this.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            Context headContext = this.requireContext();
            HeadAdapter headAdapter = new HeadAdapter(headContext);
            String classDivSem = this.requireContext().getString(R.string.class_div_sem_text);
            Intrinsics.checkNotNullExpressionValue(classDivSem, "requireContext().getStri…tring.class_div_sem_text)");
            Object[] classArgs = new Object[3];

            Setting classSelection = this.classSelection;
            Intrinsics.checkNotNull(classSelection);
            classArgs[0] = classSelection.getStd();

            classSelection = this.classSelection;
            Intrinsics.checkNotNull(classSelection);
            classArgs[1] = classSelection.getDiv();

            classSelection = this.classSelection;
            Intrinsics.checkNotNull(classSelection);
            classArgs[2] = classSelection.getSem();
            classDivSem = String.format(classDivSem, Arrays.copyOf(classArgs, 3));
            Intrinsics.checkNotNullExpressionValue(classDivSem, "format(format, *args)");
            String reportYear = this.requireContext().getString(R.string.report_year_3);
            Intrinsics.checkNotNullExpressionValue(reportYear, "requireContext().getString(R.string.report_year_3)");

            Object[] yearArgs = new Object[1];

            classSelection = this.classSelection;
            Intrinsics.checkNotNull(classSelection);
            yearArgs[0] = AppUtils.formatYear(classSelection.getYear());
            // The head adapter gets a single item: the formatted year text and the class text
            // joined by one space.
            headAdapter.items = CollectionsKt.listOf(String.format(reportYear, Arrays.copyOf(yearArgs, 1)) + " " + classDivSem);
            // Items were replaced directly, so the adapter has to be told to redraw.
            headAdapter.notifyDataSetChanged();
            List adapters = CollectionsKt.listOf(new RecyclerView.Adapter[]{headAdapter, subjectListAdapter});
            // Rows come in list order, so the heading sits above the subject rows.
            ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
            RecyclerView adapterTarget = this.rcyView;
            if (adapterTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }

            adapterTarget.setAdapter(concatAdapter);
            setting = this.classSelection;
            Intrinsics.checkNotNull(setting);
            LiveData students;
            // Semester 1 loads first-semester students; any other value, not only 2, loads
            // second-semester students.
            if (setting.getSem() == 1) {
                students = studentViewModel.getFirstSemStudents(this.classSelection.getStd(), this.classSelection.getDiv(), this.classSelection.getYear());
            } else {
                students = studentViewModel.getSecondSemStudents(this.classSelection.getStd(), this.classSelection.getDiv(), this.classSelection.getYear());
            }

            // Each emitted student list goes to a LiveDataBinder built around subjectListAdapter;
            // observing with the view lifecycle owner stops updates when the view is destroyed.
            students.observe(getViewLifecycleOwner(), new LiveDataBinder(subjectListAdapter, 10));
        }
    }
}
