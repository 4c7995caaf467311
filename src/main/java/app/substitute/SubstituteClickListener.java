/*
 * Handles clicks for SubstituteBottomSheet, with the action code given at construction picking the
 * branch. Code 0 empties the male, female and medium inputs, code 1 dismisses the sheet, and any
 * other value saves the form. Saving either creates a new Substitute or overwrites the sheet's
 * substitute in place, then starts the matching coroutine in the view model's scope on the IO
 * dispatcher. Every branch reads the sheet's input fields directly, so a click before they are
 * assigned throws instead of acting.
 */
package app.substitute;

import kotlin.jvm.internal.Intrinsics;
import app.model.Substitute;
import app.util.AppUtils;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

public final class SubstituteClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the save branch.
     */
    public final int action;
    public final SubstituteBottomSheet fragment;


    public SubstituteClickListener(SubstituteBottomSheet conversionFragment, int i) {
        action = i;
        fragment = conversionFragment;
    }


    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final SubstituteBottomSheet fragment = this.fragment;
        switch (action) {

            case 0:

                // Clear all input fields
                int i = SubstituteBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditText maleInput = fragment.maleInput;
                // A null field means the sheet's inputs have not been set up yet. The Kotlin
                // runtime then throws UninitializedPropertyAccessException naming the property, so
                // the throw null after it is never reached.
                if (maleInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etMale");
                    throw null;
                }
                maleInput.setText("");
                EditText femaleInput = fragment.femaleInput;
                if (femaleInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etFemale");
                    throw null;
                }
                femaleInput.setText("");
                EditText mediumInput = fragment.mediumInput;
                if (mediumInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etMedium");
                    throw null;
                }
                mediumInput.setText("");

                break;

            case 1:

                i = SubstituteBottomSheet.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();

                break;

            default:

                // Adds a new substitute, or updates the one being edited
                i = SubstituteBottomSheet.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Substitute model = fragment.substitute;
                // A null substitute means the sheet is adding a new one. Otherwise it is editing
                // that existing object, and the else branch writes into it directly.
                if (model == null) {

                    EditText maleField = fragment.maleInput;
                    if (maleField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etMale");
                        throw null;
                    }
                    Editable maleText = maleField.getText();
                    EditText femaleField = fragment.femaleInput;
                    if (femaleField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFemale");
                        throw null;
                    }
                    Editable femaleText = femaleField.getText();
                    EditText mediumField = fragment.mediumInput;
                    if (mediumField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etMedium");
                        throw null;
                    }
                    Editable mediumText = mediumField.getText();
                    Intrinsics.checkNotNull(maleText);
                    // All three inputs must be non-empty. If any check fails, the code skips to
                    // the warning toast below and the sheet stays open. Only emptiness is tested,
                    // so spaces count as input.
                    if (maleText.length() > 0) {
                        Intrinsics.checkNotNull(femaleText);
                        if (femaleText.length() > 0) {
                            Intrinsics.checkNotNull(mediumText);
                            if (mediumText.length() > 0) {
                                Substitute model1 = new Substitute();
                                model1.setMale(maleText.toString());
                                model1.setFemale(femaleText.toString());
                                // Byte.parseByte throws NumberFormatException for text that is not
                                // a whole number from -128 to 127, such as "200" or "1.5", and
                                // nothing here catches it.
                                model1.setMedium(Byte.parseByte(mediumText.toString()));
                                SubstituteViewModel viewModel = fragment.viewModel;
                                // Throws NullPointerException if the sheet has no view model yet,
                                // before any coroutine starts.
                                Intrinsics.checkNotNull(viewModel);
                                // launch returns at once, so the sheet is dismissed and the toast
                                // shown without waiting for the save to run or succeed.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SingleTeacherSave(viewModel, model1, null));
                                fragment.dismiss();
                                AppUtils.showToast("He/She Added!", fragment.requireContext(), (byte) 1);
                                return;
                            }
                        }
                    }
                    AppUtils.showToast("fill values!!", fragment.requireContext(), (byte) 3);
                    return;
                } else {
                    EditText maleField = fragment.maleInput;
                    if (maleField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etMale");
                        throw null;
                    }
                    Editable maleText1 = maleField.getText();
                    EditText femaleField = fragment.femaleInput;
                    if (femaleField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFemale");
                        throw null;
                    }
                    Editable femaleText1 = femaleField.getText();
                    EditText mediumField = fragment.mediumInput;
                    if (mediumField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etMedium");
                        throw null;
                    }
                    Editable mediumText1 = mediumField.getText();

                    Intrinsics.checkNotNull(maleText1);
                    if (maleText1.length() > 0) {
                        Intrinsics.checkNotNull(femaleText1);
                        if (femaleText1.length() > 0) {
                            Intrinsics.checkNotNull(mediumText1);
                            if (mediumText1.length() > 0) {
                                // This changes the object the sheet was given, so any other holder
                                // of the same Substitute reference sees the new values even before
                                // the refresh coroutine runs.
                                model.setMale(maleText1.toString());
                                model.setFemale(femaleText1.toString());
                                // Unlike the add path, toByteOrNull returns null instead of
                                // throwing for text such as "200" or "abc", and that null is
                                // stored as the medium.
                                model.setMedium(StringsKt.toByteOrNull(mediumText1.toString()));
                                SubstituteViewModel viewModel = fragment.viewModel;
                                Intrinsics.checkNotNull(viewModel);
                                // Same launch-and-continue pattern as the add path, but with
                                // SingleTeacherRefresh and the edited object.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SingleTeacherRefresh(viewModel, model, null));
                                fragment.dismiss();
                                AppUtils.showToast("Substitute Updated!", fragment.requireContext(), (byte) 1);
                                return;
                            }
                        }
                    }
                    // Reached when any input is empty. The edited object is still unchanged here,
                    // because its setters run only after all three checks pass.
                    AppUtils.showToast("fill values!!", fragment.requireContext(), (byte) 3);
                    return;
                }

        }
    }

}
