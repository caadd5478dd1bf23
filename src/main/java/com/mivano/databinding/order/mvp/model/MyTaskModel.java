/*
 * Fetches MyTaskEntity rows from OrderApi.listMyTasks, passing the form as parameters and mapping
 * the reply into a CommonListSubject.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.get.GetMyTaskForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.MyTaskEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract2.MyTaskContract;

import io.reactivex.rxjava3.core.Observable;

public class MyTaskModel extends BaseMvpModel implements MyTaskContract.MyTaskModel {
    @Override
    public Observable<CommonListSubject<MyTaskEntity>> listMyTasks(GetMyTaskForm form) {
        // The diamond on ResponseDataMapper takes its type arguments from the method's declared
        // return type, so both must change together.
        return wrapObservable(obtainService(remote.OrderApi.class).listMyTasks(toParams(form)))
                .map(new ResponseDataMapper<>());
    }
}
