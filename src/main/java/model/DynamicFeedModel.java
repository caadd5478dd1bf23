/*
 * Fetches the follow feed with one CircleService.listFollowDynamics request, passing the caller's
 * map as given. The reply goes through wrapRequest and a ResponseDataMapper.
 */
package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import api.CircleService;
import contract.DynamicFeedContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Data source of the circle's follow tab: the followed users' activity feed.
 */
public class DynamicFeedModel extends BaseMvpModel implements DynamicFeedContract.DynamicFeedApi {

    @Override
    public Observable<CommonListSubject<DynamicEntity>> getDynamicList(Map<String, String> params) {
        // The parameters arrive already built by the caller, so no form and no toMap step are
        // involved.
        return wrapRequest(createService(CircleService.class).listFollowDynamics(params))
                .map(new ResponseDataMapper<>());
    }
}
