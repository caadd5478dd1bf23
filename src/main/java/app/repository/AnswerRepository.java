/*
 * Loads the user's own answers from AnswerApi.fetchOwnAnswers.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.AnswerContract;
import app.network.api.AnswerApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

public class AnswerRepository
        extends BaseMvpModel
        implements AnswerContract.AnswerModel {

    /**
     * The caller's params map is passed straight to the API with no form conversion. The wrapped
     * response is then mapped into a CommonListSubject of AnswerEntity.
     */
    @Override
    public Observable<CommonListSubject<AnswerEntity>> fetchAnswerList(HashMap<String,String> params) {
        return wrapRequest(
                createService(
                        AnswerApi.class
                ).fetchOwnAnswers(params)
        ).map(
                new ResponseDataMapper<>()
        );
    }
}
