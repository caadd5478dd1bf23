package app.rx;

import io.reactivex.Completable;

/**
 * The Completable returned by toCompletable carries the type parameter T.
 */
public interface CompletableProvider<T> {
    Completable<T> toCompletable();
}
