/*
 * Handles a login screen. login fills the caller's form with device details and any stored
 * location before sending it, and sendSmsCode requests a code and reports to the view; both switch
 * to the main thread, dismiss loading in doFinally and are bound to the view lifecycle.
 * updateLocation sends a location update whose result is not used, subscribing to the model stream
 * as returned and keeping the subscription through addDisposable. The form is changed in place, so
 * the caller's object carries these fields afterwards.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.LoginContract;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.form.set.SetLoginForm;
import com.mivano.p7i.common.dataobject.form.set.SetSmsForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.net.LoginEntity;
import com.mivano.p7i.mvp.model.api.subject.SmsEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import app.error.DefaultErrorObserver;

/**
 * <p>登录界面Presenter</p>
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {


    @Inject
    public LoginPresenter(LoginContract.LoginModel model) {
        super(model);
    }

    public void login(SetLoginForm setLoginForm) {
        // The device name joins manufacturer and model with a colon. The OS field below joins the
        // SDK name and code with an underscore.
        setLoginForm.setDeviceId(DeviceUtils.getUniqueDeviceId());
        setLoginForm.setDeviceName(DeviceUtils.getManufacturer() + ":" + DeviceUtils.getModel());
        // The same version string is sent by MainPresenter.checkUpdate. Both must be changed
        // together.
        setLoginForm.setCurrentAppVersion("2.6.4");
        setLoginForm.setDeviceOSVersion(DeviceUtils.getSDKVersionName() + "_" + DeviceUtils.getSDKVersionCode());

        //lat
        if (SPStaticUtils.contains(SharedPrefKey.CURRENT_LAT.name())) {
            // Longitude is read whenever latitude is present, so both keys must be stored together
            // as numeric strings. A parse failure throws here, before any request is sent.
            double lat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
            double lng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
            setLoginForm.setLat(lat);
            setLoginForm.setLng(lng);
        }

        // The position text is optional and checked on its own key, independently of the
        // coordinates.
        if (SPStaticUtils.contains(SharedPrefKey.CURRENT_POS_INFO.name())) {
            setLoginForm.setPosInfo(SPStaticUtils.getString(SharedPrefKey.CURRENT_POS_INFO.name()));
        }

        //mac
        setLoginForm.setDeviceMac("");

        model.login(setLoginForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoginLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<LoginEntity>(context) {
                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        //显示数据
                        view.showLoginResult(loginEntity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    // Sets the base observer's toast switch to true for the login request.
                    @Override
                    public boolean shouldShowToast() {
                        return true;
                    }
                });
    }

    private void dismissLoginLoading() throws Throwable {
        view.dismissLoading();
    }

    /**
     * 发送验证码到手机
     */
    public void sendSmsCode(SetSmsForm setSmsForm) {
        model.sendSms(setSmsForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissSmsLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<SmsEntity>(context) {
                    @Override
                    public void onNext(SmsEntity smsEntity) {
                        //显示数据
                        view.showPhoneError(smsEntity.getIcode());
                    }

                    // Replaces the base error handling: super is not called, and the view always
                    // gets the errorMsg string resource, whatever the failure.
                    @Override
                    public void onError(Throwable e) {
                        view.showSmsError(context.getResources().getText(R.string.errorMsg).toString());
                    }
                });
    }

    private void dismissSmsLoading() throws Throwable {
        view.dismissLoading();
    }

    public void updateLocation(SetUpdateGeoForm setUpdateGeoForm) {
        // Success is ignored and errors only print a stack trace, so the view never hears about
        // location updates.
        addDisposable(model.updateGeo(setUpdateGeoForm)
                .subscribe((commonSubject) -> ignoreResult(commonSubject),
                        throwable -> logError(throwable))
        );
    }

    private static void logError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    private static void ignoreResult(CommonSubject commonSubject) throws Throwable{
        //无需处理
    }
}
