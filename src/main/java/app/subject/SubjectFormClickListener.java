/*
 * Handles clicks on the fragment's subject form; mode selects one of three actions. Mode 0 blanks
 * each form field, mode 1 calls the fragment's clearFields, and any other mode saves. A save
 * updates the fragment's subjectObject when one is set and otherwise builds a new Subject from the
 * current setting's std, div and year. Both save paths check required fields, launch the write on
 * the view model's scope with the IO dispatcher, clear the form and show a toast. The form state
 * lives in the fragment, so listeners with different modes share it.
 */
package app.subject;

import app.model.Subject;
import app.model.Setting;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

public final class SubjectFormClickListener implements View.OnClickListener {

    public final SubjectSheetFragment owner;
    public final int mode;

    public SubjectFormClickListener(SubjectSheetFragment subjectSheetFragment, int i) {
        this.mode = i;
        this.owner = subjectSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SubjectSheetFragment subjectSheetFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = SubjectSheetFragment.initialMode;
                Intrinsics.checkNotNullParameter(subjectSheetFragment, "this$0");
                subjectSheetFragment.getSubCode().setText("");
                subjectSheetFragment.getSubTeacher().setText("");
                TextView textView = subjectSheetFragment.subFeField;
                // A null field means the property was never set. The helper then throws
                // UninitializedPropertyAccessException naming "subFe", so the throw null after it
                // is never reached.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subFe");
                    throw null;
                }
                textView.setText("");
                TextView textView2 = subjectSheetFragment.subSeField;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subSe");
                    throw null;
                }
                textView2.setText("");
                subjectSheetFragment.getSubRegular().setText("");
                TextView textView3 = subjectSheetFragment.subShortField;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subShort");
                    throw null;
                }
                textView3.setText("");
                TextView textView4 = subjectSheetFragment.subLongField;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subLong");
                    throw null;
                }
                textView4.setText("");
                subjectSheetFragment.getNoteLink().setText("");
                subjectSheetFragment.getNoteMedium().setText("");
                return;
            case 1:
                int i3 = SubjectSheetFragment.initialMode;
                Intrinsics.checkNotNullParameter(subjectSheetFragment, "this$0");
                // Mode 1 leaves all clearing to the fragment.
                subjectSheetFragment.clearFields();
                return;
            default:
                int i4 = SubjectSheetFragment.initialMode;
                Intrinsics.checkNotNullParameter(subjectSheetFragment, "this$0");
                // A non-null subjectObject means an existing subject is being edited, so this
                // branch updates it instead of inserting a new one.
                Subject subject = subjectSheetFragment.subjectObject;
                if (subject != null) {
                    CharSequence text = subjectSheetFragment.getSubRegular().getText();
                    Intrinsics.checkNotNull(text);
                    // Only the regular field is required for an update. If it is empty, a warning
                    // toast is shown and the edit state is still reset below.
                    if (text.length() > 0) {
                        // std and div come from the edited subject, so it keeps its own values;
                        // the year comes from the current setting.
                        byte std = subject.getStd();
                        byte div = subject.getDiv();
                        Setting setting = subjectSheetFragment.yssdsItem;
                        Intrinsics.checkNotNull(setting);
                        subjectSheetFragment.fillSubjectFields(subject, std, div, setting.getYear());
                        SubjectViewModel subjectViewModel = subjectSheetFragment.subjectViewModel;
                        Intrinsics.checkNotNull(subjectViewModel);
                        // launch returns at once, so clearFields and the toast run before the
                        // database write finishes.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(subjectViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SubjectRefreshCoroutine(subjectViewModel, subject, null));
                        subjectSheetFragment.clearFields();
                        AppUtils.showToast("Subject Updated!", subjectSheetFragment.requireContext(), (byte) 1);
                    } else {
                        AppUtils.showToast("fill values!!", subjectSheetFragment.requireContext(), (byte) 3);
                    }
                    // This reset runs on both success and warning, so the next save inserts a new
                    // subject unless another edit is started.
                    subjectSheetFragment.subjectObject = null;
                    return;
                }
                // A new subject takes std, div and year from the current setting; checkNotNull
                // throws if no setting is loaded.
                Setting setting2 = subjectSheetFragment.yssdsItem;
                Intrinsics.checkNotNull(setting2);
                byte std2 = setting2.getStd();
                Setting setting3 = subjectSheetFragment.yssdsItem;
                Intrinsics.checkNotNull(setting3);
                byte div2 = setting3.getDiv();
                Setting setting4 = subjectSheetFragment.yssdsItem;
                Intrinsics.checkNotNull(setting4);
                byte year = setting4.getYear();
                CharSequence text2 = subjectSheetFragment.getSubCode().getText();
                Intrinsics.checkNotNull(text2);
                // Code and regular must both be non-empty. If either is empty, control falls
                // through to the warning toast below.
                if (text2.length() > 0) {
                    CharSequence text3 = subjectSheetFragment.getSubRegular().getText();
                    Intrinsics.checkNotNull(text3);
                    if (text3.length() > 0) {
                        // a subject with every field at its default value
                        Subject subjectEntity = new Subject();
                        subjectSheetFragment.fillSubjectFields(subjectEntity, std2, div2, year);
                        SubjectViewModel subjectViewModel2 = subjectSheetFragment.subjectViewModel;
                        Intrinsics.checkNotNull(subjectViewModel2);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(subjectViewModel2), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SubjectSaveCoroutine(subjectViewModel2, subjectEntity, null));
                        subjectSheetFragment.clearFields();
                        AppUtils.showToast("Subject Added!", subjectSheetFragment.requireContext(), (byte) 1);
                        return;
                    }
                }
                AppUtils.showToast("fill values!!", subjectSheetFragment.requireContext(), (byte) 3);
                return;
        }
    }
}
