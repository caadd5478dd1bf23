/*
 * Renders alerts about questions posted near the user on the shared invite layout. The action line
 * shows the question's reward, built from a label, the money value's toString and the currency
 * unit. The rest of the row shows the asker, the post time, the question's place and distance, its
 * title, and its useful and answer counts.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyNearQuestionEntity;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotifyNearQuestionAdapter extends BaseBindingAdapter<NotifyNearQuestionEntity, BadgeViewHolder> {

    public NotifyNearQuestionAdapter() {
        super(R.layout.item_notify_detail_invite_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        BadgeViewHolder holder = (BadgeViewHolder) baseViewHolder;
        // The entity is cast to NotifyNearQuestionEntity, so the list must hold only that type.
        // The holder is cast to BadgeViewHolder, though no badge is set here.
        NotifyNearQuestionEntity entity = (NotifyNearQuestionEntity) o;

        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatarView, entity.getFromAvatar());
        ((TextView) holder.getView(R.id.tv_nickname)).setText(entity.getFromNickName());
        TextView tvAction = holder.getView(R.id.tv_action);
        TextView tvFeedTime = holder.getView(R.id.tv_feed_time);
        EasyTextView tvAddress = holder.getView(R.id.tv_address);
        EasyTextView tvDistance = holder.getView(R.id.tv_distance);
        tvDistance.z("你距离问题");
        tvDistance.Q(entity.getDistance());
        tvAddress.z(entity.getQuestionPosInfo());
        tvFeedTime.setText(FormatUtils.formatRelativeTime(entity.getGmtCreate()));
        // getMoney must be non-null here, since toString is called on it directly. Example: a
        // money value printing as 50 yields the text 赏金:50元.
        tvAction.setText("赏金:" + entity.getMoney().toString() + "元");

        TextView tvSummary = holder.getView(R.id.tv_title);
        // JSON content is treated as an object whose question field is the title; other content is
        // rendered as HTML.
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
