package api;

import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.home.mvp.model.api.subject.SignGeoEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the map's places: one area's info, the countries, provinces and cities shown
 * at a zoom level, collecting a place, and signing in at a place.
 */
public interface GeoService {

    /**
     * The info (name, level, image) of the area with this code.
     */
    @GET("areainfo/query")
    Observable<BaseResponse<AreaInfoEntity>> getAreaInfo(@Query("areaCode") String areaCode);

    /**
     * The countries with content, for the map's lowest zoom levels ("zoom", "lat", "lng").
     */
    @GET("areainfo/list/country")
    Observable<BaseResponse<CommonListSubject<CountryInfo>>> listCountries(@QueryMap Map<String, String> params);

    @GET("areainfo/list/province")
    Observable<BaseResponse<CommonListSubject<ProvinceInfo>>> listProvinces(@QueryMap Map<String, String> params);

    @GET("areainfo/list/city")
    Observable<BaseResponse<CommonListSubject<CityInfo>>> listCities(@QueryMap Map<String, String> params);

    /**
     * Collects a place (SetCollectGeoForm); the new collection's id comes back as respId.
     */
    @Multipart
    @POST("collect/geo")
    Observable<BaseResponse<CommonSubject>> collectGeo(@PartMap Map<String, RequestBody> params);

    /**
     * Signs the user in for today (SignForm).
     */
    @Multipart
    @POST("sign/sign")
    Observable<BaseResponse<CommonSubject>> sign(@PartMap Map<String, RequestBody> params);

    /**
     * The province, city and district of the location code, for the sign-in card.
     */
    @GET("sign/geo")
    Observable<BaseResponse<SignGeoEntity>> getSignGeo(@Query("locationCode") String locationCode);
}
