/*
 * MVP contract for the AtMe notification list. The view receives lists through showAtMe and
 * showMoreAtMe, plus an empty-state callback and a read callback. The model returns Observables
 * for fetching with a GetCommonByUserIdForm and for marking read with a SetCommonByUserIdForm.
 * AtMeRepository implements the model.
 */
package mvp.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;

import io.reactivex.rxjava3.core.Observable;

import com.mivano.mvpmamba.mvp.BaseModel;

import java.util.List;

public interface AtMeContract {
    interface AtMeView extends BaseView {
        void showAtMe(List<NotifyAtMeEntity> list);

        void showAtMeEmpty();

        void read();

        void showMoreAtMe(List<NotifyAtMeEntity> list);
    }

    interface AtMeModel extends BaseModel {
        Observable<CommonListSubject<NotifyAtMeEntity>> fetchAtMe(GetCommonByUserIdForm form);

        Observable<CommonSubject> markAtMeRead(SetCommonByUserIdForm form);
    }
}
