/*
 * Renders question-related feed entries for DynamicAdapter, under TYPE_QUESTION with
 * R.layout.item_dynamic_question_layout. convert sets a subtitle from the action type, then fills
 * the avatar, feed time, nickname, address, title and counts. The distance comes from
 * PostItemBinder.bindDistanceTo, using the question's coordinates; it answers through a callback
 * that either hides the distance view or fills it.
 */
package com.mivano.p7i.circle.mvp.ui.view.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.circle.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionDynamicProvider extends BaseItemProvider<DynamicEntity> {

  @Override
  public int getItemViewType() {
    return DynamicAdapter.TYPE_QUESTION;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_dynamic_question_layout;
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, DynamicEntity item) {

      // QUESTION and PLATE_QUESTION use the same subtitle string, and USEFUL_QUESTION has its own;
      // other types leave the subtitle unchanged.
      if(item.getType().equals(ActionEventType.QUESTION.getCode())){
          holder.setText(R.id.subtitle, "\u63d0\u4e86\u4e2a\u95ee\u9898");
      }
      else if(item.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())){
          holder.setText(R.id.subtitle, "\u89c9\u5f97\u8fd9\u4e2a\u95ee\u9898\u95ee\u5f97\u597d");
      }
      else if(item.getType().equals(ActionEventType.PLATE_QUESTION.getCode())){
          holder.setText(R.id.subtitle, "\u63d0\u4e86\u4e2a\u95ee\u9898");
      }
    CircleImageView avatarImageView = (CircleImageView) holder.getView(R.id.avatar);
    GlideImageLoader.loadCircleAvatar(getContext(), avatarImageView, item.getAvatar());

      MaterialTextView feedTime = (MaterialTextView) holder.getView(R.id.tv_feed_time);
      feedTime.setText(FormatUtils.formatRelativeTime(item.getFeedTime()));
      TextView nicknameView = (TextView) holder.getView(R.id.tv_nickname);
      nicknameView.setText(item.getNickName());
      EasyTextView addressView = (EasyTextView) holder.getView(R.id.tv_address);


      // The text is passed to z even when it will be hidden. The expression below then hides the
      // address when the flag equals YesNoFlag.NO or posInfo is empty, and shows it otherwise, so
      // a reused holder always gets an explicit state.
      addressView.z(item.getPosInfo());
      addressView.setVisibility(YesNoFlag.NO.getCode().equals(item.getIsShowLoc())
              || TextUtils.isEmpty(item.getPosInfo()) ? View.GONE : View.VISIBLE);

      holder.setText(R.id.tv_title, item.getQuestionTitle());
      EasyTextView usefulCountView=(EasyTextView)holder.getView(R.id.tv_useful_count);

    // Counts use the compact integer format, unlike the answer provider's formatInteger.
    usefulCountView.z(FormatUtils.formatCompactInteger(item.getUsefulCount()));
     EasyTextView answerCountView=(EasyTextView)holder.getView(R.id.tv_answer_count);
    answerCountView.z(FormatUtils.formatCompactInteger(item.getAnswerCount()));
    final EasyTextView distanceView=(EasyTextView)holder.getView(R.id.tv_distance);
    // The show-location flag goes along with the coordinates, leaving the decision to
    // bindDistanceTo. Both callbacks set visibility explicitly, since the holder may have been
    // hidden for an earlier item.
    PostItemBinder.bindDistanceTo(item.getIsShowLoc(), item.getQuestionLat(), item.getQuestionLng(), new PostItemBinder.DistanceCallback() {
      @Override
      public void onNoLocation() {
        distanceView.setVisibility(View.GONE);
      }

      @Override
      public void onDistance(String text) {
        distanceView.setVisibility(View.VISIBLE);
        distanceView.Q(text);
      }
    });

  }
}
