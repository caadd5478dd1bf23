package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.plate.mvp.model.api.subject.QuestionWithAdEntity;

import contract.QuestionListContract;
import remote.QuestionApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Model of a plate's question tab: loads one page of the area's questions.
 */
public class PlateBModel extends BaseMvpModel implements QuestionListContract.Model {

    @Override
    public Observable<CommonListSubject<QuestionWithAdEntity>> fetchQuestions(Map<String, String> params) {
        // The presenter subscribes without schedulers, so the request is wrapped here.
        return wrapRequest(createService(QuestionApi.class).listPlateQuestions(params))
                .map(new ResponseDataMapper<>());
    }
}
