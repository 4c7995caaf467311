/*
 * Shows the Peldevan list. onCreateView titles the activity toolbar, gets a PeldevanViewModel
 * through the application factory, and feeds its allVishays LiveData to a PeldevanAdapter in a
 * vertical RecyclerView. The options menu inflates add_menu, removes its save item, and handles
 * help and add; add opens a PeldevanBottomSheet whose peldevan_object is null. toolbar and
 * fragmentManager are set in onCreateView, so the menu callbacks depend on it having run first.
 */
package app.peldevan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import app.text.Formatter;
import app.util.AppUtils;

public final class PeldevanListFragment extends Fragment
{
  // ------------------ Data Members ---------------------------------------------- //
  public Toolbar toolbar;
  public FragmentManager fragmentManager;
  public PeldevanViewModel viewModel;

  /**
   * Returns true for help, add and save, with save doing nothing here. Any other id returns false
   * so that the host can handle it.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    Intrinsics.checkNotNullParameter(item, "item");
    int id = item.getItemId();
    if (id == R.id.fragment_help) {
      AppUtils.showHelp(requireContext(), R.string.help_peldevan);
    } else if (id == R.id.fragment_add) {
      PeldevanBottomSheet bottomSheetFragment = new PeldevanBottomSheet();
      Bundle bundle = new Bundle();
      // The key is present but holds null.
      bundle.putParcelable("peldevan_object", null);
      bottomSheetFragment.setArguments(bundle);
      FragmentManager manager = fragmentManager;
      if (manager != null)
      {
        bottomSheetFragment.show(manager, "");
      }
      else
      {
        // Reached only if onCreateView has not set fragmentManager; the call throws, so the throw
        // null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
        throw null;
      }
    } else if (id != R.id.fragment_save) {
      return false;
    }
    return true;
  }

  @Override
  public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
  {
    Formatter.checkAndInflate(menu, "menu", inflater, "inflater", R.menu.add_menu, menu);
    Toolbar toolbar = this.toolbar;
    if (toolbar != null)
      toolbar.getMenu().removeItem(R.id.fragment_save);
    else
    {
      Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      throw null;
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View root = inflater.inflate(R.layout.fragment_recyclerview, container, false);
    View findViewById = requireActivity().findViewById(R.id.toolbar);
    Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
    Toolbar toolbar = (Toolbar) findViewById;
    this.toolbar = toolbar;
    toolbar.setTitle(getString(R.string.title_fragment_peldevan));
    Toolbar toolbar2 = this.toolbar;
    if (toolbar2 == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      throw null;
    }
    toolbar2.setSubtitle(getString(R.string.subtitle_fragment_peldevan));
    FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
    this.fragmentManager = supportFragmentManager;
    // Without this call the fragment would not receive onCreateOptionsMenu or
    // onOptionsItemSelected.
    setHasOptionsMenu(true);
    // Keyed on this fragment, so the same PeldevanViewModel survives configuration changes for as
    // long as the fragment's ViewModelStore lasts.
    this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(PeldevanViewModel.class);
    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view_fragment);
    getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    Context context = requireContext();
    PeldevanAdapter peldevanAdapter = new PeldevanAdapter(context, this);
    recyclerView.setAdapter(peldevanAdapter);
    PeldevanViewModel peldevanViewModel2 = this.viewModel;
    Intrinsics.checkNotNull(peldevanViewModel2);
    LifecycleOwner owner = getViewLifecycleOwner();
    LiveDataBinder liveDataBinding = new LiveDataBinder(peldevanAdapter, 21);
    LiveData allVishays = peldevanViewModel2.allVishays;
    // Observing with the view lifecycle owner stops updates when the view is destroyed, even
    // though the fragment itself may be kept.
    allVishays.observe(owner, liveDataBinding);
    return root;
  }
}
