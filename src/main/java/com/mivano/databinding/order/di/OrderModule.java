/*
 * Binds each of ten order-screen contract model interfaces to a concrete model class through
 * @Provides methods. None is scoped and each method constructs with new, so every injection point
 * gets its own fresh model. The activity subcomponents install this module, and the ModelFactory
 * classes call these methods through provideProxy. Each interface has exactly one provider here; a
 * second provider for the same type would fail Dagger's duplicate-binding check.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.AdoptContract;
import app.mvp.contract2.AdoptReasonContract;
import app.mvp.contract2.MyQuestionContract;
import app.mvp.contract2.MyTaskContract;
import app.mvp.contract2.OrderDetailContract;
import app.mvp.contract2.OrderDoubtContract;
import app.mvp.contract2.ReasonContract;
import app.mvp.contract2.ReasonSubmitContract;
import app.mvp.contract2.ReportContract;
import app.mvp.contract2.TaskListContract;
import com.mivano.databinding.order.mvp.model.AdoptOrderModel;
import com.mivano.databinding.order.mvp.model.MyQuestionModel;
import com.mivano.databinding.order.mvp.model.MyTaskModel;
import com.mivano.databinding.order.mvp.model.OrderDetailModel;
import com.mivano.databinding.order.mvp.model.OrderDoubtModel;
import com.mivano.databinding.order.mvp.model.OrderReasonModel;
import com.mivano.databinding.order.mvp.model.ReasonListModel;
import com.mivano.databinding.order.mvp.model.ReasonQuestionModel;
import com.mivano.databinding.order.mvp.model.ReportModel;
import com.mivano.databinding.order.mvp.model.TaskModel;
import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {

    @Provides
    AdoptContract.AdoptModel provideAdoptModel() {
        return new AdoptOrderModel();
    }

    /**
     * Supplies the ReasonContract model as a ReasonQuestionModel; CancelPublishModelFactory calls
     * this method.
     */
    @Provides
    ReasonContract.ReasonModel provideCancelPublishModel() {
        return new ReasonQuestionModel();
    }

    @Provides
    ReasonSubmitContract.ReasonSubmitModel provideCancelTaskModel() {
        return new ReasonListModel();
    }

    @Provides
    MyTaskContract.MyTaskModel provideNoAdoptModel() {
        return new MyTaskModel();
    }


    /**
     * Supplies the AdoptReasonContract model as an OrderReasonModel; OrderDetailModelFactory calls
     * it.
     */
    @Provides
    AdoptReasonContract.AdoptReasonModel provideOrderDetailModel() {
        return new OrderReasonModel();
    }

    @Provides
    OrderDetailContract.OrderDetailModel provideOrderDoubtModel() {
        return new OrderDetailModel();
    }

    /**
     * Supplies the OrderDoubtContract model; QuestionModelFactory calls this method.
     */
    @Provides
    OrderDoubtContract.OrderDoubtModel provideQuestionModel() {
        return new OrderDoubtModel();
    }

    @Provides
    ReportContract.ReportModel provideReportModel() {
        return new ReportModel();
    }

    /**
     * Supplies the MyQuestionContract model; TaskModelFactory calls it, while provideTaskListModel
     * below serves TaskListContract.
     */
    @Provides
    MyQuestionContract.MyQuestionModel provideTaskModel() {
        return new MyQuestionModel();
    }

    @Provides
    TaskListContract.TaskListModel provideTaskListModel() {
        return new TaskModel();
    }


}
