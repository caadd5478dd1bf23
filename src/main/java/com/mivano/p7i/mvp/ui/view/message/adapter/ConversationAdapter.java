package com.mivano.p7i.mvp.ui.view.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatMessageInterface;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.chatkit.utils.LCIMLogUtils;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;
import cn.leancloud.im.v2.AVIMReservedMessageType;
import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.R;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationAdapter extends BaseQuickAdapter<AVIMConversation, BadgeViewHolder> {

    public ConversationAdapter() {
        super(R.layout.item_conversation_layout, null);
    }

    @Override
    protected void convert(@NonNull BadgeViewHolder holder, @Nullable AVIMConversation item) {
        final TextView nickNameView = (TextView) holder.getViewOrNull(R.id.nick_name);
        final TextView timeView = (TextView) holder.getViewOrNull(R.id.tv_time);
        final CircleImageView avatarView = (CircleImageView) holder.getViewOrNull(R.id.avatar);
        final TextView contentView = (TextView) holder.getViewOrNull(R.id.content);
        final AVIMConversation conversation = item;
        // 拉取会话的最新信息
        conversation.fetchInfoInBackground(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e != null) {
                    LCIMLogUtils.logException(e);
                } else {
                    LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
                        @Override
                        protected void internalDone0(String s, AVException avException) {
                            if (avException != null) {
                                LCIMLogUtils.logException(avException);
                            } else {
                                nickNameView.setText(s);
                            }
                        }
                    });
                    // 更新头像
                    LCIMConversationUtils.getConversationPeerIcon(conversation, new AVCallback<String>() {
                        @Override
                        protected void internalDone0(String iconUrl, AVException avException) {
                            if (avException != null) {
                                LCIMLogUtils.logException(avException);
                            } else {
                                ImageLoader.load(getContext(), avatarView, iconUrl);
                            }
                        }
                    });
                }
            }
        });
        contentView.setText(getMessageShorthand(getContext(), conversation.getLastMessage()));
        timeView.setText(FriendlyUtils.getFriendlyTime(conversation.getLastMessage().getTimestamp()));

        // badge
        View icon = holder.getViewOrNull(R.id.icon);
        holder.getBadgeView().a(icon);
        int unreadCount = conversation.getUnreadMessagesCount();
        if (unreadCount > 0) {
            holder.getBadgeView().a(FriendlyUtils.getMax99(unreadCount));
        } else {
            holder.getBadgeView().d(0);
        }
    }

    private static CharSequence getMessageShorthand(Context context, AVIMMessage message) {
        if (message instanceof AVIMTypedMessage) {
            AVIMReservedMessageType messageType = AVIMReservedMessageType.getAVIMReservedMessageType(((AVIMTypedMessage) message).getMessageType());
            switch (messageType) {
                case TextMessageType:
                    return ((AVIMTextMessage) message).getText();
                case ImageMessageType:
                    return context.getString(R.string.lcim_message_shorthand_image);
                case LocationMessageType:
                    return context.getString(R.string.lcim_message_shorthand_location);
                case AudioMessageType:
                    return context.getString(R.string.lcim_message_shorthand_audio);
                default:
                    String msgShorthand = "";
                    if (message instanceof LCChatMessageInterface) {
                        msgShorthand = ((LCChatMessageInterface) message).getShorthand();
                    }
                    if (TextUtils.isEmpty(msgShorthand)) {
                        msgShorthand = context.getString(R.string.lcim_message_shorthand_unknown);
                    }
                    return msgShorthand;
            }
        } else {
            return message.getContent();
        }
    }
}
