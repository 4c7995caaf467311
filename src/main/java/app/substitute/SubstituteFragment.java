/*
 * Shows the saved substitutes as a vertical list and handles the toolbar's help and add actions.
 * onCreateView captures the host activity's toolbar and fragment manager, gets the view model,
 * attaches an adapter and observes the view model's substitutes so the list follows the database.
 * onCreateOptionsMenu uses the toolbar stored by onCreateView. The add action opens a bottom sheet
 * through the stored fragment manager.
 */
package app.substitute;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveDataBinder;
import app.util.AppUtils;
import com.dravivik.cce.R;

public final class SubstituteFragment extends Fragment {

    public FragmentManager fragmentManager;

    public SubstituteViewModel viewModel;

    public Toolbar toolbar;

    public SubstituteFragment() {
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        // The save item is removed from the toolbar's own menu. This relies on onCreateView having
        // already stored the toolbar.
        toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The toolbar is found in the host activity, not in this fragment's inflated layout.
        toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.substitute_fragment_title));
        toolbar.setSubtitle(getString(R.string.substitute_fragment_subtitle));
        fragmentManager = requireActivity().getSupportFragmentManager();

        // The factory is needed because SubstituteViewModel's constructor takes the Application.
        // Passing this fragment as owner scopes the view model to the fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()))
            .get(SubstituteViewModel.class);

        this.setHasOptionsMenu(true);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_fragment);
        SubstituteAdapter substituteAdapter = new SubstituteAdapter(requireContext(), this);
        recyclerView.setAdapter(substituteAdapter);
        getContext();
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the order unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        // The view lifecycle owner ends the observation when the fragment's view is destroyed.
        viewModel.substitutes.observe(getViewLifecycleOwner(), new LiveDataBinder(substituteAdapter, 18));

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_he_she);
        }

        else if (id == R.id.fragment_add) {
            SubstituteBottomSheet bottomSheet = new SubstituteBottomSheet();
            final Bundle args = new Bundle();
            // The key is present but holds null, so the sheet gets no existing substitute.
            args.putParcelable("substitute_object", null);
            bottomSheet.setArguments(args);
            bottomSheet.show(fragmentManager, "");
        }

        else return id == R.id.fragment_save;

        // Only help and add reach this line. Any other id returns from the else branch, true only
        // for the save id.
        return true;
    }

}
