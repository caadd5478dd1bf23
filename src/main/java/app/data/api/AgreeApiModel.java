/*
 * Backs the follow-question contract through FollowQuestionApi: fetchFollowQuestions requests a
 * list using the caller's query parameters, and agreeAnswer posts an AgreeForm. Each method builds
 * the service with createService, passes the call through wrapRequest, and maps the reply with
 * ResponseDataMapper to the contract's return type.
 */
package app.data.api;

import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.detail.mvp.model.api.subject.FollowQuestionEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.FollowQuestionContract;
import app.net.api.FollowQuestionApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

/**
 * 功能描述: 回答点赞模块 Model
 */
public class AgreeApiModel extends BaseMvpModel implements FollowQuestionContract.FollowQuestionModel {

    @Override
    public Observable<CommonListSubject<FollowQuestionEntity>> fetchFollowQuestions(HashMap<String, String> params) {
        return this.wrapRequest(this.createService(FollowQuestionApi.class).getFollowQuestionList(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> agreeAnswer(AgreeForm form) {
        // The form is converted by toMap and then toBodyMap, so this call gets a body map, whereas
        // fetchFollowQuestions sends its HashMap unchanged.
        return this.wrapRequest(this.createService(FollowQuestionApi.class).followQuestion(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

}
