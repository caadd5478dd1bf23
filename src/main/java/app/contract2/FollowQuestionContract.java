/*
 * Declares a followed-questions list with an agree action. The model fetches FollowQuestionEntity
 * pages from a string map and posts an AgreeForm, each as an Observable. The view has list,
 * further-items, empty and error hooks, plus a removal hook.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.detail.mvp.model.api.subject.FollowQuestionEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public interface FollowQuestionContract {
    interface FollowQuestionModel extends BaseModel {
        Observable<CommonListSubject<FollowQuestionEntity>> fetchFollowQuestions(HashMap<String, String> map);

        Observable<CommonSubject> agreeAnswer(AgreeForm form);
    }

    interface FollowQuestionView extends BaseView {
        void dismissLoading();

        void showFollowQuestions(List<FollowQuestionEntity> list);

        void showMoreFollowQuestions(List<FollowQuestionEntity> list);

        void showFollowQuestionEmpty();

        void showFollowQuestionError(String errMsg);

        /**
         * Names the removed item by its boxed id rather than by adapter position, so the view must
         * find the matching row itself.
         */
        void showFollowQuestionRemoved(Integer id);
    }
}
