/*
 * Declares both sides of an MVP contract for a screen showing a question and its answers: Model2
 * returns an RxJava 3 Observable for each server call, and View2 receives the results on the
 * screen side. In each interface the abstract methods are what an implementer supplies, and the
 * default methods only rename them, passing their arguments through unchanged, so a presenter can
 * call either name. Overriding an abstract method therefore changes its alias too. Some aliases do
 * not land where their names suggest: submitVote reaches disagree and getAnswer reaches
 * getBodyAndMind.
 */
package app.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.AnswerEntity;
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
import com.mivano.p7i.detail.mvp.model.api.subject.AnswerOneSubject;
import com.mivano.p7i.detail.mvp.model.api.subject.SetGratuityForm;

import io.reactivex.rxjava3.core.Observable;

/**
 * Holder for the two nested interfaces; it declares no members of its own.
 */
public interface ActionContract {

    /**
     * Every method returns an Observable of the server reply; the defaults at the end forward to
     * abstract calls and add no logic.
     */
    interface Model2 extends BaseModel {
        //我同意
        Observable<CommonSubject> agree(AgreeForm agreeForm);

        //我有意见
        Observable<CommonSubject> disagree(AgreeForm agreeForm);

        //根据坐标获取请求范围内的用户
        Observable<CommonListSubject<NearByUserEntity>> getNearByUser(GetNearByUserForm getNearByUserForm);

        //获取问题
        Observable<QuestionEntity> getQuestion(Long bid);

        //根据问题Id获取回复
        Observable<AnswerOneSubject> getAnswerByQuestionId(ResqAnswerOneForm resqAnswerOneForm);

        //我知道了
        Observable<CommonSubject> acknowledge(SetCommonByUserIdForm setCommonByUserIdForm);

        //点赞
        Observable<CommonSubject> like(SetCommonByUserIdForm setCommonByUserIdForm);

        //打赏前获取余额
        Observable<YEEntity> getBalance();

        //领取积分
        Observable<CommonSubject> receivePoints(AgreeForm agreeForm);

        //身和心
        Observable<AnswerOneSubject> getBodyAndMind(ResqAnswerOneForm resqAnswerOneForm);

        //收藏或取消收藏
        Observable<CommonSubject> setCollect(SetCollectForm setCollectForm);

        /**
         * Takes a FollowForm and, like the other setters, returns an Observable of CommonSubject.
         */
        Observable<CommonSubject> follow(FollowForm subjectForm);

        //打赏
        Observable<CommonSubject> setGratuity(SetGratuityForm setGratuityForm);

        //删除问题/回复/评论
        Observable<CommonSubject> deleteCommon(DelCommonForm delCommonForm);

        /*
         * The calls under the names QuestionDetailPresenter2 uses.
         */

        //有用或取消有用 (AgreeForm: id, yesOrNo)
        Observable<CommonSubject> updateAgreement(AgreeForm agreeForm);

        //删除回答
        Observable<CommonSubject> clearMessage(SetCommonByUserIdForm setCommonByUserIdForm);

        //消息已读
        Observable<CommonSubject> markRead(SetCommonByUserIdForm setCommonByUserIdForm);

        /**
         * agreeAnswer is another name for agree, passing the same AgreeForm through.
         */
        default Observable<CommonSubject> agreeAnswer(AgreeForm agreeForm) {
            return agree(agreeForm);
        }

        /**
         * submitVote forwards to disagree, not agree, so a vote sent under this name goes out as
         * the disagree call.
         */
        default Observable<CommonSubject> submitVote(AgreeForm agreeForm) {
            return disagree(agreeForm);
        }

        /**
         * Plural alias for getNearByUser with the same form.
         */
        default Observable<CommonListSubject<NearByUserEntity>> getNearByUsers(GetNearByUserForm getNearByUserForm) {
            return getNearByUser(getNearByUserForm);
        }

