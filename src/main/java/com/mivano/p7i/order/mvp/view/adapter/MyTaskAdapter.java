/*
 * Binds each MyTaskEntity into an item_my_task_layout row. A row shows the title, the publisher's
 * nickname and circular avatar, an optional distance, the address and one status label on
 * tv_o_status. Implementing LoadMoreModule gives the adapter the library's load-more support. For
 * an in-progress task whose question is still live, PostItemBinder.bindTimeState drives tv_timer
 * through a callback that either shows it with text or hides it.
 */
package com.mivano.p7i.order.mvp.view.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.order.OrderResources;
import com.mivano.p7i.order.mvp.model.api.subject.MyTaskEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <pre>
 * 我的任务列表，是任务项
 * 我的任务（answer），我的提问(question)
 * </pre>
 */

public class MyTaskAdapter extends BaseQuickAdapter<MyTaskEntity, BaseViewHolder> implements
        LoadMoreModule {

  public MyTaskAdapter() {
    super(OrderResources.layout.item_my_task_layout, null);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, MyTaskEntity item) {

    baseViewHolder.setText(OrderResources.id.tv_title, item.getTitle());
    baseViewHolder.setText(OrderResources.id.tv_nickname, item.getPublishNickName());
    CircleImageView avatar = baseViewHolder.getView(OrderResources.id.avatar);
    GlideImageLoader.loadCircleAvatar(getContext(), avatar, item.getPublishAvatar());

    EasyTextView tvDistance = baseViewHolder.getView(OrderResources.id.tv_distance);
    //距离显示规则
    tvDistance.z("");
    if (StringUtils.isEmpty(item.getDistance())) {
      //不显示距离
      tvDistance.setVisibility(View.GONE);
    } else {
      tvDistance.setVisibility(View.VISIBLE);
      tvDistance.Q(item.getDistance());
    }
    PostItemBinder.resetStyle(tvDistance);
    EasyTextView tvAddress = baseViewHolder.getView(OrderResources.id.tv_address);
    tvAddress.z(item.getPosInfo());
    PostItemBinder.resetStyle(tvAddress);
    final EasyTextView timerView = baseViewHolder.getView(OrderResources.id.tv_timer);
    // The timer starts hidden, and only the in-progress branch's onText callback shows it, so
    // every other status leaves no stale timer text from a recycled row.
    timerView.setVisibility(View.GONE);

    PostItemBinder.applyColorStyle(timerView, OrderResources.color.timer_bg_color);

    EasyTextView tvOStatus = baseViewHolder.getView(OrderResources.id.tv_o_status);

    // item.getStatus() is the receiver of every comparison, so this chain needs a non-null status.
    // The first matching code wins, and the question-side CANCEL_PUBLISH code is tried before the
    // answer-task codes.
    if (item.getStatus().equals(RewardTaskStatus.CANCEL_PUBLISH.getCode())) {
      tvOStatus.Q("取消发布");
    } else if (item.getStatus().equals(AnswerTaskStatus.COMPLETE.getCode())) {
      tvOStatus.Q("已完成");
    } else if (item.getStatus().equals(AnswerTaskStatus.CANCEL_RECEIVE.getCode())) {
      tvOStatus.Q("取消任务");
    } else if (item.getStatus().equals(AnswerTaskStatus.NO_ADOPT.getCode())) {
      tvOStatus.Q("不采纳");
    } else if (item.getStatus().equals(AnswerTaskStatus.ANSWERED.getCode())) {
      tvOStatus.Q("已回答");
    } else if (item.getStatus().equals(AnswerTaskStatus.ING.getCode())) {
      // An ING task whose question status is CANCEL_PUBLISH or RE_ORDER is labelled as cancelled
      // by the asker, and in that case no timer is bound at all.
      if (RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(item.getQuestionStatus())
          ||
          RewardTaskStatus.RE_ORDER.getCode().equals(item.getQuestionStatus())) {
        tvOStatus.Q("提问者取消了发布");
      } else {
        tvOStatus.Q("进行中");
        // timerView is final so the anonymous callback can capture it and change its visibility
        // whenever PostItemBinder reports text or nothing.
        PostItemBinder.bindTimeState(item.getFinishTime(), new PostItemBinder.TimeTextCallback() {
          @Override
          public void onText(String text) {
            timerView.setVisibility(View.VISIBLE);
            timerView.Q(text);
          }

          @Override
          public void onEmpty() {
            timerView.setVisibility(View.GONE);
          }
        });
      }
    } else if (item.getStatus().equals(AnswerTaskStatus.OVER_TIME_ORDER.getCode())) {
      tvOStatus.Q("任务超时");
    } else {
      tvOStatus.Q("未知状态:" + item.getStatus());
    }
  }
}
