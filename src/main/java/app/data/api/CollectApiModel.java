/*
 * Reads the user's collected answers and submits collect requests through CollectService.
 * fetchCollectedAnswers sends the caller's HashMap as is, while collect converts a SetCollectForm
 * with toMap and toBodyMap. Both go through wrapRequest and ResponseDataMapper.
 */
package app.data.api;

import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.CollectContract;
import collect.CollectService;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

public class CollectApiModel extends BaseMvpModel implements CollectContract.CollectModel {

    @Override
    public Observable<CommonListSubject<AnswerEntity>> fetchCollectedAnswers(HashMap<String, String> params) {
        // params goes to the service without conversion, so its keys must already be the query
        // names the endpoint reads.
        return this.wrapRequest(this.createService(CollectService.class).getCollectedAnswers(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> collect(SetCollectForm form) {
        return this.wrapRequest(this.createService(CollectService.class).collect(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }
}
