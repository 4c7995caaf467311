/*
 * Handles clicks in the class edit dialog, with the kind fixed per button. Kind 0 clears the
 * inputs and labels, kind 1 closes the dialog, and any other kind saves. Saving creates a new Std
 * when the dialog holds none, and otherwise updates the one it holds. Both paths launch their
 * write on the IO dispatcher in the view model's scope and then close the dialog.
 */
package app.classroom;
import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;

import app.model.Std;
import app.model.Setting;

import android.view.View;
import android.widget.TextView;

// Click listeners of the class edit dialog.
public final class ToolbarClickListener  implements View.OnClickListener {

    public final int kind;
    public final StdEditDialog owner;

    public ToolbarClickListener(StdEditDialog owner,int kind) {
        this.kind = kind;
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        switch(kind) {
            case 0:
            owner.getStdInput().setText((CharSequence)"");
            owner.getDivInput().setText((CharSequence)"");
            TextView label = owner.divLabel;
            label.setText((CharSequence)"");
            label = owner.teacher1;
            label.setText((CharSequence)"");
            label = owner.teacher2;
                label.setText((CharSequence)"");
                break;
            case 1:
            owner.closeDialog();
                break;
            default:
            Std item = owner.stdObject;
            // A null stdObject means the dialog is adding a class rather than editing one.
            if(item==null) {
                CharSequence stdText = owner.getStdInput().getText();
                if(stdText.length() > 0) {
                    CharSequence divText = owner.getDivInput().getText();
                    if(divText.length() > 0) {
                        String div = owner.getDivInput().getText().toString();
                        Std newItem = new Std();
                        owner.fillStdFromInputs(newItem);
                        Setting s = owner.yssds;
                        // The leading "" keeps each part as text; without it the year and std
                        // would be added as numbers. A year of 24, std 5 and division "B" give
                        // "245B", not "29B".
                        newItem.setId("" + (int) s.getYear() + (int) newItem.getStd() + div);
                        StudentViewModel viewModel=owner.viewModel;
                        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new SaveItemCoroutine(viewModel, newItem, null), 2);
                        System.out.println((Object)("stdviewmodel->" + newItem) );

                        owner.closeDialog();
                        AppUtils.showToast("Class Added!",owner.requireContext(), (byte)1);
                        // Returning here skips the "fill values!!" toast, which is reached only
                        // when either input is empty.
                        return ;
                    }
                }
                AppUtils.showToast("fill values!!",owner.requireContext(), (byte)3);
            } else {
                // Both inputs are disabled before validation, so they stay disabled even when the
                // "Fill All Values" toast is shown.
                owner.getStdInput().setEnabled(false);
                owner.getDivInput().setEnabled(false);
                CharSequence stdInput0 = owner.getStdInput().getText();
                if(stdInput0.length() == 0 || owner.getDivInput().getText().length() == 0) {
                    AppUtils.showToast("Fill All Values",owner.requireContext(), (byte)3);
                } else {
                   owner.fillStdFromInputs(item);
                   StudentViewModel viewModel0=owner.viewModel;
                   AppUtils.launch(ViewModelKt.getViewModelScope(viewModel0), Dispatchers.getIO(), 0, new UpdateItemCoroutine(viewModel0, item, null), 2);
                   owner.closeDialog();
                   AppUtils.showToast("Class Updated!",owner.requireContext(), (byte)1);
                }
                // The edited item is cleared whether or not the update ran, so the next save is
                // treated as adding a new class.
                owner.stdObject = null;
            }
            return;
        }
    }
}
