/*
 * Routes RxJava stream errors to one of two abstract handlers: an ApiException goes to onApiError,
 * and any other Throwable goes to onGeneralError. Each error is first serialized to JSON and
 * logged.
 */
package app.error;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.mivano.mvpmamba.errorhandle.ErrorHandleObserver;

public abstract class ApiErrorObserver<T> extends ErrorHandleObserver<T> {
    private Context context;

    public ApiErrorObserver(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(JSON.toJSONString(e));
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            onGeneralError(e);
        }
    }

    /**
     * 其他错误处理
     */
    public abstract void onGeneralError(Throwable e);

    /**
     * 接口错误处理
     */
    public abstract void onApiError(ApiException e);
}
