/*
 * Binds one comment-notification row: the commenter's avatar and nickname, an action sentence and
 * a go-to button chosen from four comment type codes, the formatted comment text, and two relative
 * times. It also anchors a badge on the avatar, whose state follows the read flag.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseNotifyDetailAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter extends BaseNotifyDetailAdapter<NotifyCommentEntity , BadgeViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_notify_detail_comment_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object rawItem) {
        // The holder must be a BadgeViewHolder and the item a NotifyCommentEntity; either cast
        // throws ClassCastException otherwise.
        BadgeViewHolder hd = (BadgeViewHolder) holder;
        NotifyCommentEntity item = (NotifyCommentEntity) rawItem;


        CircleImageView avatar = (CircleImageView) hd.b(R.id.avatar);
        ImageLoader.load(f(), avatar, item.getAvatar());
        ((TextView) hd.b(R.id.tv_nickname)).setText(item.getNickName());
        TextView tvAction = ((TextView) hd.b(R.id.tv_action));
        EasyTextView tvGo = ((EasyTextView) hd.b(R.id.tv_go));
        // Each branch sets the action text, a tag string on tvGo, and tvGo's label. The tags goQ,
        // goA, goAChild and goQChild separate question from answer and top-level from child
        // comments for code that reads the tag. Any other type code leaves all three untouched.
        if (item.getType().equals(NotifyType.COMMENT_QUESTION.getCode())) {
            // With no arguments, String.format returns this text unchanged, since it holds no
            // format specifier.
            tvAction.setText(String.format("在问题中评论了你"));
            tvGo.setTag("goQ");
            tvGo.b("前往问题");
        } else if (item.getType().equals(NotifyType.COMMENT_ANSWER.getCode())) {
            tvAction.setText(String.format("在回答中评论了你"));
            tvGo.setTag("goA");
            tvGo.b("前往回答");
        } else if (item.getType().equals(NotifyType.COMMENT_CHILD_ANSWER.getCode())) {
            tvAction.setText(String.format("在回答下评论回复了你"));
            tvGo.setTag("goAChild");
            tvGo.b("前往回答");
        } else if (item.getType().equals(NotifyType.COMMENT_CHILD_QUESTION.getCode())) {
            tvAction.setText(String.format("在问题下评论回复了你"));
            tvGo.setTag("goQChild");
            tvGo.b("前往问题");
        }
        TextView tv_tag = ((TextView) hd.b(R.id.tv_content));
        tv_tag.setText(ContentFormatter.format(f(), tv_tag, item.getContent()));
        ((EasyTextView) hd.b(R.id.tv_time)).b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));
        ((MaterialTextView) hd.b(R.id.tv_feed_time)).setText(FriendlyUtils.getFriendlyTime(item.getFeedGmtCreate()));

        hd.getBadgeView().a(avatar);
        // The comparison starts from YesNoFlag.YES's code, so a null isRead takes the unread
        // branch instead of throwing.
        if (YesNoFlag.YES.getCode().equals(item.getIsRead())) {
            hd.getBadgeView().d(0);
        } else {
            hd.getBadgeView().a("");
        }
    }
}
