/*
 * Handles the three buttons of GenderBottomSheet by reading the sheet's public inputs, Gender and
 * view model. Action 0 empties the inputs and action 1 dismisses the sheet. Any other action
 * saves: if the sheet was opened with a Gender, the inputs are copied into that same object and
 * SaveOneGenderCoroutine is launched; otherwise a new Gender is built and SaveGenderCoroutine is
 * launched. A save goes ahead only when id, code and label are all non-empty. The coroutine runs
 * on the IO dispatcher in the view model's scope, while the sheet is dismissed and the toast shown
 * at once.
 */
package app.gender;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.AppUtils;
import app.model.Gender;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GenderSheetClickListener implements View.OnClickListener{
    // 0 clears the inputs, 1 dismisses the sheet, anything else saves
    public final int action;
    public final GenderBottomSheet fragment;

    public GenderSheetClickListener( GenderBottomSheet fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        GenderBottomSheet sheet;
        Gender current;
        Gender created;
        AppCompatEditText input;
        CharSequence id;
        CharSequence code;
        CharSequence label;
        boolean filled;
        // case 0 is written after default but is still taken for action 0, because a switch jumps
        // to a matching label before falling back to default.
        switch(action){
            case 1:
                sheet = fragment;
                int noId = GenderBottomSheet.NO_ID;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            default:
                sheet = fragment;
                noId = GenderBottomSheet.NO_ID;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                current = sheet.gender;
                if(current != null) {
                    input = sheet.btmGenderId;
                    if(input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
                        throw null;
                    }
                    id = input.getText();
                    input = sheet.btmGenderCode;
                    if(input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btmGenderCode");
                        throw null;
                    }
                    code = input.getText();
                    input = sheet.btmGenderLabel;
                    if(input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btmGenderLabel");
                        throw null;
                    }
                    label = input.getText();
                    Intrinsics.checkNotNull(id);
                    // The three checks are nested, so one empty input is enough to skip the save
                    // and reach the fill values message; length counts any character, so an input
                    // holding only spaces passes.
                    if (id.length() > 0) {
                        filled = true;
                    } else {
                        filled = false;
                    }
                    if(filled){
                        Intrinsics.checkNotNull(code);
                        if (code.length() > 0) {
                            filled = true;
                        } else {
                            filled = false;
                        }
                        if(filled){
                            Intrinsics.checkNotNull(label);
                            if (label.length() > 0) {
                                filled = true;
                            } else {
                                filled = false;
                            }
                            if(filled){
                                // parseInt throws NumberFormatException for text that is not a
                                // valid int, such as a lone minus sign or 3000000000, which
                                // overflows int, and nothing here catches it. The Gender is
                                // changed in place before the save is launched, so any other
                                // holder of this object sees the new values even if the write
                                // later fails.
                                current.setId(Integer.parseInt(id.toString()));
                                current.setGenderCode(code.toString());
                                current.setGenderLabel(label.toString());
                                GenderViewModel viewModel = sheet.viewModel;
                                Intrinsics.checkNotNull(viewModel);
                                // launch returns at once and the write runs later on an IO thread,
                                // so dismiss and the toast below happen before it completes, and a
                                // failed write is not reported here.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveOneGenderCoroutine(viewModel, current, null));
                                sheet.dismiss();
                                AppUtils.showToast("Gender Updated!", sheet.requireContext(), (byte) 1);
                                return;
                            }
                        }
                    }
                    // Update mode reports missing values with a plain short Toast (duration 0),
                    // while add mode uses AppUtils.showToast with the value 3.
                    Toast.makeText(sheet.getContext(), "fill values!!", 0).show();
                    return;
                } else {
                    input = sheet.btmGenderId;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
                        throw null;
                    }

                    id = input.getText();
                    input = sheet.btmGenderCode;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btmGenderCode");
                        throw null;
                    }

                    code = input.getText();
                    input = sheet.btmGenderLabel;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btmGenderLabel");
                        throw null;
                    }

                    label = input.getText();
                    Intrinsics.checkNotNull(id);
                    if (id.length() > 0) {
                        filled = true;
                    } else {
                        filled = false;
                    }

                    if (filled) {
                        Intrinsics.checkNotNull(code);
                        if (code.length() > 0) {
                            filled = true;
                        } else {
                            filled = false;
                        }

                        if (filled) {
                            Intrinsics.checkNotNull(label);
                            if (label.length() > 0) {
                                filled = true;
                            } else {
                                filled = false;
                            }

                            if (filled) {
                                // Example: id 2, code M and label Male produce new Gender(2, "M",
                                // "Male"), which is handed to SaveGenderCoroutine.
                                created = new Gender(Integer.parseInt(id.toString()), code.toString(), label.toString());
                                GenderViewModel viewModel = sheet.viewModel;
                                Intrinsics.checkNotNull(viewModel);
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveGenderCoroutine(viewModel, created, null));
                                sheet.dismiss();
                                AppUtils.showToast("Gender Added!", sheet.requireContext(), (byte) 1);
                                return;
                            }
                        }
                    }

                    AppUtils.showToast("fill values!!", sheet.requireContext(), (byte) 3);
                    return;
                }
            case 0:
                sheet = fragment;
                noId = GenderBottomSheet.NO_ID;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Only the text is cleared. An id input locked in update mode stays disabled, so
                // after clearing it stays empty and every later save ends in the fill values
                // message.
                AppCompatEditText cleared = sheet.btmGenderId;
                if (cleared == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btmGenderId");
                    throw null;
                }

                cleared.setText((CharSequence)"");
                cleared = sheet.btmGenderCode;
                if (cleared == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btmGenderCode");
                    throw null;
                }
                cleared.setText((CharSequence)"");
                cleared = sheet.btmGenderLabel;
                if (cleared == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btmGenderLabel");
                    throw null;
                }

                cleared.setText((CharSequence)"");
        }

    }
}
