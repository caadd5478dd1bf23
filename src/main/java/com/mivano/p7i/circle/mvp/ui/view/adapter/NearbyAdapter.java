/*
 * Binds the question entries of a nearby list into R.layout.item_nearby_layout rows: avatar,
 * address, distance, nickname, a title with an optional reward prefix, useful and answer counts, a
 * time text and a status badge. All binding happens in convert. It first marks each holder as not
 * recyclable, so every row is bound on a view that no earlier item has changed, and branches that
 * set a view GONE never need to set it back.
 */
package com.mivano.p7i.circle.mvp.ui.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.circle.R;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.player.MediaBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearbyAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    public NearbyAdapter() {
        super(R.layout.item_nearby_layout, null);
    }

    private void bindItem(BaseViewHolder holder, QuestionEntity entity) {
        MediaBinder.bindMedia(getContext(), holder, entity.getMediaRes()
          , TextFormatter.defaultNickname(entity.getNickName(), entity.getUserId()));
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionEntity item) {
    //禁止复用该条目
        holder.setIsRecyclable(false);

        //加载图片
        CircleImageView avatarImageView = (CircleImageView) holder.getView(R.id.avatar);
        // The avatar is loaded into the circular image view through GlideImageLoader.
        GlideImageLoader.loadCircleAvatar(getContext(), avatarImageView, item.getAvatar());

        EasyTextView addressView = (EasyTextView) holder.getView(R.id.tv_address);
        addressView.z(item.getPosInfo());

        EasyTextView distanceView=(EasyTextView)holder.getView(R.id.tv_distance);
        // A zero distance hides the view instead of showing 0; otherwise the compact-formatted
        // float is passed to Q.
        if (ValueUtils.isZeroFloat(item.getDistance())) {
            distanceView.setVisibility(View.GONE);
        }else{
            distanceView.Q(FormatUtils.formatCompactFloat(item.getDistance()));
        }


       final  TextView nickname = (TextView) holder.getView(R.id.tv_nickname);
        nickname.setText(item.getNickName());

        final TextView tvTitle = (TextView) holder.getView(R.id.tv_title);

        // When the reward type equals RewardTaskFlag.YES, the title is built as one span: a yuan
        // icon, then the price, then the title text. setForegroundColor applies the tuhaojin
        // colour to the price span appended just before it. Otherwise the reward tip container is
        // hidden and the plain title is set.
        if (RewardTaskFlag.YES.getCode() == item.getRewardType()) {
          SpanUtils.with(tvTitle)
            .append(RichTextUtils.createYuanIconSpan(getContext()))
            .append(RichTextUtils.createPriceSpan(item.getMoney()))
            .setForegroundColor(ColorUtils.getColor(R.color.tuhaojin))
            .append(item.getTitle())
            .create();
        } else {
          holder.getView(R.id.container_reward_tip).setVisibility(View.GONE);
          holder.setText(R.id.tv_title, item.getTitle());
        }
        EasyTextView usefulCountView = (EasyTextView) holder.getView(R.id.tv_useful_count);
        usefulCountView.z(FormatUtils.formatCompactInteger(item.getUsefulCount()));
        EasyTextView answerCountView = (EasyTextView) holder.getView(R.id.tv_answer_count);
        answerCountView.z(FormatUtils.formatCompactInteger(item.getAnswerCount()));
        final EasyTextView timerView = (EasyTextView) holder.getView(R.id.tv_timer);
         // bindTimeState decides from the finish time whether any text is shown: onEmpty hides the
         // timer view, and onText makes it visible and passes the text to Q.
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

        final EasyTextView statusView = (EasyTextView) holder.getView(R.id.tv_reward_status);
         // Only the in-progress status gets a badge: a character decoded from an HTML entity is
         // passed to K, a fixed label to z, and the green style is applied. Every other status
         // hides the view. getRewardStatus must not be null here, because equals is called on it.
         if(item.getRewardStatus().equals(AnswerTaskStatus.ING.getCode())){
             statusView.K(EncodeUtils.htmlDecode("&#xeb19;"));
             statusView.z("\u8fdb\u884c\u4e2d");
             PostItemBinder.applyColorStyle(statusView, R.color.greenPrimary);
         }else {
           statusView.setVisibility(View.GONE);
         }


    }

}
