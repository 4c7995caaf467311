/*
 * Receives integer values from LiveData. For each value it opens the owning fragment's link
 * dialog, passing that value and the fragment's note-link view. Whatever the mode, the same call
 * is made.
 */
package app.subject;

import android.content.Context;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerObserver implements Observer {

    public final SubjectSheetFragment owner;
    public final int mode;

    public IntegerObserver(SubjectSheetFragment subjectSheetFragment, int i) {
        this.mode = i;
        this.owner = subjectSheetFragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.mode) {
            case 0:
                onValueChanged((Integer) t);
                return;
            default:
                onValueChanged((Integer) t);
                return;
        }
    }

    public final void onValueChanged(Integer num) {
        int i = this.mode;
        SubjectSheetFragment subjectSheetFragment = this.owner;
        switch (i) {
            case 1:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so values must arrive only while it is attached.
                Context requireContext = subjectSheetFragment.requireContext();
                // A null value throws here, before any dialog is built.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                SubjectSheetFragment.showLinkDialog(subjectSheetFragment, requireContext, num, subjectSheetFragment.getNoteLink());
                return;
            default:
                Context requireContext2 = subjectSheetFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(num, "it");
                SubjectSheetFragment.showLinkDialog(subjectSheetFragment, requireContext2, num, subjectSheetFragment.getNoteLink());
                return;
        }
    }
}
