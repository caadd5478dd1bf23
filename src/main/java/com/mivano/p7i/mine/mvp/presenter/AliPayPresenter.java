package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AliPayContract;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.b0_2;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.form.set.SetAliPayForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.ui.view.AliPayActivity;

import app.error.DefaultErrorObserver;

import javax.inject.Inject;

/**
 * Binds an Alipay account on the server. Only after the server confirms does it store the account
 * locally and refresh the screen.
 */
public class AliPayPresenter extends BasePresenter<AliPayContract.AliPayModel, AliPayContract.AliPayView> {

    @Inject
    public AliPayPresenter(AliPayContract.AliPayModel aliPayModel) {
        super(aliPayModel);
    }

    private void dismissLoading() throws Throwable {
        view.onSetAliPaySuccess();
    }

    public void bindAliPayAccount(SetAliPayForm setAliPayForm) {

        ((AliPayContract.AliPayModel) model).setAliPayAccount(setAliPayForm)
                .subscribeOn(io.reactivex.rxjava3.schedulers.b_2.e())
                .observeOn(io.reactivex.rxjava3.android.schedulers.b_2.e())
                .doFinally(() -> dismissLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject s) {
                        AliPayPresenter.this.view.showBindSuccessDialog();
                        // The account and name are stored only after success, so a failed request
                        // leaves the stored values as they were.
                        b0_2.T(SharedPrefKey.ALIPAY_ACCOUNT.name(), setAliPayForm.getAliPayAccount());
                        b0_2.T(SharedPrefKey.ALIPAY_NAME.name(), setAliPayForm.getAliPayName());

                        ((AliPayActivity) a_2.x(AliPayPresenter.this.context)).refreshAccountInfo();
                    }
                });
    }
}
