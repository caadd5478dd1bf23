/*
 * Requests page data from the injected SimpleModel when loadData is called and hands the
 * subscription to addDisposable. No schedulers are set here, so threading follows the model's
 * stream. The response goes to a handler with an empty body.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.SimpleContract.SimpleModel;
import app.contract2.SimpleContract.SimpleView;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.common.utils.AppLogger;

import javax.inject.Inject;

public class StartupPresenter extends BasePresenter<SimpleModel, SimpleView> {

    @Inject
    public StartupPresenter(SimpleModel model) {
        super(model);
    }

    public void loadData() {
        addDisposable(model.fetchPageData(1, false)
                .subscribe(StartupPresenter::handleResponse, StartupPresenter::handleError));
    }

    /**
     * Failures are printed and logged here only, so the view hears nothing about them.
     */
    private static void handleError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        AppLogger.logInfo("出错了:" + throwable.getMessage());
    }

    private static void handleResponse(BaseResponse startupResponse) throws Throwable {
    }
}
