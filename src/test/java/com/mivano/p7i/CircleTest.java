/*
 * Tests the bottom bar's circle tab against data seeded straight into the backend. A fixed GPS
 * position and question coordinates close to it are set before the app starts. Each test logs in
 * through the start flow, then reads the pager's three pages by their fragments. Rows are clicked,
 * and the started intent is read from the application's record.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;
import com.mivano.p7i.mvp.ui.view.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The circle tab of the bottom bar lists the recommended answers and the activity of the
 * people the user follows; pulling refreshes, scrolling loads more, a row opens its question.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private static final String PHONE = "13800005555";

    private AppRun run;
    private long author;

    @Before
    public void setUp() {
        run = new AppRun();
        author = run.server.signUp("13800005000");
        // The device position lies about 0.001° from the coordinates that ask() gives every
        // question.
        run.position(30.2600, 120.1500);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Publishes a question as the author at a fixed spot and returns its id. Feeds and the opened
     * detail are checked against that id.
     */
    private long ask(String title) {
        Map<String, String> form = new HashMap<>();
        form.put("title", title);
        form.put("lat", "30.2590");
        form.put("lng", "120.1490");
        form.put("posInfo", "断桥");
        return run.server.publishQuestion(author, form);
    }

    /** Logs in and opens the circle tab from the bottom bar; returns its pager. */
    private ViewPager openCircle() {
        Activity main = run.throughStart();
        run.logIn(PHONE);
        main.findViewById(R.id.item_pos_nearby).performClick();
        run.idle(Duration.ofSeconds(2));
        return main.findViewById(R.id.viewPager);
    }

    /**
     * The page's root view comes from the fragment that the adapter returns for this index.
     */
    private static View page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theFeedsShowWhatTheBackendHoldsAndARowOpensItsQuestion() {
        long qid = ask("西湖边哪里能租到自行车");
        run.server.answer(author, qid, "北山街口就有公共自行车点");
        // PHONE is signed up here, before logIn, so that the login uses this account, which
        // already follows the author.
        run.server.follow(run.server.signUp(PHONE), author);
        ViewPager pager = openCircle();

        List<String> recommended = AppRun.texts(page(pager, 0));
        assertTrue(recommended.contains("西湖边哪里能租到自行车"));
        assertTrue(recommended.contains("北山街口就有公共自行车点"));

        TabLayout tabs = pager.getRootView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        run.idle(Duration.ofSeconds(3));
        assertTrue(AppRun.texts(page(pager, 1)).contains("西湖边哪里能租到自行车"));

        tabs.getTabAt(2).view.performClick();
        run.idle(Duration.ofSeconds(2));
        View following = page(pager, 2);
        assertTrue(AppRun.texts(following).contains("回答了问题"));

        ask("断桥附近有寄存行李的地方吗");
        ((SmartRefreshLayout) following.findViewById(R.id.refreshLayout)).autoRefresh();
        run.idle(Duration.ofSeconds(2));
        RecyclerView list = following.findViewById(R.id.recyclerView);
        // Three rows from the author's activity: the answer and the two questions. Row 2 is
        // expected to be the first question, asked as 提了个问题.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(AppRun.texts(following).contains("断桥附近有寄存行李的地方吗"));

        // Scrolling makes row 2's view holder bound, so findViewHolderForAdapterPosition can
        // return it.
        list.scrollToPosition(2);
        run.idle(Duration.ofMillis(500));
        assertTrue(AppRun.texts(following).contains("提了个问题"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = started();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(qid, detail.getLongExtra("qid", 0));
    }

    @Test
    public void scrollingToTheEndOfTheRecommendedListLoadsTheNextPage() {
        long qid = ask("西湖边哪里能租到自行车");
        for (int i = 1; i <= 25; i++) {
            run.server.answer(author, qid, "回答" + i);
        }
        ViewPager pager = openCircle();
        RecyclerView list = page(pager, 0).findViewById(R.id.recyclerView);
        // The adapter holds one row beyond the answers. With 25 answers, the first page shows 20
        // of them: 21 items minus 1.
        assertEquals(20, list.getAdapter().getItemCount() - 1);

        // Reaching answer row 19, the last of the first page, loads the remaining five, so 20 + 5
        // = 25.
        list.scrollToPosition(19);
        run.idle(Duration.ofSeconds(2));
        assertEquals(25, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void aLoggedOutUserTappingTheCircleTabIsSentToLogin() {
        Activity main = run.throughStart();
        main.findViewById(R.id.item_pos_nearby).performClick();
        assertTrue(run.next() instanceof LoginActivity);
        // The login screen opens instead, and the circle pager stays hidden.
        assertFalse(main.findViewById(R.id.viewPager).isShown());
    }

    /** The screen the app started last (ARouter starts it through the application). */
    private Intent started() {
        Intent intent = null;
        for (int i = 0; intent == null && i < 50; i++) {
            run.idle(Duration.ofMillis(100));
            intent = shadowOf(run.app).getNextStartedActivity();
        }
        return intent;
    }
}
