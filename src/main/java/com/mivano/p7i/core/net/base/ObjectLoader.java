/*
 * Base for loaders that wraps a request Observable so subscription and disposal run on the IO
 * scheduler while results are delivered on the Android main thread.
 */
package com.mivano.p7i.core.net.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ObjectLoader {

    /**
     * 请求访问后台返回结果类
     *
     * @param observable 请求
     * @param <T>        结果类型
     * @return 处理后的 observable
     **/
    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
