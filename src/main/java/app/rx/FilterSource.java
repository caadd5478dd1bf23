/*
 * FlowableSubscriber that also offers tryOnNext, returning a boolean per item.
 */
package app.rx;

import io.reactivex.FlowableSubscriber;

public interface FilterSource<T> extends FlowableSubscriber<T> {
    boolean tryOnNext(T t);
}
