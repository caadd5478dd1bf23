/*
 * Covers how media is shown. An answer with two images on the AppRun backend appears in the
 * question detail as a nine-grid, and tapping its second cell starts RoundImagePreviewActivity.
 * The preview lists both images and is positioned on the second. Separately, PlayActivity opened
 * with a URL extra loads that URL into its JzvdStd player and leaves the normal state. Intents are
 * captured with nextIntent and then opened explicitly with run.open.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivano.databinding.ninegrid.round.preview.RoundImagePreviewActivity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;
import com.mivano.p7i.player.PlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/** A post's images open full screen from its grid; the player screen plays a video. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.position(31.2304, 121.4737);
        run.throughStart();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void tappingAnAnswersImageShowsItsImagesFullScreen() {
        Map<String, String> form = new HashMap<>();
        form.put("title", "外滩今晚人多吗");
        long qid = run.server.publishQuestion(run.server.signUp("13800004600"), form);
        // Both image URLs are under the test server's base URL, so the grid loads them from the
        // AppRun backend.
        run.server.answer(run.server.signUp("13800004601"), qid, "拍了两张",
                run.server.baseUrl() + "upyun/a.png", run.server.baseUrl() + "upyun/b.png");
        ArouterNavigator.openQuestionDetail(qid);
        Activity detail = run.next();
        run.idle(Duration.ofSeconds(2));
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        // Child 0 of the answers list is the only answer; its nine_grid_view holds one cell per
        // image.
        RoundNineGridView grid = answers.getChildAt(0).findViewById(R.id.nine_grid_view);
        // Cell 1 is the second image. The preview opens on it, so its counter reads 2/2 rather
        // than 1/2.
        grid.getChildAt(1).performClick();

        Intent intent = run.nextIntent();
        assertEquals(RoundImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        Activity preview = run.open(intent);
        // The pager's adapter holds all of the answer's images, not only the tapped one: a count
        // of 2.
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_pager)).getText().toString());
    }

    @Test
    public void thePlayerScreenStartsTheVideoItIsGiven() {
        String url = run.server.baseUrl() + "upyun/v.mp4";
        // The player screen is started directly from an intent carrying EXTRA_URL, bypassing the
        // app's own navigation.
        Activity play = run.open(new Intent(run.app, PlayActivity.class).putExtra(PlayActivity.EXTRA_URL, url));
        JzvdStd player = play.findViewById(R.id.videoplayer);
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        // Any state other than STATE_NORMAL shows that the player has begun handling the URL.
        assertTrue(player.state != Jzvd.STATE_NORMAL);
    }
}
