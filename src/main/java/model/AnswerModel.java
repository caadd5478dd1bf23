/*
 * Maps each question-detail action onto one service call. The call's result goes through
 * wrapRequest and a ResponseDataMapper. Forms become maps with toMap, and write calls also wrap
 * them with toBodyMap; getAnswerList passes the caller's map on as given. trustAnswer delegates to
 * receiveTask, so both send the identical request. There are no fields, so no state is shared and
 * no call order is needed.
 */
package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetNearByUserForm;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.ReceiveTaskForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.detail.mvp.model.api.QuestionActionService;
import com.mivano.p7i.detail.mvp.model.api.subject.AnswerService;

import api.AnswerActionService;
import app.contract.AnswerContract;
import app.network.api.NotifyApi;
import app.network.api.UserApi;
import remote.OrderApi;
import remote.QuestionApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Model of the question detail screen: the question and its answers, the good-question vote and
 * following (the screen's agree and disagree), nearby users, taking the reward task, deleting the
 * question and marking the notice that opened the screen read.
 */
public class AnswerModel extends BaseMvpModel implements AnswerContract.Model2 {

    @Override
    public Observable<CommonListSubject<AnswerEntity>> getAnswerList(Map<String, String> map) {
        // The caller builds the parameter map itself, and it goes to AnswerService.getList
        // unchanged, with no toMap step.
        return wrapRequest(createService(AnswerService.class).getList(map))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> agree(AgreeForm agreeForm) {
        // A question-level call to QuestionActionService.useful. ActionModel.agree, by contrast,
        // goes to AnswerService.agree.
        return wrapRequest(createService(QuestionActionService.class).useful(toBodyMap(toMap(agreeForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> disagree(AgreeForm agreeForm) {
        // Sends the same AgreeForm as agree, but to QuestionActionService.follow.
        return wrapRequest(createService(QuestionActionService.class).follow(toBodyMap(toMap(agreeForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<NearByUserEntity>> getNearByUser(GetNearByUserForm getNearByUserForm) {
        return wrapRequest(createService(UserApi.class).fetchNearbyUsers(toMap(getNearByUserForm)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<QuestionEntity> getQuestion(Long bid) {
        return wrapRequest(createService(QuestionApi.class).getQuestion(bid))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> acknowledge(SetCommonByUserIdForm setCommonByUserIdForm) {
        return wrapRequest(createService(AnswerActionService.class).acknowledge(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }

    /**
     * Trusting the question's terms is taking its task: the same request as {@link #receiveTask}.
     */
    @Override
    public Observable<CommonSubject> trustAnswer(ReceiveTaskForm receiveTaskForm) {
        // Any change to receiveTask's request changes this one as well.
        return receiveTask(receiveTaskForm);
    }

    /**
     * The taker gives the task up again; the form carries the task's order id.
     */
    @Override
    public Observable<CommonSubject> distrustAnswer(SetCommonByUserIdForm setCommonByUserIdForm) {
        // Goes to OrderApi.setTaskByUserId, not QuestionActionService, unlike taking the task.
        return wrapRequest(createService(OrderApi.class).setTaskByUserId(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> deleteAnswer(SetCommonByUserIdForm setCommonByUserIdForm) {
        // Uses QuestionActionService.delete. ActionModel's deletes go to AnswerService.delete
        // instead.
        return wrapRequest(createService(QuestionActionService.class).delete(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> markRead(SetCommonByUserIdForm setCommonByUserIdForm) {
        // The same NotifyApi.markNotifyRead request ActionModel.markRead sends.
        return wrapRequest(createService(NotifyApi.class).markNotifyRead(toBodyMap(toMap(setCommonByUserIdForm))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> receiveTask(ReceiveTaskForm receiveTaskForm) {
        // Both receiveTask and trustAnswer reach this one QuestionActionService.receiveTask
        // request.
        return wrapRequest(createService(QuestionActionService.class).receiveTask(toBodyMap(toMap(receiveTaskForm))))
                .map(new ResponseDataMapper<>());
    }
}
