/*
 * Loads the user's own dynamic list from DynamicApi.fetchOwnDynamics.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.DynamicContract;
import app.network.api.DynamicApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

public class DynamicRepository
        extends BaseMvpModel
        implements DynamicContract.DynamicModel {

    /**
     * The params map is handed through unchanged. Mapping runs on the wrapped stream and yields a
     * CommonListSubject of DynamicEntity.
     */
    @Override
    public Observable<CommonListSubject<DynamicEntity>> fetchDynamicList(HashMap<String, String> params) {
        return wrapRequest(
                createService(
                        DynamicApi.class
                ).fetchOwnDynamics(
                        params
                )
        ).map(
                new ResponseDataMapper<>()
        );
    }

}
