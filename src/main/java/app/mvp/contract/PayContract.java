/*
 * Payment contract: the model creates WxPay or AliPay orders from string maps and fetches a
 * balance, each as an Observable. The view receives each ready order entity and the balance, and
 * has a hook to hide loading.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.mine.mvp.model.api.subject.AliPayEntity;
import com.mivano.p7i.common.dataobject.net.WxPayEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface PayContract {

    interface PayModel extends BaseModel {
        /**
         * Both order methods take untyped Map parameters, so key names are not checked by the
         * compiler.
         */
        Observable<WxPayEntity> createWxPayOrder(Map<String, String> params);
        Observable<AliPayEntity> createAliPayOrder(Map<String, String> params);
        Observable<YEEntity> fetchBalance();
    }

    interface PayView extends BaseView {
        void onWxPayReady(WxPayEntity wxPayEntity);
        void onAliPayReady(AliPayEntity aliPayEntity);
        void hidePayLoading();
        void showBalance(YEEntity balance);
    }
}
