/*
 * Binds an AliPay account: the model sends a SetAliPayForm and emits an Observable of
 * CommonSubject, and the view has separate hooks for success, failure and a success dialog.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetAliPayForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

public interface AliPayContract {

    interface AliPayModel extends BaseModel {
        Observable<CommonSubject> setAliPayAccount(SetAliPayForm aliPayForm);
    }

    interface AliPayView extends BaseView {

        void showBindSuccessDialog();

        void onSetAliPaySuccess();

        void onSetAliPayFailed();
    }
}
