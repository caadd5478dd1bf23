/*
 * Drives the index screen's map and list data. Each public method builds a request, sends it
 * through the injected model or a reverse-geocoding service, and hands the result or failure to
 * the view contract. Most chains subscribe on the IO scheduler, observe on the main thread and are
 * bound to the view's lifecycle. updateGeo and the country, province and city branches of
 * loadGeoSubjects are instead held through addDisposable. A method that calls showLoading relies
 * on a doFinally step to hide the loader again, whether the request succeeds, fails or is
 * disposed. The map zoom level picks which data is loaded: countries, provinces, cities or nearby
 * questions.
 */
package com.mivano.p7i.home.mvp.presenter;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;
import contract.IndexContract;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.net.base.CommonRetrofitServiceManager;
import com.mivano.databinding.common.constant.type.AdType;
import com.mivano.p7i.common.constant.GeoCollectType;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.constant.ServerCodes;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.set.SetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.dataobject.form.set.SignForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.ESPagerListSubject;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.home.mvp.model.api.subject.SignGeoEntity;
import com.mivano.p7i.sqlite.room.AppGeoDatabase;
import com.mivano.p7i.sqlite.room.Config;
import com.mivano.p7i.sqlite.room.ConfigDatabase;
import com.mivano.p7i.sqlite.room.Country;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ApiService;
import app.error.DefaultErrorObserver;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * <Pre>
 *    Presenter
 * </Pre>
 */
public class GeoPresenter extends BasePresenter<IndexContract.Model, IndexContract.IndexViewContract> {

   /**
    * Dagger builds this through GeoPresenterFactory, which supplies the model from its provider.
    */
   @Inject
   public GeoPresenter(IndexContract.Model model) {
      super(model);
   }

   /**
    * Requests the first page of ten subjects with the international flag set; the success and
    * failure paths match loadSubjects, and only the query differs.
    */
   public void loadInternationalSubjects() {
      Map<String, String> param = new HashMap<>();
      param.put("page", "1");
      param.put("rows", "10");
      param.put("international", "1");
      model.fetchSubjects(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::finishCountryLoading)
            .compose(LifecycleUtils.bindToLifecycle(view))
            .subscribe(this::showCountries,
                  this::onCountryError);
   }

   /**
    * Same first-page, ten-row request as loadInternationalSubjects but without the international
    * key; doFinally ends the view's loading state after success, error or disposal.
    */
   public void loadSubjects() {
      Map<String, String> param = new HashMap<>();
      param.put("page", "1");
      param.put("rows", "10");
      model.fetchSubjects(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::finishSubjectLoading)
            .compose(LifecycleUtils.bindToLifecycle(view))
            .subscribe(this::showSubjects,
                  this::onSubjectError);
   }

   private void finishCountryLoading() throws Throwable {
      view.finishLoading();
   }

   /**
    * Only the rows of the raw CommonListSubject reach the view.
    */
   private void showCountries(CommonListSubject subject) throws Throwable {
      view.showSubjectList(subject.rows);
   }

   private void onCountryError(Throwable t) throws Throwable {
      AppLogger.logError("网络请求出错:" + t.getMessage());
      view.showSubjectError();
   }

