/*
 * MVP contract for the follow list. The view shows a first and an appended follower list and
 * handles follow clicks and a read callback. The model fetches the list, marks follow notices read
 * and sends a follow request, each as an Observable. FollowRepository implements it with NotifyApi
 * for listing and read marking and FollowApi for following.
 */
package mvp.contract;

import android.view.View;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;

import io.reactivex.rxjava3.core.Observable;

import com.mivano.mvpmamba.mvp.BaseModel;

import java.util.List;

public interface FollowContract {
    interface FollowView extends BaseView {
        void showFollowers(List<UserInfo2FollowEntity> list);

        void showMoreFollowers(List<UserInfo2FollowEntity> list);

        /**
         * postion is a boxed Integer, so an implementation may receive null, and unboxing it then
         * would throw.
         */
        void onFollowClicked(int state, Integer postion, View view);

        void read();
    }

    interface FollowModel extends BaseModel {
        Observable<CommonSubject> markFollowsRead(SetCommonByUserIdForm form);

        Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowList(GetCommonByUserIdForm form);

        Observable<CommonSubject> followUser(FollowForm form);
    }
}
