/*
 * Binds answer-related feed events (ANSWER, APPROVAL, USEFUL_ANSWER) into
 * item_dynamic_answer_layout for the TYPE_ANSWER view type. convert fills avatar, action subtitle,
 * question title, optional address, a truncated HTML summary, counters, distance and two times,
 * then hands media binding to MediaBinder. AnswerNoLocationProvider runs this bind first and
 * restyles two views afterwards, so everything here also applies to that variant.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.StringUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.mine.R;
import com.mivano.p7i.player.MediaBinder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 回答Provider
 */
public class AnswerDynamicProvider extends BaseItemProvider<DynamicEntity> {

    /**
     * Must match what DynamicMultiTypeAdapter.getItemType returns for answer events; the Integer
     * constant unboxes to 2.
     */
    @Override
    public int getItemViewType() {
        return DynamicMultiTypeAdapter.TYPE_ANSWER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_answer_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicEntity item) {
        // 填充数据
        CircleImageView headIcon = helper.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), headIcon, item.getAvatar());

        // 如果是回答或者赞同回答
        if (item.getType().equals(ActionEventType.ANSWER.getCode())) {
            helper.setText(R.id.subtitle, "回答了问题");
        } else if (item.getType().equals(ActionEventType.APPROVAL.getCode())) {
            // 如果是赞同回答
            helper.setText(R.id.subtitle, "赞成了回答");
        } else if (item.getType().equals(ActionEventType.USEFUL_ANSWER.getCode())) {
            // 如果是 觉得回答有用
            helper.setText(R.id.subtitle, "觉得这个回答有用");
        }

        // 标题
        helper.setText(R.id.tv_question_title, item.getQuestionTitle());
        // 地址
        EasyTextView tvAddress = helper.getView(R.id.tv_address);
        // The address shows only when the show-location flag is not NO and StringUtils.isEmpty is false for
        // posInfo. A null flag counts as shown.
        if(YesNoFlag.NO.getCode().equals(item.getIsShowLoc())){
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            // 设置地址信息
            if(com.blankj.utilcode.util.StringUtils.isEmpty(item.getPosInfo())){
                tvAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.z(item.getPosInfo());
                tvAddress.setTag("posInfo");
            }
        }
        TextView tvSummary = helper.getView(R.id.tv_summary);
        tvSummary.setTextSize(14);
        // The blankj StringUtils is written out in full for emptiness checks because the imported
        // StringUtils is the laoyoutiao one, used below for truncate.
        if(com.blankj.utilcode.util.StringUtils.isEmpty(item.getSummary())){
            tvSummary.setVisibility(View.GONE);
        } else {
            tvSummary.setVisibility(View.VISIBLE);
            // Truncation to 100 is applied to the raw HTML string before parseHtml, so the limit
            // counts markup as well as the text that ends up visible.
            tvSummary.setText(RichTextUtils.parseHtml(getContext(), StringUtils.truncate(item.getSummary(),100)));
        }
        EasyTextView usefulCount = helper.getView(R.id.tv_useful_count);
        EasyTextView approvalCount = helper.getView(R.id.tv_approval_count);
        EasyTextView commentCount = helper.getView(R.id.tv_comment_count);
        EasyTextView tvDistance = helper.getView(R.id.tv_distance);
        EasyTextView tvTime = helper.getView(R.id.tv_time);
        TextView nickname = helper.getView(R.id.tv_nickname);

        nickname.setText(item.getNickName());

        usefulCount.z(FormatUtils.formatInteger(item.getUsefulCount()));
        approvalCount.z(FormatUtils.formatInteger(item.getApprovalCount()));
        commentCount.z(FormatUtils.formatInteger(item.getCommentCount()));

        // As in AnswerAdapter, a distance that isZeroDouble reports as zero hides the view;
        // otherwise the float value is compactly formatted and passed to Q.
        if(ValueUtils.isZeroDouble(item.getQuestionDistance())){
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.Q(FormatUtils.formatCompactFloat(item.getQuestionDistance().floatValue()));
        }


        // tv_time comes from gmtCreate and tv_feed_time from feedTime, both through
        // formatRelativeTime.
        tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));
        // Feed推送时间
        MaterialTextView feedTime = helper.getView(R.id.tv_feed_time);
        // After the text fields, MediaBinder binds the media resources, with a display name built
        // by TextFormatter.defaultNickname from both nickname and user id.
        feedTime.setText(FormatUtils.formatRelativeTime(item.getFeedTime()));

        // 绑定媒体资源
        MediaBinder.bindMedia(getContext(), helper,
                item.getMediaRes(), TextFormatter.defaultNickname(item.getNickName(), item.getUserId()));
    }
}
