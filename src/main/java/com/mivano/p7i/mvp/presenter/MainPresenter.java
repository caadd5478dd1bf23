/*
 * Drives the main screen with four independent requests: an update check, a config list, an
 * unread-notification count and a user-info check. The update check and the config list subscribe
 * to the model streams as returned, keep them through addDisposable and only print errors. The
 * other two switch to the main thread and are bound to the view lifecycle. The update check also
 * records its outcome in shared preferences under IS_UPDATE, the only state this presenter writes.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.MainContract;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.orhanobut.logger.Logger;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.SetCheckUserInfoForm;
import com.mivano.p7i.common.mvp.subject.CheckUserInfoSubject;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.mvp.model.api.subject.CheckUpdateSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import app.error.DefaultErrorObserver;

/**
 * <p>主界面Presenter</p>
 * 主界面功能
 */
public class MainPresenter extends BasePresenter<MainContract.MainModel, MainContract.MainView> {


    @Inject
    public MainPresenter(MainContract.MainModel model) {
        super(model);
    }

    /**
     * When getUpdate equals the YES code, the result is shown and true is stored. Any other value
     * logs the response as JSON and stores false, so the flag is overwritten on every successful
     * check.
     */
    private void handleUpdateResult(CheckUpdateSubject checkUpdateSubject) throws Throwable {
        if (YesNoFlag.YES.getCode() == checkUpdateSubject.getUpdate()) {
            view.showUpdateCheckResult(checkUpdateSubject);
            SPStaticUtils.put(SharedPrefKey.IS_UPDATE.name(), true);
        } else {
            Logger.i("当前已经是最新版本:" + JSON.toJSONString(checkUpdateSubject));
            SPStaticUtils.put(SharedPrefKey.IS_UPDATE.name(), false);
        }
    }

    private static void logCheckError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    public void checkUpdate() {

        // Device fields are added one at a time. If a put throws JSONException, the fields added
        // so far are kept, the rest are missing, and the request is still sent with that partial
        // object.
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("SDKVersionCode", DeviceUtils.getSDKVersionCode());
            deviceInfo.put("SDKVersionName", DeviceUtils.getSDKVersionName());
            deviceInfo.put("androidId", DeviceUtils.getAndroidID());
            deviceInfo.put("macAddress", DeviceUtils.getMacAddress());
            deviceInfo.put("manufacturer", DeviceUtils.getManufacturer());
            deviceInfo.put("model", DeviceUtils.getModel());
            deviceInfo.put("uniqueDeviceId", DeviceUtils.getUniqueDeviceId());


            Logger.i("设备信息:"+deviceInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The device info travels as a JSON string next to the version string.
        addDisposable(model.checkUpdate("2.6.4", deviceInfo.toString())
                .subscribe((checkUpdateSubject) -> handleUpdateResult(checkUpdateSubject),
                        throwable -> logCheckError(throwable))
        );
    }

    public void getConfigList() {
        addDisposable(model.fetchConfigList()
                .subscribe((commonListSubject) -> showListRows(commonListSubject),
                        throwable -> logDeviceError(throwable))
        );
    }

    /**
     * Only rows reach the view; the response's total and resultSize are not used.
     */
    private void showListRows(CommonListSubject commonListSubject) throws Throwable {

        view.showConfigList(commonListSubject.rows);
    }

    private static void logDeviceError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    /**
     * 获取未读消息数量
     */
    public void getUnreadNotifyNum() {
        // There is no doFinally here, so this request does not dismiss any loading indicator.
        model.fetchUnreadNotifyNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<MsgNotifyUnReadNumSubject>(context) {
                    @Override
                    public void onNext(MsgNotifyUnReadNumSubject msgNotifyUnReadNumSubject) {
                        //显示数据
                        view.showUnreadNotifyNum(msgNotifyUnReadNumSubject);
                    }

                    // Runs the base error handling first, then adds a log line.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e("获取消息数量出错...");
                    }
                });
    }

    /**
     * 验证用户信息的有效性
     */
    public void checkUserInfo() {
        // The device id and name use the same sources and colon format as LoginPresenter.login.
        SetCheckUserInfoForm setCheckUserInfoForm = new SetCheckUserInfoForm();
        setCheckUserInfoForm.setDeviceId(DeviceUtils.getUniqueDeviceId());
        setCheckUserInfoForm.setDeviceName(DeviceUtils.getManufacturer() + ":" + DeviceUtils.getModel());
        model.checkUserInfo(setCheckUserInfoForm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CheckUserInfoSubject>(context) {
                    @Override
                    public void onNext(CheckUserInfoSubject checkUserInfoSubject) {
                        //显示数据
                        view.showUserInfoCheckResult(checkUserInfoSubject);
                    }

                    // Does not call super, so this failure is only logged and the view is not
                    // told.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("检查用户信息出错...");
                    }
                });
    }
}
