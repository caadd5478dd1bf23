/*
 * Groups the model and view for the user's tasks: a GetMyTaskForm goes in and a CommonListSubject
 * of MyTaskEntity comes back through an RxJava Observable.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.get.GetMyTaskForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.order.mvp.model.api.subject.MyTaskEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MyTaskContract {
    interface MyTaskView extends BaseView {
        void showTasks(List<MyTaskEntity> list);

        void appendTasks(List<MyTaskEntity> list);

        /**
         * Takes the raw Throwable rather than a message string, so the view decides how to present
         * it.
         */
        void showError(Throwable e);

    }

    interface MyTaskModel extends BaseModel {
        Observable<CommonListSubject<MyTaskEntity>> listMyTasks(GetMyTaskForm form);
    }
}
