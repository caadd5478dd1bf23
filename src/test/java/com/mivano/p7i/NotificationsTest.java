/*
 * Drives the messages tab against the AppRun backend. The server is seeded with a question of mine
 * that another user answered, plus a follow in one test. The app then logs in, opens the tab and
 * reads the notify page's list of kinds. The tests cover three things: the tab title's unread
 * count before and after opening a kind, a kind's detail keeping its rows after a second pull, and
 * every kind staying listed after marking all read. Both users are signed up in setUp, and each
 * test runs throughStart before messagesTab logs in and switches tabs.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.message.mvp.ui.MessageFragment;
import com.mivano.p7i.message.mvp.ui.NotifyDetailCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages tab lists the user's notifications by kind with their unread counts; a kind
 * opens its items, which the backend then holds as read, and the tab's count drops. A kind's list
 * pulled again keeps its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private static final String PHONE = "13800001601";

    private AppRun run;
    /**
     * Server ids of the logged-in user and of the user who answers and follows; both are set in
     * setUp before the app starts.
     */
    private long me;
    private long other;

    @Before
    public void setUp() {
        run = new AppRun();
        me = run.server.signUp(PHONE);
        other = run.server.signUp("13800001602");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Searches depth-first through every fragment and its child fragment manager, returning the
     * first instance of type. It returns null when none is found, so a nested fragment is found as
     * well as a top-level one.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A question of mine that the other user answered; returns its id. */
    private long answeredQuestion() {
        Map<String, String> form = new HashMap<>();
        form.put("title", "灵隐寺几点开门");
        form.put("lat", "30.2400");
        form.put("lng", "120.1000");
        form.put("posInfo", "灵隐寺");
        long qid = run.server.publishQuestion(me, form);
        run.server.answer(other, qid, "早上七点就开了");
        return qid;
    }

    /** Logs in and opens the messages tab of the main screen; returns the tab's view. */
    private View messagesTab(Activity main) {
        run.logIn(PHONE);
        main.findViewById(R.id.nav_notify).performClick();
        run.idle(Duration.ofSeconds(2));
        // getView() is read after the 2 s idle that follows the tab click, so the fragment's view
        // is in place by then.
        return find(((FragmentActivity) main).getSupportFragmentManager(), MessageFragment.class).getView();
    }

    @Test
    public void anAnswerToMyQuestionIsListedAndReadingItLowersTheCount() {
        answeredQuestion();
        run.server.follow(other, me);
        // The unread count is taken from the server before the app starts, so it includes the
        // answer and the follow. The tab title must read 通知 followed by this number.
        int unread = run.server.unreadCount(me);

        Activity main = run.throughStart();
        View tab = messagesTab(main);
        ViewPager pager = tab.findViewById(R.id.viewPager);
        // getItem(0) of the pager's adapter is the notify page, whose recyclerView lists the
        // notification kinds.
        View notify = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = notify.findViewById(R.id.recyclerView);
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        assertEquals("通知 " + unread, tabs.getTabAt(0).getText().toString());

        int row = -1;
        // Keeps the last row whose texts include the answer's text; row stays -1 if no row shows
        // it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = AppRun.texts(list.findViewHolderForAdapterPosition(i).itemView);
            if (texts.contains("早上七点就开了")) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The started intent is peeked and kept so that the detail's result can be handed back to
        // main for this same request.
        Intent request = shadowOf(main).peekNextStartedActivity();
        Activity detail = run.next();
        assertTrue(detail instanceof NotifyDetailCommonActivity);
        run.idle(Duration.ofSeconds(2));
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("早上七点就开了"));
        // the screen sends the user's id: the backend marks the kinds read as a whole (not invites, comments)
        assertTrue(run.server.unreadCount(me) < unread);

        detail.finish();
        // receiveResult hands the finished detail's result code and intent to main as the answer
        // to request; this is what updates the tab title.
        shadowOf(main).receiveResult(request, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        run.idle(Duration.ofMillis(500));
        // The count drops by exactly one; for example 通知 3 becomes 通知 2.
        assertEquals("通知 " + (unread - 1), tabs.getTabAt(0).getText().toString());
        // The request names the kind it opened through the NOTIFY_TYPE extra; 0 is read when the
        // extra is absent.
        assertEquals(NotifyType.SELF_ANSWER.getCode().intValue(), request.getIntExtra("NOTIFY_TYPE", 0));
    }

    @Test
    public void theNewAchievementsListKeepsItsRowsWhenPulledAgain() {
        answeredQuestion();
        Activity main = run.throughStart();
        View notify = ((FragmentPagerAdapter) ((ViewPager) messagesTab(main).findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView();
        RecyclerView kinds = notify.findViewById(R.id.recyclerView);
        // the row of my new (non-place) achievements
        for (int i = 0; i < kinds.getAdapter().getItemCount(); i++) {
            // Rows are clicked in turn and each started intent is taken off the queue. Intents of
            // other kinds are skipped without being opened, and the loop stops at the first
            // ACHIEVEMENT_NORMAL one.
            kinds.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            // opened is null when a row's click starts no screen.
            if (opened != null && opened.getIntExtra("NOTIFY_TYPE", 0) == NotifyType.ACHIEVEMENT_NORMAL.getCode()) {
                run.open(opened);
                break;
            }
        }
        Activity detail = run.current();
        // Takes the first RecyclerView that has an adapter set, skipping any that have none.
        RecyclerView list = AppRun.find(detail.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() != null);
        int rows = list.getAdapter().getItemCount();
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).toString(), rows > 0);

        // the first load has finished: the list can be pulled again, and keeps its rows
        assertTrue(AppRun.find(detail.getWindow().getDecorView(), SmartRefreshLayout.class).autoRefresh());
        run.idle(Duration.ofSeconds(2));
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void markingAllReadKeepsTheNotificationsListed() {
        answeredQuestion();

        // The main screen returned by throughStart is passed straight to messagesTab, which logs
        // in and opens the tab on it.
        View tab = messagesTab(run.throughStart());
        View notify = ((FragmentPagerAdapter) ((ViewPager) tab.findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView();
        RecyclerView list = notify.findViewById(R.id.recyclerView);
        int rows = list.getAdapter().getItemCount();
        // At least one kind must be listed before all are marked read, so keeping the count has
        // something to show.
        assertTrue(rows > 0);

        notify.findViewById(R.id.btn_read_all).performClick();
        // the confirmation is the main screen's, not the login screen's that AppRun last opened
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle(Duration.ofSeconds(1));
        // every kind stays listed, only its unread count is cleared
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
