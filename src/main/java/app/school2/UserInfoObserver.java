/*
 * Reacts to LiveData changes for the user info screen, picking its action by type. Type 0 writes
 * the user's name and phone into the fragment's header, and type 1 replaces the list adapter's
 * items and refreshes it. Any other type opens UserBottomSheet with the received user as its
 * "user_object" argument.
 */
package app.school2;

import app.model.User;

import android.os.Bundle;

import com.dravivik.cce.R;

import java.util.List;

public final class UserInfoObserver implements androidx.lifecycle.Observer {
  public final int type;
  public final UserInfoFragment fragment;

  public UserInfoObserver(UserInfoFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(java.lang.Object p0) {
    switch (type)
    {
      case 0: {
        bindUser((User) p0);
        return;
      }
      case 1: {
        List items = (List) p0;
        // A null list is ignored, so the adapter keeps its current items.
        if (items != null) {
            fragment.sinfoAdapter.items = items;
            fragment.sinfoAdapter.notifyDataSetChanged();
        }
        return;
      }
      default: {
        bindUser((User) p0);
        return;
      }
    }
  }

  public final void bindUser(User user) {
    switch (type)
    {
      case 0: {
        // show the user's name and phone in the header
        if (user == null) {
            return;
        }
        fragment.usernameText.setText(String.format(fragment.getResources().getString(R.string.sinfo_name), user.getName()));
        fragment.phoneText.setText(String.format(fragment.getResources().getString(R.string.sinfo_phone), (Object) user.getPhone()));
        return;
      }
      default: {
        // open the edit sheet for the loaded user
        UserBottomSheet btmSheet = new UserBottomSheet();
        Bundle bundle = new Bundle();
        // The user may be null. It is put in the bundle as is, and the sheet then opens with empty
        // fields.
        bundle.putParcelable("user_object", user);
        btmSheet.setArguments(bundle);
        btmSheet.show(fragment.fragmentManager, "");
        return;
      }
    }
  }
}
