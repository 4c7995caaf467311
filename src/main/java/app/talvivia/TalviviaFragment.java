/*
 * Lists the allotments of one class and semester and lets the user add new ones. onCreateView
 * reads the filter setting and builds the view model and adapter. onViewCreated depends on both,
 * because it queries the view model with that setting and observes the result through
 * LiveDataBinder kind 3. The floating button and the add menu item post the same delayed runnable,
 * and onActivityResult passes a returned allotment to the view model's save.
 */
package app.talvivia;

import android.app.Application;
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.LiveDataBinder;
import app.model.Allotment;
import app.model.Setting;
import app.util.AppUtils;

/**
 * Weightage (allotment) list of the class and semester in the "yssds" argument: one card per
 * subject with its FE and SE marks (SubjectMarksAdapter). The add button and the toolbar's add
 * item open AddUpdateTalviviaActivity; a new allotment it returns is saved here.
 */
public final class TalviviaFragment extends Fragment {
    public Setting filterSetting;
    public SubjectMarksAdapter talviviaAdapter;
    public TalviviaViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments; if "yssds" is missing,
        // filterSetting is null and the getStd calls below throw.
        this.filterSetting = (Setting) requireArguments().getParcelable("yssds");
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The toolbar belongs to the host activity, so a host without R.id.toolbar gets no title
        // or subtitle.
        Toolbar toolbar = (Toolbar) requireActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.title_fragment_talvivia));
            // The class_div_sem format is filled with std, div and sem, in that order.
            toolbar.setSubtitle(String.format(getString(R.string.class_div_sem), filterSetting.getStd(), filterSetting.getDiv(), filterSetting.getSem()));
        }
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        // The view model is scoped to this fragment, so it outlives configuration changes but not
        // the fragment's removal.
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(TalviviaViewModel.class);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_fragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.talviviaAdapter = new SubjectMarksAdapter(requireContext(), this, filterSetting, this);
        // The adapter is given the fragment's view model instance, so both work through the same
        // view model.
        this.talviviaAdapter.viewModel = this.viewModel;
        recyclerView.setAdapter(this.talviviaAdapter);
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        if (fab != null) {
            // The 300 ms delay lets the click finish before the runnable runs; the add menu item
            // posts the same runnable.
            fab.setOnClickListener(v -> new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(this, 16), 300));
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the view lifecycle owner is used, the observer is removed when the view is
        // destroyed, and a recreated view does not add a second one.
        viewModel.getTalviviaList(filterSetting.getStd(), filterSetting.getDiv(), filterSetting.getSem(), filterSetting.getYear())
                .observe(getViewLifecycleOwner(), new LiveDataBinder(this, 3));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        // add_menu also has a save item, and it is hidden here because this list has nothing to
        // save.
        MenuItem save = menu.findItem(R.id.fragment_save);
        if (save != null) {
            save.setVisible(false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_talvivia_add);
            return true;
        }
        if (itemId == R.id.fragment_add) {
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(this, 16), 300);
            return true;
        }
        // Items not handled here return false, so other menu handlers can take them.
        return false;
    }

    /** Request 2 is the add screen (b_2 kind 16): a returned allotment is saved. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled add screen, or a result with no Intent, leaves the
        // list as it is.
        if (requestCode == 2 && resultCode == -1 && data != null) {
            Allotment allotment = (Allotment) data.getParcelableExtra("com.dravivik.cce.talvivia.DATA");
            // A result without the "com.dravivik.cce.talvivia.DATA" parcel is ignored.
            if (allotment != null) {
                viewModel.save(allotment);
            }
        }
    }
}
