/*
 * Saves the location switch to the server and, separately, runs the model's logout request,
 * reporting each outcome to the view. Both streams run on the io scheduler, deliver on the main
 * thread and are bound to the view's lifecycle. Each calls showSettingEmpty from doFinally when it
 * ends, errors included.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.UserSettingContract.UserSettingModel;
import app.contract2.UserSettingContract.UserSettingView;
import app.error.DefaultErrorObserver;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.SetUserSettingForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class LocationSettingPresenter extends BasePresenter<UserSettingModel, UserSettingView> {

    @Inject
    public LocationSettingPresenter(UserSettingModel model) {
        super(model);
    }

    public void setLocationEnabled(boolean locationEnabled) {

        final SetUserSettingForm setUserSetting = new SetUserSettingForm();

        // true maps to the YES code and false to the NO code of YesNoFlag; enableLoc is the only
        // field set on the new form.
        if (locationEnabled) {
            setUserSetting.setEnableLoc(YesNoFlag.YES.getCode());
        } else {
            setUserSetting.setEnableLoc(YesNoFlag.NO.getCode());
        }


        // 需要调用接口保存到服务器
        model.updateSetting(setUserSetting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::hideLocationLoading)
            .compose(LifecycleUtils.bindToLifecycle(view))
            .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                // Both outcomes hand the same form back to the view: success through
                // showSettingSaved, failure through showSettingUpdated. Overriding onError
                // replaces DefaultErrorObserver's own handling.
                @Override
                public void onNext(CommonSubject subject) {
                    view.showSettingSaved(setUserSetting);
                }

                @Override
                public void onError(Throwable e) {
                    view.showSettingUpdated(setUserSetting);
                }
            });

    }


    /**
     * Subscribes to the model's logout request: success calls showSettingLoading, and any error
     * calls showSettingFailure.
     */
    public void fetchLocationSetting() {

        model.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject subject) {
                view.showSettingLoading();
            }

            @Override
            public void onError(Throwable e) {
                // 出错的情况下表示失败了
                view.showSettingFailure();
            }
        });
    }

    /**
     * This and hideLocationLoading both end in showSettingEmpty; each serves as the doFinally step
     * of one request.
     */
    private void hideLoading() throws Throwable {
        view.showSettingEmpty();
    }

    private void hideLocationLoading() throws Throwable {
        view.showSettingEmpty();
    }


}
