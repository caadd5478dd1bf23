/*
 * Groups the model and view for raising a doubt on an order: the model sends a SetOrderDoubtForm
 * and emits a CommonSubject, and the view shows loading, then success or an error message.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetOrderDoubtForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

public interface OrderDoubtContract {
    interface OrderDoubtView extends BaseView {
        void onDoubtSuccess();

        void showLoading();

        void showDoubtError(String msg);

    }

    interface OrderDoubtModel extends BaseModel {
        Observable<CommonSubject> submitDoubt(SetOrderDoubtForm form);

    }
}
