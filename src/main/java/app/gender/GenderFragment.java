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
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveDataBinder;
import app.kotlin.Intrinsics;
import app.menu.MenuSupport;
import app.ui.AppUtils;
import com.dravivik.cce.R;

public final class GenderFragment extends Fragment {
    public Toolbar toolbar;
    public FragmentManager fragmentManager;
    public RecyclerView recyclerView;
    public GenderViewModel viewModel;

    @Override
    public final boolean A(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_add) {
            GenderBottomSheet newGender = new GenderBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("gender_object", null);
            newGender.T(bundle);
            FragmentManager manager = fragmentManager;
            // fragmentManager is assigned in onCreateView. An item handled before that throws.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                throw null;
            }
            newGender.b0(manager, "");
            return true;
        } else if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(this.Q(), R.string.help_gender);
            return true;
        } else if (itemId == R.id.fragment_save) {
            // Save is accepted but does nothing. onCreateOptionsMenu also removes it from the
            // toolbar menu.
            return true;
        }
        // Unknown items return false, so other handlers may take them.
        return false;
    }

    @Override
    public final void F(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        GenderAdapter adapter = new GenderAdapter(this.Q(), this);
        RecyclerView recyclerView = this.recyclerView;
        // recyclerView is assigned in onCreateView. If it is still unset, this throws instead of
        // failing later.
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
        this.g();
        layoutTarget.setLayoutManager(new LinearLayoutManager(1));
        GenderViewModel viewModel = this.viewModel;
        // viewModel is assigned in onCreateView. If it is null, this fails here.
        Intrinsics.checkNotNull(viewModel);
        viewModel.genders.observe(this.o(), new LiveDataBinder(adapter, 9));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuSupport.inflateChecked(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        } else {
            // Only add and help stay on the toolbar for this screen.
            toolbar.getMenu().removeItem(R.id.fragment_save);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The toolbar belongs to the activity, so the title and subtitle set here change the host
        // screen.
        View findViewById = this.requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi\u2026Id<Toolbar>(R.id.toolbar)");
        (this.toolbar = (Toolbar) findViewById).setTitle(n(R.string.title_fragment_gender));
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar.setSubtitle(n(R.string.subtitle_fragment_gender));
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
        this.viewModel = (GenderViewModel) new v0_2(new Application()).o(GenderViewModel.class);
        this.U();
        View recyclerView = view.findViewById(R.id.recycler_view_fragment);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById<Recycl\u2026d.recycler_view_fragment)");
        this.recyclerView = (RecyclerView) recyclerView;
        return view;
    }
}
