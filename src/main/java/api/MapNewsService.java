package api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.mapnews.BaseMapNewsEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for news: an area's news list and the news entries placed on the map.
 */
public interface MapNewsService {

    /**
     * One page of an area's news ("page", "rows", "areaCode", "sortType").
     */
    @GET("news/list")
    Observable<BaseResponse<CommonListSubject<NewsEntity>>> getNewsList(@QueryMap Map<String, String> params);

    /**
     * The map's news entries ("page", "rows", and "international"=1 for news abroad); each row is
     * a question or a news item by its "type" (see MapNewsInfoDeserializer).
     */
    @GET("news/list/map")
    Observable<BaseResponse<CommonListSubject<BaseMapNewsEntity>>> getMapNewsList(@QueryMap Map<String, String> params);
}
