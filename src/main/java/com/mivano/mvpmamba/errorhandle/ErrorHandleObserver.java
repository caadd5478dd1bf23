package com.mivano.mvpmamba.errorhandle;

import android.content.Context;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An observer of a request: subclasses take the result in {@link #onNext}; an error is turned
 * into a readable message and handed to {@link #onErrorMessage} and {@link #onFailure}.
 */
public abstract class ErrorHandleObserver<T> implements Observer<T> {

    protected final Context context;

    public ErrorHandleObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        String message = ErrorParser.parse(e).message;
        onErrorMessage(message);
        onFailure(message);
    }

    @Override
    public void onComplete() {
    }

    public void onErrorMessage(String message) {
    }

    public void onFailure(String message) {
    }
}
