package mvp.api;

import com.mivano.p7i.common.dataobject.net.AvatarEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Nick names and avatars of the IM conversation partners (the same path as
 * app.network.api.UserApi.fetchAvatars, which posts JSON).
 */
public interface AvatarApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/getAvatars")
    Observable<BaseResponse<CommonListSubject<AvatarEntity>>> getAvatarList(@Body Map<String, String> params);
}
