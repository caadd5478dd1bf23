/*
 * Renders notices that another user reacted to the user's post. Each row shows the sender's avatar
 * and nickname, when the post was made, and an action phrase picked from the notice type.
 * PostItemBinder fills in the post's location, counts, distance and time. The summary line depends
 * on the shape of the stored content, which is parsed with fastjson.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotifyAuAdapter extends BaseBindingAdapter<NotifyAUEntity, BadgeViewHolder> {

    public NotifyAuAdapter() {
        super(R.layout.item_notify_detail_au_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object o) {
        NotifyAUEntity entity = (NotifyAUEntity) o;

        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatarView, entity.getFromAvatar());
        ((TextView) holder.getView(R.id.tv_nickname)).setText(entity.getFromNickName());
        TextView tvAction = holder.getView(R.id.tv_action);
        ((TextView) holder.getView(R.id.tv_feed_time)).setText(FormatUtils.formatRelativeTime(entity.getFeedGmtCreate()));
        // The type is matched against the useful, approval and good-question codes, giving "finds
        // your answer useful", "approves your answer" and "thinks your question is good". Any
        // other type leaves tv_action as it was, so a reused row keeps its former phrase. A null
        // type throws on equals.
        if (entity.getType().equals(NotifyType.USEFUL.getCode())) {
            tvAction.setText("觉得你的回答有用");
        } else if (entity.getType().equals(NotifyType.APPROVAL.getCode())) {
            tvAction.setText("赞成你的回答");
        } else if (entity.getType().equals(NotifyType.GOOD_QUESTION.getCode())) {
            tvAction.setText("觉得你这个问题问得好");

        }
        PostItemBinder.bindAddress(holder, entity.getIsShowLoc(), entity.getPosInfo(), entity.getCity());
        PostItemBinder.bindCounts(holder, entity.getApprovalCount(), entity.getUsefulCount(), entity.getCommentCount());
        PostItemBinder.bindDistance(holder, entity.getQuestionDistance());
        PostItemBinder.bindTime(holder, entity.getGmtCreate());
        
        TextView tvSummary = holder.getView(R.id.tv_summary);
        // Content holding a JSON object is shown by its "question" field, and a missing field
        // shows as empty text. Rich content (a JSON array of editor blocks) is shown by its
        // summary. Any other content is rendered as HTML.
        Object json = JsonUtils.isJson(entity.getContent()) ? JSON.parse(entity.getContent()) : null;
        // JSON.parse, on the line above, runs only when isJson accepts the content, so plain text
        // never reaches the parser and a failed check leaves json null.
        if (json instanceof JSONObject) {
            tvSummary.setText(((JSONObject) json).getString("question"));
        } else {
            tvSummary.setText(RichTextUtils.parseHtml(getContext(), json != null ? entity.getSummary() : entity.getContent()));
        }
    }
}
