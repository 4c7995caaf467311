package app.attendance;

import app.evaluation.DimensionListener;
import app.reflect.IntHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation implementation for the suspending attendance save operation.
 *
 * <p>On resume the result is stored, the label is flagged and the DAO's save method is entered
 * again with this continuation.
 */
public final class DaoSuspendContinuation extends ContinuationImpl {
    public final AttendanceRepository dao;
    public int label;
    public DimensionListener state;
    public IntHolder callerFrame;
    public IntHolder callerScope;
    public Object result;

    public DaoSuspendContinuation(AttendanceRepository dao, Continuation completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call; the low bits still hold the step saveAttendance
        // continues from.
        label |= Integer.MIN_VALUE;
        // Arguments are null on re-entry, so earlier values must come from this object's fields.
        return dao.saveAttendance(null, null, this);
    }
}
