package contract;

import com.amap.api.location.AMapLocation;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.set.SetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.dataobject.form.set.SignForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.ESPagerListSubject;
import com.mivano.p7i.common.mvp.subject.mapnews.BaseMapNewsEntity;
import com.mivano.p7i.home.mvp.model.api.subject.SignGeoEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * The home map screen (IndexFragment, GeoPresenter): the areas and questions shown at each zoom
 * level, the map's news, the nearby list, collecting a place and signing in.
 */
public interface IndexContract {

    /**
     * Every stream is delivered on the main thread.
     */
    interface Model extends BaseModel {
        /** The map's news entries; "international"=1 asks for those abroad. */
        Observable<CommonListSubject<BaseMapNewsEntity>> fetchSubjects(Map<String, String> params);

        /** The nearby question list, paged by the cursor "nextPageValue". */
        Observable<ESPagerListSubject<QuestionEntity>> fetchQuestions(Map<String, String> params);

        /** Records the user's current position. */
        Observable<CommonSubject> updateGeo(SetUpdateGeoForm form);

        /** The countries shown below zoom 4. */
        Observable<CommonListSubject<CountryInfo>> fetchCountries(Map<String, String> params);

        /** The provinces shown from zoom 4 to 8. */
        Observable<CommonListSubject<ProvinceInfo>> fetchProvinces(Map<String, String> params);

        /** The cities shown from zoom 8 to 12. */
        Observable<CommonListSubject<CityInfo>> fetchCities(Map<String, String> params);

        /** The questions shown from zoom 12 on. */
        Observable<CommonListSubject<QuestionEntity>> fetchNearby(Map<String, String> params);

        Observable<CommonSubject> collectGeo(SetCollectGeoForm form);

        Observable<CommonSubject> sign(SignForm form);

        /** The administrative place of a location code, for the sign-in card. */
        Observable<SignGeoEntity> fetchSignGeo(String locationCode);
    }

    interface IndexViewContract extends BaseView {
        void showLoading();

        void hideLoading();

        /** Ends the loading of the map's news. */
        void finishLoading();

        /** Ends the pull-to-refresh animation. */
        void finishRefresh();

        void showSubjectList(List<BaseMapNewsEntity> subjects);

        void showSubjectError();

        void showCountryList(List<CountryInfo> countries);

        void showProvinceList(List<ProvinceInfo> provinces);

        void showCityList(List<CityInfo> cities);

        void showNearbyList(List<QuestionEntity> questions);

        /**
         * Nothing to show at this level.
         *
         * @param scope a LocationScope code
         */
        void showEmpty(Integer scope);

        /**
         * A request failed.
         *
         * @param code a ServerCodes load-error code
         */
        void showError(Integer code, Object extra);

        void onCollectSuccess(SetCollectGeoForm form);

        void showCollectError(String message, Integer areaLevel);

        void onSignSuccess();

        void showSignError(String message);

        void showSignGeo(SignGeoEntity signGeo, AMapLocation location);

        void showSignGeoError();

        /** The country the device is in, by its stored name and code. */
        void showLocation(String countryName, String countryCode);

        void showLocationError();
    }
}
