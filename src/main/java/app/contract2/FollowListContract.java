/*
 * Declares a following list with follow actions whose method signatures match FollowContract's one
 * for one, yet as separate types an implementation of one does not satisfy the other. The model
 * returns Observables for a user-id page query and a follow post; the view handles list,
 * further-items, empty and per-row click events.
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

public interface FollowListContract {
    interface FollowListModel extends BaseModel {
        Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowingList(GetCommonByUserIdForm form);

        Observable<CommonSubject> followUser(FollowForm form);
    }

    interface FollowListView extends BaseView {
        void dismissLoading();

        void showFollowingList(List<UserInfo2FollowEntity> list);

        void showMoreFollowing(List<UserInfo2FollowEntity> list);

        void showFollowEmpty();

        /**
         * Row position, boxed target user id and the clicked View; an implementation that unboxes
         * userId must handle null.
         */
        void onFollowClicked(int position, Integer userId, View view);

        void onUnfollowClicked(int position, Integer userId, View view);
    }
}
