/*
 * Groups a reason-driven adopt flow: the model loads reasons and submits a SetAdoptForm through
 * RxJava Observables, and the view gets the reason list, loading changes, success or an error
 * message.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface AdoptReasonContract {
    interface AdoptReasonView extends BaseView {
        void onAdoptSuccess();

        void showAdoptError(String msg);

        void showReasons(List<ReasonEntity> list);

        void showLoading();

        void hideLoading();

    }

    interface AdoptReasonModel extends BaseModel {
        /**
         * Emits the reasons inside the shared CommonListSubject wrapper, while fetchReasonList
         * below emits a bare List, so the two differ in type.
         */
        Observable<CommonListSubject<ReasonEntity>> listReasonPage();

        Observable<List<ReasonEntity>> fetchReasonList();

        /**
         * Takes the same SetAdoptForm and returns the same CommonSubject as AdoptContract's model,
         * so both models can serve one form.
         */
        Observable<CommonSubject> submitAdopt(SetAdoptForm form);

    }
}
