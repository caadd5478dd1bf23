/*
 * Renders each nearby question as one row of item_nearby_layout. It fills the poster's avatar and
 * nickname, the position and distance, a title with an optional reward prefix, the useful and
 * answer counts, a countdown to the finish time and a reward status badge. convert runs once for
 * each bound row and is the only place the row's views are updated. Rows are marked
 * non-recyclable, so the visibility changes made for one question stay with that row.
 */
package com.mivano.p7i.mvp.ui.view.circle.adapter;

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
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.support.ContentFormatter;
import com.mivano.p7i.support.LocationLoader;
import com.mivano.p7i.support.MediaBinder;

import de.hdodenhof.circleimageview.CircleImageView;
import com.mivano.p7i.common.utils.PostItemBinder;

/**
 * 问题列表(附近)
 */
public class NearByAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    public NearByAdapter() {
        // Every row is inflated from the same single layout, and the adapter starts with no list.
        super(R.layout.item_nearby_layout, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, QuestionEntity bean) {
        // Keeps holders out of the recycle pool. Several branches below only hide views (distance,
        // reward tip, reward status) and never show them again, so a reused holder would carry a
        // hidden view over to the next question. It also keeps each countdown callback tied to the
        // row it was started for.
        holder.setIsRecyclable(false);
        // 头像
        final CircleImageView avatar = holder.getView(R.id.avatar);
        ImageLoader.load(f(), avatar, bean.getAvatar());

        // 位置信息
        final EasyTextView tv_address = holder.getView(R.id.tv_address);
        tv_address.b(bean.getPosInfo());
        // 距离信息
        final EasyTextView tv_distance = holder.getView(R.id.tv_distance);
        // A null distance hides the label. Otherwise the value is converted to a float and
        // formatted with its unit by FriendlyUtils.
        if(NullUtil.isNullFloat(bean.getDistance())){
            tv_distance.setVisibility(View.GONE);
        }else{
            tv_distance.c((CharSequence) FriendlyUtils.getDistanceAndUnit(bean.getDistance().floatValue()));
        }

        // 昵称
        final TextView tv_nickname = holder.getView(R.id.tv_nickname);
        tv_nickname.setText(bean.getNickName());
        // 标题
        final TextView tv_title = holder.getView(R.id.tv_title);
        // 打赏文本与金额
        if (RewardTaskFlag.YES.getCode() == bean.getRewardType()) {
            SpanUtils.with(tv_title).a(ContentFormatter.getRewardLabel(f())).a(ContentFormatter.formatMoney(bean.getMoney())).g(ColorUtils.getColor(R.color.tuhaojin)).a((CharSequence) bean.getTitle()).b();
        } else {
            holder.getView(R.id.container_reward_tip).setVisibility(View.GONE);
            holder.a(R.id.tv_title, bean.getTitle());
        }

        // 有用
        final EasyTextView tv_useful_count = holder.getView(R.id.tv_useful_count);
        // Both counts are formatted through FriendlyUtils before being shown.
        tv_useful_count.b(FriendlyUtils.getNumAndUnit(bean.getUsefulCount()));
        // 回答
        final EasyTextView tv_answer_count = holder.getView(R.id.tv_answer_count);
        tv_answer_count.b(FriendlyUtils.getNumAndUnit(bean.getAnswerCount()));
        // 剩余时间
        final EasyTextView timerView = holder.getView(R.id.tv_timer);
        // The countdown runs toward finishTime. Each tick makes the timer visible and writes the
        // remaining time string, and the finish callback hides it. The callbacks hold timerView
        // directly rather than looking it up through the holder.
        LocationLoader.startCountdown(bean.getFinishTime(), new PostItemBinder.CountdownCallback() {
            @Override
            public void onFinish() {
                timerView.setVisibility(View.GONE);
            }

            @Override
            public void onTick(String time) {
                timerView.setVisibility(View.VISIBLE);
                timerView.c((CharSequence) time);
            }
        });

        // 悬赏状态进行中
        final EasyTextView tv_reward_status = holder.getView(R.id.tv_reward_status);
        // Only an in-progress reward (AnswerTaskStatus.ING) shows the status badge, tinted with
        // greenPrimary. Every other status hides it.
        if (bean.getRewardStatus().equals(AnswerTaskStatus.ING.getCode())) {
            // The badge is given an HTML character entity decoded by EncodeUtils, then the
            // in-progress label.
            tv_reward_status.b(EncodeUtils.htmlDecode("&#xeb19;"));
            tv_reward_status.b("进行中");
            LocationLoader.tintView(tv_reward_status, R.color.greenPrimary);
        } else {
            tv_reward_status.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the question's media resources to MediaBinder together with this row's holder.
     */
    private void bindMedia(BaseViewHolder holder, QuestionEntity bean) {
        MediaBinder.bind(f(), holder, bean.getMediaRes());
    }


}
