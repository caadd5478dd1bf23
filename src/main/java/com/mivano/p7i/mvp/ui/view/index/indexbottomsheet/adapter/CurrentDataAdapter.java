/*
 * Renders QuestionEntity items into a single row layout, writing the author, location, counters
 * and title into the row's views and hiding the parts that do not apply to an item. Reward
 * questions get a styled title built from a badge and the coloured amount. Each bind starts a
 * countdown toward the item's finish time through LocationLoader, whose callbacks show the
 * remaining time or hide the timer. Holders are marked non-recyclable, so the visibility changes
 * made here stay with the row they were made for.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;
import com.mivano.p7i.common.utils.PostItemBinder;

public class CurrentDataAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    /**
     * Passes null as the initial data together with the one row layout used for every item.
     */
    public CurrentDataAdapter() {
        super(R.layout.item_current_data_question, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity item) {
        // A non-recyclable holder is not reused for another item, so views hidden for this item
        // are not carried into another row.
        helper.setIsRecyclable(false);
        //位置
        EasyTextView posTv = helper.getView(R.id.tv_address);
        LocationLoader.resetView(posTv);
        posTv.b(item.getPosInfo());
        //昵称
        TextView name = helper.getView(R.id.tv_nickname);
        name.setText(item.getNickName());
        //头像
        CircleImageView avatar = helper.getView(R.id.avatar);
        ImageLoader.load(getContext(), avatar, item.getAvatar());
        //标题
        TextView titleView = helper.getView(R.id.tv_title);

        // Reward rows are picked by matching the reward type against the YES code. The amount is
        // formatted and coloured, then a space and the title follow, and all of it is set on the
        // title view in one create call.
        if (RewardTaskFlag.YES.getCode() == item.getRewardType()) {
            SpanUtils.with(titleView)
                    .append(ContentFormatter.rewardBadge(getContext()))
                    .append(ContentFormatter.formatMoney(item.getMoney()))
                    .setForegroundColor(ColorUtils.getColor(R.color.tuhaojin)).append(" " + item.getTitle())
                    .create();
        } else {
            // Rows without a reward hide the reward tip container and show only the plain title.
            helper.getView(R.id.container_reward_tip).setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getTitle());
        }
        //计时器
        EasyTextView timerTv = helper.getView(R.id.tv_timer);
        LocationLoader.setBackgroundColorRes(timerTv, R.color.timer_bg_color);
        // onTick makes the timer visible again on every tick, so a timer hidden earlier reappears.
        // onFinish hides it once the finish time is reached.
        LocationLoader.startCountdown(item.getFinishTime(), new LocationLoader.CountdownListener() {
            @Override
            public void onFinish() {
                timerTv.setVisibility(View.GONE);
            }

            @Override
            public void onTick(String time) {
                timerTv.setVisibility(View.VISIBLE);
                timerTv.c(time);
            }
        });
        //有用
        EasyTextView usefulTv = helper.getView(R.id.tv_useful_count);
        usefulTv.b(FriendlyUtils.getNumAndUnit(item.getUsefulCount()));
        //答案
        EasyTextView answerTv = helper.getView(R.id.tv_answer_count);
        answerTv.b(FriendlyUtils.getNumAndUnit(item.getAnswerCount()));
        //距离
        EasyTextView distTv = helper.getView(R.id.tv_distance);
        LocationLoader.resetView(distTv);
        // Items without a distance value hide the distance view. Otherwise the float distance is
        // formatted with its unit.
        if (NullUtil.isNullFloat(item.getDistance())) {
            distTv.setVisibility(View.GONE);
        } else {
            distTv.c(FriendlyUtils.getDistanceAndUnit(item.getDistance().floatValue()));
            distTv.b("距你");
        }

        //进行中
        EasyTextView statusTv = helper.getView(R.id.tv_reward_status);
        // equals is called on the item's status, so that status must not be null. Only the
        // in-progress status shows the icon, the label and the green background; any other status
        // hides the view.
        if(item.getRewardStatus().equals(AnswerTaskStatus.ING.getCode())){
            statusTv.b(EncodeUtils.htmlDecode("&#xeb19;"));
            statusTv.b("进行中");
            LocationLoader.setBackgroundColorRes(statusTv, R.color.greenPrimary);
        } else {
            statusTv.setVisibility(View.GONE);
        }
    }
}
