/*
 * Carries the state of a suspended removeEmptyNotes run: the repository, two IntRef slots and the
 * value it resumes with.
 */
package app.notes;


/** Continuation state of NoteRepository.removeEmptyNotes. */
public final class SuspendResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NoteRepository L$0;
    public kotlin.jvm.internal.Ref.IntRef L$1;
    public kotlin.jvm.internal.Ref.IntRef L$2;
    public Object result;
    public int suspendFlags;
    public final NoteRepository owner;

    public SuspendResumeContinuation(NoteRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of suspendFlags, so 2 becomes -2147483646, then re-enters
        // removeEmptyNotes with null arguments and this continuation.
        suspendFlags |= Integer.MIN_VALUE;
        return owner.removeEmptyNotes(null, null, this);
    }
}
