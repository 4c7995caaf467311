package app.evaluation;

import android.widget.Toast;

import app.util.AppUtils;

public final class ExcelSaveErrorToast extends ob.i_2 implements tb.e_2 {
    public final EvaluationFragment fragment;

    public ExcelSaveErrorToast(EvaluationFragment evaluationFragment, mb.d_2 continuation) {
        super(2, continuation);
        this.fragment = evaluationFragment;
    }

    @Override
    public final mb.d_2 a(Object obj, mb.d_2 continuation) {
        return new ExcelSaveErrorToast(this.fragment, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs it at once; the
        // first argument is cast but not kept.
        return ((ExcelSaveErrorToast) a((cc.t_2) obj, (mb.d_2) obj2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        nb.a_2 coroutineSingletons = nb.a_2.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.Q(), "Error in saving Excel file.", 0).show();
        return jb.i_2.a;
    }
}
