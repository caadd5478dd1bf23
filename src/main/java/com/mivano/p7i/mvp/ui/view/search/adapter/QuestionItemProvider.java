/*
 * Binds one search result of the question kind into the list_item_question row, registered under
 * the QUESTION type code. The title is rendered from HTML, and the row shows the distance, the
 * position info, the useful count and the answer count.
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

public class QuestionItemProvider extends BaseItemProvider<QueryResultEntity> {

    @Override
    public int getItemViewType() {
        return QuestionAnswerType.QUESTION.getCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_question;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QueryResultEntity item) {
        ((TextView) helper.getView(R.id.txt_questionTitle)).setText(Html.fromHtml(item.getQuestionTitle()));

        EasyTextView city = helper.getView(R.id.user_posInfo);
        EasyTextView distance = helper.getView(R.id.txt_questionDistance);
        // Unlike the answer row, the getDistance value is handed over as it is, with no null check
        // and no formatting.
        distance.z("你距离问题");
        distance.Q(item.getDistance());

        EasyTextView usefulCount = helper.getView(R.id.txt_answerUsefulNum);
        // This view displays the question's answer count.
        EasyTextView messageCount = helper.getView(R.id.txt_answerNum);

        city.z(item.getQuestionPosInfo());
        usefulCount.z(FormatUtils.formatInteger(item.getQuestionUsefulCount()));
        messageCount.z(FormatUtils.formatInteger(item.getQuestionAnswerCount()));
    }
}
