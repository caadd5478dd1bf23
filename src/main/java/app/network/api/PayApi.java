package app.network.api;

import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mine.mvp.model.api.subject.AliPayEntity;
import com.mivano.p7i.mine.mvp.model.api.subject.WxPayEntity;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import s3.f_2;
import s3.u_2;

public interface PayApi {
    /**
     * Each provider returns its own entity type, WxPayEntity here and AliPayEntity below. Callers
     * must branch on provider before reading the result.
     */
    @f_2("wxpay/doPay")
    I_2<BaseResponse<WxPayEntity>> payWithWechat(@u_2 Map<String, String> params);

    @f_2("alipay/doPay")
    I_2<BaseResponse<AliPayEntity>> payWithAlipay(@u_2 Map<String, String> params);
}
