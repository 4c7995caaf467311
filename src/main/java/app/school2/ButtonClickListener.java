/*
 * Handles clicks on the three buttons of the user edit sheet, picking the action from the type
 * code it was built with: 0 clears the block and district fields, 1 closes the sheet, and any
 * other value saves. Saving reads the sheet's input fields, user and view model, so the sheet must
 * have created its view before a click arrives.
 */
package app.school2;

import app.util.AppUtils;
import androidx.lifecycle.ViewModelKt;
import app.model.User;

import android.view.View;
import android.widget.Toast;

import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {
  public final int type;
  public final UserBottomSheet sheet;

  public ButtonClickListener(UserBottomSheet sheet, int type) {
    this.type = type;
    this.sheet = sheet;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        int DEFAULT_FLAG = UserBottomSheet.DEFAULT_FLAG;
        sheet.blockInput.setText("");
        sheet.districtInput.setText("");
        return;
      }
      case 1: {
        int DEFAULT_FLAG = UserBottomSheet.DEFAULT_FLAG;
        sheet.dismiss();
        return;
      }
      default: {
        int DEFAULT_FLAG = UserBottomSheet.DEFAULT_FLAG;
        User user = sheet.user;
        Objects.requireNonNull(user);
        CharSequence name = sheet.userNameInput.getText();
        CharSequence phone = sheet.userPhoneInput.getText();
        boolean hasName = name.length() > 0;
        // Both name and phone must be non-empty. Otherwise nothing is saved, a short toast asks
        // for values and the sheet stays open.
        if (hasName && phone.length() > 0) {
          // The id is set to 1 on every save, whatever id the loaded user had.
          user.setId(1);
          user.setName(name.toString());
          user.setPhone(phone.toString());
          user.setDistrict(String.valueOf(sheet.districtInput.getText()));
          user.setBlock(String.valueOf(sheet.blockInput.getText()));
          UserViewModel bottomViewModel = sheet.bottomViewModel;
          Objects.requireNonNull(bottomViewModel);
          // The save is handed to a LoadRepositoryCoroutine, launched through AppUtils in the view
          // model's scope on the IO dispatcher.
          AppUtils.launch(ViewModelKt.getViewModelScope(bottomViewModel), kotlinx.coroutines.Dispatchers.getIO(), DEFAULT_FLAG, new LoadRepositoryCoroutine(bottomViewModel, user, null), 2);
          sheet.dismiss();
          AppUtils.showMessage("Updated!", sheet.requireContext(), (byte) 1);
          return;
        }
        Toast.makeText(sheet.getContext(), "fill values!!", Toast.LENGTH_SHORT).show();
        return;
      }
    }
  }
}
