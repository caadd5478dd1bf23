/*
 * Starts top-up orders and loads the balance. requestAliPay and requestWxPay send the amount under
 * the key money to the matching model call and hand the returned order object to the view, while
 * loadBalance passes the balance object to showBalance. Each subscription is registered with
 * addDispose; order errors only hide the pay loading state, and balance errors are ignored.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.PayContract;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.mine.mvp.model.api.subject.AliPayEntity;
import com.mivano.p7i.common.dataobject.net.WxPayEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter<PayContract.PayModel, PayContract.PayView> {

    @Inject
    public WalletPresenter(PayContract.PayModel model) {
        super(model);
    }

    private void onAliPaySuccess(AliPayEntity aliReq) throws Throwable {
        view.onAliPayReady(aliReq);
    }

    private void onAliPayError(Throwable throwable) throws Throwable {
        // Hides the pay loading state without showing a message, and the error itself is dropped;
        // the WxPay handler below does the same.
        view.hidePayLoading();
    }

    private void onWxPaySuccess(WxPayEntity wxReq) throws Throwable {
        view.onWxPayReady(wxReq);
    }

    private void onWxPayError(Throwable throwable) throws Throwable {
        view.hidePayLoading();
    }

    private void onBalanceLoaded(YEEntity balDs) throws Throwable {
        view.showBalance(balDs);
    }

    /**
     * Empty: a failed balance fetch leaves the view untouched.
     */
    private static void onBalanceError(Throwable throwable) throws Throwable {
    }

    public void requestAliPay(String price) {
        Map<String, String> params = new HashMap<>();
        // The price string goes out unchanged; no parsing or range check happens here, so
        // formatting is up to the caller.
        params.put("money", price);
        addDispose(((PayContract.PayModel) model).createAliPayOrder(params).subscribe(entity -> onAliPaySuccess(entity), throwable -> onAliPayError(throwable)));
    }

    public void requestWxPay(String price) {
        Map<String, String> params = new HashMap<>();
        params.put("money", price);
        addDispose(((PayContract.PayModel) model).createWxPayOrder(params).subscribe(entity -> onWxPaySuccess(entity), throwable -> onWxPayError(throwable)));
    }

    public void loadBalance() {
        addDispose(((PayContract.PayModel) model).fetchBalance().subscribe(balDs -> onBalanceLoaded(balDs), throwable -> onBalanceError(throwable)));
    }
}
