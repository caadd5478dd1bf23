package com.mivano.p7i.feature.contract;

import com.mivano.p7i.common.dataobject.net.MyTaskEntity;
import com.mivano.p7i.core.mvp.BaseView;

import java.util.List;

/**
 * The task list of the home bottom sheet (MyTaskFragment).
 */
public interface MyTaskContract {

    interface View extends BaseView {
        /** The first page. */
        void showTasks(List<MyTaskEntity> taskList);

        /** A further page. */
        void showMoreTasks(List<MyTaskEntity> taskList);
    }
}
