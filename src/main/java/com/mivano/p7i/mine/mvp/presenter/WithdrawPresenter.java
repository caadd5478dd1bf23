/*
 * Fetches the account balance for the view and submits withdrawal requests with the amount as
 * entered. Balance failures are ignored. A withdrawal failure becomes a message for the view: the
 * server's clientInfo text when the error is an ApiException, otherwise a generic string resource.
 */
package com.mivano.p7i.mine.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivano.p7i.common.dataobject.form.set.SetCashForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.mine.MineResources;

import javax.inject.Inject;

import app.error.ApiException;
import app.mvp.contract.CashContract;
import com.mivano.mvpmamba.mvp.BasePresenter;

public class WithdrawPresenter extends BasePresenter<CashContract.CashModel, CashContract.CashView> {

    @Inject
    public WithdrawPresenter(CashContract.CashModel model) {
        super(model);
    }

    private void onWithdrawSuccess(CommonSubject subject) throws Throwable {
        view.onWithdrawFailed("提现成功");
    }

    /**
     * The ApiException payload is turned into a JSON string with fastjson and parsed back into a
     * JSONObject, so clientInfo can be read whatever the payload's type. If parsing yields null,
     * or the key is absent, null goes to the view.
     */
    private void onWithdrawError(Throwable e) throws Throwable {
        if (e instanceof ApiException) {
            ApiException throwable = (ApiException) e;
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(throwable.getData()));
            String clientInfo = jsonObject == null ? null : jsonObject.getString("clientInfo");

            view.onWithdrawSuccess(clientInfo);
        } else {
            view.onWithdrawSuccess((String) context.getText(MineResources.string.haoxiangchuledianwenti));
        }
    }

    private void showAccount(YEEntity yeEntity) throws Throwable {
        view.showBalance(yeEntity);
    }

    public void loadAccount() {
        addDisposable(model.fetchBalance()
                .subscribe(
                        yeEntity -> showAccount(yeEntity),
                        throwable -> ignoreError(throwable)
                ));
    }

    /**
     * The amount string is placed in SetCashForm without any check in this method.
     */
    public void withdraw(String cash) {
        SetCashForm setCashForm = new SetCashForm();
        setCashForm.setCash(cash);

        addDisposable(
                model.submitCashRequest(setCashForm)
                        .subscribe(
                                commonSubject -> onWithdrawSuccess(commonSubject),
                                throwable -> onWithdrawError(throwable)
                        )
        );
    }

    private static void ignoreError(Throwable throwable) throws Throwable {
        // 不处理错误
    }
}
