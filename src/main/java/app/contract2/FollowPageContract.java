/*
 * Declares a follow page that can load two lists of UserInfo2FollowEntity, one from a
 * GetFollowForm and one of followers from a GetCommonByUserIdForm, plus a follow post, all as
 * Observables. Both lists feed the same view methods, so the view cannot tell from the call which
 * query produced them.
 */
package app.contract2;

import android.view.View;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FollowPageContract {
    interface FollowPageModel extends BaseModel {
        Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowPage(GetFollowForm form);

        Observable<CommonListSubject<UserInfo2FollowEntity>> fetchFollowersPage(GetCommonByUserIdForm form);

        Observable<CommonSubject> followUserFromPage(FollowForm form);
    }

    interface FollowPageView extends BaseView {
        void dismissLoading();

        void showFollowPage(List<UserInfo2FollowEntity> list);

        void showMoreFollowPage(List<UserInfo2FollowEntity> list);

        void showFollowPageEmpty();

        void onFollowPageClicked(int position, Integer userId, View view);

        /**
         * Unlike onFollowPageClicked, this also carries a type string naming the chosen action;
         * the contract fixes no set of allowed values.
         */
        void onFollowPageAction(int position, Integer userId, View view, String type);
    }
}
