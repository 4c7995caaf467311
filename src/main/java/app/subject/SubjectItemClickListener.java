/*
 * Handles clicks on one subject row; the constructor that was used fixes the mode. Mode 0 copies
 * the row switch's checked state into the subject, saves it through the adapter's view model on
 * the IO dispatcher and reports the new state in toasts. Mode 1 opens a popup built from
 * subject_menu, anchored on the row's option button, but only while the subject is applicable.
 * Otherwise it shows a warning toast.
 */
package app.subject;

import app.model.Subject;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import androidx.lifecycle.ViewModelKt;
import app.evaluation.EvaluationDao;
import app.ui.menu.ExportFragment;
import kotlinx.coroutines.BuildersKt;

import com.dravivik.cce.R;

import java.lang.reflect.Field;

public final class SubjectItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Subject subject;
    public final SubjectViewHolder holder;
    public final SubjectAdapter host;

    /**
     * Argument order alone tells the two constructors apart: (subject, adapter, holder) gives mode
     * 1, and (subject, holder, adapter) gives mode 0.
     */
    public SubjectItemClickListener(Subject subject, SubjectAdapter subjectAdapter, SubjectViewHolder subjectViewHolder) {
        this.mode = 1;
        this.subject = subject;
        this.host = subjectAdapter;
        this.holder = subjectViewHolder;
    }

    public SubjectItemClickListener(Subject subject, SubjectViewHolder subjectViewHolder, SubjectAdapter subjectAdapter) {
        this.mode = 0;
        this.subject = subject;
        this.holder = subjectViewHolder;
        this.host = subjectAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SubjectAdapter subjectAdapter = this.host;
        SubjectViewHolder subjectViewHolder = this.holder;
        Subject subject = this.subject;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(subject, "$current");
                Intrinsics.checkNotNullParameter(subjectViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(subjectAdapter, "this$0");
                // A compound button toggles before its click listener runs, so isChecked already
                // returns the new state here.
                subject.setApplicable(subjectViewHolder.applicable.isChecked());
                SubjectViewModel viewModel = subjectAdapter.viewModel;
                Intrinsics.checkNotNull(viewModel);
                // The save runs asynchronously, so the toasts below report the in-memory flag, not
                // a confirmed write.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SubjectRefreshCoroutine(viewModel, subject, null));
                String valueOf = String.valueOf(subjectAdapter.isEditable);
                Context context = subjectAdapter.context;
                // Shows the adapter's isEditable flag as text, for example "true", before the
                // state toast.
                AppUtils.showToast(valueOf, context, (byte) 1);
                if (subject.isApplicable()) {
                    AppUtils.showToast("Subject Enabled!", context, (byte) 1);
                    return;
                } else {
                    AppUtils.showToast("Subject Disabled!", context, (byte) 3);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(subject, "$current");
                Intrinsics.checkNotNullParameter(subjectAdapter, "this$0");
                Intrinsics.checkNotNullParameter(subjectViewHolder, "$holder");
                boolean isApplicable = subject.isApplicable();
                Context context2 = subjectAdapter.context;
                // A subject that is not applicable gets a toast instead of a menu.
                if (isApplicable) {
                    // Building the popup on this themed wrapper applies the popup menu style to
                    // it.
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context2, R.style.AppTheme_PopupMenu);
                    EvaluationDao evaluationDao = new EvaluationDao(contextThemeWrapper, subjectViewHolder.option);
                    // force the popup to show menu icons via its private "mPopup" helper
                    try {
                        // The method is looked up by name on the field's runtime class, so it
                        // works for whatever helper object is stored. If no field has that name,
                        // the loop ends and nothing changes.
                        Field[] declaredFields = EvaluationDao.class.getDeclaredFields();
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
                                Object obj = field.get(evaluationDao);
                                Class<?> cls = Class.forName(obj.getClass().getName());
                                Class<Boolean> cls2 = Boolean.TYPE;
                                Intrinsics.checkNotNull(cls2);
                                cls.getMethod("setForceShowIcon", new Class[]{cls2}).invoke(obj, new Object[]{true});
                                break;
                            }
                            i2++;
                        }
                    } catch (Exception e) {
                        // Any reflection failure is only logged, so the menu still opens, possibly
                        // without icons.
                        e.printStackTrace();
                    }
                    evaluationDao.inflateMenu(R.menu.subject_menu);
                    // The item handler is attached before the popup is shown, so the first tap on
                    // an item is handled.
                    evaluationDao.updateAdapter = new ExportFragment(21, subjectAdapter, subject);
                    evaluationDao.showPopupMenu();
                    return;
                }
                AppUtils.showToast("Not Applicable! Disabled!", context2, (byte) 2);
                return;
        }
    }
}
