/*
 * Follow handling: the model posts a FollowForm and fetches one user's info by id, both as
 * Observables. The view shows that info, and its follow and unfollow callbacks each take an
 * Integer status plus an Android View.
 */
package app.mvp.contract;

import android.view.View;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;

import io.reactivex.rxjava3.core.Observable;

public interface FollowContract {

    interface FollowModel extends BaseModel {
        Observable<CommonSubject> followUser(FollowForm followForm);
        /**
         * The id is a boxed Long, so null compiles here.
         */
        Observable<SingleUserInfoEntity> fetchFollowUserInfo(Long userId);
    }

    interface FollowView extends BaseView {
        void showUserInfo(SingleUserInfoEntity userInfo);
        /**
         * Both status callbacks take a boxed Integer, so a null status is possible at the type
         * level.
         */
        void onFollowSuccess(Integer followStatus, View view);
        void onUnfollowSuccess(Integer followStatus, View view);
    }
}
