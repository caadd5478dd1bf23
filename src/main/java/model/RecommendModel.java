/*
 * Loads the recommend list with one CircleService.listRecommends request. The caller's map is
 * passed as given, and the reply goes through wrapRequest and a ResponseDataMapper.
 */
package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.circle.mvp.model.api.subject.RecommendEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import api.CircleService;
import contract.RecommendContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Data source of the circle's recommend tab.
 */
public class RecommendModel extends BaseMvpModel implements RecommendContract.RecommendApi {

    @Override
    public Observable<CommonListSubject<RecommendEntity>> getRecommendList(Map<String, String> params) {
        // CircleService also serves the follow feed in DynamicFeedModel; only the service method
        // differs.
        return wrapRequest(createService(CircleService.class).listRecommends(params))
                .map(new ResponseDataMapper<>());
    }
}
