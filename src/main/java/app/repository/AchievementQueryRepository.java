package app.repository;

import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.mvp.subject.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.mvp.contract.AchievementPageContract;
import app.network.api.AchievementApi;

import io.reactivex.rxjava3.core.I_2;

public class AchievementQueryRepository
        extends BaseMvpModel
        implements AchievementPageContract.AchievementPageModel {

    @Override
    public I_2<CommonListSubject<AchievementEntity>> fetchAchievementList(GetAchievementForm form) {
        // Same shape as AchievementRepository.fetchAchievements, but it calls the normal
        // achievement endpoint. The form is sent as params rather than a request body.
        return wrapRequest(
                createService(
                        AchievementApi.class
                ).fetchNormalAchievements(
                        toParams(
                                form
                        )
                )
        ).R3(
                new ResponseDataMapper<>()
        );

    }

}
