package app.rx;


import io.reactivex.disposables.Disposable;
/**
 * A fusion queue that can also be disposed.
 *
 * @param <T> the value type
 */
public interface DisposableQueue<T> extends FusionQueue<T>, Disposable {
}
