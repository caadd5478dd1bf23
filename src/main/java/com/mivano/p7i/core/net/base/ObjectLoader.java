package com.mivano.p7i.core.net.base;

import g.a.B;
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
    protected <T> B<T> observe(B<T> observable) {
        // These operators only apply to the returned object, so callers must use the result rather
        // than the argument.
        return observable.c(b.b())
                .f(b.b())
                .a(a.a());
    }

}
