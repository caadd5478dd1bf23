/*
 * Binds one new-answer notification row. The question title is supplied once at construction and
 * shown in bold on every row, while the answer summary goes through ContentFormatter and the time,
 * address, counts and distance are handed to LocationLoader helpers that work on the holder
 * directly. A pending marker is shown or hidden from the entity's order id and adopt status.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.NewAnswerEntity;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseNotifyDetailAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

public class NewAnswerAdapter extends BaseNotifyDetailAdapter<NewAnswerEntity, BadgeViewHolder> {
    /**
     * Shared by every row of this adapter; it is never read from the entities.
     */
    private String questionTitle;

    public NewAnswerAdapter(String title) {
        super(R.layout.item_notify_detail_new_answer_layout);
        this.questionTitle = title;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object o) {
        NewAnswerEntity entity = (NewAnswerEntity) o;
        TextView summary = (TextView) holder.getView(R.id.tv_summary);
        TextView questionTitleTextView = (TextView) holder.getView(R.id.tv_question_title);
        questionTitleTextView.setText(questionTitle);
        questionTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        summary.setText(ContentFormatter.format(f(), summary, entity.getSummary()));

        LocationLoader.bindTime(holder, entity.getGmtCreate());
        LocationLoader.bindAddress(holder, entity.getIsShowLoc(), entity.getPosInfo(), entity.getCity());
        // Only the useful count is converted with Integer.valueOf before being passed; the
        // approval and comment counts go through as the entity returns them.
        LocationLoader.bindCounts(holder,
                entity.getApprovalCount(),
                Integer.valueOf(entity.getUsefulCount()),
                entity.getCommentCount());

        LocationLoader.bindDistance(holder, entity.getQuestionDistance());

        ImageView pendingImageView = (AppCompatImageView) holder.getView(R.id.pending);
        // Net result: the marker is hidden when isNullLong holds for the order id; otherwise it is
        // visible only when isNullInt holds for the adopt status and hidden when it does not.
        if (NullUtil.isNullLong(entity.getOrderId())) {
            pendingImageView.setVisibility(View.GONE);
        } else {
            pendingImageView.setVisibility(View.VISIBLE);
            if (NullUtil.isNullInt(entity.getAdoptStatus())) {
                pendingImageView.setVisibility(View.VISIBLE);
            } else {
                pendingImageView.setVisibility(View.GONE);
            }
        }
    }
}
