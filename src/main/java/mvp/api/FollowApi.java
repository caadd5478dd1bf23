package mvp.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Following a user from the message tab (the same path as app.network.api.FollowApi.postFollow).
 */
public interface FollowApi {
    @Multipart
    @POST("followPeople/follow")
    Observable<BaseResponse<CommonSubject>> follow(@PartMap Map<String, RequestBody> params);
}
