/*
 * Groups the two sides of an adopt action: a model that sends a SetAdoptForm and emits a
 * CommonSubject through an RxJava Observable, and a view that shows or hides loading and then
 * reports success or an error message.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

public interface AdoptContract {
    interface AdoptModel extends BaseModel {
        Observable<CommonSubject> submitAdopt(SetAdoptForm form);
    }

    interface AdoptView extends BaseView {
        void showAdoptError(String msg);

        void onAdoptSuccess();

        void showLoading();

        void hideLoading();
    }
}
