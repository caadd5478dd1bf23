package app.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetNearByUserForm;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.ReceiveTaskForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * Pairs the answer-list data calls in Model2 with the view callbacks in View2.
 */
public interface AnswerContract {

    /**
     * Every call returns an Observable of the reply rather than a value. agree and disagree share
     * AgreeForm. acknowledge and distrustAnswer share SetCommonByUserIdForm.
     */
    interface Model2 extends BaseModel {
        //获取问题列表多张回复
        Observable<CommonListSubject<AnswerEntity>> getAnswerList(Map<String, String> map);

        //我同意
        Observable<CommonSubject> agree(AgreeForm agreeForm);

        //我有意见
        Observable<CommonSubject> disagree(AgreeForm agreeForm);

        //根据坐标获取请求范围内的用户
        Observable<CommonListSubject<NearByUserEntity>> getNearByUser(GetNearByUserForm getNearByUserForm);

        //获取问题
        Observable<QuestionEntity> getQuestion(Long bid);

        //我知道了
        Observable<CommonSubject> acknowledge(SetCommonByUserIdForm setCommonByUserIdForm);

        //确定信任该答案
        Observable<CommonSubject> trustAnswer(ReceiveTaskForm receiveTaskForm);

        //不信任此答案
        Observable<CommonSubject> distrustAnswer(SetCommonByUserIdForm setCommonByUserIdForm);

        //删除问题 (QuestionDetailPresenter.removeAnswer, with the question's id)
        Observable<CommonSubject> deleteAnswer(SetCommonByUserIdForm setCommonByUserIdForm);

        //消息已读
        Observable<CommonSubject> markRead(SetCommonByUserIdForm setCommonByUserIdForm);

        //接受悬赏任务
        Observable<CommonSubject> receiveTask(ReceiveTaskForm receiveTaskForm);

        /**
         * QuestionDetailPresenter's name for {@link #getNearByUser}.
         */
        default Observable<CommonListSubject<NearByUserEntity>> getNearByUsers(GetNearByUserForm getNearByUserForm) {
            return getNearByUser(getNearByUserForm);
        }
    }

    /**
     * The action callbacks take boxed Long, Integer and String arguments, so any of them may be
     * null. Unboxing a null position throws.
     */
    interface View2 extends BaseView {
        //更新问题以及回复
        void updateQuestion(QuestionEntity questionEntity);

        //更新回复
        void updateAnswers(List<AnswerEntity> answerEntityList);

        //更新加载更多
        void loadMoreAnswers(List<AnswerEntity> answerEntityList);

        //完成加载
        void finishLoading();

        //是否有更多
        void showHasMore();

        //加载移除
        void removeLoading();

        //移除
        void remove();

        //请稍后
        void showWaitTip(String tip);

        //提示错误
        void showError(String tipError);

        //显示加载动画
        void showLoadingAnimation();

        //移除加载动画
        void hideLoadingAnimation();

        //我同意
        void onAgree(Long answerId, Integer position, String answerStatus);

        //我反对
        void onDisagree(Long answerId, Integer position, String answerStatus);

        //我知道了
        void onAcknowledge(Long answerId, Integer position, String answerStatus);

        //确定信任
        void onTrust(Long answerId, Integer position, String answerStatus);

        //不信任
        void onDistrust();

        /*
         * The callbacks under the names QuestionDetailActivity implements; the presenter's names for
         * them are the default methods after them, each handing on to its screen callback.
         */

        void showQuestion(QuestionEntity questionEntity);

        /** The first page of answers, replacing the list. */
        void showAnswers(List<AnswerEntity> answerEntityList);

        /** A later page of answers, appended. */
        void appendAnswers(List<AnswerEntity> answerEntityList);

        void hideLoading();

        void onLoadError();

        void onLoadEmpty();

        void onEmptyHook();

        void showMessage(String message);

        /** The good-question vote went through; action 1 made it, 0 took it back. */
        void onGoodResult(Long uid, Integer action, String msg);

        /** The good-question vote failed; type is the yesOrNo that was sent. */
        void onGoodQuestionError(Long uid, Integer type, String msg);

        /** The follow went through; action 1 followed, 0 unfollowed. */
        void onFollowResult(Long uid, Integer action, String msg);

        void onFollowQuestionError(Long uid, Integer type, String msg);

        void onDeleteSuccess();

        void onReceiveSuccess();

        void onReceiveFailed(String msg);

        /** Hands the item position back to the opener. */
        void finishWithResult();

        default void showLoading() {
            showLoadingAnimation();
        }

        default void setAnswers(List<AnswerEntity> answerEntityList) {
            showAnswers(answerEntityList);
        }

        default void addAnswers(List<AnswerEntity> answerEntityList) {
            appendAnswers(answerEntityList);
        }

        default void showLoadError() {
            onLoadError();
        }

        default void showAgreeResult(Long id, Integer typeFlag, String info) {
            onGoodResult(id, typeFlag, info);
        }

        default void showAgreeError(Long id, Integer yesOrNo, String message) {
            onGoodQuestionError(id, yesOrNo, message);
        }

        default void showDisagreeResult(Long id, Integer typeFlag, String info) {
            onFollowResult(id, typeFlag, info);
        }

        default void showDisagreeError(Long id, Integer yesOrNo, String message) {
            onFollowQuestionError(id, yesOrNo, message);
        }

        default void onAnswerRemoved() {
            onDeleteSuccess();
        }

        default void showRemoveError(String message) {
            showMessage(message);
        }

        /** The notice that opened the screen is marked read; the opener learns it from the result. */
        default void onMarkedRead() {
            finishWithResult();
        }

        default void onTaskReceived() {
            onReceiveSuccess();
        }

        default void showReceiveTaskError(String message) {
            onReceiveFailed(message);
        }
    }
}
