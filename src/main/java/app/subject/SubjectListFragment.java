/*
 * Shows the subject list of one class. onCreateView reads the class Setting from the arguments,
 * sets the activity toolbar's title and class subtitle, creates the two view models, and places a
 * one-row header adapter in front of a SubjectAdapter in a ConcatAdapter. It then launches a
 * SubjectLoader in the fragment's lifecycle scope; the loader reads subjectViewModel and classInfo
 * from this fragment, so both must be set before the launch. The options menu drops the add and
 * save items from the toolbar and handles only the help item.
 */
package app.subject;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dravivik.cce.R;

import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;

import app.filter.HeadAdapter;

import java.util.Arrays;
import java.util.List;

import app.model.Setting;

import app.util.AppUtils;

import app.peldevan.PeldevanViewModel;

public final class SubjectListFragment extends Fragment {
    public HeadAdapter headAdapter;
    public SubjectAdapter subjectAdapter;
    public Toolbar toolbar;
    public PeldevanViewModel viewModel;
    public SubjectViewModel subjectViewModel;
    /**
     * Starts as an empty Setting and is replaced by the one from the arguments in onCreateView;
     * SubjectLoader and SubjectObserver read std, div and year from it.
     */
    public Setting classInfo = new Setting();

    /**
     * Returns true only for the help item; false lets other handlers process any other item.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_subject);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * The removal goes through the toolbar field, which onCreateView sets before it calls
     * setHasOptionsMenu, so the toolbar exists by the time this runs.
     */
    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.add_menu, menu);
        this.toolbar.getMenu().removeItem(R.id.fragment_add);
        this.toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // requireArguments throws IllegalStateException if the fragment has no arguments; if the
        // key holds no Setting, classInfo becomes null and the getStd call below throws.
        this.classInfo = (Setting)requireArguments().getParcelable("yssds");
        requireArguments().getBoolean("add_subject");
        final View view = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        // The toolbar belongs to the activity, so the title and subtitle set here stay on it until
        // another screen changes them.
        final View toolbarView = requireActivity().findViewById(R.id.toolbar);
        this.toolbar = (Toolbar)toolbarView;
        final String title = getString(R.string.title_fragment_subject);
        this.toolbar.setTitle(title);
        final String classDiv = requireContext().getString(R.string.class_div);
        final Object[] subtitleArgs = new Object[2];
        subtitleArgs[0] = this.classInfo.getStd();
        subtitleArgs[1] = this.classInfo.getDiv();
        // Arrays.copyOf only copies the two-element array passed as the format's varargs.
        final String subtitle = String.format(classDiv, Arrays.copyOf(subtitleArgs, 2));
        this.toolbar.setSubtitle(subtitle);
        requireActivity().getSupportFragmentManager();
        setHasOptionsMenu(true);
        // create builds a new view model each time onCreateView runs; these instances are not
        // taken from a ViewModelStore.
        this.subjectViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(SubjectViewModel.class);
        this.viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(PeldevanViewModel.class);
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_fragment);
        this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.subjectAdapter = new SubjectAdapter(requireContext(), this);
        this.headAdapter = new HeadAdapter(requireContext());
        final String classDivText = requireContext().getString(R.string.class_div_text);
        final Object[] classArgs = new Object[2];
        classArgs[0] = this.classInfo.getStd();
        classArgs[1] = this.classInfo.getDiv();
        final String classText = String.format(classDivText, Arrays.copyOf(classArgs, 2));
        final HeadAdapter headAdapter = this.headAdapter;
        final String reportYear = requireContext().getString(R.string.report_year_3);
        final Object[] yearArgs = new Object[1];
        yearArgs[0] = AppUtils.formatNumber(this.classInfo.getYear());
        final String yearText = String.format(reportYear, Arrays.copyOf(yearArgs, 1));
        final StringBuilder sb = new StringBuilder();
        sb.append(yearText);
        sb.append(" ");
        sb.append(classText);
        // The header holds one line: the formatted year, a space, then the class text.
        headAdapter.items = CollectionsKt.listOf(sb.toString());
        headAdapter.notifyDataSetChanged();
        final RecyclerView.Adapter[] array = new RecyclerView.Adapter[2];
        array[0] = this.headAdapter;
        array[1] = this.subjectAdapter;
        final List adapters = CollectionsKt.listOf(array);
        // The header row comes first, followed by the rows of subjectAdapter.
        recyclerView.setAdapter(new ConcatAdapter(adapters));
        // Launched last, after subjectViewModel and classInfo are set, because SubjectLoader reads
        // both from this fragment; the lifecycle scope cancels it when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubjectLoader(this, null));
        return view;
    }
}