        /**
         * getAnswer reaches getBodyAndMind, while getAnswerWithQuestion reaches
         * getAnswerByQuestionId; both take the same ResqAnswerOneForm, so the chosen name decides
         * the request.
         */
        default Observable<AnswerOneSubject> getAnswer(ResqAnswerOneForm resqAnswerOneForm) {
            return getBodyAndMind(resqAnswerOneForm);
        }

        /** The answer together with its question. */
        default Observable<AnswerOneSubject> getAnswerWithQuestion(ResqAnswerOneForm resqAnswerOneForm) {
            // Same form as getAnswer, but sent to the by-question-id call.
            return getAnswerByQuestionId(resqAnswerOneForm);
        }
    }

    /**
     * The screen side. The defaults at the end each forward to exactly one abstract callback, so
     * an implementer needs only the abstract methods.
     */
    interface View2 extends BaseView {
        //更新问题以及回答
        void updateQuestion(QuestionEntity questionEntity);

        //余额
        void updateBalance(YEEntity yeEntity);

        //我同意
        void onAgree();

        //我有意见
        void onDisagree();

        //查看需求详情
        void viewRequirementDetail(Integer position);

        //查看学校排行
        void viewSchoolRank(Integer position);

        //查看积分明细
        void viewPointsDetail(Integer position);

        //回答问题
        void answerQuestion();

        //点赞
        void onLike();

        //我知道了
        void onAcknowledge(Long answerId, Integer position, String answerStatus);

        //领取积分
        void onReceivePoints(Long bid, Integer position, String answerStatus);

        //计划去做
        void onPlanToDo(Long bid, Integer position, String answerStatus);

        //我做完了
        void onDone(Long bid, Integer position, String answerStatus);

        //再次回答
        void answerAgain(QuestionEntity questionEntity, AnswerEntity answerEntity,String status);

        //再次回复完成
        void onAnswerAgainDone(AnswerEntity answerEntity,String status);

        //评论问题
        void commentQuestion(Integer position);

        //评论回复
        void commentAnswer();

        //查看结要
        void viewSummary(Integer position);

        //查看身和心
        void viewBodyAndMind(Integer position);

        //查看评论
        void viewComments(Boolean isAnswer, int position);

        void read();

        //Toast
        void showToast(String moment);

        /*
         * The callbacks under the names SingleAnswerDetailActivity implements; the presenter's
         * names for them are the default methods after them, each handing on to its screen
         * callback. A vote result carries the answer id, the new state (1 made, 0 taken back) and
         * the server's message; a failure carries the yesOrNo that was sent.
         */

        void showMessage(String message);

        /**
         * Shows the question alone; showQuestionAndAnswer covers the case where both arrive
         * together.
         */
        void showQuestion(QuestionEntity questionEntity);

        /** One answer and the ids of the answers after it ("12,15,18"). */
        void showAnswer(AnswerEntity answer, String pageIdsStr);

        /**
         * Combined form of showQuestion and showAnswer, taking the same page-id string.
         */
        void showQuestionAndAnswer(QuestionEntity question, AnswerEntity answer, String pageIdsStr);

        /** A page failed to load; nextPage is the paging direction that was tried, or null. */
        void onPageLoaded(Boolean nextPage, int index);

        /**
         * Reached through onAgreeSuccess, whose typeFlag arrives here as ok.
         */
        void onAgreeResult(Long answerId, Integer ok, String message);

        /**
         * Reached through onAgreeFailed, whose yesOrNo arrives here as ok.
         */
        void onAgreeError(Long answerId, Integer ok, String message);

        /**
         * Reached through onVoteSuccess, so vote results land on this disagree callback.
         */
        void onDisagreeResult(Long answerId, Integer ok, String message);

        /**
         * Reached through onVoteFailed.
         */
        void onDisagreeError(Long answerId, Integer ok, String message);

        /**
         * Reached through onCollectSuccess with the status unchanged.
         */
        void onCollectResult(Integer ok);

        /**
         * Reached through onCollectFailed.
         */
        void onCollectError(Integer ok);

