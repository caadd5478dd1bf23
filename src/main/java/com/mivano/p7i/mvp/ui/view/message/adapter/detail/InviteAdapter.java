/*
 * Binds one invitation notification row: an unread badge on the avatar, the invite avatar and
 * nickname, a fixed action label, the relative creation time, the question's location and
 * distance, the question title, and the useful and answer counts. Each bind reads only the
 * NotifyInviteEntity it is given and writes only to views in the row layout passed to the base
 * adapter, so no state is carried between rows.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.NotifyInviteEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.JSONUtils;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseNotifyDetailAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;
import q.rorbin.badgeview.Badge;

public class InviteAdapter extends BaseNotifyDetailAdapter<NotifyInviteEntity, BadgeViewHolder> {

    public InviteAdapter() {
        super(R.layout.item_notify_detail_invite_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object o) {
        // Both casts assume the adapter creates BadgeViewHolder rows and holds NotifyInviteEntity
        // items; any other type throws ClassCastException here.
        BadgeViewHolder badgeViewHolder = (BadgeViewHolder) holder;
        NotifyInviteEntity entity = (NotifyInviteEntity) o;
        CircleImageView avatar = (CircleImageView) badgeViewHolder.b(R.id.avatar);

        Badge badge = badgeViewHolder.getBadgeView();
        // The holder's own badge is bound to this row's avatar view again on every bind.
        badge.bindTarget(avatar);
        // The check calls equals on the YES code, so a null isRead falls into the else branch like
        // any value other than YES.
        if (YesNoFlag.YES.getCode().equals(entity.getIsRead())) {
            badge.d(0);
        } else {
            badge.setBadgeText("");
        }

        ImageLoader.loadImage(f(), avatar, entity.getInviteAvatar());
        ((TextView) badgeViewHolder.b(R.id.tv_nickname)).setText(entity.getNickName());

        TextView action = (TextView) badgeViewHolder.b(R.id.tv_action);
        TextView feedTime = (TextView) badgeViewHolder.b(R.id.tv_feed_time);
        EasyTextView locText = (EasyTextView) badgeViewHolder.b(R.id.tv_address);
        EasyTextView distanceText = (EasyTextView) badgeViewHolder.b(R.id.tv_distance);

        distanceText.b("你距离问题");
        distanceText.c((CharSequence) entity.getDistance());

        locText.b(entity.getQuestionPosInfo());

        feedTime.setText(FriendlyUtils.getFriendlyTime(entity.getGmtCreate()));
        action.setText("邀请你回答");

        TextView title = (TextView) badgeViewHolder.b(R.id.tv_title);
        // Content that parses as JSON is read as an object and only its "question" field is shown,
        // e.g. {"question":"Where to eat?"} shows Where to eat?, and a missing key gives null
        // text; any other content goes through ContentFormatter.
        if (JSONUtils.isJSONValid(entity.getContent())) {
            title.setText(JSON.parseObject(entity.getContent()).getString("question"));
        } else {
            title.setText(ContentFormatter.format(f(), title, entity.getContent()));
        }

        EasyTextView usCountText = (EasyTextView) badgeViewHolder.b(R.id.tv_useful_count);
        EasyTextView answerCountText = (EasyTextView) badgeViewHolder.b(R.id.tv_answer_count);

        usCountText.b((FriendlyUtils.getNum(entity.getUsefulCount())));
        answerCountText.b((FriendlyUtils.getNum(entity.getAnswerCount())));
    }
}
