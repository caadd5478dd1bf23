/*
 * Declares four model queries: a user info check, a config list, an update check and an unread
 * notification count. Each returns its own Observable and has one matching view method. No query
 * takes another's result as input, so none depends on another having run first.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetCheckUserInfoForm;
import com.mivano.p7i.common.mvp.subject.CheckUserInfoSubject;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.ConfigEntity;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.mvp.model.api.subject.CheckUpdateSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MainContract {
    interface MainModel extends BaseModel {
        Observable<CheckUserInfoSubject> checkUserInfo(SetCheckUserInfoForm form);

        /**
         * Takes no arguments, unlike the other model calls, and the view receives the unwrapped
         * List of ConfigEntity rather than the CommonListSubject.
         */
        Observable<CommonListSubject<ConfigEntity>> fetchConfigList();

        /**
         * Both arguments are plain strings passed through unchanged; the contract does not fix
         * their format.
         */
        Observable<CheckUpdateSubject> checkUpdate(String versionName, String appName);

        Observable<MsgNotifyUnReadNumSubject> fetchUnreadNotifyNum();
    }

    interface MainView extends BaseView {
        void showUserInfoCheckResult(CheckUserInfoSubject info);

        void showConfigList(List<ConfigEntity> list);

        void showUpdateCheckResult(CheckUpdateSubject subject);

        void showUnreadNotifyNum(MsgNotifyUnReadNumSubject subject);
    }
}