   /**
    * The caller supplies the whole query map and nothing is added here; emptiness is judged from
    * resultSize, not from the row count.
    */
   public void loadQuestions(Map<String, String> param) {
      view.showLoading();
      model.fetchQuestions(param).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::hideQuestionLoading)
            .compose(LifecycleUtils.bindToLifecycle(view))
            .subscribe(new DefaultErrorObserver<ESPagerListSubject<QuestionEntity>>(context) {

               @Override
               public void onNext(ESPagerListSubject<QuestionEntity> subject) {
                  // A resultSize of 0 shows the NEARBY empty state; any other value, for example
                  // 3, shows the rows.
                  if (subject.resultSize == 0) {
                     view.showEmpty(LocationScope.NEARBY.getCode());
                  } else {
                     view.showNearbyList(subject.rows);
                  }
               }

               @Override
               public void onError(Throwable t) {
                  // This override does not call super, so the outcome is only the printed stack
                  // trace and the NEARBY_LOAD_ERROR code sent to the view.
                  t.printStackTrace();
                  view.showError(ServerCodes.NEARBY_LOAD_ERROR,null);
               }
            });
   }

   /**
    * Runs on success, error and disposal, ending both the loading indicator and any
    * pull-to-refresh in progress.
    */
   private void hideQuestionLoading() throws Throwable {
      view.hideLoading();
      view.finishRefresh();
   }

   public void showRedBagButton(ImageView button) {
      // Reads the button config synchronously from the local config database on the calling
      // thread.
      Config config = ConfigDatabase.getInstance(context).getConfigDao().getByType(AdType.RED_BAG_BUTTON.getCode());
      // With no stored config, or with the enable flag equal to NO, the button gets neither a top
      // margin nor a click handler.
      if (config == null) {
         return;
      }
      if (config.getEnable().equals(YesNoFlag.NO.getCode())) {
         return;
      }
      // Shifts the button below the status bar before the click is wired.
      BarUtils.addMarginTopEqualStatusBarHeight(button);
      // Debouncing drops rapid repeat taps, so one press opens one web view; the URL is the extra
      // field of the config captured from this lookup.
      button.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
         @Override
         public void onDebouncingClick(View v) {
            ArouterNavigator.openUrlWebView(config.getExtra());
         }
      });
   }

   public void updateGeo(SetUpdateGeoForm form) {
      // No scheduler switch and no lifecycle binding; success is discarded by onUpdateGeoSuccess
      // and failure is only printed by logError.
      addDisposable(model.updateGeo(form).subscribe(GeoPresenter::onUpdateGeoSuccess,
            GeoPresenter::logError));
   }

   /**
    * 按缩放级别加载区域数据.
    */
   public void loadGeoSubjects(Map<String, String> param) {
      view.showLoading();
      // param must hold a numeric "zoom" value; Float.parseFloat throws on a missing or
      // non-numeric one.
      float zoom = Float.parseFloat(param.get("zoom"));
      // Zoom below 4 loads countries, 4 up to 8 provinces, 8 up to 12 cities, and 12 or more
      // nearby questions; for example 7.5 loads provinces and exactly 8 loads cities.
      if (zoom < 4) {
         // These three branches set no schedulers and use addDisposable instead of a lifecycle
         // binding; their success handlers call finishRefresh, while dismissLoading only hides the
         // loader.
         addDisposable(model.fetchCountries(param)
               .doFinally(this::dismissLoading)
               .subscribe(this::onCountriesLoaded,
                     this::onCountriesError));
      } else if (zoom >= 4 && zoom < 8) {

         addDisposable(model.fetchProvinces(param)
               .doFinally(this::dismissLoading)
               .subscribe(this::onProvincesLoaded,
                     this::onProvincesError));
      } else if (zoom >= 8 && zoom < 12) {
         addDisposable(model.fetchCities(param)
               .doFinally(this::dismissLoading)
               .subscribe(this::onCitiesLoaded,
                     this::onCitiesError));
      } else {
         // Unlike the other branches, this one switches threads and binds to the view lifecycle,
         // and hideNearbyLoading ends both the loader and the refresh.
         model.fetchNearby(param).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doFinally(this::hideNearbyLoading)
               .compose(LifecycleUtils.bindToLifecycle(view))
               .subscribe(new DefaultErrorObserver<CommonListSubject<QuestionEntity>>(context) {

                  @Override
                  public void onNext(CommonListSubject<QuestionEntity> subject) {
                     // Emptiness is judged here by the rows size, whereas loadQuestions uses
                     // resultSize.
                     if (subject.rows.size() == 0) {
                        view.showEmpty(LocationScope.NEARBY.getCode());
                     } else {
                        view.showNearbyList(subject.rows);
                     }
                  }

                  @Override
                  public void onError(Throwable t) {
                     AppLogger.logError("网络请求出错:" + t.getMessage());
                     view.showError(ServerCodes.NEARBY_LOAD_ERROR,null);
                  }
               });
      }
   }

   public void collectGeo(SetCollectGeoForm form) {
      // showLoading is not called here, though doFinally still hides the loader when the request
      // ends.
      model.collectGeo(form).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::dismissLoading)
            .compose(LifecycleUtils.bindToLifecycle(view))
            .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
               @Override
               public void showMessage(String message) {
                  // A server message goes to the view together with the form's area level.
                  view.showCollectError(message,form.getAreaLevel());
               }

               @Override
               public void onNext(CommonSubject entityList) {
                  // The id returned by the server is written into the same form object before the
                  // view receives it.
                  form.setId(entityList.getRespId());
                  view.onCollectSuccess(form);
                  // After every successful collect, the GEO_COLLECT entry in the in-memory cache
                  // is set to TRUE.
                  CacheMemoryUtils.getInstance().put(GeoCollectType.GEO_COLLECT.name(), Boolean.TRUE);
               }
            });
   }

   private static void onUpdateGeoSuccess(CommonSubject updateGeoSubject) throws Throwable {

   }

   private void showSubjects(CommonListSubject subject) throws Throwable {
      view.showSubjectList(subject.rows);
   }

   private void finishSubjectLoading() throws Throwable {
      view.finishLoading();
   }

   private void onSubjectError(Throwable t) throws Throwable {
      AppLogger.logError("网络请求出错:" + t.getMessage());
      view.showSubjectError();
   }

   public void sign(SignForm signForm) {
      // The response carries no data to the view: only success or the server message is reported,
      // and no loading indicator is touched.
      model.sign(signForm).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleUtils.bindToLifecycle(view))
            .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
               @Override
               public void showMessage(String message) {
                  view.showSignError(message);
               }

               @Override
               public void onNext(CommonSubject entityList) {
                  view.onSignSuccess();
               }
            });
   }

   public void reverseGeocode(double latitude, double longitude) {
      // Calls a reverse-geocoding endpoint directly through a new ApiService instead of the model,
      // sending the point as "latitude,longitude" in WGS84, for example "31.2,121.5".
      HashMap<String, String> map = new HashMap<>();
      map.put("output", "json");
      map.put("location", latitude + "," + longitude);
      map.put("ak", "YOUR_MAP_API_KEY");
      map.put("coordtype", "wgs84ll");
      // The cast below requires the view to be an RxFragment, otherwise it throws
      // ClassCastException; the subscription ends at the fragment's DESTROY event.
      CommonRetrofitServiceManager.getInstance()
            .create(ApiService.class)
            .reverseGeocode(map)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(this::onLocationResponse, this::onLocationError);
   }

   private void onLocationResponse(Object obj) throws Throwable {
      // Round-trips the untyped response through a JSON string to get a navigable JSONObject.
      JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(obj));
      // Reads result.addressComponent.country; if an object is missing, the exception thrown while
      // reading on is passed by RxJava to onLocationError.
      JSONObject result = jsonObject.getJSONObject("result");
      JSONObject addressComponent = result.getJSONObject("addressComponent");
      String country = addressComponent.getString("country");
      if (StringUtils.isBlank(country)) {
         view.showLocationError();
         return;
      }
      AppGeoDatabase instance = AppGeoDatabase.getInstance(context);
      // The country name is matched lower-cased against the local geo database, for example
      // "China" is looked up as "china"; no match reports a location error.
      Country country1 = instance.countryDao().queryByEnName(country.toLowerCase());
      if (country1 == null) {
         view.showLocationError();
         return;
      }
      // The view gets the name and code stored in the database row, not the geocoder's text.
      view.showLocation(country1.getName(), country1.getCode());
   }

   /**
    * 网络请求出错.
    * @param t 错误
    * @throws Throwable 异常
    */
   private void onLocationError(Throwable t) throws Throwable {
      t.printStackTrace();
      view.showLocationError();
   }

   /**
    * Shared pattern of the three zoom-level handlers: empty rows show that level's empty state,
    * otherwise the list is shown, and refresh is finished in both cases.
    */
   private void onCountriesLoaded(CommonListSubject subject) throws Throwable {
      if (subject.rows.size() == 0) {
         view.showEmpty(LocationScope.COUNTRY.getCode());
      } else {
         view.showCountryList(subject.rows);
      }
      view.finishRefresh();
   }

   /**
    * 加载国家出错.
    * @param t 异常
    * @throws Throwable 异常
    */
   private void onCountriesError(Throwable t) throws Throwable {
      view.showError(ServerCodes.COUNTRY_LOAD_ERROR,null);
   }

   private void onProvincesLoaded(CommonListSubject subject) throws Throwable {
      if (subject.rows.size() == 0) {
         view.showEmpty(LocationScope.PROVINCE.getCode());
      } else {
         view.showProvinceList(subject.rows);
      }
      view.finishRefresh();
   }

   /**
    * 加载省份出错.
    * @param t 异常
    * @throws Throwable 异常
    */
   private void onProvincesError(Throwable t) throws Throwable {
      view.showError(ServerCodes.PROVINCE_LOAD_ERROR,null);
   }

   /**
    * 加载市数据.
    * @param subject
    */
   private void onCitiesLoaded(CommonListSubject subject) throws Throwable {
      if (subject.rows.size() == 0) {
         view.showEmpty(LocationScope.CITY.getCode());
      } else {
         view.showCityList(subject.rows);
      }
      view.finishRefresh();
   }

   /**
    * 加载城市出错.
    * @param t 异常
    * @throws Throwable 异常
    */
   private void onCitiesError(Throwable t) throws Throwable {
      AppLogger.logError("网络请求出错:" + t.getMessage());
      view.showError(ServerCodes.CITY_LOAD_ERROR,null);
   }

   /**
    * Used by collectGeo and by the country, province and city branches; it leaves the refresh
    * state to the success handlers.
    */
   private void dismissLoading() throws Throwable {
      view.hideLoading();

   }

   private void hideNearbyLoading() throws Throwable {
      view.hideLoading();
      view.finishRefresh();
   }

   public void loadSignGeo(String locationCode, final AMapLocation location) {
      // The AMapLocation is not sent with the request; it is handed back to the view together with
      // the fetched entity.
      model.fetchSignGeo(locationCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleUtils.bindToLifecycle(view))
            .subscribe(new DefaultErrorObserver<SignGeoEntity>(context) {

               @Override
               public void onNext(SignGeoEntity entity) {
                  view.showSignGeo(entity, location);
               }

               @Override
               public void onError(Throwable t) {
                  // This override does not call super; the view only gets showSignGeoError,
                  // without the cause.
                  view.showSignGeoError();
               }
            });
   }

   /**
    * Failure handler for updateGeo; it only prints the stack trace.
    */
   private static void logError(Throwable t) throws Throwable {
      t.printStackTrace();
   }

}
