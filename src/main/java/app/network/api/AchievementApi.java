/*
 * Retrofit declarations for two achievement list queries that differ only in path; both send a
 * string map as URL query parameters and return the list inside BaseResponse as an RxJava
 * Observable.
 */
package app.network.api;

import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AchievementApi {
    @GET("achievement/list/normal")
    Observable<BaseResponse<CommonListSubject<AchievementEntity>>> fetchNormalAchievements(@QueryMap Map<String, String> params);

    @GET("achievement/list/geo")
    Observable<BaseResponse<CommonListSubject<AchievementEntity>>> fetchGeoAchievements(@QueryMap Map<String, String> params);
}
