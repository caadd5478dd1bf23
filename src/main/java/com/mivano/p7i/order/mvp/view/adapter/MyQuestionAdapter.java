/*
 * Shows the user's own questions as a BRVAH list, one item_task_layout row per MyQuestionSubject.
 * For each row, convert fills in the title, the answer count and a relative creation time. It then
 * picks one status label for tv_q_status and keeps tv_o_status hidden. The label comes from the
 * reward status first, and the order status is used only for cases the reward status leaves open.
 */
package com.mivano.p7i.order.mvp.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.p7i.common.mvp.subject.MyQuestionSubject;
import com.mivano.p7i.order.OrderResources;

/**
 * <pre>
 * 我的提问列表，是任务项，和我的任务项的不同在于，方向不一样，结构不一样
 * 我的任务（answer），我的提问(question)
 * </pre>
 */
public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionSubject, BaseViewHolder> {


    public MyQuestionAdapter() {
        // Only the row layout is chosen here, and null is passed as the initial data.
        super(OrderResources.layout.item_task_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyQuestionSubject item) {

        baseViewHolder.setText(OrderResources.id.tv_title,item.getTitle());
        EasyTextView tvTime = baseViewHolder.getView(OrderResources.id.tv_time);
        EasyTextView tvAnswerCount = baseViewHolder.getView(OrderResources.id.tv_answer_count);
        // The "" + prefix turns the count into a String whatever its type, e.g. 3 becomes "3".
        tvAnswerCount.z(""+item.getAnswerCount());
        tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));

        //求悬赏状态,先用问题状态，当问题状态是显示，才用订单状态
        EasyTextView tvQStatus = baseViewHolder.getView(OrderResources.id.tv_q_status);
        EasyTextView tvOStatus = baseViewHolder.getView(OrderResources.id.tv_o_status);
        // Rows are recycled, so each bind sets visibility on both status views instead of keeping
        // what the previous item left.
        tvOStatus.setVisibility(View.GONE);

        tvQStatus.setVisibility(View.VISIBLE);
        // Each test calls equals on the constant's code with the item's value as the argument, so
        // a null status fails that test instead of throwing. Order matters: CANCEL_PUBLISH,
        // QUESTION_OVER_TIME, COMPLETE or RE_ORDER in the reward status wins over any order
        // status.
        if(RewardTaskStatus.NO_REWARD.getCode().equals(item.getRewardStatus())){
            tvQStatus.setVisibility(View.GONE);
        }else {
            tvQStatus.setVisibility(View.VISIBLE);

            if(RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(item.getRewardStatus())){
                tvQStatus.z("已取消发布");
            }else if(RewardTaskStatus.QUESTION_OVER_TIME.getCode().equals(item.getRewardStatus())){
                tvQStatus.z("已超时");
            }else if(RewardTaskStatus.COMPLETE.getCode().equals(item.getRewardStatus())){
                tvQStatus.z("已完成");
            }else if(RewardTaskStatus.RE_ORDER.getCode().equals(item.getRewardStatus())){
                tvQStatus.z("已重新下单");
            }else if(item.getOrderStatus() == null &&RewardTaskStatus.WAIT.getCode().equals(
                    item.getRewardStatus())){
                tvQStatus.z("等待接单中");
            }else if(item.getOrderStatus() != null &&AnswerTaskStatus.COMPLETE.getCode().equals(item.getOrderStatus())){
                tvQStatus.z("已完成");
            }else if(item.getOrderStatus() != null &&AnswerTaskStatus.ING.getCode().equals(item.getOrderStatus())){
                tvQStatus.z("正在进行中");
            }else if(item.getOrderStatus() != null &&AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(item.getOrderStatus())){
                tvQStatus.z("被取消");
            }else if(item.getOrderStatus() != null && AnswerTaskStatus.ANSWERED.getCode().equals(item.getOrderStatus())){
                tvQStatus.z("已回答");

            }else  if(item.getOrderStatus() != null &&AnswerTaskStatus.NO_ADOPT.getCode().equals(item.getOrderStatus())){
                tvQStatus.z("不采纳");
            }else {
                // Reached when nothing above matched; e.g. a null order status with an unlisted
                // reward status gives "未知状态:null".
                tvQStatus.z("未知状态:"+item.getOrderStatus());
            }
        }

    }



}
