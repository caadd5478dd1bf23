/*
 * Turns each detail-screen action into a single network request. Every method gets the matching
 * service from createService, runs the call through wrapRequest and maps the reply with a new
 * ResponseDataMapper. Form arguments are first turned into a map with toMap; the write calls then
 * also wrap that map with toBodyMap. The class has no fields, so the methods share no state and
 * can be called in any order.
 */
package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetNearByUserForm;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.DelCommonForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.dataobject.form.set.ResqAnswerOneForm;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.detail.mvp.model.api.subject.AnswerOneSubject;
import com.mivano.p7i.detail.mvp.model.api.subject.AnswerService;
import com.mivano.p7i.detail.mvp.model.api.subject.SetGratuityForm;

import api.AnswerActionService;
import app.contract.ActionContract;
import app.network.api.FollowApi;
import app.network.api.MoneyApi;
import app.network.api.NotifyApi;
import app.network.api.UserApi;
import collect.CollectService;
import remote.QuestionApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * Model of the question and answer detail screens: votes, likes, the question and its answers,
 * nearby users, the balance before a tip, tipping, collecting, following and deleting.
 */
public class ActionModel extends BaseMvpModel implements ActionContract.Model2 {

    @Override
    public Observable<CommonSubject> agree(AgreeForm agreeForm) {
        // Same form type and service as disagree; the two differ only in the service method, agree
        // here and disAgree there.
        return wrapRequest(createService(AnswerService.class).agree(toBodyMap(toMap(agreeForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> disagree(AgreeForm agreeForm) {
        return wrapRequest(createService(AnswerService.class).disAgree(toBodyMap(toMap(agreeForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<NearByUserEntity>> getNearByUser(GetNearByUserForm getNearByUserForm) {
        // The nearby-users form goes through toMap only, with no toBodyMap step, so the service
        // gets the plain map. The two answer reads below do the same.
        return wrapRequest(createService(UserApi.class).fetchNearbyUsers(toMap(getNearByUserForm)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<QuestionEntity> getQuestion(Long bid) {
        // Fetched by the question id alone, with no form built. This is the same call
        // AnswerModel.getQuestion makes.
        return wrapRequest(createService(QuestionApi.class).getQuestion(bid))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<AnswerOneSubject> getAnswerByQuestionId(ResqAnswerOneForm resqAnswerOneForm) {
        // Reads through AnswerService.getAnswerOne. getBodyAndMind sends the same form type to
        // getAnswerSingle instead, so the two are separate requests.
        return wrapRequest(createService(AnswerService.class).getAnswerOne(toMap(resqAnswerOneForm)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> acknowledge(SetCommonByUserIdForm setCommonByUserIdForm) {
        // Goes to AnswerActionService, not AnswerService. receivePoints uses that service too.
        return wrapRequest(createService(AnswerActionService.class).acknowledge(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> like(SetCommonByUserIdForm setCommonByUserIdForm) {
        // like and updateAgreement both end in AnswerService.useful. They differ only in the form
        // they send: SetCommonByUserIdForm here, AgreeForm there.
        return wrapRequest(createService(AnswerService.class).useful(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<YEEntity> getBalance() {
        // Takes no arguments, so the request carries no form, and the reply is mapped to a
        // YEEntity.
        return wrapRequest(createService(MoneyApi.class).fetchBalance())
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> receivePoints(AgreeForm agreeForm) {
        // Sends an AgreeForm, the same form type as agree and disagree, but through
        // AnswerActionService.receivePoints.
        return wrapRequest(createService(AnswerActionService.class).receivePoints(toBodyMap(toMap(agreeForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<AnswerOneSubject> getBodyAndMind(ResqAnswerOneForm resqAnswerOneForm) {
        return wrapRequest(createService(AnswerService.class).getAnswerSingle(toMap(resqAnswerOneForm)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> setCollect(SetCollectForm setCollectForm) {
        // The same request the collected-answers screen sends (CollectApiModel.collect).
        return wrapRequest(createService(CollectService.class).collect(toBodyMap(toMap(setCollectForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> follow(FollowForm subjectForm) {
        return wrapRequest(createService(FollowApi.class).postFollow(toBodyMap(toMap(subjectForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> setGratuity(SetGratuityForm setGratuityForm) {
        // The tip amount and target travel in the SetGratuityForm body. The call is
        // AnswerService.gratuity.
        return wrapRequest(createService(AnswerService.class).gratuity(toBodyMap(toMap(setGratuityForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> deleteCommon(DelCommonForm delCommonForm) {
        // deleteCommon and clearMessage both end in AnswerService.delete. This one sends a
        // DelCommonForm, while clearMessage sends a SetCommonByUserIdForm.
        return wrapRequest(createService(AnswerService.class).delete(toBodyMap(toMap(delCommonForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> updateAgreement(AgreeForm agreeForm) {
        return wrapRequest(createService(AnswerService.class).useful(toBodyMap(toMap(agreeForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> clearMessage(SetCommonByUserIdForm setCommonByUserIdForm) {
        // The screen's delete action: the form carries the answer's id.
        return wrapRequest(createService(AnswerService.class).delete(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> markRead(SetCommonByUserIdForm setCommonByUserIdForm) {
        // Goes to NotifyApi.markNotifyRead, the same request AnswerModel.markRead sends.
        return wrapRequest(createService(NotifyApi.class).markNotifyRead(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }
}
