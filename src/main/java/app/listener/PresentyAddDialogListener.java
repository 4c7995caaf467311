package app.listener;

import com.google.android.material.snackbar.Snackbar;

import app.attendance.AddUpdatePresentyFragment;
import app.attendance.ClearMonthsClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer callbacks (wrapped in CallbackWrapper) whose behaviour is selected by kind. Kind 3: the
 * count of working-day rows for the attendance form's year; with none saved yet, the snackbar
 * offers "Launch", which opens the working-days screen.
 */
public final class PresentyAddDialogListener extends Lambda implements Function1 {
    public final int kind;
    public final Object controller;
    public final Object host;

    public PresentyAddDialogListener(int kind, Object controller, Object host) {
        super(1);
        this.kind = kind;
        this.controller = controller;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 4: {
                // Evaluation list row (J22): one line per subject with the student's FE+SE total
                // and its grade, in the row's grade strip.
                app.evaluation.EvaluationStudentViewHolder holder = (app.evaluation.EvaluationStudentViewHolder) this.controller;
                android.widget.LinearLayout strip = holder.gradeInfo;
                strip.removeAllViews();
                if (value != null) {
                    for (Object item : (java.util.List) value) {
                        app.evaluation.StudentSumEvaluation sum = (app.evaluation.StudentSumEvaluation) item;
                        android.widget.TextView line = new android.widget.TextView(strip.getContext());
                        line.setPadding(8, 0, 8, 0);
                        line.setText(sum.subject + ": " + sum.total + " " + app.util.AppUtils.getGradeText(strip.getContext(), sum.total));
                        strip.addView(line);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer count = (Integer) value;
                Snackbar snackbar = (Snackbar) this.controller;
                AddUpdatePresentyFragment fragment = (AddUpdatePresentyFragment) this.host;
                snackbar.setAction("Launch", new ClearMonthsClickListener(fragment, 3));
                if (count != null && count.intValue() == 0) {
                    snackbar.show();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
