/*
 * Drives the notification list. getItemType maps each NotifyEntity's type code to one of the
 * integer view types declared here, and the provider-based base adapter uses that number to choose
 * which registered item provider lays out and binds the row. Several server type codes collapse
 * into one view type, so rows for related events share a provider. After the provider has bound a
 * row, convert adds two touches that any row may have: a friendly relative timestamp and an
 * unread-count badge on the icon.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.AdoptProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.AnswerFollowProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.ApprovalProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.AtAnswerProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.AtMeImageProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.AtMeTextProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.AtQuestionProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.CommentProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.FollowFanProvider;
import app.notify.adapter.GoodQuestionProvider;
import app.notify.adapter.InviteProvider;
import app.notify.adapter.NoAdoptProvider;
import app.notify.adapter.OvertimeProvider;
import app.notify.adapter.ReceiveQuestionProvider;
import app.notify.adapter.RewardAccountProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.SelfAnswerProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.provider.UsefulProvider;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.MyBaseProviderMultiAdapter;

import java.util.List;

public class NotifyAdapter extends MyBaseProviderMultiAdapter<NotifyEntity> {
    /**
     * View-type numbers returned by getItemType. Because they are public and static, other classes
     * can compare item types against them. The values run from 1 to 17 with no duplicates, so each
     * one names a separate row kind.
     */
    public static Integer TYPE_AT = 1;
    public static Integer TYPE_ANSWER_FOLLOW = 2;
    public static Integer TYPE_FOLLOW_FAN = 3;
    public static Integer TYPE_DEFAULT = 4;
    public static Integer TYPE_INVITE = 5;
    public static Integer TYPE_APPROVAL = 6;
    public static Integer TYPE_RECEIVE_QUESTION = 7;
    public static Integer TYPE_SELF_ANSWER = 8;
    public static Integer TYPE_COMMENT = 9;
    public static Integer TYPE_ADOPT = 10;
    public static Integer TYPE_CANCEL_TASK = 11;
    public static Integer TYPE_CANCEL_PUBLISH = 12;
    public static Integer TYPE_NO_ADOPT = 13;
    public static Integer TYPE_REWARD_ACCOUNT = 14;
    public static Integer TYPE_OVERTIME = 15;
    public static Integer TYPE_GOOD_QUESTION = 16;
    public static Integer TYPE_ACHIEVEMENT = 17;

    /**
     * Starts with a null initial list and registers the row providers up front. The base adapter
     * looks a provider up by the item type it reports, so the value from getItemType decides which
     * provider binds a row.
     */
    public NotifyAdapter() {
        super(null);
        // 加入各个Item的Provider
        this.addItemProvider(new AtQuestionProvider());
        this.addItemProvider(new GoodQuestionProvider());
        this.addItemProvider(new SelfAnswerProvider());
        this.addItemProvider(new FollowFanProvider());
        this.addItemProvider(new CommentProvider());
        this.addItemProvider(new AtMeTextProvider());
        this.addItemProvider(new RewardAccountProvider());
        this.addItemProvider(new AnswerFollowProvider());
        this.addItemProvider(new UsefulProvider());
        this.addItemProvider(new AtAnswerProvider());
        this.addItemProvider(new ApprovalProvider());
        this.addItemProvider(new InviteProvider());
        this.addItemProvider(new AdoptProvider());
        this.addItemProvider(new OvertimeProvider());
        this.addItemProvider(new NoAdoptProvider());
        this.addItemProvider(new ReceiveQuestionProvider());
        this.addItemProvider(new AtMeImageProvider());
    }

    /**
     * Compares the entity's type code against NotifyType codes in a fixed chain and returns the
     * first match. getType() must not be null, because equals is called on it. Different codes can
     * share a view type: AT_QUESTION and AT_ANSWER both give TYPE_AT (1), and the four comment
     * codes all give TYPE_COMMENT (9).
     */
    @Override
    protected int getItemType(@NonNull List<? extends NotifyEntity> data, int position) {
        NotifyEntity notifyEntity = data.get(position);
        if (notifyEntity.getType().equals(NotifyType.AT_QUESTION.getCode())) {
            return TYPE_AT;
        } else if (notifyEntity.getType().equals(NotifyType.AT_ANSWER.getCode())) {
            return TYPE_AT;
        } else if (notifyEntity.getType().equals(NotifyType.ANSWER_2_FOLLOW_QUESTION.getCode())) {
            return TYPE_ANSWER_FOLLOW;
        } else if (notifyEntity.getType().equals(NotifyType.FOLLOW_FAN.getCode())) {
            return TYPE_FOLLOW_FAN;
        } else if (notifyEntity.getType().equals(NotifyType.INVITE.getCode())) {
            return TYPE_INVITE;
        } else if (notifyEntity.getType().equals(NotifyType.APPROVAL.getCode())) {
            return TYPE_APPROVAL;
        } else if (notifyEntity.getType().equals(NotifyType.USEFUL.getCode())) {
            // An entity whose type equals USEFUL's code gets TYPE_APPROVAL (6), the same row kind
            // as APPROVAL, so both bind through the same provider.
            return TYPE_APPROVAL;
        } else if (notifyEntity.getType().equals(NotifyType.GOOD_QUESTION.getCode())) {
            return TYPE_GOOD_QUESTION;
        } else if (notifyEntity.getType().equals(NotifyType.RECEIVE_QUESTION.getCode())) {
            return TYPE_RECEIVE_QUESTION;
        } else if (notifyEntity.getType().equals(NotifyType.SELF_ANSWER.getCode())) {
            return TYPE_SELF_ANSWER;
        } else if (notifyEntity.getType().equals(NotifyType.COMMENT_QUESTION.getCode())) {
            return TYPE_COMMENT;
        } else if (notifyEntity.getType().equals(NotifyType.COMMENT_ANSWER.getCode())) {
            return TYPE_COMMENT;
        } else if (notifyEntity.getType().equals(NotifyType.COMMENT_CHILD_ANSWER.getCode())) {
            return TYPE_COMMENT;
        } else if (notifyEntity.getType().equals(NotifyType.COMMENT_CHILD_QUESTION.getCode())) {
            return TYPE_COMMENT;
        } else if (notifyEntity.getType().equals(NotifyType.ADOPT.getCode())) {
            return TYPE_ADOPT;
        } else if (notifyEntity.getType().equals(NotifyType.CANCEL_TASK.getCode())) {
            return TYPE_CANCEL_TASK;
        } else if (notifyEntity.getType().equals(NotifyType.CANCEL_PUBLISH.getCode())) {
            return TYPE_CANCEL_PUBLISH;
        } else if (notifyEntity.getType().equals(NotifyType.NO_ADOPT.getCode())) {
            return TYPE_NO_ADOPT;
        } else if (notifyEntity.getType().equals(NotifyType.REWARD_ACCOUNT.getCode())) {
            return TYPE_REWARD_ACCOUNT;
        } else if (notifyEntity.getType().equals(NotifyType.QUESTION_OVERTIME.getCode())) {
            return TYPE_OVERTIME;
        } else if (notifyEntity.getType().equals(NotifyType.ORDER_OVERTIME.getCode())) {
            // Question overtime and order overtime both yield TYPE_OVERTIME (15).
            return TYPE_OVERTIME;
        } else if (notifyEntity.getType().equals(NotifyType.ACHIEVEMENT_GEO.getCode())) {
            return TYPE_ACHIEVEMENT;
        } else if (notifyEntity.getType().equals(NotifyType.ACHIEVEMENT_NORMAL.getCode())) {
            return TYPE_ACHIEVEMENT;
        }
        // Any code not matched above, including one that is absent from NotifyType, falls through
        // to TYPE_DEFAULT (4).
        return TYPE_DEFAULT;
    }

    /**
     * Lets the base adapter's provider binding run first, then overlays the time and the badge.
     * Each overlay runs only when the lookup for its view returns non-null, so a layout without
     * tv_time or icon keeps what the provider bound.
     */
    @Override
    protected void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        super.convert(holder, item);
        if (holder.c(R.id.tv_time) != null) {
            // The time shown is relative to the entity's last-modified timestamp, not its creation
            // time.
            holder.setText(R.id.tv_time, FriendlyUtils.getFriendlyTime(item.getGmtModified()));
        }
        View icon = holder.b(R.id.icon);
        if (icon != null) {
            holder.getBadgeView().a(icon);
            // A positive unread count passes through FriendlyUtils.getMax99 before it reaches the
            // badge. A zero or negative count takes the other branch with 0.
            if (item.getUnReadNum() > 0) {
                holder.getBadgeView().a(FriendlyUtils.getMax99(item.getUnReadNum()));
            } else {
                holder.getBadgeView().d(0);
            }
        }
    }
}
