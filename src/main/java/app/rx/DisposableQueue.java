package app.rx;

/**
 * A fusion queue that can also be disposed.
 *
 * @param <T> the value type
 */
public interface DisposableQueue<T> extends FusionQueue<T>, io.reactivex.disposables.c_2 {
}
