/*
 * MVP contract for the top-level notification list and its unread count. The model fetches lists
 * with a GetCommonByUserIdForm and marks all notifications read without arguments. It fetches the
 * count as a MsgNotifyUnReadNumSubject rather than a list. The view has matching show, showMore,
 * empty and count callbacks.
 */
package mvp.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;

import io.reactivex.rxjava3.core.Observable;

import com.mivano.mvpmamba.mvp.BaseModel;

import java.util.List;

public interface NotifyContract {
    interface NotifyView extends BaseView {
        void showUnReadCount(MsgNotifyUnReadNumSubject count);

        void showNotifies(List<NotifyEntity> list);

        void showMoreNotifies(List<NotifyEntity> list);

        void showNotifyEmpty();
    }

    interface NotifyModel extends BaseModel {
        Observable<CommonListSubject<NotifyEntity>> fetchNotifies(GetCommonByUserIdForm form);

        Observable<CommonSubject> markAllNotifyRead();

        Observable<MsgNotifyUnReadNumSubject> fetchUnReadCount();
    }
}
