/*
 * Renders notices that someone commented on the user, or replied to them, under a question or an
 * answer. The notice type chooses the action phrase and the go button's label and tag. The comment
 * body is rendered as HTML, and the comment and feed times as relative text. The avatar carries a
 * badge whose state follows the read flag.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.laoyoutiao.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotifyCommentAdapter extends BaseBindingAdapter<NotifyCommentEntity, BadgeViewHolder> {

    public NotifyCommentAdapter() {
        super(R.layout.item_notify_detail_comment_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Both casts assume the list holds NotifyCommentEntity items and that rows are built as
        // BadgeViewHolder, the adapter's holder type; the badge calls below need the latter.
        BadgeViewHolder holder = (BadgeViewHolder) baseViewHolder;
        NotifyCommentEntity entity = (NotifyCommentEntity) o;

        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatarView, entity.getAvatar());
        ((TextView) holder.getView(R.id.tv_nickname)).setText(entity.getNickName());
        TextView tvAction = holder.getView(R.id.tv_action);
        EasyTextView tvGo = holder.getView(R.id.tv_go);
        // Four codes are handled. Question comments get tag goQ with a go-to-question label and
        // answer comments get goA. Child replies get goAChild under answers and goQChild under
        // questions, each with the matching label. String.format without arguments returns the
        // text unchanged. Other types leave the action text, tag and label from the row's former
        // item.
        if (entity.getType().equals(NotifyType.COMMENT_QUESTION.getCode())) {
            tvAction.setText(String.format("在问题中评论了你"));
            tvGo.setTag("goQ");
            tvGo.z("前往问题");
        } else if (entity.getType().equals(NotifyType.COMMENT_ANSWER.getCode())) {
            tvAction.setText(String.format("在回答中评论了你"));
            tvGo.setTag("goA");
            tvGo.z("前往回答");
        } else if (entity.getType().equals(NotifyType.COMMENT_CHILD_ANSWER.getCode())) {
            tvAction.setText(String.format("在回答下评论回复了你"));
            tvGo.setTag("goAChild");
            tvGo.z("前往回答");
        } else if (entity.getType().equals(NotifyType.COMMENT_CHILD_QUESTION.getCode())) {
            tvAction.setText(String.format("在问题下评论回复了你"));
            tvGo.setTag("goQChild");
            tvGo.z("前往问题");
        }
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(RichTextUtils.parseHtml(getContext(), entity.getContent()));
        EasyTextView tvTime = holder.getView(R.id.tv_time);
        tvTime.z(FormatUtils.formatRelativeTime(entity.getGmtCreate()));
        MaterialTextView tvFeedTime = holder.getView(R.id.tv_feed_time);
        tvFeedTime.setText(FormatUtils.formatRelativeTime(entity.getFeedGmtCreate()));
        // Badge on the avatar: cleared for read items, marked for unread ones
        holder.getBadge().c(avatarView);
        // YES is the receiver of equals, so a null read flag falls to the unread branch instead of
        // throwing.
        if (YesNoFlag.YES.getCode().equals(entity.getIsRead())) {
            holder.getBadge().w(0);
        } else {
            holder.getBadge().f("");
        }
    }
}
