/*
 * Money records contract: the model updates settings with a SetCommonByUserIdForm and pages
 * records with a GetCommonByUserIdForm, both as Observables. The view shows or appends
 * MoneyRecordEntity lists and has a bare read hook.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.model.api.subject.MoneyRecordEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MoneyRecordContract {

    interface MoneyRecordModel extends BaseModel {
        /**
         * Returns only the generic CommonSubject, so no record data comes back from this update.
         */
        Observable<CommonSubject> updateCommonSettings(SetCommonByUserIdForm updateCommonForm);
        Observable<CommonListSubject<MoneyRecordEntity>> fetchMoneyRecords(GetCommonByUserIdForm getCommonByUserIdForm);
    }

    interface MoneyRecordView extends BaseView {
        void showRecords(List<MoneyRecordEntity> dataList);

        void appendRecords(List<MoneyRecordEntity> dataList);

        /**
         * Takes no parameters and returns nothing, so it can only signal the view, not pass data
         * to it.
         */
        void read();
    }
}
