/*
 * Retrofit declarations for the wxpay and alipay paths; both are GETs with string query maps but
 * return different entity types, so callers handle each response separately.
 */
package app.network.api;

import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mine.mvp.model.api.subject.AliPayEntity;
import com.mivano.p7i.common.dataobject.net.WxPayEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PayApi {
    @GET("wxpay/doPay")
    Observable<BaseResponse<WxPayEntity>> payWithWechat(@QueryMap Map<String, String> params);

    @GET("alipay/doPay")
    Observable<BaseResponse<AliPayEntity>> payWithAlipay(@QueryMap Map<String, String> params);
}
