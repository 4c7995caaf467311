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
import androidx.fragment.app.p0_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import app.util.AppUtils;
import app.util.Formatter;

public final class CastFragment extends t_2 {
    public p0_2 fragmentManager;
    public Toolbar toolbar;
    public CastViewModel viewModel;

    @Override
    public final boolean A(MenuItem item) {
        o8.p_2.n(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(Q(), R.string.help_caste);
        } else if (itemId == R.id.fragment_add) {
            CastEditDialog castEditDialog = new CastEditDialog();
            Bundle bundle = new Bundle();
            // The key is present but holds null, so the dialog receives no existing cast.
            bundle.putParcelable("cast_object", null);
            castEditDialog.T(bundle);
            p0_2 manager = this.fragmentManager;
            // The manager is set in v, so this throws if the menu is used before the view has been
            // created.
            if (manager == null) {
                o8.p_2.h0("supportFragmentManager");
                throw null;
            }
            castEditDialog.b0(manager, "");
        } else if (itemId != R.id.fragment_save) {
            return false;
        }
        return true;
    }

    @Override
    public final void u(Menu menu, MenuInflater inflater) {
        Formatter.inflateMenu(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.getMenu().removeItem(R.id.fragment_save);
        } else {
            o8.p_2.h0("toolbar");
            throw null;
        }
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        o8.p_2.n(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        // The toolbar belongs to the host activity, so the title and subtitle set here replace
        // whatever the previous screen showed.
        View findViewById = O().findViewById(R.id.toolbar);
        o8.p_2.m(findViewById, "requireActivity().findVi\u2026Id<Toolbar>(R.id.toolbar)");
        Toolbar toolbar2 = (Toolbar) findViewById;
        this.toolbar = toolbar2;
        toolbar2.setTitle(n(R.string.title_fragment_cast));
        Toolbar toolbar3 = this.toolbar;
        if (toolbar3 != null) {
            toolbar3.setSubtitle(n(R.string.subtitle_fragment_cast));
            p0_2 supportFragmentManager = O().getSupportFragmentManager();
            o8.p_2.m(supportFragmentManager, "requireActivity().supportFragmentManager");
            this.fragmentManager = supportFragmentManager;
            this.viewModel = (CastViewModel) new v0_2(new Application()).o(CastViewModel.class);
            U();
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view_fragment);
            Context context = Q();
            CastAdapter adapter = new CastAdapter(context, this);
            recyclerView.setAdapter(adapter);
            g();
            // 1 is RecyclerView's vertical orientation.
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            CastViewModel castViewModel = this.viewModel;
            o8.p_2.j(castViewModel);
            // The adapter is updated through the binder each time castsFlow delivers a new value.
            castViewModel.castsFlow.d(o(), new LiveDataBinder(adapter, 5));
            return inflate;
        }
        o8.p_2.h0("toolbar");
        throw null;
    }
}
