/*
 * Declares the login flow: the model sends an SMS request, logs in and updates location, each as
 * an Observable whose value the caller forwards to the view. The view separates phone and SMS
 * field errors from general login failure, and has both a result hook carrying the LoginEntity and
 * a bare success hook.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetLoginForm;
import com.mivano.p7i.common.dataobject.form.set.SetSmsForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.net.LoginEntity;
import com.mivano.p7i.mvp.model.api.subject.SmsEntity;

import io.reactivex.rxjava3.core.Observable;

public interface LoginContract {
    interface LoginModel extends BaseModel {
        Observable<SmsEntity> sendSms(SetSmsForm form);

        Observable<LoginEntity> login(SetLoginForm form);

        Observable<CommonSubject> updateGeo(SetUpdateGeoForm form);
    }

    interface LoginView extends BaseView {
        void dismissLoading();

        void showLoginResult(LoginEntity entity);

        void showLoginFailure(String msg);

        void showPhoneError(String msg);

        void showSmsError(String msg);

        void showLoginSuccess();
    }
}
