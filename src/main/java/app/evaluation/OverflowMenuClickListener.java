/*
 * Opens the options popup for one evaluation row when its option button is clicked. The mode picks
 * which view holder type supplies the anchor button and is passed on to
 * RecordMenuItemClickListener, which acts on the chosen item for the same record. Mode 0 uses
 * EvaluationShortViewHolder and drops the duplicate entry from the menu; any other mode uses
 * EvaluationItemViewHolder and keeps the full update_delete_menu.
 */
package app.evaluation;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;


import app.model.Evaluation;
import com.dravivik.cce.R;

import java.lang.reflect.Field;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final EvaluationAdapter owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * The record the menu acts on, fixed when the listener is bound to a row.
     */
    public final Evaluation current;

    public OverflowMenuClickListener(EvaluationAdapter evaluationAdapter, RecyclerView.ViewHolder viewHolder, Evaluation evaluation, int i) {
        this.mode = i;
        this.owner = evaluationAdapter;
        this.holder = viewHolder;
        this.current = evaluation;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Evaluation evaluation = this.current;
        RecyclerView.ViewHolder viewHolder = this.holder;
        EvaluationAdapter evaluationAdapter = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                // Wrapping the adapter's context in AppTheme_PopupMenu styles this popup without
                // changing the adapter's own context.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(evaluationAdapter.context, R.style.AppTheme_PopupMenu);
                // The cast throws ClassCastException if mode 0 is paired with a holder of another
                // type; the third argument is the popup's gravity against the anchor.
                PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, ((EvaluationShortViewHolder) viewHolder).optionButton, 8388613);
                // Force the popup to show item icons via reflection
                try {
                    // Scans PopupMenu's own declared fields for one named mPopup; if none matches,
                    // the loop just ends and the menu shows with default icon handling.
                    Field[] declaredFields = popupMenu.getClass().getDeclaredFields();
                    Intrinsics.checkNotNullExpressionValue(declaredFields, "fields");
                    int length = declaredFields.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length) {
                            break;
                        }
                        Field field = declaredFields[i2];
                        if (Intrinsics.areEqual("mPopup", field.getName())) {
                            field.setAccessible(true);
                            Object obj = field.get(popupMenu);
                            // Class.forName on the runtime class name yields that same class,
                            // whose public setForceShowIcon(boolean) is then called with true; a
                            // null field value, a missing method or blocked access all land in the
                            // catch below.
                            Class<?> cls = Class.forName(obj.getClass().getName());
                            Class<Boolean> cls2 = Boolean.TYPE;
                            Intrinsics.checkNotNull(cls2);
                            cls.getMethod("setForceShowIcon", new Class[]{cls2}).invoke(obj, new Object[]{Boolean.TRUE});
                            // Only the first field named mPopup is used.
                            break;
                        }
                        i2++;
                    }
                } catch (Exception e) {
                    // A reflection failure is only logged; the popup is still inflated and shown.
                    e.printStackTrace();
                }
                popupMenu.inflate(R.menu.update_delete_menu);
                try {
                    // Only the short-view menu loses the duplicate item; an IllegalStateException
                    // here is ignored so the menu still opens.
                    popupMenu.getMenu().removeItem(R.id.teacher_menu_duplicate);
                } catch (IllegalStateException ignored) {
                }
                popupMenu.setOnMenuItemClickListener(new RecordMenuItemClickListener(evaluationAdapter, evaluation, 0));
                popupMenu.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(evaluationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Intrinsics.checkNotNullParameter(evaluation, "$current");
                ContextThemeWrapper contextThemeWrapper2 = new ContextThemeWrapper(evaluationAdapter.context, R.style.AppTheme_PopupMenu);
                // Same steps as mode 0, but the anchor comes from EvaluationItemViewHolder and no
                // item is removed.
                PopupMenu popupMenu2 = new PopupMenu(contextThemeWrapper2, ((EvaluationItemViewHolder) viewHolder).optionButton, 8388613);
                // Force the popup to show item icons via reflection
                try {
                    Field[] declaredFields2 = popupMenu2.getClass().getDeclaredFields();
                    Intrinsics.checkNotNullExpressionValue(declaredFields2, "fields");
                    int length2 = declaredFields2.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length2) {
                            break;
                        }
                        Field field2 = declaredFields2[i3];
                        if (Intrinsics.areEqual("mPopup", field2.getName())) {
                            field2.setAccessible(true);
                            Object obj2 = field2.get(popupMenu2);
                            Class<?> cls3 = Class.forName(obj2.getClass().getName());
                            Class<Boolean> cls4 = Boolean.TYPE;
                            Intrinsics.checkNotNull(cls4);
                            cls3.getMethod("setForceShowIcon", new Class[]{cls4}).invoke(obj2, new Object[]{Boolean.TRUE});
                            break;
                        }
                        i3++;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                popupMenu2.inflate(R.menu.update_delete_menu);
                // Any non-zero mode ends up as kind 1 here, so the choice is handled by the
                // item-view branch of RecordMenuItemClickListener.
                popupMenu2.setOnMenuItemClickListener(new RecordMenuItemClickListener(evaluationAdapter, evaluation, 1));
                popupMenu2.show();
                return;
        }
    }
}
