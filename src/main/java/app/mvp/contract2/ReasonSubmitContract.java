/*
 * Groups the model and view for submitting a reason: the model loads reasons in wrapped or plain
 * form and sends a SetReasonForm, and the view receives the list, success or an error message.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ReasonSubmitContract {
    interface ReasonSubmitView extends BaseView {
        void showSubmitError(String msg);

        void onSubmitSuccess();

        void showReasons(List<ReasonEntity> list);

        void hideLoading();

    }

    interface ReasonSubmitModel extends BaseModel {
        Observable<CommonListSubject<ReasonEntity>> listReasonPage();

        Observable<CommonSubject> submitReason(SetReasonForm form);

        /**
         * Emits List<ReasonEntity>, which is the exact parameter type of showReasons, so its
         * result can be passed straight through.
         */
        Observable<List<ReasonEntity>> fetchReasonList();

    }
}
