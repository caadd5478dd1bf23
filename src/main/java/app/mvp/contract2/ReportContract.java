/*
 * Groups the model and view for a report: the model loads reasons as a CommonListSubject and sends
 * a SetReportForm, and the view shows reasons, loading, success or an error message.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetReportForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ReportContract {
    interface ReportView extends BaseView {
        void showReasons(List<ReasonEntity> list);
        void showLoading();
        void hideLoading();

        void onReportSuccess();

        void showReportError(String msg);

    }

    interface ReportModel extends BaseModel {
        /**
         * Returns a CommonSubject, the same result type the adopt and reason submits use.
         */
        Observable<CommonSubject> submitReport(SetReportForm form);

        Observable<CommonListSubject<ReasonEntity>> listReasonPage();

    }
}
