/*
 * Handles the three buttons of PeldevanBottomSheet, choosing its behavior from the action given at
 * construction. Action 0 empties the five fields, 1 dismisses the sheet, and any other value
 * validates the fields and saves. Saving builds a new Peldevan when the sheet holds no item, or
 * changes the held item in place. In both cases it launches the write on the view model's scope
 * with the IO dispatcher, dismisses the sheet and shows a message.
 */
package app.peldevan;

import app.model.Peldevan;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.Dispatchers;

import app.util.AppUtils;

import androidx.lifecycle.ViewModelKt;

public final class PeldevanButtonClickListener implements View.OnClickListener {
	public final int action;
	public final PeldevanBottomSheet dialog;

	public PeldevanButtonClickListener(PeldevanBottomSheet dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0 -> {
				PeldevanBottomSheet dialog = this.dialog;
				int key = PeldevanBottomSheet.NO_VALUE;
				dialog.getCodeEdit().setText("");
				dialog.getCategoryEdit().setText("");
				dialog.getRegularEdit().setText("");
				TextView textView2 = dialog.longEdit;
				textView2.setText("");
				textView2 = dialog.shortEdit;
				textView2.setText("");
			}
			case 1 -> {
				PeldevanBottomSheet dialog = this.dialog;
				int key = PeldevanBottomSheet.NO_VALUE;
				dialog.dismiss();
			}
			default -> {
				PeldevanBottomSheet dialog2 = this.dialog;
				int intValue = PeldevanBottomSheet.NO_VALUE;
				// A null peldevanItem means the sheet was opened to add. Otherwise the loaded item
				// is changed in place and written as an update.
				Peldevan peldevanItem = dialog2.peldevanItem;
				if (peldevanItem == null) {
					// Only the code and regular fields are required; empty long, short and
					// category text is saved as empty strings.
					if (!(dialog2.getCodeEdit().getText().length() > 0) || !(dialog2.getRegularEdit().getText().length() > 0)) {
						AppUtils.showMessage("fill values!!", dialog2.requireContext(),
								(byte) 3);
					} else {
						// The code text is parsed twice, as the int id and as the byte code, so
						// both get the same number. Byte.parseByte throws NumberFormatException
						// for text such as "300" that falls outside -128 to 127.
						Peldevan peldevan = new Peldevan(Integer.parseInt(dialog2.getCodeEdit().getText().toString()),
								Byte.parseByte(dialog2.getCodeEdit().getText().toString()), dialog2.getRegularEdit().getText().toString(), dialog2.longEdit.getText().toString(), dialog2.shortEdit.getText().toString(),
								dialog2.getCategoryEdit().getText().toString());
						PeldevanViewModel viewModel = dialog2.viewModel;
						AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new VelriLinRepository(viewModel, peldevan, null), 2);
						dialog2.dismiss();
						AppUtils.showMessage("Peldevan Added!", dialog2.requireContext(),
								(byte) 1);
					}
				} else if (!(dialog2.getCodeEdit().getText().length() > 0) || !(dialog2.getRegularEdit().getText().length() > 0)) {
					AppUtils.showMessage("fill ALL values!!", dialog2.requireContext(),
							(byte) 3);
				} else {
					// The id is never reassigned, so the updated item keeps the id it was loaded
					// with even when the code field changes.
					peldevanItem.setPeldevanCode(Byte.parseByte(dialog2.getCodeEdit().getText().toString()));
					peldevanItem.setPeldevanRegular(dialog2.getRegularEdit().getText().toString());
					TextView textView = dialog2.longEdit;
					peldevanItem.setPeldevanLong(textView.getText().toString());
					textView = dialog2.shortEdit;
					peldevanItem.setPeldevanShort(textView.getText().toString());
					peldevanItem.setPeldevanCategory(dialog2.getCategoryEdit().getText().toString());
					PeldevanViewModel viewModel = dialog2.viewModel;
					AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new PeldevanUpdateCoroutine(viewModel, peldevanItem, null), 2);
					dialog2.dismiss();
					AppUtils.showMessage("Peldevan Updated!", dialog2.requireContext(),
							(byte) 1);
				}
			}
		}
	}
}
