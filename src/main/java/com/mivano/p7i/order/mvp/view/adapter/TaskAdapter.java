/*
 * Binds each TaskEntity into an item_task_layout row: the title, a relative creation time and a
 * single order-status label on tv_o_status, with tv_q_status always hidden. Every bind also logs
 * the item as JSON through AppLogger.logJson.
 */
package com.mivano.p7i.order.mvp.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.order.OrderResources;
import com.mivano.p7i.order.mvp.model.api.subject.TaskEntity;

/**
 * <pre>
 * 我的任务列表，是任务项
 * 我的任务（answer），我的提问(question)
 * </pre>
 */

public class TaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

  public TaskAdapter() {
    super(OrderResources.layout.item_task_layout, null);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, TaskEntity item) {
    AppLogger.logJson(item);
    baseViewHolder.setText(OrderResources.id.tv_title, item.getTitle());
    EasyTextView tvTime = baseViewHolder.getView(OrderResources.id.tv_time);
    tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));

    //求悬赏状态
    EasyTextView tvOStatus = baseViewHolder.getView(OrderResources.id.tv_o_status);
    EasyTextView tvQuestionStatus = baseViewHolder.getView(OrderResources.id.tv_q_status);
    // The shared layout has a question-status view that this list never fills, so it is hidden on
    // every bind, recycled rows included.
    tvQuestionStatus.setVisibility(View.GONE);


    // The chain calls equals on item.getOrderStatus(), so it needs a non-null order status. The
    // first matching code wins, and a question-side CANCEL_PUBLISH code is tried before the
    // answer-task codes.
    if (item.getOrderStatus().equals(RewardTaskStatus.CANCEL_PUBLISH.getCode())) {
      tvOStatus.z("取消发布");
    } else if (item.getOrderStatus().equals(AnswerTaskStatus.COMPLETE.getCode())) {
      tvOStatus.z("已完成");
    } else if (item.getOrderStatus().equals(AnswerTaskStatus.CANCEL_RECEIVE.getCode())) {
      tvOStatus.z("取消任务");
    } else if (item.getOrderStatus().equals(AnswerTaskStatus.NO_ADOPT.getCode())) {
      tvOStatus.z("不采纳");
    } else if (item.getOrderStatus().equals(AnswerTaskStatus.ANSWERED.getCode())) {
      tvOStatus.z("已回答");
    } else if (item.getOrderStatus().equals(AnswerTaskStatus.ING.getCode())) {
      // An ING order whose question was cancelled or reordered shows the asker-cancelled label
      // instead of the in-progress one.
      if (RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(item.getQuestionStatus())
          ||
          RewardTaskStatus.RE_ORDER.getCode().equals(item.getQuestionStatus())) {
        tvOStatus.z("提问者取消了发布");
      } else {
        tvOStatus.z("进行中");
      }
    } else if (item.getOrderStatus().equals(AnswerTaskStatus.OVER_TIME_ORDER.getCode())) {
      tvOStatus.z("任务超时");
    } else {
      tvOStatus.z("未知状态:" + item.getOrderStatus());
    }
  }
}
