package app.classroom;

import model.InfoItem;
import app.model.Setting;

import android.view.View;
import android.widget.TextView;

// Click listeners of the class edit dialog.
public final class ToolbarClickListener  implements View.OnClickListener {

    /**
     * kind 0 clears the inputs, 1 closes the dialog, and any other value saves.
     */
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
            InfoItem item = owner.stdObject;
            // A null stdObject means a new class is being added; otherwise the existing item is
            // being edited.
            if(item==null) {
                CharSequence stdText = owner.getStdInput().getText();
                if(stdText.length() > 0) {
                    CharSequence divText = owner.getDivInput().getText();
                    if(divText.length() > 0) {
                        String div = owner.getDivInput().getText().toString();
                        InfoItem newItem = new InfoItem();
                        owner.fillStdFromInputs(newItem);
                        Setting s = owner.yssds;
                        // The id joins the year, the std and the division text with no separator,
                        // and the (int) casts drop fractions. For example, year 12.0, std 5.0 and
                        // division "B" give "125B".
                        newItem.setId("" + (int) s.getYear() + (int) newItem.getStd() + div);
                        StudentViewModel viewModel=owner.viewModel;
                        x4.a_2.e0(da.h_2.p(viewModel), cc.c0_2.b, 0, new SaveItemCoroutine(viewModel, newItem, null), 2);
                        System.out.println((Object)("stdviewmodel->" + newItem) );

                        owner.closeDialog();
                        x4.a_2.K0("Class Added!",owner.Q(), (byte)1);
                        return ;
                    }
                }
                // Reached when either input is empty; the dialog stays open.
                x4.a_2.K0("fill values!!",owner.Q(), (byte)3);
            } else {
                // Both inputs are disabled before validation, so they stay locked even when the
                // check fails.
                owner.getStdInput().setEnabled(false);
                owner.getDivInput().setEnabled(false);
                CharSequence stdInput0 = owner.getStdInput().getText();
                if(stdInput0.length() == 0 || owner.getDivInput().getText().length() == 0) {
                    x4.a_2.K0("Fill All Values",owner.Q(), (byte)3);
                } else {
                   owner.fillStdFromInputs(item);
                   StudentViewModel viewModel0=owner.viewModel;
                   x4.a_2.e0(da.h_2.p(viewModel0), cc.c0_2.b, 0, new RemoveItemCoroutine(viewModel0, item, null), 2);
                   owner.closeDialog();
                   x4.a_2.K0("Class Updated!",owner.Q(), (byte)1);
                }
                // stdObject is cleared whether or not the values passed the check.
                owner.stdObject = null;
            }
            return;
        }
    }
}
