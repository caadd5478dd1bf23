/*
 * Declares a following list with follow actions. The model loads UserInfo2FollowEntity pages by a
 * user-id form and posts a FollowForm, both as Observables. The view takes the unwrapped lists
 * through list, further-items and empty hooks, and per-row follow or unfollow clicks.
 */
package app.contract2;

import android.view.View;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FollowContract {
    interface FollowModel extends BaseModel {
        Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowingList(GetCommonByUserIdForm form);

        Observable<CommonSubject> followUser(FollowForm form);
    }

    interface FollowView extends BaseView {
        void dismissLoading();

        void showFollowingList(List<UserInfo2FollowEntity> list);

        void showMoreFollowing(List<UserInfo2FollowEntity> list);

        void showFollowEmpty();

        /**
         * Carries the row position, the target user's id and the clicked View; userId is a boxed
         * Integer, so code that unboxes it must handle null.
         */
        void onFollowClicked(int position, Integer userId, View view);

        void onUnfollowClicked(int position, Integer userId, View view);
    }
}
