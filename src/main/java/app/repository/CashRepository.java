/*
 * Serves the cash screen with two independent calls to MoneyApi: posting a cash request and
 * reading the balance. Each builds a fresh service and maps the response inside wrapRequest.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.form.set.SetCashForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.CashContract;
import app.network.api.MoneyApi;

import io.reactivex.rxjava3.core.Observable;

public class CashRepository
        extends BaseMvpModel
        implements CashContract.CashModel {

    /**
     * The form becomes params and then a request body for postCash. The unwrapped reply is a
     * CommonSubject.
     */
    @Override
    public Observable<CommonSubject> submitCashRequest(SetCashForm form) {
        return wrapRequest(
                createService(
                        MoneyApi.class
                ).postCash(
                        toRequestBody(
                                toParams(
                                        form
                                )
                        )
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }

    /**
     * Takes no input. The balance reply is unwrapped into a YEEntity, using the same sequence as
     * PayRepository.fetchBalance.
     */
    @Override
    public Observable<YEEntity> fetchBalance() {
        return wrapRequest(
                createService(
                        MoneyApi.class
                ).fetchBalance(
                ).map(
                        new ResponseDataMapper<>()
                )
        );
    }
}
