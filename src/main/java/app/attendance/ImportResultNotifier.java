package app.attendance;

import app.evaluation.EvaluationFragment;
import app.notes.NotesFragment;
import app.util.AppUtils;

/**
 * Shows the import counts as a toast. classId picks the fragment type $fragment must have: 0 for
 * attendance, 1 for evaluation, and any other value for notes.
 */
public final class ImportResultNotifier implements Runnable {
    public final int classId;
    public final int $updated;
    public final int $inserted;
    public final androidx.fragment.app.t_2 $fragment;

    public ImportResultNotifier(int updated, int inserted, androidx.fragment.app.t_2 fragment, int classId) {
        this.classId = classId;
        this.$updated = updated;
        this.$inserted = inserted;
        this.$fragment = fragment;
    }

    @Override
    public final void run() {
        // A classId that does not match the fragment's real type fails with a ClassCastException
        // at the cast.
        switch (this.classId) {
            case 0: {
                androidx.fragment.app.t_2 fragment = (AttendanceFragment) this.$fragment;
                int clinit = AttendanceFragment.$r8$clinit;
                o8.p_2.n(fragment, "this$0");
                // With 3 updated and 5 inserted, the toast reads "updated=3 inserted=5".
                AppUtils.showToast("updated=" + this.$updated + " inserted=" + this.$inserted, fragment.Q(), (byte) 1);
                return;
            }
            case 1: {
                androidx.fragment.app.t_2 fragment = (EvaluationFragment) this.$fragment;
                int clinit = EvaluationFragment.$r8$clinit;
                o8.p_2.n(fragment, "this$0");
                AppUtils.showToast("updated=" + this.$updated + " inserted=" + this.$inserted, fragment.Q(), (byte) 1);
                return;
            }
            default: {
                androidx.fragment.app.t_2 fragment = (NotesFragment) this.$fragment;
                int clinit = NotesFragment.$r8$clinit;
                o8.p_2.n(fragment, "this$0");
                AppUtils.showToast("updated=" + this.$updated + " inserted=" + this.$inserted, fragment.Q(), (byte) 1);
                return;
            }
        }
    }
}
