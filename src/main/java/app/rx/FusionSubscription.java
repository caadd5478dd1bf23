package app.rx;

/**
 * A fusion queue that is also a subscription.
 *
 * @param <T> the value type
 */
public interface FusionSubscription<T> extends FusionQueue<T>, org.reactivestreams.e_2 {
}
