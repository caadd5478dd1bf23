/*
 * Renders notices that another user thought the user's question was good, on the layout shared
 * with the invite and nearby-question adapters. Each row shows the sender, the notice time as
 * relative text and a fixed action phrase. It also shows the question's place, the user's distance
 * to it, its title, and its useful and answer counts formatted by FormatUtils.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.mivano.p7i.common.glide.GlideImageLoader;

public class NotifyGoodQuestionAdapter extends BaseBindingAdapter<NotifyGoodQuestionEntity, BadgeViewHolder> {

    public NotifyGoodQuestionAdapter() {
        super(R.layout.item_notify_detail_invite_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // The cast to BadgeViewHolder relies on the adapter's holder type, though this row sets no
        // badge.
        BadgeViewHolder holder = (BadgeViewHolder) baseViewHolder;
        NotifyGoodQuestionEntity entity = (NotifyGoodQuestionEntity) o;

        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatarView, entity.getFromAvatar());
        ((TextView) holder.getView(R.id.tv_nickname)).setText(entity.getFromNickName());
        TextView tvAction = holder.getView(R.id.tv_action);
        TextView tvFeedTime = holder.getView(R.id.tv_feed_time);
        EasyTextView tvAddress = holder.getView(R.id.tv_address);
        EasyTextView tvDistance = holder.getView(R.id.tv_distance);
        // The fixed phrase meaning "your distance to the question" goes to z, then the entity's
        // distance goes to Q, on every bind.
        tvDistance.z("你距离问题");
        tvDistance.Q(entity.getDistance());
        tvAddress.z(entity.getQuestionPosInfo());
        tvFeedTime.setText(FormatUtils.formatRelativeTime(entity.getGmtCreate()));
        tvAction.setText("觉得你这个问题问得好");

        TextView tvSummary = holder.getView(R.id.tv_title);
        // Content that isJson accepts is read as a JSON object and its question field is shown.
        // When the field is absent, getString returns null and setText(null) leaves the title
        // empty. Other content is rendered as HTML.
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
