/*
 * Serves the home map's requests with one service call per method. GeoService handles areas,
 * collecting a place, signing and the sign place. MapNewsService handles news, QuestionApi handles
 * questions and ApiService handles position uploads. The read methods pass the caller's map
 * straight on. The three write methods turn their forms into bodies with toMap and toBodyMap. Each
 * reply goes through wrapRequest and a ResponseDataMapper, and the class keeps no state.
 */
package model;

import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.set.SetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.dataobject.form.set.SignForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.ESPagerListSubject;
import com.mivano.p7i.common.mvp.subject.mapnews.BaseMapNewsEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.home.mvp.model.api.subject.SignGeoEntity;

import api.GeoService;
import api.MapNewsService;
import app.api.ApiService;
import contract.IndexContract;
import remote.QuestionApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Model of the home map screen: areas by zoom level, questions, the map's news, position
 * updates, collecting a place and signing in.
 */
public class HomeModel extends BaseMvpModel implements IndexContract.Model {

    @Override
    public Observable<CommonListSubject<BaseMapNewsEntity>> fetchSubjects(Map<String, String> params) {
        // Returns BaseMapNewsEntity items from MapNewsService, not questions.
        return wrapRequest(createService(MapNewsService.class).getMapNewsList(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<ESPagerListSubject<QuestionEntity>> fetchQuestions(Map<String, String> params) {
        // listNearbyQuestions gives a cursor-paged ESPagerListSubject, the same call
        // NearbyQuestionModel makes. fetchNearby below reads listGeoQuestions into a plain
        // CommonListSubject.
        return wrapRequest(createService(QuestionApi.class).listNearbyQuestions(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> updateGeo(SetUpdateGeoForm form) {
        // The same position record the login screen sends (ApiService.uploadRecord).
        return wrapRequest(createService(ApiService.class).uploadRecord(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<CountryInfo>> fetchCountries(Map<String, String> params) {
        // Countries, provinces and cities are three separate GeoService calls. The caller picks
        // one and supplies all its parameters in the map.
        return wrapRequest(createService(GeoService.class).listCountries(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<ProvinceInfo>> fetchProvinces(Map<String, String> params) {
        return wrapRequest(createService(GeoService.class).listProvinces(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<CityInfo>> fetchCities(Map<String, String> params) {
        return wrapRequest(createService(GeoService.class).listCities(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonListSubject<QuestionEntity>> fetchNearby(Map<String, String> params) {
        return wrapRequest(createService(QuestionApi.class).listGeoQuestions(params))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> collectGeo(SetCollectGeoForm form) {
        // Write call: the SetCollectGeoForm goes through toMap and toBodyMap to
        // GeoService.collectGeo.
        return wrapRequest(createService(GeoService.class).collectGeo(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<CommonSubject> sign(SignForm form) {
        // Sends the SignForm as a body to GeoService.sign. fetchSignGeo reads the sign place
        // separately.
        return wrapRequest(createService(GeoService.class).sign(toBodyMap(toMap(form))))
                .map(new ResponseDataMapper<>());
    }

    @Override
    public Observable<SignGeoEntity> fetchSignGeo(String locationCode) {
        // Takes the location code as a bare string, with no form and no map.
        return wrapRequest(createService(GeoService.class).getSignGeo(locationCode))
                .map(new ResponseDataMapper<>());
    }
}
