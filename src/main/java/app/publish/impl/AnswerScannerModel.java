/*
 * Sends an answer scan: the form goes through convertForm and createBody into AnswerApi.scan, the
 * call through wrapRequest, and the result through ResponseDataMapper into a CommonSubject.
 */
package app.publish.impl;

import app.network.api.AnswerApi;
import app.publish.contract.AnswerScannerContract;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.set.SetAnswerScannerForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import io.reactivex.rxjava3.core.Observable;

public class AnswerScannerModel extends BaseMvpModel implements AnswerScannerContract.AnswerScannerPresenter {

    @Override
    public Observable<CommonSubject> submitScan(SetAnswerScannerForm form) {
        return wrapRequest(obtainService(AnswerApi.class)
                .scan(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }
}
