package app.rx;


import org.reactivestreams.Subscription;
/**
 * A fusion queue that is also a subscription.
 *
 * @param <T> the value type
 */
public interface FusionSubscription<T> extends FusionQueue<T>, Subscription {
}
