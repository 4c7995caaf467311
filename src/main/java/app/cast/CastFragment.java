/*
 * Shows the list of casts in a RecyclerView that follows the view model's LiveData, and sets up
 * the activity toolbar's title, subtitle and menu. onCreateView stores the toolbar and the
 * activity's fragment manager in fields. The menu callbacks need those fields, and they throw an
 * uninitialized-property exception if onCreateView has not run first. The add action opens
 * CastEditDialog to create a new cast.
 */
package app.cast;

import android.app.Application;
import android.content.Context;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.text.Formatter;

public final class CastFragment extends Fragment {
    public FragmentManager fragmentManager;
    public Toolbar toolbar;
    public CastViewModel viewModel;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_caste);
        } else if (itemId == R.id.fragment_add) {
            CastEditDialog castEditDialog = new CastEditDialog();
            Bundle bundle = new Bundle();
            // A null cast_object tells the dialog there is no existing cast to edit, so the dialog
            // works in add mode.
            bundle.putParcelable("cast_object", null);
            castEditDialog.setArguments(bundle);
            FragmentManager manager = this.fragmentManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                throw null;
            }
            castEditDialog.show(manager, "");
        } else if (itemId != R.id.fragment_save) {
            return false;
        }
        return true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Formatter.inflateMenu(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            // The save entry is taken out of the activity toolbar's menu, because this list screen
            // has nothing to save.
            toolbar2.getMenu().removeItem(R.id.fragment_save);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        View findViewById = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi\u2026Id<Toolbar>(R.id.toolbar)");
        Toolbar toolbar2 = (Toolbar) findViewById;
        this.toolbar = toolbar2;
        toolbar2.setTitle(getString(R.string.title_fragment_cast));
        Toolbar toolbar3 = this.toolbar;
        if (toolbar3 != null) {
            toolbar3.setSubtitle(getString(R.string.subtitle_fragment_cast));
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
            this.fragmentManager = supportFragmentManager;
            // The AndroidViewModelFactory is needed because CastViewModel's constructor takes an
            // Application. Scoping to this fragment gives each fragment instance its own view
            // model.
            this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(CastViewModel.class);
            // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
            // not invoked.
            setHasOptionsMenu(true);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view_fragment);
            Context context = requireContext();
            CastAdapter adapter = new CastAdapter(context, this);
            recyclerView.setAdapter(adapter);
            getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal
            // order.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            CastViewModel castViewModel = this.viewModel;
            Intrinsics.checkNotNull(castViewModel);
            // Observing with the view lifecycle owner stops updates once the view is destroyed,
            // even if the fragment itself lives on.
            castViewModel.castsFlow.observe(getViewLifecycleOwner(), new LiveDataBinder(adapter, 5));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }
}
