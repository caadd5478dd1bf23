/*
 * Contract for answer scanning: the view shows success or failure, and the Presenter interface, an
 * IModel implemented by AnswerScannerModel, submits the scan form as an Observable of
 * CommonSubject.
 */
package app.publish.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.mvpmamba.mvp.IModel;
import com.mivano.p7i.common.dataobject.form.set.SetAnswerScannerForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

public interface AnswerScannerContract {

    interface AnswerScannerView extends BaseView {
        void showScanSuccess();
        void showScanFailure();
    }

    interface AnswerScannerPresenter extends IModel {
        Observable<CommonSubject> submitScan(SetAnswerScannerForm form);
    }
}
