/*
 * Unwraps a BaseResponse as an RxJava function. On success it passes on data, which may be null.
 * Otherwise it logs the code, message and extra data and throws an ApiException that carries them.
 */
package com.mivano.p7i.common.net;

import io.reactivex.rxjava3.functions.Function;

import com.orhanobut.logger.Logger;

import app.error.ApiException;

public class ResponseDataMapper<T> implements Function<BaseResponse<T>, T> {
    @Override
    public T apply(BaseResponse<T> baseResponse) {
        if (baseResponse.isSuccess()) {
            return baseResponse.data;
        } else {
            Logger.i("_____" + baseResponse.code + "___" + baseResponse.info + "___" + baseResponse.exData);
            // When this is used in map, the throw ends the stream with an error, so subscribers
            // receive the ApiException in onError.
            throw new ApiException(baseResponse.code, baseResponse.info, baseResponse.exData);
        }
    }
}
