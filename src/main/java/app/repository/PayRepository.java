/*
 * Backs the pay screen with three calls: reading the balance from MoneyApi and creating WeChat or
 * Alipay orders on PayApi. Each maps its response inside wrapRequest.
 */
package app.repository;

import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.mine.mvp.model.api.subject.AliPayEntity;
import com.mivano.p7i.common.dataobject.net.WxPayEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.PayContract;
import app.network.api.MoneyApi;
import app.network.api.PayApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class PayRepository
        extends BaseMvpModel
        implements PayContract.PayModel {

    /**
     * Same request and mapping as CashRepository.fetchBalance, producing a YEEntity.
     */
    @Override
    public Observable<YEEntity> fetchBalance() {
        return wrapRequest(
                createService(
                        MoneyApi.class
                ).fetchBalance(
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }

    /**
     * The caller's params map goes to payWithWechat unchanged. The reply is unwrapped into a
     * WxPayEntity.
     */
    @Override
    public Observable<WxPayEntity> createWxPayOrder(Map<String, String> params) {
        return wrapRequest(
                createService(
                        PayApi.class
                ).payWithWechat(
                        params
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }

    /**
     * Like the WeChat order, but uses payWithAlipay and yields an AliPayEntity.
     */
    @Override
    public Observable<AliPayEntity> createAliPayOrder(Map<String, String> params) {
        return wrapRequest(
                createService(
                        PayApi.class
                ).payWithAlipay(
                        params
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }
}
