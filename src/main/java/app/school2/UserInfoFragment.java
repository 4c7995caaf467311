/*
 * Builds the user detail screen: it inflates the layout, sets the host activity's toolbar title
 * and wires click listeners on the paste text and image. It observes a UserViewModel's users
 * through a type 0 UserInfoObserver to fill the name and phone header. It also observes the school
 * data for the profile's year through a DispatchingObserver that feeds the list. The options menu
 * turns the add item into an edit action that opens UserBottomSheet for the current user. Fields
 * are public so the observers and listeners built with this fragment can reach them.
 */
package app.school2;

import app.attendance.DispatchingObserver;
import app.classroom.StudentViewModel;
import app.util.AppUtils;
import app.velrilin.ui.VisibilityClickListener;
import app.model.Setting;
import app.school.SchoolViewModel;
import app.ui.click.ActionClickListener;

import android.app.Application;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import java.util.ArrayList;

public final class UserInfoFragment extends androidx.fragment.app.Fragment {
  public StudentViewModel viewModel;
  public SchoolViewModel infoViewModel;
  public TextView afterPasteText;
  public ImageView pasteImage;
  /**
   * Set in onCreateView. UserInfoObserver shows the edit sheet with it, so it must be set before a
   * type 2 observer fires.
   */
  public FragmentManager fragmentManager;
  public TextView usernameText;
  public TextView phoneText;

  public View rootView;
  /**
   * Loaded through AppUtils.loadSetting. Its year selects which school data is observed.
   */
  public Setting profile;
  public String title;
  /**
   * Belongs to the host activity, not this fragment's layout, so title and menu changes appear on
   * the activity's toolbar.
   */
  public Toolbar toolbar;

  public static final int DEFAULT_FLAG = 0;

  /**
   * A type 1 UserInfoObserver replaces this adapter's items and calls notifyDataSetChanged on it.
   */
  public InfoAdapter sinfoAdapter;

  public final View getRootView() {
    return rootView;
  }

  public final Setting getProfile() {
    return profile;
  }

  @Override
  public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    // rootView must be inflated first because every getRootView lookup below reads from it.
    rootView = inflater.inflate(R.layout.activity_sinfo, container, false);
    toolbar = requireActivity().findViewById(R.id.toolbar);
    // Without this call, onCreateOptionsMenu is not called for this fragment.
    setHasOptionsMenu(true);
    fragmentManager = requireActivity().getSupportFragmentManager();
    afterPasteText = getRootView().findViewById(R.id.sinfo_afterpaste);
    usernameText = getRootView().findViewById(R.id.sinfo_username);
    phoneText = getRootView().findViewById(R.id.sinfo_phone);
    pasteImage = getRootView().findViewById(R.id.sinfo_paste);
    afterPasteText.setOnClickListener(new VisibilityClickListener(3));
    pasteImage.setOnClickListener(new ActionClickListener(this, 8));
    profile = AppUtils.loadSetting(requireContext());
    // Each view model in this method is built directly by the factory's create, so each call
    // yields its own instance.
    viewModel = (StudentViewModel) (new ViewModelProvider.AndroidViewModelFactory(new Application())).create(StudentViewModel.class);
    toolbar.setTitle("User");
    toolbar.setSubtitle("Detail information");
    ((TextView) getRootView().findViewById(R.id.sinfo_title)).setText("\ud835\ude84\ud835\ude9c\ud835\ude8e\ud835\ude9b \ud835\ude78\ud835\ude97\ud835\ude8f\ud835\ude98\ud835\ude9b\ud835\ude96\ud835\ude8a\ud835\ude9d\ud835\ude92\ud835\ude98\ud835\ude97");
    UserViewModel viewModel = (UserViewModel) (new ViewModelProvider.AndroidViewModelFactory(new Application()))
      .create(UserViewModel.class);
    // Bound to the view lifecycle, so header updates stop once the view is destroyed.
    viewModel.users.observe(getViewLifecycleOwner(),
      new UserInfoObserver(this, 0));
    infoViewModel = (SchoolViewModel) (new ViewModelProvider.AndroidViewModelFactory(new Application())).create(SchoolViewModel.class);
    RecyclerView recyclerView = getRootView().findViewById(R.id.sinfo_rv);
    // The year from the loaded profile chooses the school data, and DispatchingObserver code 11
    // routes it to the RecyclerView.
    infoViewModel.observeSchool(getProfile().getYear()).observe(
      getViewLifecycleOwner(), new DispatchingObserver(11, this, recyclerView));

    // The list, handler and Ref holders are created once per view and handed to InfoScrollTracker,
    // so its scroll callbacks share them across events.
    ArrayList models = new ArrayList<>();
    Handler handler = new Handler();
    kotlin.jvm.internal.Ref.ObjectRef noteHolder = new kotlin.jvm.internal.Ref.ObjectRef();
    kotlin.jvm.internal.Ref.IntRef top = new kotlin.jvm.internal.Ref.IntRef();
    recyclerView.addOnScrollListener(new InfoScrollTracker(models, this, top, noteHolder, handler));
    return getRootView();
  }

  @Override
  public final void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
    // The edits go to the activity toolbar's menu: the save item is removed and the add item is
    // given an edit icon.
    inflater.inflate(R.menu.add_menu, menu);
    toolbar.getMenu().removeItem(R.id.fragment_save);
    MenuItem menuAdd = toolbar.getMenu()
      .findItem(R.id.fragment_add);

    menuAdd.setIcon(ResourcesCompat.getDrawable(
      getResources(),
      R.drawable.ic_edit_black, null));
  }

  @Override
  public final boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Help, add and save items report true as handled, and any other item returns false so it can
    // be handled elsewhere.
    if (item.getItemId() == R.id.fragment_help) {
      AppUtils.showHelp(requireContext(), R.string.help_user);
      return true;
    } else if (item.getItemId() == R.id.fragment_add) {
      // Each tap registers a type 2 observer that opens the edit sheet for the first user it
      // gets and then leaves, so a later save does not open the sheet again.
      UserViewModel viewModel = (UserViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(UserViewModel.class);
      viewModel.users.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Object>() {
        @Override
        public void onChanged(Object user) {
          viewModel.users.removeObserver(this);
          new UserInfoObserver(UserInfoFragment.this, 2).onChanged(user);
        }
      });
      return true;
    } else if (item.getItemId() != R.id.fragment_save) {
      return false;
    }
    return true;
  }

}
