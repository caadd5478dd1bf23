/*
 * Fetches the details of one area through the model and hands them to the view. The request runs
 * on the I/O scheduler and the result is delivered on the Android main thread, tied to the view's
 * lifecycle.
 */
package com.mivano.p7i.plate.mvp.presenter;

import contract.AreaInfoContract;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.error.DefaultErrorObserver;

import javax.inject.Inject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AreaInfoPresenter extends BasePresenter<AreaInfoContract.Model, AreaInfoContract.View> {

    @Inject
    public AreaInfoPresenter(AreaInfoContract.Model model) {
        super(model);
    }

    public void loadAreaInfo(String areaCode) {
        model.getAreaInfo(areaCode)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .compose(LifecycleUtils.bindToLifecycle(view))
             .subscribe(new DefaultErrorObserver<AreaInfoEntity>(context) {
                 @Override public void onNext(AreaInfoEntity areaInfo) {
                     // Runs on the main thread because of observeOn above, so the view can touch
                     // widgets directly; PlateActivity stores the entity here and enables its
                     // question button.
                     view.showAreaInfo(areaInfo);
                 }

                 @Override public void onFailure(String message) {
                 }

                 @Override public void onError(Throwable e) {
                 }
             });
    }
}
