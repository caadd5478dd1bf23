/*
 * Binds one row of a notification-detail list where another user found an answer useful, approved
 * it, or called a question good. It fills in the sender's avatar, nickname and relative feed time,
 * and picks the action sentence from the type code. Location, counts, distance and time are
 * delegated to LocationLoader. The row ends with a content summary whose source depends on whether
 * the content parses as JSON.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.JSONUtils;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseNotifyDetailAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class AUAdapter extends BaseNotifyDetailAdapter<NotifyAUEntity, BadgeViewHolder> {

    public AUAdapter() {
        super(R.layout.item_notify_detail_au_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object rawItem) {
        // Each item must be a NotifyAUEntity; any other class throws ClassCastException here.
        NotifyAUEntity item = (NotifyAUEntity) rawItem;
        CircleImageView avatar = (CircleImageView) holder.getView(R.id.avatar);
        ImageLoader.load(f(), avatar, item.getFromAvatar());
        ((TextView) holder.getView(R.id.tv_nickname)).setText(item.getFromNickName());
        TextView tvAction = ((TextView) holder.getView(R.id.tv_action));
        TextView tv_feed_time = (TextView) holder.getView(R.id.tv_feed_time);
        tv_feed_time.setText(FriendlyUtils.getFriendlyTime(item.getFeedGmtCreate()));
        // Only these three type codes set the action text; any other code leaves tv_action as it
        // was.
        if (item.getType().equals(NotifyType.USEFUL.getCode())) {
            tvAction.setText("觉得你的回答有用");
        } else if (item.getType().equals(NotifyType.APPROVAL.getCode())) {
            tvAction.setText("赞成你的回答");
        } else if (item.getType().equals(NotifyType.GOOD_QUESTION.getCode())) {
            tvAction.setText("觉得你这个问题问得好");
        }


        // 位置
        LocationLoader.bindLocation(holder, item.getIsShowLoc(), item.getPosInfo(), item.getCity());
        // 赞成、有用、评论数
        LocationLoader.bindCounts(holder, item.getApprovalCount(), item.getUsefulCount(), item.getCommentCount());
        // 距离
        LocationLoader.bindDistance(holder, item.getQuestionDistance());
        // 时间
        LocationLoader.bindTime(holder, item.getGmtCreate());

        // 加载内容摘要
        TextView tv_summary = ((TextView) holder.getView(R.id.tv_summary));
        // A JSON object shows its "question" field; rich content (a JSON array) shows the summary.
        Object json = JSONUtils.isJSONValid(item.getContent()) ? JSON.parse(item.getContent()) : null;
        // JSON.parse runs only after isJSONValid accepts the text; otherwise json stays null.
        if (json instanceof JSONObject) {
            tv_summary.setText(((JSONObject) json).getString("question"));
        } else {
            // Any parsed value that is not an object takes the summary, not only an array. Text
            // rejected by isJSONValid is formatted from the raw content instead. For example,
            // plain text hello gives a null json, so getContent() is formatted.
            tv_summary.setText(ContentFormatter.format(f(), tv_summary, json != null ? item.getSummary() : item.getContent()));
        }
    }
}
