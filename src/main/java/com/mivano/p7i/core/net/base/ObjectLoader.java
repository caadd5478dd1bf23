package com.mivano.p7i.core.net.base;

import io.reactivex.Observable;
import g.a.T.d.a;
import g.a.f0.b;

public class ObjectLoader {

    /**
     * 请求访问后台返回结果类
     *
     * @param observable 请求
     * @param <T>        结果类型
     * @return 处理后的 observable
     **/
    protected <T> Observable<T> observe(Observable<T> observable) {
        // These operators only apply to the returned object, so callers must use the result rather
        // than the argument.
        return observable.subscribeOn(b.b())
                .unsubscribeOn(b.b())
                .observeOn(a.a());
    }

}
