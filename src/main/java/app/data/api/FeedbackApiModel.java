/*
 * Submits user feedback: the SetFeedBackForm is converted by toMap and toBodyMap, sent through
 * ApiService.submitFeedback and mapped to a CommonSubject.
 */
package app.data.api;

import com.mivano.p7i.common.dataobject.form.set.SetFeedBackForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.FeedbackContract;
import app.api.ApiService;

import io.reactivex.rxjava3.core.Observable;

/**
 * 功能描述: 用户反馈模块 Model
 */
public class FeedbackApiModel extends BaseMvpModel implements FeedbackContract.FeedbackModel {

    @Override
    public Observable<CommonSubject> submitFeedback(SetFeedBackForm form) {

        // ResponseDataMapper is applied inside the wrapRequest argument, so wrapRequest receives
        // the already-mapped stream.
        return this.wrapRequest(this.createService(ApiService.class)
                .submitFeedback(toBodyMap(toMap(form)))
                .map(new ResponseDataMapper<>()));
    }
}
