package app.rx;

import io.reactivex.Completable;

/**
 * Implementers expose their completion as a Completable through toCompletable (RxJava 2 Completable takes no type parameter).
 */
public interface CompletableProvider<T> {
    Completable toCompletable();
}
