package app.notes;

import app.evaluation.t0_2;

/** Continuation state of NoteRepository.removeEmptyNotes. */
public final class SuspendResumeContinuation extends ob.c_2 {
    /**
     * Saved locals for removeEmptyNotes, restored when it is called again on resume.
     */
    public t0_2 L$0;
    public ub.m_2 L$1;
    public ub.m_2 L$2;
    public Object result;
    public int suspendFlags;
    public final NoteRepository owner;

    public SuspendResumeContinuation(NoteRepository owner, mb.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call; the null arguments are replaced by
        // the saved state.
        suspendFlags |= Integer.MIN_VALUE;
        return owner.removeEmptyNotes(null, null, this);
    }
}
