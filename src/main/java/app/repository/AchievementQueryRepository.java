/*
 * Loads the achievement list for the achievement page. The form is flattened by toParams and sent
 * to AchievementApi.fetchNormalAchievements. The call is wrapped by wrapRequest, and each response
 * is unwrapped by ResponseDataMapper into a CommonListSubject.
 */
package app.repository;

import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.AchievementPageContract;
import app.network.api.AchievementApi;

import io.reactivex.rxjava3.core.Observable;

public class AchievementQueryRepository
        extends BaseMvpModel
        implements AchievementPageContract.AchievementPageModel {

    /**
     * A new AchievementApi service is created on each call. The mapper is applied after
     * wrapRequest, so it sees the wrapped stream's emissions.
     */
    @Override
    public Observable<CommonListSubject<AchievementEntity>> fetchAchievementList(GetAchievementForm form) {
        return wrapRequest(
                createService(
                        AchievementApi.class
                ).fetchNormalAchievements(
                        toParams(
                                form
                        )
                )
        ).map(
                new ResponseDataMapper<>()
        );

    }

}
