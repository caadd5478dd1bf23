/*
 * Binds one search result of the answer kind into the list_item_answer row. It claims the ANSWER
 * type code so that the multi-type adapter routes those entities here. It then fills in the
 * question title, the answer body, distance, city, three counters and a relative creation time
 * from the entity.
 */
package com.mivano.p7i.mvp.ui.view.search.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.R;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;

public class AnswerItemProvider extends BaseItemProvider<QueryResultEntity> {

    @Override
    public int getItemViewType() {
        return QuestionAnswerType.ANSWER.getCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_answer;
    }

    /**
     * Title and content pass through Html.fromHtml, so any markup in them is rendered as styled
     * text instead of being shown literally.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, QueryResultEntity item) {
        ((TextView) helper.getView(R.id.txt_questionTitle)).setText(Html.fromHtml(item.getQuestionTitle()));
        ((TextView) helper.getView(R.id.txt_answerContent)).setText(Html.fromHtml(item.getContent()));

        EasyTextView city = helper.getView(R.id.user_posInfo);
        EasyTextView distance = helper.getView(R.id.txt_questionDistance);
        distance.z("距离问题");
        // The label is set on every bind. The distance value is set only when the entity has one;
        // it is converted to float and formatted by formatCompactFloat.
        if (item.getQuestionDistance() != null) {
            distance.Q(FormatUtils.formatCompactFloat(item.getQuestionDistance().floatValue()));
        }
        city.z(item.getAnswerCity());

        EasyTextView usefulCount = helper.getView(R.id.txt_answerUsefulNum);
        EasyTextView approvalCount = helper.getView(R.id.txt_approvalNum);
        EasyTextView messageCount = helper.getView(R.id.txt_answerMsgNum);
        // Each counter goes through formatInteger before display, and the comment count fills the
        // message view.
        usefulCount.z(FormatUtils.formatInteger(item.getAnswerUsefulCount()));
        approvalCount.z(FormatUtils.formatInteger(item.getAnswerApprovalCount()));
        messageCount.z(FormatUtils.formatInteger(item.getAnswerCommentCount()));

        EasyTextView updateTime = helper.getView(R.id.txt_updateTime);
        // gmtCreate is shown as a relative time.
        updateTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));
    }
}
