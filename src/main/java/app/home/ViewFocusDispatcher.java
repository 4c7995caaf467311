/*
 * Serves as the focus listener for picker fields in four different screens, picking the behaviour
 * by the kind given at construction: 0 for the year field in YearSettingFragment, 1 for the
 * teacher field in StdEditDialog, 2 for the medium field in SubjectSheetFragment, and any other
 * value for SubstituteBottomSheet. Each branch casts the shared owner and target to the types its
 * screen expects, checks that none of the captured values is null, and, only when the field gains
 * focus, hides the soft keyboard and opens a picker over the list for an EditText. Losing focus
 * does nothing.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.classroom.StdEditDialog;

import app.subject.SubjectSheetFragment;

import app.substitute.SubstituteBottomSheet;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewFocusDispatcher implements View.OnFocusChangeListener {
    /**
     * Cast to the fragment type matching kind; building the listener with a mismatched kind and
     * owner fails with ClassCastException on the first focus change.
     */
    public final Fragment owner;
    /**
     * A String title for kind 0, kind 2 and the default branch, but the EditText itself for kind
     * 1.
     */
    public final Object target;
    /**
     * The choices offered by the picker.
     */
    public final ArrayList items;
    /**
     * Selects the branch in onFocusChange; every value other than 0, 1 and 2 falls to the
     * SubstituteBottomSheet branch.
     */
    public final int kind;

    public ViewFocusDispatcher(Fragment fragment, Object obj, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = fragment;
        this.target = obj;
        this.items = arrayList;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.kind;
        ArrayList list = this.items;
        Object extra = this.target;
        Fragment fragment = this.owner;
        // Each kind is the focus listener of a different fragment's picker field
        switch (i) {
            case 0:
                {
                    YearSettingFragment yearFragment = (YearSettingFragment) fragment;
                    String title = (String) extra;
                    int defaultYear = YearSettingFragment.DEFAULT_YEAR_ZERO;
                    // Each checkNotNullParameter throws if its value is null, and these checks run
                    // on every focus change, including focus loss, so a listener built with a null
                    // fragment, title or list fails on its first focus event.
                    Intrinsics.checkNotNullParameter(yearFragment, "this$0");
                    Intrinsics.checkNotNullParameter(title, "$header");
                    Intrinsics.checkNotNullParameter(list, "$list");
                    // Only gaining focus opens the picker; the false event when focus leaves is
                    // ignored.
                    if (hasFocus) {
                        Context context2 = yearFragment.requireContext();
                        EditText editText2 = yearFragment.etYear;
                        // etYear may not yet be set; if it is null,
                        // throwUninitializedPropertyAccessException throws and the throw null
                        // after it is never reached.
                        if (editText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etYear");
                            throw null;
                        }
                        // The keyboard is hidden first so the picker is not shown under the
                        // keyboard that focusing an EditText brings up.
                        AppUtils.hideKeyboard(context2, editText2);

                        Context context3 = yearFragment.requireContext();
                        // The field is read and checked again instead of reusing editText2, with
                        // the same failure if it is null.
                        EditText editText3 = yearFragment.etYear;
                        if (editText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etYear");
                            throw null;
                        }
                        AppUtils.showYearPicker(context3, title, list, editText3);
                    }
                    break;
                }

            case 1:
                {
                    StdEditDialog dialog = (StdEditDialog) fragment;
                    // For this kind the target is the teacher EditText itself, so both the
                    // keyboard and the picker act on it directly with no field to check.
                    EditText teacherEdit = (EditText) extra;
                    int initialValue = StdEditDialog.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(teacherEdit, "$teacher");
                    Intrinsics.checkNotNullParameter(list, "$teacherList");
                    if (hasFocus) {
                        Context activityContext = dialog.requireContext();
                        AppUtils.hideKeyboard(activityContext, teacherEdit);

                        Context activityContext2 = dialog.requireContext();
                        // The title is the fixed text "Teacher List" rather than a value passed
                        // in.
                        AppUtils.showItemPicker(activityContext2, "Teacher List", list, teacherEdit);
                    }
                    break;
                }

            case 2:
                {
                    SubjectSheetFragment sheet = (SubjectSheetFragment) fragment;
                    String dialogTitle = (String) extra;
                    int initialMode = SubjectSheetFragment.initialMode;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    Intrinsics.checkNotNullParameter(dialogTitle, "$mediumTitle");
                    Intrinsics.checkNotNullParameter(list, "$ml");
                    if (hasFocus) {
                        Context activityContext = sheet.requireContext();
                        AppUtils.hideKeyboard(activityContext, sheet.getNoteMedium());

                        Context activityContext2 = sheet.requireContext();
                        EditText midEdit = sheet.getNoteMedium();
                        AppUtils.showItemPicker(activityContext2, dialogTitle, list, midEdit);
                    }
                    break;
                }

            // Any kind other than 0, 1 or 2 lands here, so the owner must be a
            // SubstituteBottomSheet and the target a String.
            default:
                {
                    SubstituteBottomSheet sheet = (SubstituteBottomSheet) fragment;
                    String mediumLabel = (String) extra;
                    int defaultValue = SubstituteBottomSheet.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    Intrinsics.checkNotNullParameter(mediumLabel, "$mediumTitle");
                    Intrinsics.checkNotNullParameter(list, "$ml");
                    if (hasFocus) {
                        Context activityContext = sheet.requireContext();
                        EditText midEdit = sheet.mediumInput;
                        // mediumInput is checked before each use; a null field is reported under
                        // the name etMedium and throws.
                        if (midEdit != null) {
                            AppUtils.hideKeyboard(activityContext, midEdit);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("etMedium");
                            throw null;
                        }

                        Context context = sheet.requireContext();
                        EditText midEditInput = sheet.mediumInput;
                        if (midEditInput != null) {
                            AppUtils.showItemPicker(context, mediumLabel, list, midEditInput);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("etMedium");
                            throw null;
                        }
                    }
                    break;
                }
        }
    }
}
