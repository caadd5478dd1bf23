/*
 * Groups the model and view for a task list: the model loads tasks for a GetCommonByUserIdForm and
 * posts a SetCommonByUserIdForm, both as RxJava Observables, while the view shows or appends tasks
 * and handles taps on rows.
 */
package app.mvp.contract2;

import android.view.View;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.TaskEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TaskListContract {
    interface TaskListView extends BaseView {
        /**
         * Receives the task id as a String together with the tapped Android View and its list
         * position.
         */
        void onTaskClick(String id, View view, int position);

        void showTasks(List<TaskEntity> taskEntityList);

        void appendTasks(List<TaskEntity> taskEntityList);

        /**
         * Uses the same id, View and position parameters as onTaskClick, so one row lookup can
         * serve both handlers.
         */
        void onTaskLongClick(String id, View view, int position);
    }

    interface TaskListModel extends BaseModel {
        Observable<CommonListSubject<TaskEntity>> listTasks(GetCommonByUserIdForm form);

        Observable<CommonSubject> setCommonByUser(SetCommonByUserIdForm form);
    }
}
