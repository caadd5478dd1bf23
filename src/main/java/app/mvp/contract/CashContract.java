/*
 * Withdrawal flow over Observables: the model submits a SetCashForm and, in a separate call with
 * no arguments, fetches a YEEntity balance.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetCashForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;

import io.reactivex.rxjava3.core.Observable;

public interface CashContract {

    interface CashModel extends BaseModel {
        Observable<CommonSubject> submitCashRequest(SetCashForm cashForm);
        Observable<YEEntity> fetchBalance();
    }

    interface CashView extends BaseView {
        void showBalance(YEEntity balance);
        /**
         * Success and failure each deliver only a String, so the view reports text instead of
         * inspecting a result object.
         */
        void onWithdrawSuccess(String message);
        void onWithdrawFailed(String error);
    }
}
