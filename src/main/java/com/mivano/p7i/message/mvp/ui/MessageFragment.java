package com.mivano.p7i.message.mvp.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.mivano.databinding.common.dataobject.eventbus.EBIMUnreadCount;
import com.mivano.databinding.common.dataobject.eventbus.EBMessageNotifySubtractNumberEvent;
import com.mivano.p7i.common.bottombar.BottomBarFragment;
import com.mivano.p7i.common.dataobject.eventbus.EBMessageNotifyNumberEvent;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.message.R;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.mvp.ui.view.message.ConversationListFragment;
import com.mivano.p7i.mvp.ui.view.message.NotifyFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The messages tab of the bottom bar: the notifications (通知) and the private chats (私信) over a
 * ViewPager, each tab title followed by its unread count. The two pages load themselves when
 * shown; the counts come from their events.
 */
public class MessageFragment extends BottomBarFragment {
    private static final int PAGE_NOTIFY = 0;
    private static final int PAGE_CONVERSATION = 1;

    private final List<String> titleList = Lists.newArrayList("通知", "私信");
    private final int[] unreadCounts = new int[2];

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_message_layout;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onViewCreated2(@Nullable Bundle savedInstanceState, @NonNull View view) {
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        List<Fragment> fragmentList = Lists.newArrayList(new NotifyFragment(), new ConversationListFragment());
        viewPager.setAdapter(new CommonFragmentPagerAdapter<>(getChildFragmentManager(), titleList, fragmentList));
        // The tabs take their titles from the adapter, so this runs after the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(1);
        showUnread(PAGE_NOTIFY);
        showUnread(PAGE_CONVERSATION);
    }

    @Override
    protected void loadData() {
        AppLogger.logInfo("onLazyLoad:" + this);
    }

    /** The unread notifications, as the notification list loaded them (0 after "read all"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBMessageNotifyNumberEvent event) {
        unreadCounts[PAGE_NOTIFY] = event.getNum() == null ? 0 : event.getNum();
        showUnread(PAGE_NOTIFY);
    }

    /** Notifications read on a detail screen; a null amount counts as one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBMessageNotifySubtractNumberEvent event) {
        int read = event.getNum() == null ? 1 : event.getNum();
        unreadCounts[PAGE_NOTIFY] = Math.max(0, unreadCounts[PAGE_NOTIFY] - read);
        showUnread(PAGE_NOTIFY);
    }

    /** The unread private messages, counted by the conversation list and at IM login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBIMUnreadCount event) {
        unreadCounts[PAGE_CONVERSATION] = Math.max(0, event.getCount());
        showUnread(PAGE_CONVERSATION);
    }

    private void showUnread(int page) {
        if (tabLayout == null) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(page);
        if (tab == null) {
            return;
        }
        int count = unreadCounts[page];
        tab.setText(count > 0 ? titleList.get(page) + " " + FriendlyUtils.getMax99(count) : titleList.get(page));
    }
}
