/*
 * Shows a bottom sheet for editing a user's name, phone, block and district. onCreateView reads
 * the user from the "user_object" argument, inflates the form and fills it from that user. It then
 * attaches a ButtonClickListener to the clear, cancel and ok buttons with codes 0, 1 and 2, and
 * those listeners read the public fields set here. onStart sets the slide animation on the dialog
 * window.
 */
package app.school2;

import app.model.User;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import java.util.Objects;

public final class UserBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
  public View rootView;
  /**
   * Stays null when no argument was passed, and the save path in ButtonClickListener then fails
   * its null check.
   */
  public User user;
  /**
   * ButtonClickListener passes this value to AppUtils.launch when saving.
   */
  public static final int DEFAULT_FLAG = 0;
  public TextInputEditText userNameInput;
  public TextInputEditText userPhoneInput;
  public TextInputEditText blockInput;
  public TextInputEditText districtInput;
  public UserViewModel bottomViewModel;

  @Override
  public final void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    Window window = null;
    if (dialog != null) {
      window = dialog.getWindow();
    }
    // Throws if there is no dialog or window, rather than skipping the animation.
    Objects.requireNonNull(window);
    window.getAttributes().windowAnimations = R.style.BottomInOut;
  }

  @Override
  public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      user = (User) arguments.getParcelable("user_object");
    }
    rootView = inflater.inflate(R.layout.bottom_sheet_user, container, false);
    // The factory's create builds a fresh UserViewModel here rather than reusing one held by a
    // ViewModelProvider.
    bottomViewModel = new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())
      .create(UserViewModel.class);
    View view = rootView;
    Button okButton = view.findViewById(R.id.user_items_three_buttons)
      .findViewById(R.id.items_three_buttons_ok);
    Button clearButton = view.findViewById(R.id.user_items_three_buttons)
      .findViewById(R.id.items_three_buttons_clear);
    Button cancelButton = view.findViewById(R.id.user_items_three_buttons)
      .findViewById(R.id.items_three_buttons_cancel);
    userNameInput = view.findViewById(R.id.bottom_user_name);
    userPhoneInput = view.findViewById(R.id.bottom_user_phone);
    blockInput = view.findViewById(R.id.bottom_user_block);
    districtInput = view.findViewById(R.id.bottom_user_district);
    clearButton.setOnClickListener(new ButtonClickListener(this, 0));
    cancelButton.setOnClickListener(new ButtonClickListener(this, 1));
    if (user != null) {
      userNameInput.setText(user.getName());
      userPhoneInput.setText(user.getPhone());
      districtInput.setText(user.getDistrict());
      blockInput.setText(user.getBlock());
    }
    boolean isEnabled = userNameInput.getText().length() > 0;
    if (isEnabled) {
      okButton.setText(getString(R.string.update_bottom_buttom));
    }
    okButton.setOnClickListener(new ButtonClickListener(this, 2));
    // The ok button gets the update label whether or not the name field was filled.
    okButton.setText(getString(R.string.update_bottom_buttom));
    return rootView;
  }
}
