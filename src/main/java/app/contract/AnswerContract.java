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
    }
}
