/*
 * Binds each TaskEntity to an item_task_layout row with its title, relative creation time and an
 * order status label. The mapping from order status to label is the same as in MyTaskAdapter,
 * including the question-status override for in-progress orders, but this adapter starts no
 * countdown. The question-status view is hidden on every bind and nothing here shows it.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.p7i.common.dataobject.net.TaskEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.log.L;

public class TaskReceiveAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {
    public TaskReceiveAdapter() {
        super(R.layout.item_task_layout, null);
    }
    @Override
    protected void convert(BaseViewHolder holder, TaskEntity entity) {
        L.json(entity);
        // 问题标题
        holder.setText(R.id.tv_title,entity.getTitle());
        // 时间
        EasyTextView time = holder.getView(R.id.tv_time);
        time.b(FriendlyUtils.getFriendlyTime(entity.getGmtCreate()));
        // 订单状态
        EasyTextView o_status = holder.getView(R.id.tv_o_status);
        // 问题状态: 隐藏
        EasyTextView q_status = holder.getView(R.id.tv_q_status);
        q_status.setVisibility(View.GONE);
        // getOrderStatus() must not be null, because equals is called on it. The codes are tested
        // in order and the first match wins, with the RewardTaskStatus cancel-publish code checked
        // before the AnswerTaskStatus codes.
        if(entity.getOrderStatus().equals(RewardTaskStatus.CANCEL_PUBLISH.getCode()))
        {
            o_status.b("取消发布");
        }
        else if(entity.getOrderStatus().equals(AnswerTaskStatus.COMPLETE.getCode()))
        {
            o_status.b("已完成");
        }
        else if(entity.getOrderStatus().equals(AnswerTaskStatus.CANCEL_RECEIVE.getCode()))
        {
            o_status.b("取消任务");
        }
        else if(entity.getOrderStatus().equals(AnswerTaskStatus.NO_ADOPT.getCode()))
        {
            o_status.b("不采纳");
        }
        else if(entity.getOrderStatus().equals(AnswerTaskStatus.ANSWERED.getCode()))
        {
            o_status.b("已回答");
        }
        else if(entity.getOrderStatus().equals(AnswerTaskStatus.ING.getCode()))
        {
            // For an in-progress order, a question status of cancel-publish or re-order takes
            // priority. A null question status is allowed because the constants sit on the left of
            // equals.
            if(RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(entity.getQuestionStatus())
                    ||RewardTaskStatus.RE_ORDER.getCode().equals(entity.getQuestionStatus()))
            {
                o_status.b("提问者取消了发布");
            }
            else
            {
                o_status.b("进行中");
            }
        }
        else if(entity.getOrderStatus().equals(AnswerTaskStatus.OVER_TIME_ORDER.getCode()))
        {
            o_status.b("任务超时");
        }
        else
        {
            // An unmatched order status is shown raw after the prefix, so an unmapped code is
            // still visible.
            o_status.b("未知状态:" + entity.getOrderStatus());
        }
    }
}
