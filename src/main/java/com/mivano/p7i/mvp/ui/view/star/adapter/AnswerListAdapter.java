/*
 * Binds each AnswerEntity to one row of the answer-list layout, and forwards taps on the row card
 * and on the reply button to a single listener. convert runs on every bind, including rebinds of
 * recycled rows, so each optional view (location, summary, distance) has its visibility set on
 * every path, not only when it is hidden. Counts, distance and creation time go through
 * FormatUtils, and the summary goes through RichTextUtils to build mention spans. Avatar and
 * nickname media go through MediaBinder. Each click reports the holder's adapter position at tap
 * time to the OnItemChildClickListener given through setListener.
 */
package com.mivano.p7i.mvp.ui.view.star.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.player.MediaBinder;

/**
 * 回答列表
 */
public class AnswerListAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {

    /**
     * Receives both click callbacks from every row. It is read when a tap happens, not at bind
     * time, so setListener has to be called before the first tap.
     */
    private AnswerListAdapter.OnItemChildClickListener listener;

    public AnswerListAdapter() {
        // The row layout id is used for every item, and null is passed as the initial data list.
        super(R.layout.star_adapter_answer_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerEntity entity) {

        EasyTextView btnReply = holder.getView(R.id.star_btn_check_reply_list);

        // 回答的城市，位置信息
        EasyTextView posInfo = holder.getView(R.id.common_adapter_ask_list_geo);
        posInfo.setTag("posInfo");
        // When the flag equals NO, the city is shown instead of the position text; otherwise the
        // position text is shown, and the view is hidden when StringUtils.isEmpty is true for it.
        if (YesNoFlag.NO.getCode().equals(entity.getIsShowLoc())) {
            posInfo.setVisibility(View.VISIBLE);
            posInfo.z(entity.getCity());
        } else {
            // Made visible first so that a recycled row which was hidden is reset; it is then
            // hidden again below when there is no position text.
            posInfo.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(entity.getPosInfo())) {
                posInfo.setVisibility(View.GONE);
            } else {
                posInfo.setVisibility(View.VISIBLE);
                posInfo.z(entity.getPosInfo());
                // The geo view is registered for the base adapter's child-click handling only when
                // position text is shown; the city branch never registers it.
                addChildClickViewIds(R.id.common_adapter_ask_list_geo);
            }
        }

        // 摘要
        TextView tvSummary = holder.getView(R.id.anti_adapter_ask_item_summary);

        if (StringUtils.isEmpty(entity.getSummary())) {
            tvSummary.setVisibility(View.GONE);
        } else {
            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText(RichTextUtils.createMentionSpans(getContext(), entity.getSummary()));
        }

        // 有用
        final EasyTextView useful = holder.getView(R.id.star_adapter_reply_list_useful);

        // 赞同
        final EasyTextView elegant= holder.getView(R.id.common_adapter_ask_list_voted);

        // 评论
        final EasyTextView comment = holder.getView(R.id.common_comments);

        // 距离
        final EasyTextView distance = holder.getView(R.id.star_adapter_reply_list_distance);

        // 回答时间
        final EasyTextView time = holder.getView(R.id.star_adapter_reply_list_time);

        // 标题
        TextView questionTitle = holder.getView(R.id.star_adapter_reply_list_title);

        useful.z(FormatUtils.formatInteger(entity.getUsefulCount()));
        elegant.z(FormatUtils.formatInteger(entity.getApprovalCount()));
        comment.z(FormatUtils.formatInteger(entity.getCommentCount()));
        // Distance is hidden when ValueUtils.isZeroDouble reports zero, and otherwise the value is
        // narrowed to float before formatting.
        if (ValueUtils.isZeroDouble(entity.getQuestionDistance())) {
            distance.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
            distance.Q(FormatUtils.formatCompactFloat(entity.getQuestionDistance().floatValue()));
        }

        time.z(FormatUtils.formatRelativeTime(entity.getGmtCreate()));

        MediaBinder.bind(getContext(), holder, entity.getMediaRes(),
                TextFormatter.defaultNickname(entity.getNickName(),
                        entity.getUserId()));

        questionTitle.setText((entity.getQuestionTitle()));
        LinearLayout parentCard = holder.getView(R.id.star_adapter_reply_list_parent_card);
        parentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the position follows later inserts or
                // removals; RecyclerView returns NO_POSITION (-1) when the row has no current
                // position.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(v, holder.getAdapterPosition());
            }
        });

    }

    public interface OnItemChildClickListener {
        void onItemClick(View v, int position);
        void onButtonClick(View v, int position);
    }

    public void setListener(AnswerListAdapter.OnItemChildClickListener listener) {
        this.listener = listener;
    }
}
