package com.mivano.p7i.mvp.ui.view.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.event.LCIMConversationItemLongClickEvent;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMOfflineMessageCountChangeEvent;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.im.v2.AVIMConversation;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mivano.p7i.R;
import com.mivano.p7i.chatview.ChatManager;
import com.mivano.p7i.chatview.activity.ChatActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.dataobject.eventbus.EBIMUnreadCount;
import com.mivano.p7i.common.dataobject.net.AvatarEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.fragment.PresenterFragment;
import mvp.contract.AvatarContract;
import com.mivano.p7i.message.mvp.presenter.SubjectListPresenter;
import com.mivano.p7i.mvp.ui.view.message.adapter.ConversationAdapter;

import com.google.common.collect.Iterables;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.FluentIterable;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.apache.commons.lang3.StringUtils;
import com.google.common.base.Predicate;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * conversations is a snapshot rebuilt by updateConversationList. It is null until the first
 * rebuild.
 */
public class ConversationListFragment extends PresenterFragment<SubjectListPresenter> implements AvatarContract.AvatarView {


    protected ConversationAdapter conversationAdapter;


    @BindView(R.id.btn_read_all)
    Button btn_read_all;

    private List<AVIMConversation> conversations;

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_conversation_layout;
    }

    @Override
    protected void loadData() {
        // StringUtils missing profile for the current user is treated as chat not logged in. The retry view
        // is shown instead of refreshing.
        if (LCIMProfileCache.getInstance().getUserMap().get(AuthUtils.getUserId().toString()) == null) {
            errorPage.setTitle("出了点问题，请点击重新加载");
            conversationAdapter.setEmptyView(errorPage.getRootView());

            errorPage.getRetryButton().setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    showLoading("加载中...");
                    // On success the own profile is cached before the refresh is started. On
                    // failure the retry view stays in place.
                    ChatManager.login(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()), new ChatManager.ChatLoginListener() {
                        @Override
                        public void onSuccess(int unReadCount) {
                            dismissLoading();
                            ChatManager.updateUserInfo(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()), SPStaticUtils.getString(SharedPrefKey.NICK_NAME.name()), SPStaticUtils.getString(SharedPrefKey.AVATAR.name()));
                            Logger.i("leanCloud即时通信登录成功，未读消息数:" + unReadCount);
                            refreshLayout.autoRefresh();
                        }

                        @Override
                        public void onFailure() {
                            dismissLoading();
                            showShortMessage("出了点问题，请稍后重试");
                            Logger.e("leanCloud即时通信登录失败");
                        }
                    });

                }
            });

        } else {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Throws if called before updateConversationList has built conversations. The sum is kept in
     * an int.
     */
    public int getUnreadCount() {
        int unReadCount = 0;
        for (AVIMConversation avimConversation : conversations) {
            unReadCount = unReadCount + avimConversation.getUnreadMessagesCount();
        }
        return unReadCount;
    }

    @Override
    public void showAvatars(List<AvatarEntity> response) {


        refreshLayout.finishRefresh();

        // Profiles are cached before the adapter gets the list, so rows can find sender names and
        // avatars.
        for (AvatarEntity entity : response) {
            ChatManager.updateUserInfo(entity.getUserId(), entity.getNickName(), entity.getAvatars());
        }
        // The adapter receives the list built in updateConversationList, not the avatar response.
        conversationAdapter.setList(conversations);
        conversationAdapter.notifyDataSetChanged();

    }

    @Subscribe
    public void onEvent(LCIMConversationItemLongClickEvent event) {
        // Deletes the conversation only from the local item cache, then rebuilds the list.
        AVIMConversation conversation = event.conversation;
        if (null != conversation) {
            String conversationId = conversation.getConversationId();
            LCIMConversationItemCache.getInstance().deleteConversation(conversationId);
            updateConversationList();
        }
    }

    @Subscribe
    public void onEvent(LCIMIMTypeMessageEvent messageEvent) {
        updateConversationList();
    }

    @Subscribe
    public void onEvent(LCIMOfflineMessageCountChangeEvent messageEvent) {
        updateConversationList();
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {

        this.conversationAdapter = new ConversationAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(conversationAdapter);

        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                updateConversationList();
            }
        });

        conversationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is only ever handed AVIMConversation items, so the cast holds.
                AVIMConversation s = (AVIMConversation) adapter.getItem(position);
                Intent chatIntent = new Intent();
                chatIntent.setClass(getContext(), ChatActivity.class);
                chatIntent.setAction(LCIMConstants.CONVERSATION_ITEM_CLICK_ACTION);
                chatIntent.addCategory(Intent.CATEGORY_DEFAULT);
                chatIntent.putExtra(LCIMConstants.CONVERSATION_ID, s.getConversationId());
                getContext().startActivity(chatIntent);
            }
        });

        btn_read_all.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                new MaterialAlertDialogBuilder(getContext())
                        .setMessage("确定全部标记为已读?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                markAllRead();
                            }
                        })
                        .setNegativeButton("再想想", null)
                        .show();
            }
        });

    }

    public boolean isAnimationEnabled() {
        return true;
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    private void updateConversationList() {

        final List<String> userIds = new ArrayList<>();
        // Cache order is kept. Conversations with no last message are dropped. The sender ids
        // collected may repeat.
        List<String> conversations = LCIMConversationItemCache.getInstance().getSortedConversationList();
        this.conversations = new ArrayList<>();
        for (String conversationId: conversations) {
            AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(conversationId);
            if (conversation != null && conversation.getLastMessage() != null) {
                this.conversations.add(conversation);
                userIds.add(conversation.getLastMessage().getFrom());
            }
        }

        // With no conversations, the empty view is shown and the refresh ends. No avatar request
        // is sent, and an unread count of zero is posted.
        if (this.conversations.size() == 0) {
            conversationAdapter.setEmptyView(emptyPage.getRootView());
            conversationAdapter.setList(this.conversations);
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishRefresh();
            EventBus.getDefault().post(new EBIMUnreadCount(0));
            return;
        }

        // skip blank senders and the literal "null" before requesting avatars
        ImmutableList avatarRequest = FluentIterable.from(Iterables.filter(userIds, new Predicate<String>() {
            @Override
            public boolean apply(@NullableDecl String input) {
                if(StringUtils.isEmpty(input)) return false;
                return !StringUtils.equals("null", input);
            }
        })).toList();

        // The rebuilt list reaches the adapter only in onAvatarsLoaded.
        presenter.loadSubjects(avatarRequest);

        EventBus.getDefault().post(new EBIMUnreadCount(getUnreadCount()));
    }

    public void markAllRead() {
        // Nothing to mark before the first list rebuild.
        if (this.conversations == null) return;
        for (AVIMConversation avimConversation : this.conversations) {
            // Marks each conversation read without rebuilding the list or posting a new unread
            // count.
            avimConversation.read();
        }
    }

}
