/*
 * Renders invitations to answer a question on the shared invite layout. Each row first sets the
 * avatar badge from the read flag, then shows the inviter's avatar and nickname, the invite time
 * and a fixed invited-you-to-answer phrase. It also shows the question's place, the user's
 * distance to it, the question title, and its useful and answer counts.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyInviteEntity;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotifyInviteAdapter extends BaseBindingAdapter<NotifyInviteEntity, BadgeViewHolder> {

    public NotifyInviteAdapter() {
        super(R.layout.item_notify_detail_invite_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // The holder must be a BadgeViewHolder because getBadge is used; this relies on the
        // adapter's holder type.
        BadgeViewHolder holder = (BadgeViewHolder) baseViewHolder;
        NotifyInviteEntity entity = (NotifyInviteEntity) o;

        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.avatar);
        // Badge on the avatar: cleared for read items, marked for unread ones
        holder.getBadge().c(avatarView);
        // A null isRead fails the YES test and takes the unread branch.
        if (YesNoFlag.YES.getCode().equals(entity.getIsRead())) {
            holder.getBadge().w(0);
        } else {
            holder.getBadge().f("");
        }
        GlideImageLoader.loadCircleAvatar(getContext(), avatarView, entity.getInviteAvatar());
        ((TextView) holder.getView(R.id.tv_nickname)).setText(entity.getNickName());
        TextView tvAction = holder.getView(R.id.tv_action);
        TextView tvFeedTime = holder.getView(R.id.tv_feed_time);
        EasyTextView tvAddress = holder.getView(R.id.tv_address);
        EasyTextView tvDistance = holder.getView(R.id.tv_distance);
        tvDistance.z("你距离问题");
        tvDistance.Q(entity.getDistance());
        tvAddress.z(entity.getQuestionPosInfo());
        tvFeedTime.setText(FormatUtils.formatRelativeTime(entity.getGmtCreate()));
        // Unlike the near-question adapter, the action line is fixed text rather than built from
        // the entity.
        tvAction.setText("邀请你回答");

        TextView tvSummary = holder.getView(R.id.tv_title);
        // Content that isJson accepts is parsed as an object and its question field shown, and an
        // absent field gives empty text. Anything else goes through RichTextUtils.parseHtml.
        if (JsonUtils.isJson(entity.getContent())) {
            tvSummary.setText(JSON.parseObject(entity.getContent()).getString("question"));
        } else {
            tvSummary.setText(RichTextUtils.parseHtml(getContext(), entity.getContent()));
        }
        EasyTextView tvUsefulCount = holder.getView(R.id.tv_useful_count);
        EasyTextView tvAnswerCount = holder.getView(R.id.tv_answer_count);
        tvUsefulCount.z(FormatUtils.formatInteger(entity.getUsefulCount()));
        tvAnswerCount.z(FormatUtils.formatInteger(entity.getAnswerCount()));
    }
}
