/*
 * Drives the home screen against the backend stub, with questions seeded by an author signed up in
 * setUp before throughStart, so they exist when the home screen first loads. One test switches the
 * home map to provinces, taps the province marker, enters its board and checks that the board
 * lists a seeded question and, on its local-news tab, a seeded news item. The other opens search
 * from a row of a home list and checks that typed words filter the seeded questions and that an
 * emptied field clears the results.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.databinding.mvp.ui.view.search.SearchActivity;
import com.mivano.p7i.plate.mvp.ui.view.PlateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A region's board from the home map, and searching questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class RegionAndSearchTest {

    private static final double LAT = 31.2304;
    private static final double LNG = 121.4737;

    private AppRun run;
    private long author;

    @Before
    public void setUp() {
        run = new AppRun();
        author = run.server.signUp("13900002222");
        run.position(LAT, LNG);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private long question(String title) {
        Map<String, String> form = new HashMap<>();
        form.put("title", title);
        form.put("content", title);
        // The offsets place the question near the device position but not on it, about 0.33 km
        // north and 0.95 km east at this latitude.
        form.put("lat", String.valueOf(LAT + 0.003));
        form.put("lng", String.valueOf(LNG + 0.01));
        form.put("areaCode", "310101");
        form.put("cityName", "上海市");
        form.put("posInfo", "豫园");
        return run.server.publishQuestion(author, form);
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the string,
     * ignoring case; the first match is returned, and get(0) throws if nothing matched, which
     * fails the test at this point.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void aProvinceOnTheMapOpensItsBoardWithItsQuestionsAndNews() {
        question("豫园的灯会几点开始？");
        run.server.addNews("城隍庙夜市开张", "上海发布", "http://news.example/2", LAT, LNG, "310000");
        Activity main = run.throughStart();
        run.idle(Duration.ofSeconds(2));
        View root = main.getWindow().getDecorView();
        // Tapping the label switches the home map from its default markers to the province markers
        // the loop below looks for.
        withText(root, "省份/地区").performClick();
        run.idle(Duration.ofSeconds(2));
        MapView mapView = AppRun.find(root, MapView.class);
        AMap map = mapView.getMap();
        Marker province = null;
        // The last marker whose object is a ProvinceInfo is kept; if none exists, province stays
        // null and getPosition throws.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof ProvinceInfo) {
                province = m;
            }
        }
        // The marker's latitude and longitude are projected to screen pixels, and the tap lands
        // there so it goes through the map's own hit testing rather than calling a marker listener
        // directly.
        HomeMapTest.tapAt(mapView, map.getProjection().toScreenLocation(province.getPosition()));
        run.idle(Duration.ofSeconds(1));
        run.tap(R.id.btn_enter);

        Activity board = run.next();
        assertTrue(board instanceof PlateActivity);
        run.idle(Duration.ofSeconds(2));
        List<String> texts = AppRun.texts(board.getWindow().getDecorView());
        assertTrue(texts.contains("豫园的灯会几点开始？"));

        View tab = withText(board.getWindow().getDecorView(), "地方新闻");
        // The tab's text view need not be clickable itself, so the loop climbs its parents until
        // it reaches the clickable tab container.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        run.idle(Duration.ofSeconds(2));
        assertTrue(AppRun.texts(board.getWindow().getDecorView()).contains("城隍庙夜市开张"));
    }

    @Test
    public void typedWordsFindTheQuestionsTheBackendHolds() {
        question("豫园的灯会几点开始？");
        question("外滩哪里能停车？");
        Activity main = run.throughStart();
        run.idle(Duration.ofSeconds(2));
        View row = withText(main.getWindow().getDecorView(), "搜索问答");
        // The climb stops at the direct child of the RecyclerView, that is the whole row item,
        // which is the view clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity search = run.next();
        assertTrue(search instanceof SearchActivity);

        ((EditText) search.findViewById(R.id.et_search)).setText("灯会");
        // Setting the text is what starts the search; the two seconds let the results arrive.
        // "外滩哪里能停车？" does not contain "灯会", so it must be absent.
        run.idle(Duration.ofSeconds(2));
        List<String> texts = AppRun.texts(search.getWindow().getDecorView());
        assertTrue(texts.contains("豫园的灯会几点开始？"));
        assertTrue(!texts.contains("外滩哪里能停车？"));

        // emptied, the field clears the results
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // After the field is emptied, the earlier match must disappear, so results are cleared and
        // not just left in place.
        run.idle(Duration.ofSeconds(1));
        assertTrue(!AppRun.texts(search.getWindow().getDecorView()).contains("豫园的灯会几点开始？"));
    }
}
