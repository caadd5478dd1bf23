/*
 * Implements the money-record model with two calls on different APIs: a settings update sent to
 * NotifyApi and a record list read from MoneyApi. Both pass their form through toParams and map
 * the response after wrapRequest.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.mine.mvp.model.api.subject.MoneyRecordEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.MoneyRecordContract;
import app.network.api.MoneyApi;
import app.network.api.NotifyApi;

import io.reactivex.rxjava3.core.Observable;

public class CommonUserRepository
        extends BaseMvpModel
        implements MoneyRecordContract.MoneyRecordModel {

    /**
     * The form is sent as a request body to NotifyApi.markNotifyRead, whatever the method name
     * suggests. The reply is unwrapped into a CommonSubject.
     */
    @Override
    public Observable<CommonSubject> updateCommonSettings(SetCommonByUserIdForm form) {
        return wrapRequest(
                createService(
                        NotifyApi.class
                ).markNotifyRead(
                        toRequestBody(
                                toParams(
                                        form
                                )
                        )
                )
        ).map(
                new ResponseDataMapper<>()
        );
    }

    /**
     * The form goes as plain params, not a body, to MoneyApi.fetchMoneyRecords. The reply is
     * unwrapped into a list of MoneyRecordEntity.
     */
    @Override
    public Observable<CommonListSubject<MoneyRecordEntity>> fetchMoneyRecords(GetCommonByUserIdForm form) {
        return wrapRequest(
                createService(
                        MoneyApi.class
                ).fetchMoneyRecords(
                        toParams(
                                form
                        )
                )
        ).map(
                new ResponseDataMapper<>()
        );
    }
}
