/*
 * Builds the rows of a list of answers to one question. The question title, fixed when the adapter
 * is built, is repeated in bold on every row. Each answer supplies its HTML summary, and
 * PostItemBinder lays out its time, location, counts and distance. A pending icon is shown only
 * for answers tied to an order that has no adoption status yet.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.common.mvp.subject.NewAnswerEntity;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.laoyoutiao.ValueUtils;

public class NewAnswerAdapter extends BaseBindingAdapter<NewAnswerEntity, BadgeViewHolder> {

    /**
     * Set once by the constructor and shared by all rows; there is no setter, so showing another
     * question takes a new adapter.
     */
    private String questionTitle;

    public NewAnswerAdapter(String questionTitle) {
        super(R.layout.item_notify_detail_new_answer_layout);
        this.questionTitle = questionTitle;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        NewAnswerEntity entity = (NewAnswerEntity) o;
        TextView tvSummary = baseViewHolder.getView(R.id.tv_summary);
        TextView tvQuestionTitle = baseViewHolder.getView(R.id.tv_question_title);
        tvQuestionTitle.setText(questionTitle);
        tvQuestionTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSummary.setText(RichTextUtils.parseHtml(getContext(), entity.getSummary()));
        PostItemBinder.bindTime(baseViewHolder, entity.getGmtCreate());
        PostItemBinder.bindAddress(baseViewHolder,entity.getIsShowLoc(), entity.getPosInfo(), entity.getCity());
        PostItemBinder.bindCounts(baseViewHolder, entity.getApprovalCount(), entity.getUsefulCount(), entity.getCommentCount());
        PostItemBinder.bindDistance(baseViewHolder, entity.getQuestionDistance());
        AppCompatImageView ivPending = baseViewHolder.getView(R.id.pending);
        // Example: orderId 0 hides the icon whatever the status. orderId 12 with a null
        // adoptStatus shows it. orderId 12 with adoptStatus 1 hides it.
        if (ValueUtils.isZeroLong(entity.getOrderId())) {
            ivPending.setVisibility(View.GONE);
        } else {
            ivPending.setVisibility(View.VISIBLE);
            if (ValueUtils.isNullInteger(entity.getAdoptStatus())) {
                ivPending.setVisibility(View.VISIBLE);
            } else {
                ivPending.setVisibility(View.GONE);
            }
        }
    }
}
