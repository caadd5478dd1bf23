package app.network.api;

import com.mivano.p7i.common.mvp.subject.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.I_2;

import java.util.Map;

import s3.f_2;
import s3.u_2;

/**
 * Both endpoints return the same list wrapper of AchievementEntity. Only the path differs.
 */
public interface AchievementApi {
    @f_2("achievement/list/normal")
    I_2<BaseResponse<CommonListSubject<AchievementEntity>>> fetchNormalAchievements(@u_2 Map<String, String> params);

    /**
     * Takes the same Map<String, String> parameter type as fetchNormalAchievements, so one map
     * builder can serve both.
     */
    @f_2("achievement/list/geo")
    I_2<BaseResponse<CommonListSubject<AchievementEntity>>> fetchGeoAchievements(@u_2 Map<String, String> params);
}
