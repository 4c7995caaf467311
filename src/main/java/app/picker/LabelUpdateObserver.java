/*
 * Observer that writes a label from each new value into picker.labelView, reading the value as a
 * Cast, Gender, Student or Subject depending on caseId.
 */
package app.picker;

import androidx.lifecycle.Observer;

import app.model.Cast;
import app.model.Gender;
import app.model.Student;
import app.model.Subject;

public final class LabelUpdateObserver implements Observer {
    public final int caseId;
    public final SelectionPicker picker;

    public LabelUpdateObserver(SelectionPicker selectionPicker, int i) {
        this.caseId = i;
        this.picker = selectionPicker;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value's type must match caseId, or the cast throws ClassCastException; any caseId
        // other than 0, 1 or 2 reads a Subject, so caseId 3 shows getSubjectRegular().
        switch (this.caseId) {
            case 0:
                picker.labelView.setText(((Cast) obj).getCastLabel());
                return;
            case 1:
                picker.labelView.setText(((Gender) obj).getGenderLabel());
                return;
            case 2:
                picker.labelView.setText(((Student) obj).getName());
                return;
            default:
                picker.labelView.setText(((Subject) obj).getSubjectRegular());
                return;
        }
    }
}
