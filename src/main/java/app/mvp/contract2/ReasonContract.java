/*
 * Groups the model and view for a reason screen: the model submits a SetReasonForm, loads reasons
 * as a wrapped page or a plain list, fetches a QuestionEntity by id, and posts a per-user form,
 * with each result delivered through an RxJava Observable.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ReasonContract {
    interface ReasonView extends BaseView {
        void onSubmitSuccess();

        void showSubmitError(String msg);

        void showReasons(List<ReasonEntity> list);

        void hideLoading();

        void showQuestion(QuestionEntity e);

    }

    interface ReasonModel extends BaseModel {
        Observable<CommonSubject> submitReason(SetReasonForm form);

        /**
         * Same reason data as fetchReasonList, but wrapped in CommonListSubject, so only this
         * variant's result needs unwrapping before showReasons.
         */
        Observable<CommonListSubject<ReasonEntity>> listReasonPage();

        /**
         * Emits a single QuestionEntity, which matches the view's showQuestion parameter.
         */
        Observable<QuestionEntity> getQuestion(Long id);

        Observable<List<ReasonEntity>> fetchReasonList();

        Observable<CommonSubject> setCommonByUser(SetCommonByUserIdForm form);

    }
}
