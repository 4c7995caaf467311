package app.peldevan;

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
import androidx.fragment.app.i1_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import app.format.Formatter;
import app.util.AppUtils;
import z1.d0_2;

/**
 * Lists all entries and opens the bottom sheet for adding one.
 */
public final class PeldevanListFragment extends t_2
{
  // ------------------ Data Members ---------------------------------------------- //
  public Toolbar toolbar;
  public p0_2 fragmentManager;
  public PeldevanViewModel viewModel;

  /**
   * Returns true for help, add and save, and false for any other item so it can be handled
   * elsewhere.
   */
  @Override
  public final boolean A(MenuItem item)
  {
    o8.p_2.n(item, "item");
    int id = item.getItemId();
    if (id == R.id.fragment_help) {
      AppUtils.showHelp(Q(), R.string.help_peldevan);
    } else if (id == R.id.fragment_add) {
      PeldevanBottomSheet bottomSheetFragment = new PeldevanBottomSheet();
      Bundle bundle = new Bundle();
      // A null object opens the sheet for a new entry instead of an existing one.
      bundle.putParcelable("peldevan_object", null);
      bottomSheetFragment.T(bundle);
      p0_2 manager = fragmentManager;
      // fragmentManager is set only in v, so reaching this before v throws.
      if (manager != null)
      {
        bottomSheetFragment.b0(manager, "");
      }
      else
      {
        o8.p_2.h0("supportFragmentManager");
        throw null;
      }
    } else if (id != R.id.fragment_save) {
      return false;
    }
    return true;
  }

  /**
   * The toolbar is assigned in v, so this must run after v or it throws. The save item is removed
   * because this screen does not use it.
   */
  @Override
  public final void u(final Menu menu, final MenuInflater inflater)
  {
    Formatter.checkAndInflate(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
    Toolbar toolbar = this.toolbar;
    if (toolbar != null)
      toolbar.getMenu().removeItem(R.id.fragment_save);
    else
    {
      o8.p_2.h0("toolbar");
      throw null;
    }
  }

  @Override
  public final View v(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
  {
    o8.p_2.n(inflater, "inflater");
    View root = inflater.inflate(R.layout.fragment_recyclerview, container, false);
    // The toolbar belongs to the activity, so title and subtitle are reset each time this view is
    // created.
    View findViewById = O().findViewById(R.id.toolbar);
    o8.p_2.m(findViewById, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
    Toolbar toolbar = (Toolbar) findViewById;
    this.toolbar = toolbar;
    toolbar.setTitle(n(R.string.title_fragment_peldevan));
    Toolbar toolbar2 = this.toolbar;
    if (toolbar2 == null)
    {
      o8.p_2.h0("toolbar");
      throw null;
    }
    toolbar2.setSubtitle(n(R.string.subtitle_fragment_peldevan));
    p0_2 supportFragmentManager = O().getSupportFragmentManager();
    o8.p_2.m(supportFragmentManager, "requireActivity().supportFragmentManager");
    this.fragmentManager = supportFragmentManager;
    U();
    this.viewModel = (PeldevanViewModel) new v0_2(new Application()).o(PeldevanViewModel.class);
    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view_fragment);
    g();
    recyclerView.setLayoutManager(new LinearLayoutManager(1));
    Context context = Q();
    PeldevanAdapter peldevanAdapter = new PeldevanAdapter(context, this);
    recyclerView.setAdapter(peldevanAdapter);
    PeldevanViewModel peldevanViewModel2 = this.viewModel;
    o8.p_2.j(peldevanViewModel2);
    i1_2 owner = o();
    LiveDataBinder liveDataBinding = new LiveDataBinder(peldevanAdapter, 21);
    d0_2 allVishays = peldevanViewModel2.allVishays;
    allVishays.d(owner, liveDataBinding);
    return root;
  }
}
