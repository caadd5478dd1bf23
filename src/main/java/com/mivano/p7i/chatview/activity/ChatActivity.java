/*
 * Shows one IM conversation and lets the user send text into it. setupViews attaches the list,
 * adapter and send button. loadData then looks up the conversation on the signed-in ChatKit client
 * and stores it in the conversation field, which showMessages, send and onEvent all use. Each
 * refresh marks the conversation read and replaces the rows with the latest history. A sent
 * message is appended locally once the server accepts it.
 */
package com.mivano.p7i.chatview.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.utils.FriendlyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;

/**
 * A private chat: the messages of one IM conversation, an input and a send button. Opened with
 * the conversation action (LCIMConstants.CONVERSATION_ITEM_CLICK_ACTION) and the conversation id
 * under LCIMConstants.CONVERSATION_ID, by ChatManager.startChat and the conversation list. Opening
 * it marks the conversation read.
 */
public class ChatActivity extends SimpleActivity {

    /**
     * Number of most recent messages fetched on each refresh; older messages are never shown.
     */
    private static final int HISTORY = 100;

    /**
     * Stays null until loadData finds the conversation, and onEvent checks for that before
     * refreshing.
     */
    private AVIMConversation conversation;
    private EditText input;
    private RecyclerView list;
    /**
     * Built with the activity so that setupViews can attach it before any query callback fills it.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void setupViews() {
        input = findViewById(R.id.et_chat_input);
        list = findViewById(R.id.rv_chat);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> send());
    }

    @Override
    public void loadData() {
        // The client is null while the user is not signed in to IM; the conversation is then null
        // too, and the screen closes with a toast.
        AVIMClient client = LCChatKit.getInstance().getClient();
        String id = getIntent().getStringExtra(LCIMConstants.CONVERSATION_ID);
        conversation = client == null ? null : client.getConversation(id);
        if (conversation == null) {
            ToastUtils.showShort("会话打开失败，请稍后再试");
            finish();
            return;
        }
        // The name arrives asynchronously. On an error, or without a toolbar, the title is left as
        // it was.
        LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
            @Override
            protected void internalDone0(String name, AVException e) {
                if (e == null && toolbar != null) {
                    toolbar.setTitle(name);
                }
            }
        });
        showMessages();
    }

    private void showMessages() {
        // The conversation is marked read before every query, so messages that arrive while the
        // screen is open do not count as unread.
        conversation.read();
        conversation.queryMessages(HISTORY, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                if (e == null) {
                    adapter.setList(messages);
                    // Scrolls to the last row. With no messages, max(0, 0 - 1) gives 0 instead of
                    // -1.
                    list.scrollToPosition(Math.max(0, messages.size() - 1));
                }
            }
        });
    }

    /** Sends the typed text; an empty one is not sent. */
    private void send() {
        // Trimmed, so input of only spaces counts as empty.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort("不能发送空白消息");
            return;
        }
        final AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        conversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e != null) {
                    ToastUtils.showShort("发送失败，请稍后再试");
                    return;
                }
                // The input is cleared only after the send succeeds, so a failed message's text
                // stays for another try.
                input.setText("");
                // The sent message is appended locally rather than queried again.
                adapter.addData(message);
                list.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /** A message came in: shown at once, and the conversation stays read. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LCIMIMTypeMessageEvent event) {
        // Every message event re-queries this conversation, whichever conversation the event came
        // from.
        if (conversation != null) {
            showMessages();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /** One row per message: the text and its time, the user's own on the right. */
    private final class MessageAdapter extends BaseQuickAdapter<AVIMMessage, BaseViewHolder> {

        MessageAdapter() {
            super(R.layout.item_chat_message);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AVIMMessage message) {
            // A row counts as the user's own when its sender equals the signed-in client id; with
            // no client, every row is aligned to the start.
            boolean mine = LCChatKit.getInstance().getClient() != null
                    && LCChatKit.getInstance().getClient().getClientId().equals(message.getFrom());
            // Messages that are not text show their raw content.
            String text = message instanceof AVIMTextMessage ? ((AVIMTextMessage) message).getText() : message.getContent();
            holder.setText(R.id.tv_chat_text, text);
            holder.setText(R.id.tv_chat_time, FriendlyUtils.getFriendlyTime(message.getTimestamp()));
            ((android.widget.LinearLayout) holder.itemView).setGravity(mine ? android.view.Gravity.END : android.view.Gravity.START);
        }
    }
}
