/*
 * Groups the model and view for one order's details: the model looks up an OrderDetailEntity by
 * Long id in full or summary form, and also posts a SetCommonByUserIdForm.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.mvp.model.api.subject.OrderDetailEntity;

import io.reactivex.rxjava3.core.Observable;

public interface OrderDetailContract {
    interface OrderDetailView extends BaseView {
        void showOrderDetail(OrderDetailEntity e);

        void hideLoading();

        void read();

    }

    interface OrderDetailModel extends BaseModel {
        /**
         * Both lookups take a boxed Long and emit the same OrderDetailEntity type, so the view's
         * showOrderDetail accepts either result.
         */
        Observable<OrderDetailEntity> getOrderDetail(Long id);

        Observable<OrderDetailEntity> getOrderDetailSummary(Long id);

        Observable<CommonSubject> setCommonByUser(SetCommonByUserIdForm form);

    }
}
