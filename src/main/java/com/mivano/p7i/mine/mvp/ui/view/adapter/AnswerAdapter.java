/*
 * Binds a user's own answers into item_answer_personal rows with load-more paging: question title,
 * location text, HTML summary, three formatted counters, distance and relative time. Taps on the
 * address view are reported as child clicks. Each bind sets every view's visibility explicitly, so
 * a recycled row never keeps the previous answer's show or hide state.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.mine.R;

/**
 * 用户回答列表适配器
 */
public class AnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Registering tv_address here lets the owning screen receive child-click events for the
     * address view.
     */
    public AnswerAdapter() {
        super(R.layout.item_answer_personal, null);
        addChildClickViewIds(R.id.tv_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerEntity item) {
        EasyTextView view1 = helper.getView(R.id.tv_address);
        // The address style is reset before any branch runs, so every bind starts from the same
        // state whatever this holder showed before.
        PostItemBinder.resetStyle(view1);
        TextView tvSummary = helper.getView(R.id.tv_summary);
        // 显示地址
        if(YesNoFlag.NO.getCode().equals(item.getIsShowLoc())){
            view1.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            // 设置地址信息
            if(StringUtils.isEmpty(item.getPosInfo())){
                view1.setVisibility(View.GONE);
            } else {
                view1.setVisibility(View.VISIBLE);
                view1.z(item.getPosInfo());
                view1.setTag("posInfo");
                addChildClickViewIds(R.id.tv_address);
            }
        }
        // Text size is fixed at 14 on every bind. The summary is rendered as HTML and hidden when
        // StringUtils.isEmpty is true for it.
        tvSummary.setTextSize(14);
        if(StringUtils.isEmpty(item.getSummary())){
            tvSummary.setVisibility(View.GONE);
        } else {
            tvSummary.setVisibility(View.VISIBLE);
            // parseHtml turns the summary markup into styled text; unlike the dynamic feed
            // provider, the summary is not truncated first.
            tvSummary.setText(RichTextUtils.parseHtml(getContext(), item.getSummary()));
        }
        EasyTextView usefulCount = helper.getView(R.id.tv_useful_count);
        EasyTextView approvalCount = helper.getView(R.id.tv_approval_count);
        EasyTextView commentCount = helper.getView(R.id.tv_comment_count);
        EasyTextView tvDistance = helper.getView(R.id.tv_distance);
        PostItemBinder.resetStyle(tvDistance);
        EasyTextView tvTime = helper.getView(R.id.tv_time);

        usefulCount.z(FormatUtils.formatInteger(item.getUsefulCount()));
        approvalCount.z(FormatUtils.formatInteger(item.getApprovalCount()));
        commentCount.z(FormatUtils.formatInteger(item.getCommentCount()));
        // Distance is hidden when isZeroDouble reports the question distance as zero; otherwise it
        // is narrowed to float, formatted compactly and passed to Q.
        if(ValueUtils.isZeroDouble(item.getQuestionDistance())){
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.Q(FormatUtils.formatCompactFloat(item.getQuestionDistance().floatValue()));
        }
        tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));
        TextView tvQuestion = helper.getView(R.id.tv_question_title);
        tvQuestion.setText(item.getQuestionTitle());
    }
}
