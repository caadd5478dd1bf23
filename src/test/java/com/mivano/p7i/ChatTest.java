/*
 * A user opens a chat from another user's profile by id and sends a message. The test logs out
 * through settings, logs the receiver in on the same main screen, and then reads the messages
 * tab's fragments directly to check the conversation row and unread badge. Each test gets a new
 * AppRun, whose backend is stopped after the test, so the accounts signed up here exist only for
 * that test.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivano.p7i.chatview.activity.ChatActivity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.message.mvp.ui.MessageFragment;
import com.mivano.p7i.mvp.ui.view.message.ConversationListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * A user opens a chat from another user's profile and sends a message; the other user
 * finds the conversation in the messages tab's 私信 list with one unread message, and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The receiver-side assertion expects the display name 用户1911, which is built from the last
     * four digits of this number.
     */
    private static final String SENDER = "13800001911";
    private static final String RECEIVER = "13800001922";

    private AppRun run;
    /**
     * The backend's id for RECEIVER, kept because the profile screen is opened by user id rather
     * than by phone.
     */
    private long receiver;

    @Before
    public void setUp() {
        run = new AppRun();
        run.server.signUp(SENDER);
        receiver = run.server.signUp(RECEIVER);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Depth-first search that descends into a fragment's child fragments before moving to its next
     * sibling, so a nested MessageFragment or ConversationListFragment is found wherever it sits.
     * It returns the first match in that order, or null when no fragment is of that type.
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

    /** Logged in, on the receiver's profile, taps 私信: the chat screen opens. */
    private Activity openChat() {
        // The main screen is returned rather than the chat because the test later goes back to it
        // and clicks its bottom bar after logging in again.
        Activity main = run.throughStart();
        run.logIn(SENDER);
        ArouterNavigator.openMine(receiver);
        Activity profile = run.next();
        run.idle(Duration.ofSeconds(2));
        // the profile opens on its 回答 page; 主页 loads the user, which arms the 私信 action
        ViewPager pages = profile.findViewById(R.id.viewpager);
        pages.setCurrentItem(0);
        run.idle(Duration.ofSeconds(2));
        // The 私信 action is fired through the toolbar menu by id, since a menu item has no view for
        // AppRun.tap to click.
        AppRun.find(profile.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(R.id.action_chat, 0);
        Activity chat = run.next();
        assertTrue(chat instanceof ChatActivity);
        return main;
    }

    @Test
    public void aMessageSentFromAProfileIsListedUnreadForTheReceiver() {
        Activity main = openChat();
        ((EditText) run.current().findViewById(R.id.et_chat_input)).setText("明天一起去灵隐寺吗");
        run.tap(R.id.btn_chat_send);
        assertTrue(AppRun.texts(run.current().getWindow().getDecorView()).contains("明天一起去灵隐寺吗"));

        // Logging out goes through settings: the tagged logout view opens a confirm dialog, and
        // only after its positive button can the receiver log in.
        ArouterNavigator.openSettings();
        run.next().getWindow().getDecorView().findViewWithTag("logout").performClick();
        run.idle(Duration.ofMillis(500));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.logIn(RECEIVER);

        // The main activity built at the start is still running in Robolectric, so its bottom bar
        // can be clicked after the other screens opened.
        main.findViewById(R.id.nav_notify).performClick();
        run.idle(Duration.ofSeconds(1));
        View tab = find(((FragmentActivity) main).getSupportFragmentManager(), MessageFragment.class).getView();
        ((ViewPager) tab.findViewById(R.id.viewPager)).setCurrentItem(1);
        run.idle(Duration.ofSeconds(2));
        View chats = find(((FragmentActivity) main).getSupportFragmentManager(), ConversationListFragment.class).getView();
        RecyclerView list = chats.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> texts = AppRun.texts(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(texts.toString(), texts.contains("用户1911") && texts.contains("明天一起去灵隐寺吗"));
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        // The tab title carries the unread count, so a single unread message renders as "私信 1".
        assertEquals("私信 1", tabs.getTabAt(1).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chat = run.next();
        assertTrue(AppRun.texts(chat.getWindow().getDecorView()).contains("明天一起去灵隐寺吗"));
    }

    @Test
    public void aBlankMessageIsNotSent() {
        openChat();
        ((EditText) run.current().findViewById(R.id.et_chat_input)).setText("   ");
        run.tap(R.id.btn_chat_send);
        RecyclerView messages = run.current().findViewById(R.id.rv_chat);
        // A whitespace-only input leaves the chat list empty: nothing is sent or shown.
        assertEquals(0, messages.getAdapter().getItemCount());
    }
}
