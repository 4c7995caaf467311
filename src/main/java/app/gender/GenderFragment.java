/*
 * Shows the gender list in a RecyclerView under the activity toolbar and offers add and help
 * actions from the options menu. onCreateView must run first: it sets the toolbar title and
 * subtitle and stores the toolbar, fragment manager, view model and RecyclerView that
 * onViewCreated and the menu callbacks read. onViewCreated then attaches an adapter and binds it
 * to the view model's genders LiveData, so the list follows changes to the table.
 */
package app.gender;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveDataBinder;
import kotlin.jvm.internal.Intrinsics;
import app.text.Formatter;
import app.util.AppUtils;
import com.dravivik.cce.R;

public final class GenderFragment extends Fragment {
    public Toolbar toolbar;
    public FragmentManager fragmentManager;
    public RecyclerView recyclerView;
    public GenderViewModel viewModel;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Add opens a GenderBottomSheet whose gender_object argument is null.
        if (itemId == R.id.fragment_add) {
            GenderBottomSheet newGender = new GenderBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("gender_object", null);
            newGender.setArguments(bundle);
            FragmentManager manager = fragmentManager;
            if (manager == null) {
                // A null manager means onCreateView has not run;
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                throw null;
            }
            newGender.show(manager, "");
            return true;
        } else if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(this.requireContext(), R.string.help_gender);
            return true;
        } else if (itemId == R.id.fragment_save) {
            return true;
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        GenderAdapter adapter = new GenderAdapter(this.requireContext(), this);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        RecyclerView layoutTarget = this.recyclerView;
        if (layoutTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        this.getContext();
        // Orientation 1 is the vertical layout, not reversed.
        layoutTarget.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        GenderViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNull(viewModel);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.genders.observe(this.getViewLifecycleOwner(), new LiveDataBinder(adapter, 9));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Formatter.inflateChecked(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        } else {
            // The save item is removed from the toolbar menu, so this screen never shows it.
            toolbar.getMenu().removeItem(R.id.fragment_save);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        View findViewById = this.requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi\u2026Id<Toolbar>(R.id.toolbar)");
        (this.toolbar = (Toolbar) findViewById).setTitle(getString(R.string.title_fragment_gender));
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar.setSubtitle(getString(R.string.subtitle_fragment_gender));
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
        // The view model is scoped to this fragment through ViewModelProvider, so it and its
        // LiveData survive configuration changes; the factory supplies the Application constructor
        // argument.
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(GenderViewModel.class);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked.
        this.setHasOptionsMenu(true);
        View recyclerView = view.findViewById(R.id.recycler_view_fragment);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById<Recycl\u2026d.recycler_view_fragment)");
        this.recyclerView = (RecyclerView) recyclerView;
        return view;
    }
}
