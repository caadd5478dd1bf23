/*
 * Binds each MyQuestionSubject into item_task_layout with title, answer count and time. It fills
 * tv_q_status with a status text decided first by the reward status and then by the order status.
 * tv_o_status is always hidden.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.p7i.common.dataobject.net.MyQuestionSubject;
import com.mivano.p7i.common.utils.FriendlyUtils;

/**
 * Description 我的问题
 */

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionSubject, BaseViewHolder> {

    public MyQuestionAdapter() {
        super(R.layout.item_task_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionSubject item) {

        helper.setText(R.id.tv_title, item.getTitle());

        EasyTextView tvTime = helper.getView(R.id.tv_time);
        EasyTextView tvAnswserCount = helper.getView(R.id.tv_answer_count);
        // Concatenation with an empty string turns the count into text before it is passed on.
        tvAnswserCount.b("" + item.getAnswerCount());
        tvTime.b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));

        EasyTextView tvQ = helper.getView(R.id.tv_q_status);
        EasyTextView tvO = helper.getView(R.id.tv_o_status);
        tvO.setVisibility(View.GONE);
        tvQ.setVisibility(View.VISIBLE);

        // Questions with the NO_REWARD code show no status view at all.
        if (RewardTaskStatus.NO_REWARD.getCode().equals(item.getRewardStatus())) {

            tvQ.setVisibility(View.GONE);

        } else {

            tvQ.setVisibility(View.VISIBLE);

            // The order of checks matters. The four reward states tested first win over any order
            // status, and WAIT shows the waiting text only while no order exists. After that, the
            // order status decides; for example, reward WAIT with order ING reaches the ING branch
            // and shows 正在进行中.
            if (RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(item.getRewardStatus())) {
                tvQ.b("已取消发布");
            } else if (RewardTaskStatus.QUESTION_OVER_TIME.getCode().equals(item.getRewardStatus())) {
                tvQ.b("已超时");
            } else if (RewardTaskStatus.COMPLETE.getCode().equals(item.getRewardStatus())) {
                tvQ.b("已完成");
            } else if (RewardTaskStatus.RE_ORDER.getCode().equals(item.getRewardStatus())) {
                tvQ.b("已重新下单");
            } else if (item.getOrderStatus() == null && RewardTaskStatus.WAIT.getCode().equals(item.getRewardStatus())) {
                tvQ.b("等待接单中");
            } else if (AnswerTaskStatus.COMPLETE.getCode().equals(item.getOrderStatus())) {
                tvQ.b("已完成");
            } else if (AnswerTaskStatus.ING.getCode().equals(item.getOrderStatus())) {
                tvQ.b("正在进行中");
            } else if (AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(item.getOrderStatus())) {
                tvQ.b("被取消");
            } else if (AnswerTaskStatus.ANSWERED.getCode().equals(item.getOrderStatus())) {
                tvQ.b("已回答");
            } else if (AnswerTaskStatus.NO_ADOPT.getCode().equals(item.getOrderStatus())) {
                tvQ.b("不采纳");
            } else {
                // Any combination left over shows the raw order status after a label, which reads
                // "null" when there is no order status.
                tvQ.b("未知状态:" + item.getOrderStatus());
            }

        }

    }
}
