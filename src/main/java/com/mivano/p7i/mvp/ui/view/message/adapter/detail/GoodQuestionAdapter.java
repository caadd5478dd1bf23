/*
 * Binds one good-question notification row. It shows the sender's avatar and nickname, a distance
 * label with the distance value, the question's address, a relative time, and a fixed action
 * sentence. It also shows the question title and the useful and answer counts, both counts
 * formatted by FriendlyUtils.getNum.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.NotifyGoodQuestionEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.JSONUtils;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseNotifyDetailAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodQuestionAdapter extends BaseNotifyDetailAdapter<NotifyGoodQuestionEntity, BadgeViewHolder> {

    public GoodQuestionAdapter() {
        super(R.layout.item_notify_detail_invite_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object rawItem) {
        BadgeViewHolder hd = (BadgeViewHolder) holder;
        // Both casts require a BadgeViewHolder holder and a NotifyGoodQuestionEntity item;
        // otherwise they throw ClassCastException.
        NotifyGoodQuestionEntity item = (NotifyGoodQuestionEntity) rawItem;


        CircleImageView avatar = (CircleImageView) hd.b(R.id.avatar);
        ImageLoader.load(f(), avatar, item.getFromAvatar());
        ((TextView) hd.b(R.id.tv_nickname)).setText(item.getFromNickName());
        TextView tvAction = ((TextView) hd.b(R.id.tv_action));
        TextView tv_feed_time = (TextView) hd.b(R.id.tv_feed_time);
        EasyTextView tv_address = ((EasyTextView) hd.b(R.id.tv_address));
        EasyTextView tv_distance = ((EasyTextView) hd.b(R.id.tv_distance));
        tv_distance.b("你距离问题");
        tv_distance.c((CharSequence) item.getDistance());
        tv_address.b(item.getQuestionPosInfo());
        // Unlike AUAdapter, which uses the feed's creation time, this feed-time view shows the
        // notification's own creation time.
        tv_feed_time.setText(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));

        tvAction.setText("觉得你这个问题问得好");

        TextView tv_title = ((TextView) hd.b(R.id.tv_title));
        // Content accepted by isJSONValid is parsed as an object, and its question field becomes
        // the title; a missing field makes getString return null. Any other content goes through
        // ContentFormatter.
        if (JSONUtils.isJSONValid(item.getContent())) {
            JSONObject obj = JSON.parseObject(item.getContent());
            tv_title.setText(obj.getString("question"));
        } else {
            tv_title.setText(ContentFormatter.format(f(), tv_title, item.getContent()));
        }
        EasyTextView tv_like = ((EasyTextView) hd.b(R.id.tv_useful_count));
        EasyTextView tv_answer = ((EasyTextView) hd.b(R.id.tv_answer_count));
        tv_like.b(FriendlyUtils.getNum(item.getUsefulCount()));
        tv_answer.b(FriendlyUtils.getNum(item.getAnswerCount()));
    }
}
