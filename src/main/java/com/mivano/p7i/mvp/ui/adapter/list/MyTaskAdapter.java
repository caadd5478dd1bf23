/*
 * Binds each MyTaskEntity in a load-more list to an item_my_task_layout row: the title, the
 * publisher's nickname and avatar, the distance, the position text, a status label and, for
 * in-progress tasks, a countdown. Rows are recycled, so convert resets every view it may change
 * before it decides what to show. The Disposable returned by LocationLoader.startCountdown is
 * stored in the timer view's tag under R.id.tv_timer. That tag is the only state carried from one
 * bind of a view to the next, and it lets a later bind stop the earlier countdown.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.p7i.common.dataobject.net.MyTaskEntity;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.rxjava3.disposables.Disposable;
import com.mivano.p7i.common.utils.PostItemBinder;

public class MyTaskAdapter extends BaseQuickAdapter<MyTaskEntity, BaseViewHolder> implements LoadMoreModule {
    public MyTaskAdapter() {
        // Passing null starts the adapter with no items.
        super(R.layout.item_my_task_layout, null);
    }
    @Override
    protected void convert(final BaseViewHolder holder,final MyTaskEntity entity) {
        holder.setText(R.id.tv_title,entity.getTitle());
        holder.setText(R.id.tv_nickname,entity.getPublishNickName());
        CircleImageView civ = holder.getView(R.id.avatar);
        ImageLoader.load(getContext(), civ, entity.getPublishAvatar());
        // EasyTextView설정: 距你
        final EasyTextView etv_distance = holder.getView(R.id.tv_distance);
        etv_distance.b("距你");
        // When StringUtils.isEmpty returns true for the distance, the distance view is hidden. Otherwise the
        // distance text is set.
        if(StringUtils.isEmpty(entity.getDistance()))
        {
            etv_distance.setVisibility(View.GONE);
        }
        else
        {
            etv_distance.setVisibility(View.VISIBLE);
            etv_distance.c(entity.getDistance());
        }
        LocationLoader.applyStyle(etv_distance);
        // EasyTextView설정: 좌표정보
        EasyTextView etv_pos_info = holder.getView(R.id.tv_address);
        etv_pos_info.b(entity.getPosInfo());
        LocationLoader.applyStyle(etv_pos_info);
        // EasyTextView설정: 카운트다운
        final EasyTextView etv_timer = holder.getView(R.id.tv_timer);
        // The timer is hidden by default, so a row whose status starts no countdown shows no
        // timer; only onTick below makes it visible again.
        etv_timer.setVisibility(View.GONE);
        // A recycled row first stops the countdown of the task it showed before.
        Object oldCountdown = etv_timer.getTag(R.id.tv_timer);
        if (oldCountdown instanceof Disposable) {
            ((Disposable) oldCountdown).dispose();
        }
        // The tag is cleared after disposing, so a row that lands in a branch without a countdown
        // keeps no stale Disposable.
        etv_timer.setTag(R.id.tv_timer, null);
        LocationLoader.applyBackground(etv_timer,R.color.timer_bg_color);
        // EasyTextView설정:주문(질문)%상태
        EasyTextView etv_o_status = holder.getView(R.id.tv_o_status);
        // getStatus() must not be null, because equals is called on it. The cancel-publish code
        // from RewardTaskStatus is checked before the AnswerTaskStatus codes, and the first
        // match wins.
        if(entity.getStatus().equals(RewardTaskStatus.CANCEL_PUBLISH.getCode()))
        {
            etv_o_status.c("取消发布");
        }
        else if(entity.getStatus().equals(AnswerTaskStatus.COMPLETE.getCode()))
        {
            etv_o_status.c("已完成");
        }
        else if(entity.getStatus().equals(AnswerTaskStatus.CANCEL_RECEIVE.getCode()))
        {
            etv_o_status.c("取消任务");
        }
        else if(entity.getStatus().equals(AnswerTaskStatus.NO_ADOPT.getCode()))
        {
            etv_o_status.c("不采纳");
        }
        else if(entity.getStatus().equals(AnswerTaskStatus.ANSWERED.getCode()))
        {
            etv_o_status.c("已回答");
        }
        else if(entity.getStatus().equals(AnswerTaskStatus.ING.getCode()))
        {
            // For a running answer task, the question's own state takes priority: if the question
            // was cancelled or re-ordered, the row shows the cancelled label and no countdown
            // starts. The constants sit on the left of equals, so a null question status falls
            // through to the in-progress branch instead of throwing.
            if(RewardTaskStatus.CANCEL_PUBLISH.getCode().equals(entity.getQuestionStatus())
                    ||RewardTaskStatus.RE_ORDER.getCode().equals(entity.getQuestionStatus()))
            {
                etv_o_status.c("提问者取消了发布");
            }
            else
            {
                // 在答复前的倒计时
                etv_o_status.c("进行中");
                // The returned Disposable goes into the tag so the next bind of this view can
                // dispose it. The timer stays hidden until the first tick: a task with time left
                // shows on its first onTick and is hidden again in onFinish.
                etv_timer.setTag(R.id.tv_timer, LocationLoader.startCountdown(entity.getFinishTime(), new LocationLoader.CountdownListener() {
                    @Override
                    public void onFinish() {
                        etv_timer.setVisibility(View.GONE);
                    }
                    @Override
                    public void onTick(String str) {
                        etv_timer.setVisibility(View.VISIBLE);
                        etv_timer.c(str);
                    }
                }));
            }
        }
        else if(entity.getStatus().equals(AnswerTaskStatus.OVER_TIME_ORDER.getCode()))
        {
            etv_o_status.c("任务超时");
        }
        else
        {
            // An unmatched code is shown raw after the prefix, so an unmapped status is still
            // visible instead of leaving the label blank.
            etv_o_status.c("未知状态:" + entity.getStatus());
        }
    }
}
