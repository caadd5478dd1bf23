/*
 * observe subscribes and disposes on the IO scheduler and delivers results on the Android main
 * thread.
 */
package com.mivano.mvpmamba.net.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ObjectLoader {
    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable.
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
