/*
 * Lists tasks and posts a SetCommonByUserIdForm through OrderApi. listTasks sends the form's
 * parameters directly, while setCommonByUser turns them into a request body for setTaskByUserId.
 * Both replies go through ResponseDataMapper after wrapObservable.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.TaskEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract2.TaskListContract;

import io.reactivex.rxjava3.core.Observable;

public class TaskModel extends BaseMvpModel implements TaskListContract.TaskListModel {

    @Override
    public Observable<CommonListSubject<TaskEntity>> listTasks(GetCommonByUserIdForm form) {
        return wrapObservable(obtainService(remote.OrderApi.class).listTasks(toParams(form)))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> setCommonByUser(SetCommonByUserIdForm form) {
        // This uses the same form type as OrderDetailModel.setCommonByUser, but sends it to
        // OrderApi.setTaskByUserId instead of UserOrderApi.
        return wrapObservable(obtainService(remote.OrderApi.class).setTaskByUserId(toRequestBody(toParams(form))))
                .map(new ResponseDataMapper<>());
    }

}
