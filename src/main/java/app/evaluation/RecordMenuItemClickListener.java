/*
 * Handles the update and delete choices from a record's popup menu for one Evaluation. Delete
 * opens a confirmation dialog built from the confirm_delete, delete_confirm_record and
 * record_deleted strings and carrying a NoteAdapter action; update posts a NoteAdapter action to
 * the main looper after 300 ms. Kind 0 uses NoteAdapter codes 0 and 1 and any other kind codes 2
 * and 3, so the two branches differ only in those codes.
 */
package app.evaluation;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.model.Evaluation;
import app.util.AppUtils;
import com.dravivik.cce.R;

public final class RecordMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final EvaluationAdapter owner;
    /**
     * The record every action targets, captured when the popup was built.
     */
    public final Evaluation current;

    public RecordMenuItemClickListener(EvaluationAdapter evaluationAdapter, Evaluation evaluation, int i) {
        this.kind = i;
        this.owner = evaluationAdapter;
        this.current = evaluation;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Evaluation evaluation = this.current;
        EvaluationAdapter evaluationAdapter = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                int itemId = menuItem.getItemId();
                // Delete does not act at once: the NoteAdapter action goes into the dialog, and
                // the dialog decides whether it runs.
                if (itemId == R.id.teacher_menu_delete) {
                    String string = evaluationAdapter.context.getString(R.string.delete_confirm_record);
                    Context context2 = evaluationAdapter.context;
                    String string2 = context2.getString(R.string.confirm_delete);
                    String string3 = context2.getString(R.string.record_deleted);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm_delete)");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_confirm_record)");
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.record_deleted)");
                    NoteAdapter evaluationAction = new NoteAdapter(evaluationAdapter, evaluation, 0);
                    Context context3 = evaluationAdapter.context;
                    AppUtils.createConfirmDialog(context3, evaluationAction, string2, string, false, null, null, false, string3, 1520).show();
                    // Returns true once the dialog is shown, which consumes the click even if the
                    // user later cancels.
                    return true;
                } else if (itemId != R.id.teacher_menu_update) {
                    // Any item other than delete or update returns false, leaving the click
                    // unconsumed.
                    return false;
                } else {
                    Runnable evaluationAction2 = new NoteAdapter(evaluationAdapter, evaluation, 1);
                    // Posting defers the update action until 300 ms after this click callback has
                    // returned, on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(evaluationAction2, 300);
                    return true;
                }
            default:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.teacher_menu_delete) {
                    String string4 = evaluationAdapter.context.getString(R.string.delete_confirm_record);
                    Context context4 = evaluationAdapter.context;
                    String string5 = context4.getString(R.string.confirm_delete);
                    String string6 = context4.getString(R.string.record_deleted);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.confirm_delete)");
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.delete_confirm_record)");
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.record_deleted)");
                    // Codes 2 and 3 here mirror codes 0 and 1 above, for the item-view rows.
                    NoteAdapter evaluationAction3 = new NoteAdapter(evaluationAdapter, evaluation, 2);
                    Context context5 = evaluationAdapter.context;
                    AppUtils.createConfirmDialog(context5, evaluationAction3, string5, string4, false, null, null, false, string6, 1520).show();
                    return true;
                } else if (itemId2 != R.id.teacher_menu_update) {
                    return false;
                } else {
                    Runnable evaluationAction4 = new NoteAdapter(evaluationAdapter, evaluation, 3);
                    new Handler(Looper.getMainLooper()).postDelayed(evaluationAction4, 300);
                    return true;
                }
        }
    }
}
