/*
 * Declares user settings: the model fetches a UserSettingEntity, posts a SetUserSettingForm and
 * logs out, all as Observables. The view has paired show and hide loading hooks, and its saved and
 * updated hooks receive the form that was sent rather than a server result.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetUserSettingForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mvp.model.api.subject.UserSettingEntity;

import io.reactivex.rxjava3.core.Observable;

public interface UserSettingContract {
    interface UserSettingModel extends BaseModel {
        Observable<UserSettingEntity> fetchSetting();

        Observable<CommonSubject> updateSetting(SetUserSettingForm form);

        Observable<CommonSubject> logout();
    }

    interface UserSettingView extends BaseView {
        void showSettingLoading();

        void hideSettingLoading();

        void showSetting(UserSettingEntity entity);

        void showSettingSaved(SetUserSettingForm form);

        void showSettingEmpty();

        void showSettingFailure();

        void showSettingUpdated(SetUserSettingForm form);
    }
}