        /**
         * Reached through onFollowSuccess.
         */
        void onFollowResult(Integer code);

        /**
         * Reached through onFollowFailed.
         */
        void onFollowError(Integer code);

        /**
         * Reached through onUpdateAgreementSuccess, carrying that call's yesOrNo.
         */
        void onUsefulResult(Integer code);

        /**
         * Reached through onUpdateAgreementFailed.
         */
        void onUsefulError(Integer code);

        /**
         * Reached through onMessageCleared.
         */
        void onDeleteSuccess();

        /** The balance, to choose a tip within it. */
        void showMoneyChoice(YEEntity balance);

        /**
         * Reached through onTipSuccess.
         */
        void onRewardSuccess();

        /**
         * Reached through onTipFailed.
         */
        void onRewardError();

        /**
         * No default in View2 forwards here; a presenter must call it by this name.
         */
        void hideLoading();

        /**
         * Both general load failures and onBalanceFailed end here, so the screen cannot tell a
         * balance failure from other load errors.
         */
        void onLoadError();

        /**
         * Pass-through: answerId and info reach onAgreeResult unchanged, and typeFlag becomes ok.
         */
        default void onAgreeSuccess(Long answerId, Integer typeFlag, String info) {
            onAgreeResult(answerId, typeFlag, info);
        }

        /**
         * Pass-through to onAgreeError; yesOrNo is the value that was sent.
         */
        default void onAgreeFailed(Long answerId, Integer yesOrNo, String message) {
            onAgreeError(answerId, yesOrNo, message);
        }

        /**
         * Vote success goes to onDisagreeResult, matching Model2's submitVote, which calls
         * disagree.
         */
        default void onVoteSuccess(Long answerId, Integer typeFlag, String info) {
            onDisagreeResult(answerId, typeFlag, info);
        }

        /**
         * Vote failure goes to onDisagreeError.
         */
        default void onVoteFailed(Long answerId, Integer yesOrNo, String message) {
            onDisagreeError(answerId, yesOrNo, message);
        }

        /**
         * Collect status passes to onCollectResult unchanged.
         */
        default void onCollectSuccess(Integer status) {
            onCollectResult(status);
        }

        /**
         * Collect failure status passes to onCollectError.
         */
        default void onCollectFailed(Integer status) {
            onCollectError(status);
        }

        /**
         * Follow status passes to onFollowResult.
         */
        default void onFollowSuccess(Integer status) {
            onFollowResult(status);
        }

        /**
         * Follow failure status passes to onFollowError.
         */
        default void onFollowFailed(Integer status) {
            onFollowError(status);
        }

        /**
         * An agreement update is reported through the useful callbacks.
         */
        default void onUpdateAgreementSuccess(Integer yesOrNo) {
            onUsefulResult(yesOrNo);
        }

        /**
         * The failed agreement update's yesOrNo passes to onUsefulError.
         */
        default void onUpdateAgreementFailed(Integer yesOrNo) {
            onUsefulError(yesOrNo);
        }

        /**
         * Clearing a message is reported as a deletion.
         */
        default void onMessageCleared() {
            onDeleteSuccess();
        }

        /**
         * The balance fetched before tipping goes to showMoneyChoice.
         */
        default void showBalance(YEEntity balance) {
            showMoneyChoice(balance);
        }

        /**
         * A balance failure reuses the general load-error callback.
         */
        default void onBalanceFailed() {
            onLoadError();
        }

        /**
         * Tip success maps to onRewardSuccess.
         */
        default void onTipSuccess() {
            onRewardSuccess();
        }

        /**
         * Tip failure maps to onRewardError.
         */
        default void onTipFailed() {
            onRewardError();
        }

        /**
         * An answer load failure forwards the paging direction and index to onPageLoaded
         * unchanged.
         */
        default void onAnswerFailed(Boolean nextPage, int index) {
            onPageLoaded(nextPage, index);
        }
    }
}
