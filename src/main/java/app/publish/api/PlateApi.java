package app.publish.api;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Publishing a post to an area's plate (SetPublishPlateForm: title, content, anonymous, showLoc,
 * areaCode).
 */
public interface PlateApi {

    /**
     * 发布板块帖子
     */
    @POST("plate/publish")
    @Multipart
    Observable<BaseResponse<CommonSubject>> publish(@PartMap Map<String, RequestBody> paramMap);
}
