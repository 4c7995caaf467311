/*
 * Runnable that reports an import's counts as a toast such as "updated=3 inserted=0". classId
 * picks the fragment type that the stored fragment is cast to: 0 attendance report, 1 evaluation,
 * any other value notes. A fragment of another type makes the cast throw ClassCastException.
 */
package app.attendance;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

import app.evaluation.EvaluationFragment;
import app.notes.NotesFragment;
import app.util.AppUtils;

public final class ImportResultNotifier implements Runnable {
    public final int classId;
    public final int $updated;
    public final int $inserted;
    public final Fragment $fragment;

    /**
     * Note the argument order: updated, inserted, the fragment, and classId last.
     */
    public ImportResultNotifier(int updated, int inserted, Fragment fragment, int classId) {
        this.classId = classId;
        this.$updated = updated;
        this.$inserted = inserted;
        this.$fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                Fragment fragment = (AttendanceReportFragment) this.$fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is no longer attached when this runs.
                AppUtils.showToast("updated=" + this.$updated + " inserted=" + this.$inserted, fragment.requireContext(), (byte) 1);
                return;
            }
            case 1: {
                Fragment fragment = (EvaluationFragment) this.$fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.showToast("updated=" + this.$updated + " inserted=" + this.$inserted, fragment.requireContext(), (byte) 1);
                return;
            }
            default: {
                Fragment fragment = (NotesFragment) this.$fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.showToast("updated=" + this.$updated + " inserted=" + this.$inserted, fragment.requireContext(), (byte) 1);
                return;
            }
        }
    }
}
