/*
 * Groups notification rows by kind for a provider-based list. getItemType turns each entity's type
 * code into a view type, and the library sends each row to the provider registered for that view
 * type. convert runs that provider's binding first. Then it fills rows that no listed code matches
 * through bindDefault, and it sets the shared time label and unread badge last, so these win over
 * anything the provider wrote to the same views. onCreateDefViewHolder makes every holder a
 * BadgeViewHolder, which the badge step needs.
 */
package com.mivano.p7i.message.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;

import java.util.List;

import app.notify.adapter.FollowProvider;
import app.notify.adapter.GoodQuestionProvider;
import app.notify.adapter.GratuityProvider;
import app.notify.adapter.InviteProvider;
import app.notify.adapter.NearQuestionProvider;
import app.notify.adapter.NoAdoptProvider;
import app.notify.adapter.NotifyAnswerProvider;
import app.notify.adapter.OvertimeProvider;
import app.notify.adapter.ReceiveQuestionProvider;
import app.notify.adapter.RewardAccountProvider;

/**
 * The notification groups of the message tab: one row per kind, drawn by the provider of its view
 * type. Every row gets its time and, on its icon, a badge with the group's unread count.
 */
public class NotifyAdapter extends BaseProviderMultiAdapter<NotifyEntity> {
    /**
     * View types returned by getItemType; the library picks the registered provider whose item
     * view type equals the returned value, so these numbers must match the providers' own.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_FOLLOW_ANSWER = 2;
    public static final int TYPE_GOOD_QUESTION = 3;
    public static final int TYPE_GRATUITY = 4;
    public static final int TYPE_INVITE = 5;
    public static final int TYPE_NEAR_QUESTION = 6;
    public static final int TYPE_NO_ADOPT = 7;
    public static final int TYPE_OVERTIME = 8;
    public static final int TYPE_RECEIVE_QUESTION = 9;
    public static final int TYPE_REWARD_ACCOUNT = 10;

    public NotifyAdapter() {
        // Starts with no data; rows arrive later through the adapter's data setters.
        super(null);
        addItemProvider(new FollowProvider());
        addItemProvider(new NotifyAnswerProvider());
        addItemProvider(new GoodQuestionProvider());
        addItemProvider(new GratuityProvider());
        addItemProvider(new InviteProvider());
        addItemProvider(new NearQuestionProvider());
        addItemProvider(new NoAdoptProvider());
        addItemProvider(new OvertimeProvider());
        addItemProvider(new ReceiveQuestionProvider());
        addItemProvider(new RewardAccountProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends NotifyEntity> data, int position) {
        // The type is an Integer and may be null; each test calls equals on the enum's code, so a
        // null type matches nothing and falls through to TYPE_DEFAULT. Two codes share a view type
        // in two places: SELF_ANSWER and ANSWER_2_FOLLOW_QUESTION both give TYPE_FOLLOW_ANSWER,
        // and both overtime codes give TYPE_OVERTIME.
        Integer type = data.get(position).getType();
        if (NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode().equals(type) || NotifyType.SELF_ANSWER.getCode().equals(type)) {
            return TYPE_FOLLOW_ANSWER;
        } else if (NotifyType.GOOD_QUESTION.getCode().equals(type)) {
            return TYPE_GOOD_QUESTION;
        } else if (NotifyType.INVITE.getCode().equals(type)) {
            return TYPE_INVITE;
        } else if (NotifyType.NEAR_QUESTION.getCode().equals(type)) {
            return TYPE_NEAR_QUESTION;
        } else if (NotifyType.NO_ADOPT.getCode().equals(type)) {
            return TYPE_NO_ADOPT;
        } else if (NotifyType.QUESTION_OVERTIME.getCode().equals(type) || NotifyType.ORDER_OVERTIME.getCode().equals(type)) {
            return TYPE_OVERTIME;
        } else if (NotifyType.RECEIVE_QUESTION.getCode().equals(type)) {
            return TYPE_RECEIVE_QUESTION;
        } else if (NotifyType.REWARD_ACCOUNT.getCode().equals(type)) {
            return TYPE_REWARD_ACCOUNT;
        }
        // Every code not listed above, and null, lands here; convert then binds these rows itself
        // through bindDefault.
        return TYPE_DEFAULT;
    }

    /** The providers bind through BadgeViewHolder, so every row's holder is one. */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the itemView of the holder made by the superclass is kept; it is wrapped in a new
        // BadgeViewHolder.
        return new BadgeViewHolder(super.onCreateDefViewHolder(parent, viewType).itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NotifyEntity item) {
        // Dispatches to the provider for this row's view type.
        super.convert(holder, item);
        if (holder.getItemViewType() == TYPE_DEFAULT) {
            bindDefault(holder, item);
        }
        // Layouts without a tv_time view skip this step, and a null modified time leaves the
        // label's current text as it is.
        TextView time = holder.getViewOrNull(R.id.tv_time);
        if (time != null && item.getGmtModified() != null) {
            time.setText(FriendlyUtils.getFriendlyTime(item.getGmtModified()));
        }
        View icon = holder.getViewOrNull(R.id.icon);
        // The badge is attached to the icon on every bind.
        if (icon != null && holder instanceof BadgeViewHolder) {
            BadgeViewHolder badgeHolder = (BadgeViewHolder) holder;
            badgeHolder.getBadgeView().bindTarget(icon);
            // Only a positive unread count shows badge text; zero or below takes the other branch.
            if (item.getUnReadNum() > 0) {
                badgeHolder.getBadgeView().setBadgeText(FriendlyUtils.getMax99(item.getUnReadNum()));
            } else {
                badgeHolder.getBadgeView().d(0);
            }
        }
    }

    /** The kinds without a provider of their own: who did what, and what it was about. */
    private void bindDefault(BaseViewHolder holder, NotifyEntity item) {
        TextView title = holder.getViewOrNull(R.id.tv_title);
        TextView content = holder.getViewOrNull(R.id.tv_content);
        if (title != null) {
            // Prefix is the first nickname plus a space, or nothing when that nickname is null.
            String who = item.getFirstNickName() == null ? "" : item.getFirstNickName() + " ";
            // When several people are grouped and a second name exists, the prefix lists two names
            // and the total. For example, msgCount 3 with names A and B gives "A、B 等3人 " before
            // the phrase.
            if (item.getMsgCount() > 1 && item.getSecondNickName() != null) {
                who = item.getFirstNickName() + "、" + item.getSecondNickName() + " 等" + item.getMsgCount() + "人 ";
            }
            // A type that describe does not know adds nothing, so the title is then just the
            // prefix.
            title.setText(who + describe(item.getType()));
        }
        if (content != null) {
            content.setText(item.getContent());
        }
    }

    /**
     * Maps a type code to a fixed phrase; codes 13 and 14 share one phrase, and null or any
     * unlisted code gives an empty string.
     */
    private static String describe(Integer type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case 1:
                return "在问题中@了你";
            case 2:
                return "在回答中@了你";
            case 4:
                return "关注了你";
            case 6:
                return "赞同了你的回答";
            case 7:
                return "觉得你的回答有用";
            case 11:
                return "评论了你的问题";
            case 12:
                return "评论了你的回答";
            case 13:
            case 14:
                return "回复了你的评论";
            case 15:
                return "采纳了你的回答";
            case 16:
                return "取消了任务";
            case 17:
                return "取消了发布";
            case 22:
                return "你获得了新的地域成就";
            case 23:
                return "你获得了新的成就";
            default:
                return "";
        }
    }
}
