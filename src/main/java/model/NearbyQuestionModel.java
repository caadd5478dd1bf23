package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.mvp.subject.ESPagerListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import contract.QuestionContract;
import remote.QuestionApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Data source of the circle's nearby tab: the questions near the user, by cursor pages.
 */
public class NearbyQuestionModel extends BaseMvpModel implements QuestionContract.QuestionApi {

    @Override
    public Observable<ESPagerListSubject<QuestionEntity>> getNearbyQuestions(Map<String, String> params) {
        return wrapRequest(createService(QuestionApi.class).listNearbyQuestions(params))
                .map(new ResponseDataMapper<>());
    }
}
