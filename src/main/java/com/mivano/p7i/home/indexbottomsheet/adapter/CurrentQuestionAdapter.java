/*
 * Binds a question into a card: place, nickname, circular avatar, title, countdown, useful and
 * answer counts, distance and an in-progress tag. Rewarded questions get a yuan icon and a
 * gold-colored price before the title. Several views are hidden per item, and the holders are made
 * non-recyclable so that a hidden view never carries over to another question.
 */
package com.mivano.p7i.home.indexbottomsheet.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CurrentQuestionAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {
    public CurrentQuestionAdapter() {
        // Starts with no data. Items are supplied later through the adapter's data methods.
        super(R.layout.item_current_data_question, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity item) {
        // Without this, a view set to GONE for one item could stay hidden when its holder is
        // reused for another.
        helper.setIsRecyclable(false);

        // 发布的地点
        final EasyTextView tvAddress = helper.getView(R.id.tv_address);
        PostItemBinder.resetStyle(tvAddress);
        tvAddress.z(item.getPosInfo());

        // 昵称 nickName
        final TextView tvNickName = helper.getView(R.id.tv_nickname);
        tvNickName.setText(item.getNickName());

        // 头像
        final CircleImageView ivAvatar = helper.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), ivAvatar, item.getAvatar());

        // 标题
        // 根据是否有赏，对标题的显示格式进行修改
        final TextView tvTitle = helper.getView(R.id.tv_title);
        // SpanUtils applies the color to the span appended just before it, so only the price turns
        // gold. create() then writes the whole text into tvTitle.
        if (RewardTaskFlag.YES.getCode() == item.getRewardType()) {
            SpanUtils.with(tvTitle)
                    .append(RichTextUtils.createYuanIconSpan(getContext()))
                    .append(RichTextUtils.createPriceSpan(item.getMoney()))
                    .setForegroundColor(ColorUtils.getColor(R.color.tuhaojin))
                    .append(" " + item.getTitle())
                    .create();
        } else {
            // Only the unrewarded branch hides the tip container, so rewarded cards keep it as
            // laid out.
            helper.getView(R.id.container_reward_tip).setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getTitle());
        }

        // 是否限时
        final EasyTextView timerView = helper.getView(R.id.tv_timer);
        PostItemBinder.applyColorStyle(timerView, R.color.timer_bg_color);
        // Both callbacks set the visibility, so whether the timer shows depends only on what
        // bindTimeState reports for the finish time.
        PostItemBinder.bindTimeState(item.getFinishTime(), new PostItemBinder.TimeTextCallback() {
            @Override
            public void onEmpty() {
                timerView.setVisibility(View.GONE);
            }

            @Override
            public void onText(String text) {
                timerView.setVisibility(View.VISIBLE);
                timerView.Q(text);
            }
        });

        // 点赞数
        final EasyTextView tvUsefulCount = helper.getView(R.id.tv_useful_count);
        tvUsefulCount.z(FormatUtils.formatCompactInteger(item.getUsefulCount()));

        // 回答数
        final EasyTextView tvAnswerCount = helper.getView(R.id.tv_answer_count);
        tvAnswerCount.z(FormatUtils.formatCompactInteger(item.getAnswerCount()));

        // 距离
        final EasyTextView tvDistance = helper.getView(R.id.tv_distance);
        PostItemBinder.resetStyle(tvDistance);
        // A zero distance hides the view instead of showing a formatted zero.
        if (ValueUtils.isZeroFloat(item.getDistance())) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.Q(FormatUtils.formatCompactFloat(item.getDistance()));
        }

        // 悬赏任务状态
        final EasyTextView tvTaskStatus = helper.getView(R.id.tv_reward_status);
        // The status must be non-null. Any value other than the ING code hides the tag.
        if(item.getRewardStatus().equals(AnswerTaskStatus.ING.getCode())) {
            tvTaskStatus.K(EncodeUtils.htmlDecode("&#xeb19;"));
            tvTaskStatus.z("进行中");
            PostItemBinder.applyColorStyle(tvTaskStatus, R.color.greenPrimary);
        } else {
            tvTaskStatus.setVisibility(View.GONE);
        }





    }
}
