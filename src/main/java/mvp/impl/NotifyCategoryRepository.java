/*
 * Network model behind every NotifyCategoryModel list and read action, all against NotifyApi. Each
 * method asks createService for the service and passes the form through toParams, adding toBody
 * for the two write calls. It then wraps the call with wrapRequest and only after that applies
 * ResponseDataMapper. Methods differ only in the endpoint they choose. The class keeps no fields,
 * so no call depends on an earlier one here.
 */
package mvp.impl;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.NewAnswerEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyInviteEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyNearQuestionEntity;

import io.reactivex.rxjava3.core.Observable;

import mvp.contract.NotifyCategoryContract;
import mvp.api.NotifyApi;

public class NotifyCategoryRepository extends BaseMvpModel implements NotifyCategoryContract.NotifyCategoryModel {

    /**
     * Near questions come from getNearQuestionList, with the form as parameters.
     */
    @Override
    public Observable<CommonListSubject<NotifyNearQuestionEntity>> fetchNearQuestions(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getNearQuestionList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * Comments come from getCommentList, following the same read pattern.
     */
    @Override
    public Observable<CommonListSubject<NotifyCommentEntity>> fetchComments(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getCommentList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * Invites come from getInviteList.
     */
    @Override
    public Observable<CommonListSubject<NotifyInviteEntity>> fetchInvites(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getInviteList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * The plain achievement list comes from getAchievementList; the paged variant below uses a
     * separate endpoint.
     */
    @Override
    public Observable<CommonListSubject<AchievementEntity>> fetchAchievements(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getAchievementList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * Paged achievements come from getAchievementPageList; the repository adds no parameters of
     * its own beyond what toParams takes from the form.
     */
    @Override
    public Observable<CommonListSubject<AchievementEntity>> fetchAchievementsPage(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getAchievementPageList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * A write call: the form becomes a body through toBody and goes to the markRead endpoint that
     * other models share.
     */
    @Override
    public Observable<CommonSubject> markNotifyRead(SetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .markRead(toBody(toParams(form)))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * The AU list comes from getAUList.
     */
    @Override
    public Observable<CommonListSubject<NotifyAUEntity>> fetchAUList(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getAUList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * The endpoint used is getNewAnswerList, the same entity type the view receives through both
     * showAnswers and showNewAnswers.
     */
    @Override
    public Observable<CommonListSubject<NewAnswerEntity>> fetchAnswers(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getNewAnswerList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * Good questions come from getGoodQuestionList.
     */
    @Override
    public Observable<CommonListSubject<NotifyGoodQuestionEntity>> fetchGoodQuestions(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getGoodQuestionList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * The second write call, with a body, goes to the dedicated markAllCategoryRead endpoint
     * rather than to markRead.
     */
    @Override
    public Observable<CommonSubject> markAllCategoryRead(SetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .markAllCategoryRead(toBody(toParams(form)))
        ).map(new ResponseDataMapper<>());
    }
}
