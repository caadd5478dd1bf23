package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * From a question a user opens its comments, comments, replies to the comment and sees
 * both in the thread; the backend holds them. A like is kept, the sort sheet orders the list by
 * time, and a blank comment is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private static final String PHONE = "13800001414";

    private AppRun run;
    private long qid;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
        // the position the home map's location fix keeps (AMap is not run here)
        SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), "30.2600");
        SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), "120.1500");
        Map<String, String> form = new HashMap<>();
        form.put("title", "河坊街哪家葱包桧好吃");
        form.put("content", "第一次来杭州");
        form.put("posInfo", "杭州市上城区河坊街");
        form.put("lat", "30.2420");
        form.put("lng", "120.1690");
        qid = run.server.publishQuestion(run.server.signUp("13800001400"), form);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Types into the input panel the comment screen opens and sends it. */
    private void send(String text) {
        run.idle(Duration.ofSeconds(1));
        ((EditText) run.find(R.id.editText)).setText(text);
        run.tapShown(R.id.btn_send);
        run.idle(Duration.ofSeconds(1));
    }

    /** Opens the question and its comment sheet. */
    private void openComments() {
        ArouterNavigator.openQuestionDetail(qid);
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.btn_reply);
        run.idle(Duration.ofSeconds(1));
    }

    private List<String> shown() {
        return AppRun.texts(run.find(R.id.fragment_container));
    }

    @Test
    public void aCommentAndItsReplyAreListed() {
        openComments();
        assertTrue(shown().toString(), shown().contains("全部0条评论"));

        run.tapShown(R.id.death_editText);
        send("胡庆余堂对面那家");
        assertEquals(Arrays.asList("胡庆余堂对面那家"), run.server.comments(1, qid));
        assertEquals("评论成功", AppRun.texts(run.dialog().getWindow().getDecorView()).get(0));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(shown().toString(), shown().contains("胡庆余堂对面那家"));

        run.tapShown(R.id.btn_reply);
        send("谢谢，明天去尝尝");
        assertEquals(Arrays.asList("胡庆余堂对面那家", "胡庆余堂对面那家 <- 谢谢，明天去尝尝"), run.server.comments(1, qid));
        assertEquals("回复成功", AppRun.texts(run.dialog().getWindow().getDecorView()).get(0));
        // 前往查看: the comment's thread
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(2));
        List<String> thread = shown();
        assertTrue(thread.toString(), thread.contains("胡庆余堂对面那家") && thread.contains("谢谢，明天去尝尝"));
    }

    @Test
    public void aLikeIsKeptAndTheSortSheetOrdersByTime() {
        openComments();
        for (String text : new String[]{"先到的", "后到的"}) {
            run.tapShown(R.id.death_editText);
            send(text);
            run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
            run.idle(Duration.ofSeconds(1));
        }
        // after a comment the list is newest first: the like goes to 后到的
        RecyclerView list = AppRun.find(run.find(R.id.fragment_container), RecyclerView.class);
        assertTrue(shown().indexOf("后到的") < shown().indexOf("先到的"));
        list.getChildAt(0).findViewById(R.id.shine_button).performClick();
        run.idle(Duration.ofSeconds(1));

        // 最早评论 loads the list again from the backend, oldest first, with the like kept
        AppRun.find(run.find(R.id.fragment_container), Toolbar.class).getMenu().performIdentifierAction(R.id.action_sort, 0);
        run.idle(Duration.ofSeconds(1));
        AppRun.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "最早评论").performClick();
        run.idle(Duration.ofSeconds(2));
        assertTrue(shown().toString(), shown().indexOf("先到的") < shown().indexOf("后到的"));
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void anAnswersCommentsOutliveATurnedScreen() {
        long aid = run.server.answer(run.server.signUp("13800001401"), qid, "方老大的最正宗");
        ArouterNavigator.openSingleAnswerDetail(aid);
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.sbp_comment);
        run.idle(Duration.ofSeconds(1));
        run.tapShown(R.id.death_editText);
        // the input closes with the turn; the sheet stays on this answer's comments
        run.rotate();
        run.tapShown(R.id.death_editText);
        send("排队的人很多");
        assertEquals(Arrays.asList("排队的人很多"), run.server.comments(2, aid));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(shown().toString(), shown().contains("排队的人很多"));
    }

    @Test
    public void aBlankCommentIsRefused() {
        openComments();
        run.tapShown(R.id.death_editText);
        send("   ");
        assertEquals(run.app.getString(R.string.haoxiangchuledianwenti), AppRun.texts(run.dialog().getWindow().getDecorView()).get(0));
        assertTrue(run.server.comments(1, qid).isEmpty());
    }
}
