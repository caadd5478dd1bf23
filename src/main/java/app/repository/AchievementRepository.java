/*
 * Loads achievements through AchievementApi.fetchGeoAchievements rather than the normal-list call.
 * Otherwise it follows the same path: form to params, then wrapRequest, then ResponseDataMapper
 * yielding a CommonListSubject.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.AchievementContract;
import app.network.api.AchievementApi;

import io.reactivex.rxjava3.core.Observable;

public class AchievementRepository
        extends BaseMvpModel
        implements AchievementContract.AchievementModel {

    /**
     * The form is converted to params, not to a request body. Mapping happens outside wrapRequest,
     * as in the achievement page repository.
     */
    @Override
    public Observable<CommonListSubject<AchievementEntity>> fetchAchievements(
            GetAchievementForm form
    ) {
        return wrapRequest(
                createService(
                        AchievementApi.class
                ).fetchGeoAchievements(
                        toParams(
                                form
                        )
                )
        ).map(
                new ResponseDataMapper<>()
        );
    }

}
