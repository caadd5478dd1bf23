/*
 * MVP contract for the per-category notification screens, covering near questions, comments,
 * invites, achievements, AU items, answers and good questions. Each list type has a model fetch
 * that takes a GetCommonByUserIdForm and emits a CommonListSubject, and a matching view show
 * callback. Six of the seven types also have a showMore callback. Empty-state callbacks exist for
 * answers, good questions and the category as a whole. NotifyCategoryRepository implements the
 * model, and every method goes to NotifyApi.
 */
package mvp.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.NewAnswerEntity;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyInviteEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyNearQuestionEntity;

import io.reactivex.rxjava3.core.Observable;

import com.mivano.mvpmamba.mvp.BaseModel;

import java.util.List;

public interface NotifyCategoryContract {
    interface NotifyCategoryView extends BaseView {
        void showAUList(List<NotifyAUEntity> list);

        void showGoodQuestions(List<NotifyGoodQuestionEntity> list);

        void showAnswers(List<NewAnswerEntity> list);

        void showAnswersEmpty();

        /**
         * Takes the same NewAnswerEntity list as showAnswers; answers have this second callback in
         * place of a showMore method.
         */
        void showNewAnswers(List<NewAnswerEntity> list);

        void showNearQuestions(List<NotifyNearQuestionEntity> list);

        void showCategoryEmpty();

        void showInvites(List<NotifyInviteEntity> list);

        void showComments(List<NotifyCommentEntity> list);

        void showMoreNearQuestions(List<NotifyNearQuestionEntity> list);

        void showGoodQuestionsEmpty();

        void showMoreAUList(List<NotifyAUEntity> list);

        void read();

        void showMoreGoodQuestions(List<NotifyGoodQuestionEntity> list);

        void showAchievements(List<AchievementEntity> list);

        void showMoreInvites(List<NotifyInviteEntity> list);

        void showMoreComments(List<NotifyCommentEntity> list);

        void showMoreAchievements(List<AchievementEntity> list);
    }

    /**
     * One fetch per list type, except achievements, which have two, plus two mark-read calls that
     * both take a SetCommonByUserIdForm.
     */
    interface NotifyCategoryModel extends BaseModel {
        Observable<CommonListSubject<NotifyNearQuestionEntity>> fetchNearQuestions(GetCommonByUserIdForm form);

        Observable<CommonListSubject<NotifyCommentEntity>> fetchComments(GetCommonByUserIdForm form);

        Observable<CommonListSubject<NotifyInviteEntity>> fetchInvites(GetCommonByUserIdForm form);

        Observable<CommonListSubject<AchievementEntity>> fetchAchievements(GetCommonByUserIdForm form);

        /**
         * Implemented with NotifyApi.getAchievementPageList, an endpoint separate from the
         * getAchievementList used by fetchAchievements; both emit AchievementEntity lists.
         */
        Observable<CommonListSubject<AchievementEntity>> fetchAchievementsPage(GetCommonByUserIdForm form);

        /**
         * Posts to NotifyApi.markRead, the same endpoint used by the AtMe and follow models,
         * whereas markAllCategoryRead has its own endpoint.
         */
        Observable<CommonSubject> markNotifyRead(SetCommonByUserIdForm form);

        Observable<CommonListSubject<NotifyAUEntity>> fetchAUList(GetCommonByUserIdForm form);

        Observable<CommonListSubject<NewAnswerEntity>> fetchAnswers(GetCommonByUserIdForm form);

        Observable<CommonListSubject<NotifyGoodQuestionEntity>> fetchGoodQuestions(GetCommonByUserIdForm form);

        Observable<CommonSubject> markAllCategoryRead(SetCommonByUserIdForm form);
    }
}
