/*
 * Renders answer-related entries of an activity feed for DynamicAdapter, under view type
 * TYPE_ANSWER with R.layout.item_dynamic_answer_layout. convert picks the subtitle from the
 * entry's action type, shows the location only when it is allowed and present, shortens the
 * summary before parsing its HTML, and fills counts, distance, times and media. In the address,
 * summary and distance branches, visibility is set explicitly both ways, so a reused holder never
 * keeps a state from an earlier item.
 */
package com.mivano.p7i.circle.mvp.ui.view.adapter.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.StringUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.circle.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.player.MediaBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerDynamicProvider extends BaseItemProvider<DynamicEntity> {

  @Override
  public int getItemViewType() {
    return DynamicAdapter.TYPE_ANSWER;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_dynamic_answer_layout;
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, DynamicEntity item) {
    CircleImageView avatarImageView = (CircleImageView) holder.getView(R.id.avatar);
    GlideImageLoader.loadCircleAvatar(getContext(), avatarImageView, item.getAvatar());
    // Only these three action types set a subtitle; they are the types DynamicAdapter maps to
    // TYPE_ANSWER. Any other type leaves the subtitle unchanged.
    if(item.getType().equals(ActionEventType.ANSWER.getCode())){
        holder.setText(R.id.subtitle, "\u56de\u7b54\u4e86\u95ee\u9898");
    }
    else if(item.getType().equals(ActionEventType.APPROVAL.getCode())){
        holder.setText(R.id.subtitle, "\u8d5e\u6210\u4e86\u56de\u7b54");
    }
    else if(item.getType().equals(ActionEventType.USEFUL_ANSWER.getCode())){
        holder.setText(R.id.subtitle, "\u89c9\u5f97\u8fd9\u4e2a\u56de\u7b54\u6709\u7528");
    }
    holder.setText(R.id.tv_question_title, item.getQuestionTitle());
    EasyTextView addressView = (EasyTextView) holder.getView(R.id.tv_address);

    // The address is hidden when the flag equals YesNoFlag.NO, and also when posInfo is empty even
    // though showing is allowed. The tag "posInfo" is set only when the address is shown.
    if(YesNoFlag.NO.getCode().equals(item.getIsShowLoc())){
      addressView.setVisibility(View.GONE);
    }else {
      addressView.setVisibility(View.VISIBLE);
      if(com.blankj.utilcode.util.StringUtils.isEmpty(item.getPosInfo())){
        addressView.setVisibility(View.GONE);
      }else{
        addressView.setVisibility(View.VISIBLE);
        addressView.z(item.getPosInfo());
        addressView.setTag("posInfo");
      }
    }

      TextView contentView = (TextView) holder.getView(R.id.tv_summary);
     // The text size is set to 14 sp on every bind.
     contentView.setTextSize(14);
      if(com.blankj.utilcode.util.StringUtils.isEmpty(item.getSummary())){
          contentView.setVisibility(View.GONE);
      }
      else {
          contentView.setVisibility(View.VISIBLE);
          // The limit of 100 is applied to the raw HTML string before parsing, so markup counts
          // toward it.
          contentView.setText(RichTextUtils.parseHtml(getContext(), StringUtils.truncate(item.getSummary(), 100)));
      }

      EasyTextView usefulCountView=(EasyTextView)holder.getView(R.id.tv_useful_count);
      EasyTextView approvalCountView=(EasyTextView)holder.getView(R.id.tv_approval_count);
     EasyTextView commentCountView=(EasyTextView)holder.getView(R.id.tv_comment_count);
     EasyTextView distanceView=(EasyTextView)holder.getView(R.id.tv_distance);
     EasyTextView  timeView=(EasyTextView)holder.getView(R.id.tv_time);
     TextView nicknameView = (TextView) holder.getView(R.id.tv_nickname);
     nicknameView.setText(item.getNickName());

      usefulCountView.z(FormatUtils.formatInteger(item.getUsefulCount()));
      approvalCountView.z(FormatUtils.formatInteger(item.getApprovalCount()));
      commentCountView.z(FormatUtils.formatInteger(item.getCommentCount()));
     // A zero distance hides the view. Otherwise the Double is narrowed to float for the compact
     // formatter and passed to Q.
     if (ValueUtils.isZeroDouble(item.getQuestionDistance())) {
       distanceView.setVisibility(View.GONE);
     }else{
       distanceView.setVisibility(View.VISIBLE);
       distanceView.Q(FormatUtils.formatCompactFloat(item.getQuestionDistance().floatValue()));
     }
     // tv_time shows the entry's creation time and tv_feed_time its feed time, both as relative
     // times.
     timeView.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));


      MaterialTextView feedTime = (MaterialTextView) holder.getView(R.id.tv_feed_time);
      feedTime.setText(FormatUtils.formatRelativeTime(item.getFeedTime()));
    // The nickname passed to the media binder falls back through TextFormatter.defaultNickname,
    // using the user id.
    MediaBinder.bindMedia(getContext(), holder, item.getMediaRes()
      ,TextFormatter.defaultNickname(item.getNickName(), item.getUserId()));

  }
}
