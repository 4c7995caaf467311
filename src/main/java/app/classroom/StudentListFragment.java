/*
 * Shows the students of the current settings year as a list under a one-line header, with help and
 * an add-student dialog in the toolbar menu. onCreateView must run first, because it sets the
 * toolbar, fragment manager, settings and view model fields that the menu callbacks and the list
 * observer read. Student rows come from a LiveData query in StudentViewModel and are pushed into
 * ClassListAdapter each time the tStd table changes.
 */
package app.classroom;

import app.filter.HeadAdapter;
import app.model.Setting;
import app.util.AppUtils;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StudentListFragment extends Fragment {

    public Toolbar toolbar;
    public StudentViewModel viewModel;
    public HeadAdapter headAdapter;
    public ClassListAdapter stdAdapter;
    public FragmentManager supportFragmentManager;
    public Setting yssds;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Help opens the student help text and add opens an editor dialog. Save is consumed with
        // no action, and any other id returns false so other handlers can process it.
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_std);
        } else if (itemId == R.id.fragment_add) {
            StdEditDialog dlg = new StdEditDialog();
            Bundle args = new Bundle();
            // The dialog gets a null std_object argument, so no existing student is handed to it.
            args.putParcelable("std_object", null);
            dlg.setArguments(args);
            dlg.show(supportFragmentManager, "");
        } else if (itemId != R.id.fragment_save) {
            return false;
        }
        return true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        // Drops the save item from the activity toolbar's menu after inflating.
        toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        // The toolbar belongs to the hosting activity, so the title and subtitle set here replace
        // the ones the previous screen showed.
        toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_fragment_std));
        toolbar.setSubtitle(getString(R.string.subtitle_fragment_std));

        supportFragmentManager = requireActivity().getSupportFragmentManager();

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);

        yssds = AppUtils.getSettings(requireContext());

        // The view model is scoped to this fragment, so it and its queries survive configuration
        // changes.
        viewModel =
            new ViewModelProvider(this).get(StudentViewModel.class);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view_fragment);

        stdAdapter = new ClassListAdapter(requireContext(), this, supportFragmentManager);
        getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        HeadAdapter header = new HeadAdapter(requireContext());
        headAdapter = header;
        String sr = requireContext().getString(R.string.report_year_3);
        // The single header row is the report_year_3 format with the formatted settings year
        // filled in.
        String msg = String.format(sr, AppUtils.formatYear(yssds.getYear()));
        header.items = Collections.singletonList(msg);
        header.notifyDataSetChanged();
        // ConcatAdapter shows the header adapter's one row first, followed by every student row.
        List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters =
            Arrays.asList(headAdapter, stdAdapter);
        ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
        recyclerView.setAdapter(concatAdapter);

        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // emission replaces the adapter's items with that year's students, ordered by id.
        viewModel.observeStdsByYear(yssds.getYear())
            .observe(getViewLifecycleOwner(), stds -> stdAdapter.setItems((List) stds));

        return v;
    }

}
