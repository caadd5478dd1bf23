/*
 * Submits a report form through ReportApi.submitReport as a request body, and lists report reasons
 * from ReasonApi.listReportReasons as a typed page. Both calls are wrapped and mapped the same
 * way.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.set.SetReportForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract2.ReportContract;

import io.reactivex.rxjava3.core.Observable;

public class ReportModel extends BaseMvpModel implements ReportContract.ReportModel {
    @Override
    public Observable<CommonSubject> submitReport(SetReportForm form) {
        return wrapObservable(obtainService(remote.ReportApi.class).submitReport(toRequestBody(toParams(form)))
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<CommonListSubject<ReasonEntity>> listReasonPage() {
        // No form is involved, so the reasons page is requested without parameters.
        return wrapObservable(obtainService(remote.ReasonApi.class).listReportReasons()
                .map(new ResponseDataMapper<>()));
    }
}
