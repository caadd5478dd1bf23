/*
 * Binds an AliPay account. bindAliPayAccount sends the form through the model on an IO thread and
 * observes on the main thread, bound to the view's lifecycle instead of addDispose. On success it
 * shows a dialog, caches the account and name in shared preferences and refreshes the hosting
 * AliPayActivity, while errors go to DefaultErrorObserver built with the presenter's context.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AliPayContract;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.form.set.SetAliPayForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.ui.view.AliPayActivity;

import app.error.DefaultErrorObserver;

import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AliPayPresenter extends BasePresenter<AliPayContract.AliPayModel, AliPayContract.AliPayView> {

    @Inject
    public AliPayPresenter(AliPayContract.AliPayModel aliPayModel) {
        super(aliPayModel);
    }

    /**
     * Runs from doFinally, so view.onSetAliPaySuccess is called after success, after an error and
     * on dispose alike.
     */
    private void dismissLoading() throws Throwable {
        view.onSetAliPaySuccess();
    }

    public void bindAliPayAccount(SetAliPayForm setAliPayForm) {

        ((AliPayContract.AliPayModel) model).setAliPayAccount(setAliPayForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject s) {
                        // Runs only once the server accepts the form, so the cached account
                        // changes only after a successful bind.
                        AliPayPresenter.this.view.showBindSuccessDialog();
                        // Keys are the enum constant names; the refresh step below casts the host
                        // activity from context to AliPayActivity, which throws ClassCastException
                        // for any other host.
                        SPStaticUtils.put(SharedPrefKey.ALIPAY_ACCOUNT.name(), setAliPayForm.getAliPayAccount());
                        SPStaticUtils.put(SharedPrefKey.ALIPAY_NAME.name(), setAliPayForm.getAliPayName());

                        ((AliPayActivity) ActivityUtils.getActivityByContext(AliPayPresenter.this.context)).refreshAccountInfo();
                    }
                });
    }
}
