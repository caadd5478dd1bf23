/*
 * Binds question-related feed events (QUESTION, PLATE_QUESTION, USEFUL_QUESTION) into
 * item_dynamic_question_layout for the TYPE_QUESTION view type. convert fills subtitle, avatar,
 * feed time, nickname, address, title and compact counters. It then asks PostItemBinder for a
 * distance from the question's coordinates and shows or hides the distance view from a callback.
 * QuestionNoLocationProvider runs this bind first and restyles two views afterwards.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.ActionEventType;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 问题Provider
 */
public class QuestionDynamicProvider extends BaseItemProvider<DynamicEntity> {

    @Override
    public int getItemViewType() {
        return DynamicMultiTypeAdapter.TYPE_QUESTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_question_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicEntity item) {
        TextView subtitle = helper.getView(R.id.subtitle);
        // 如果是提问
        if (item.getType().equals(ActionEventType.QUESTION.getCode())||
                item.getType().equals(ActionEventType.PLATE_QUESTION.getCode())) {
            subtitle.setText("提了个问题");
        } else if (item.getType().equals(ActionEventType.USEFUL_QUESTION.getCode())) {
            // 如果是觉得问题问得好
            subtitle.setText("觉得这个问题问得好");
        }

        // 填充数据
        CircleImageView headIcon = helper.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), headIcon, item.getAvatar());
        // Feed推送时间
        MaterialTextView feedTime = helper.getView(R.id.tv_feed_time);
        feedTime.setText(FormatUtils.formatRelativeTime(item.getFeedTime()));
        // 填充Feed头像的用户昵称
        TextView nickname = helper.getView(R.id.tv_nickname);
        nickname.setText(item.getNickName());
        // 地址
        EasyTextView tvAddress = helper.getView(R.id.tv_address);
        // Hidden when the author turned location display off or there is no position text.
        tvAddress.z(item.getPosInfo());
        // z receives the position text on every bind before visibility is decided, and
        // TextUtils.isEmpty treats null and "" alike.
        tvAddress.setVisibility(YesNoFlag.NO.getCode().equals(item.getIsShowLoc())
                || TextUtils.isEmpty(item.getPosInfo()) ? View.GONE : View.VISIBLE);
        // 问题标题
        helper.setText(R.id.tv_title, item.getQuestionTitle());
        // 有用和回答的数量
        EasyTextView tvUsefulCount = helper.getView(R.id.tv_useful_count);
        // Unlike the answer rows, counts here go through formatCompactInteger, and the second
        // counter is the answer count.
        tvUsefulCount.z(FormatUtils.formatCompactInteger(item.getUsefulCount()));
        EasyTextView tvAnswerCount = helper.getView(R.id.tv_answer_count);
        tvAnswerCount.z(FormatUtils.formatCompactInteger(item.getAnswerCount()));
        // 距离
        final EasyTextView distanceView = helper.getView(R.id.tv_distance);
        // Distance is computed from the question's latitude and longitude rather than a stored
        // value; PostItemBinder picks the callback from the show-location flag and coordinates.
        // onNoLocation hides the view, and onDistance shows it and passes the string to Q.
        PostItemBinder.bindDistanceTo(item.getIsShowLoc(),
                item.getQuestionLat(), item.getQuestionLng(),
                new PostItemBinder.DistanceCallback() {
                    @Override
                    public void onNoLocation() {
                        distanceView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDistance(String distance) {
                        distanceView.setVisibility(View.VISIBLE);
                        distanceView.Q(distance);
                    }
                });
    }
}
