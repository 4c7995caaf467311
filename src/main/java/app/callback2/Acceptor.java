package app.callback2;

/**
 * A predicate callback: accepts reports whether the given value passes.
 */
public interface Acceptor extends io.reactivex.FlowableSubscriber {
    boolean accepts(Object value);
}
