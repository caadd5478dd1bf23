/*
 * Declares invitation lists. Two model queries take the same GetFollowForm and return pages of
 * UserInfo2InviteEntity, and a third posts a SetInviteForm. Because both queries share one form
 * type, the caller picks between them by method, not by input. The view renders list,
 * further-items and empty states and reports row clicks and actions.
 */
package app.contract2;

import android.view.View;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.get.GetFollowForm;
import com.mivano.p7i.common.dataobject.form.set.SetInviteForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface InviteContract {
    interface InviteModel extends BaseModel {
        Observable<CommonListSubject<UserInfo2InviteEntity>> fetchInviters(GetFollowForm form);

        Observable<CommonListSubject<UserInfo2InviteEntity>> fetchInvitePage(GetFollowForm form);

        Observable<CommonSubject> sendInvite(SetInviteForm form);
    }

    interface InviteView extends BaseView {
        void dismissLoading();

        void showInviteList(List<UserInfo2InviteEntity> list);

        void showMoreInvites(List<UserInfo2InviteEntity> list);

        void showInviteEmpty();

        void onInviteClicked(int position, Integer userId, View view);

        /**
         * The argument order differs from onInviteClicked: the action type comes first, then
         * position, user id and View.
         */
        void onInviteAction(String actionType, int position, Integer userId, View view);
    }
}
