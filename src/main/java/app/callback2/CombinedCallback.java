package app.callback2;

/**
 * Marker type joining NoteAdapter and sg.c_2; it adds no members.
 */
public interface CombinedCallback extends io.reactivex.internal.fuseable.QueueFuseable, org.reactivestreams.Subscription {
}
