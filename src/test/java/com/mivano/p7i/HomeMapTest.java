/*
 * Checks the home map against the AppRun backend. Questions and news seeded on the server appear
 * as AMap markers around the position set before start. Tapping a question marker leads to its
 * detail, and the region tabs replace markers with province and city areas. The navigation button
 * fits a walking route, and the location button recentres the map. Each test seeds the server,
 * sets the position, runs through the start screens and idles so the map's loads finish before
 * markers are read. Markers are told apart by the object attached to them, not by title.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsByNewsEntity;
import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/** The home tab shows the questions around the user's position; a question opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {

    private static final double LAT = 31.2304;
    private static final double LNG = 121.4737;

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Publishes a question from a newly signed-up user at the given point, using the title as its
     * content too. Every question carries the same areaCode, cityName and posInfo; the region-tab
     * test expects area 310101 to give the province marker 310000 and the city marker 310100.
     */
    private long question(String title, double lat, double lng) {
        Map<String, String> form = new HashMap<>();
        form.put("title", title);
        form.put("content", title);
        form.put("lat", String.valueOf(lat));
        form.put("lng", String.valueOf(lng));
        form.put("areaCode", "310101");
        form.put("cityName", "上海市");
        form.put("posInfo", "外滩");
        return run.server.publishQuestion(run.server.signUp("13900001111"), form);
    }

    /**
     * Dispatches a down and then an up 50 ms later at the same point, which the map handles as a
     * tap. The point is in the map view's own pixel coordinates, as taken from the map's
     * projection.
     */
    static void tapAt(View view, Point at) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    @Test
    public void aQuestionNearbyShowsOnTheMapAndOpensItsDetail() {
        // The question is offset 0.002 degrees in both latitude and longitude from the user's
        // position.
        long qid = question("外滩附近哪里能停车？", LAT + 0.002, LNG + 0.002);
        run.position(LAT, LNG);
        Activity main = run.throughStart();
        run.idle(Duration.ofSeconds(3));

        MapView mapView = AppRun.find(main.getWindow().getDecorView(), MapView.class);
        AMap map = mapView.getMap();
        Marker marker = null;
        // Keeps the on-screen marker whose attached QuestionEntity has the published id. Markers
        // carrying any other object are ignored, so marker stays null when the question is
        // missing.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof QuestionEntity && ((QuestionEntity) m.getObject()).getQid() == qid) {
                marker = m;
            }
        }
        assertNotNull("the question's marker", marker);
        // the place's name from the reverse geocoding, and the question in the bottom sheet's list
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("外滩", "外滩附近哪里能停车？")));

        // The marker's position is projected to screen pixels and tapped there; this selects it
        // and makes btn_detail available. The intent started from btn_detail must name
        // QuestionDetailActivity and carry the id under "qid".
        tapAt(mapView, map.getProjection().toScreenLocation(marker.getPosition()));
        run.idle(Duration.ofSeconds(1));
        run.tap(R.id.btn_detail);
        Intent intent = run.nextIntent();
        assertEquals(QuestionDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(qid, intent.getExtras().getLong("qid"));
    }

    /** The codes of the areas (provinces or cities) the map shows as markers. */
    private static List<String> areaMarkers(AMap map) {
        // Only ProvinceInfo and CityInfo markers contribute, so an empty list means no area
        // markers are shown; provinces give getCode and cities give getAreaCode.
        List<String> codes = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof ProvinceInfo) {
                codes.add(((ProvinceInfo) m.getObject()).getCode());
            } else if (m.getObject() instanceof CityInfo) {
                codes.add(((CityInfo) m.getObject()).getAreaCode());
            }
        }
        return codes;
    }

    /**
     * Finds views by their visible label and clicks the first match, then idles 2 s so the map can
     * redraw its markers. found.get(0) throws when no view shows the label.
     */
    private void tapTab(Activity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        run.idle(Duration.ofSeconds(2));
    }

    @Test
    public void theRegionTabsDrillDownFromProvincesToCities() {
        // A single question is published, and the test expects exactly one area marker on each
        // tab.
        question("豫园的灯会几点开始？", LAT + 0.003, LNG + 0.01);
        run.position(LAT, LNG);
        Activity main = run.throughStart();
        run.idle(Duration.ofSeconds(2));
        AMap map = AppRun.find(main.getWindow().getDecorView(), MapView.class).getMap();

        tapTab(main, "省份/地区");
        assertEquals(Collections.singletonList("310000"), areaMarkers(map));
        tapTab(main, "城市");
        assertEquals(Collections.singletonList("310100"), areaMarkers(map));
    }

    @Test
    public void theMapNewsPutsTheBackendsArticlesOnTheMap() {
        // The article lies 0.001 degrees from the user under area 310100, and its marker is
        // matched later by this title.
        run.server.addNews("外滩今晚有灯光秀", "上海发布", "http://news.example/1", LAT + 0.001, LNG + 0.001, "310100");
        run.position(LAT, LNG);
        Activity main = run.throughStart();
        run.idle(Duration.ofSeconds(2));
        View root = main.getWindow().getDecorView();

        // the 新闻地图 row's menu, then its 中国新闻 button
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "新闻地图", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Walks up from the label's view until its parent is the RecyclerView, which makes row the
        // list item itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // the row is bound again in place (as when its data changes): its menu keeps three buttons
        RecyclerView menu = (RecyclerView) row.getParent();
        // With no item animator, notifyItemChanged rebinds the same holder in place, so row still
        // refers to the displayed view when its bmb button is clicked.
        menu.setItemAnimator(null);
        menu.getAdapter().notifyItemChanged(menu.getChildAdapterPosition(row));
        run.idle(Duration.ofMillis(500));
        row.findViewById(R.id.bmb).performClick();
        run.idle(Duration.ofSeconds(1));
        found.clear();
        root.findViewsWithText(found, "中国新闻", View.FIND_VIEWS_WITH_TEXT);
        // The rebind must not add a second copy of the menu's buttons: exactly one view shows
        // 中国新闻.
        assertEquals(1, found.size());
        AppRun.clickable(root, "中国新闻").performClick();
        run.idle(Duration.ofSeconds(3));

        boolean onMap = false;
        for (Marker m : AppRun.find(root, MapView.class).getMap().getMapScreenMarkers()) {
            // The |= keeps the result true once any visible news marker with the article's title
            // has been seen.
            onMap |= m.isVisible() && m.getObject() instanceof MapNewsByNewsEntity
                    && "外滩今晚有灯光秀".equals(((MapNewsByNewsEntity) m.getObject()).getNews().getTitle());
        }
        assertTrue("the article's marker", onMap);
        assertTrue(AppRun.texts(root).contains("外滩今晚有灯光秀"));
    }

    @Test
    public void aWalkingRouteLeadsToTheQuestionAndTheMapComesBackToTheUser() {
        question("城隍庙的小笼包哪家好？", LAT + 0.002, LNG + 0.002);
        run.position(LAT, LNG);
        Activity main = run.throughStart();
        run.idle(Duration.ofSeconds(3));
        MapView mapView = AppRun.find(main.getWindow().getDecorView(), MapView.class);
        AMap map = mapView.getMap();
        Marker question = null;
        // Keeps the last QuestionEntity marker, which is the one question published in this test.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof QuestionEntity) {
                question = m;
            }
        }
        tapAt(mapView, map.getProjection().toScreenLocation(question.getPosition()));
        run.idle(Duration.ofSeconds(1));

        run.tap(R.id.btn_navigation);
        run.idle(Duration.ofSeconds(1));
        // the route is drawn and the camera fits it: its centre is halfway to the question
        assertEquals(LAT + 0.001, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(LNG + 0.001, map.getCameraPosition().target.longitude, 1e-4);

        // a finger drags the map away, and the location button brings it back
        long t = SystemClock.uptimeMillis();
        // A down at (100, 100), a move to (300, 300) and an up there drag the map. Afterwards the
        // camera target must lie north of the route's centre.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 300, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 300, 0));
        run.idle(Duration.ofSeconds(1));
        assertTrue(map.getCameraPosition().target.latitude > LAT + 0.001);
        run.tap(R.id.btn_back_loc);
        run.idle(Duration.ofSeconds(1));
        // The location button brings the camera back to the user's exact position, checked within
        // 1e-6 degrees.
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(LNG, map.getCameraPosition().target.longitude, 1e-6);
    }
}
