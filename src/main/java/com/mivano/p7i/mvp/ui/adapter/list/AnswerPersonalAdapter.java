/*
 * Binds each AnswerEntity of a user's answer list into item_answer_personal: location, summary,
 * counters, distance, time and question title. Views whose data is missing are hidden. Counts and
 * times pass through FriendlyUtils for display. Taps on the address view reach the owner through
 * BaseQuickAdapter's child-click callback, and LoadMoreModule lets the list load further pages.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.helper.LocationLoader;

/**
 * Description 个人主页我回答过的
 */

public class AnswerPersonalAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> implements LoadMoreModule {

    public AnswerPersonalAdapter() {
        super(R.layout.item_answer_personal, null);
        // Registers tv_address so its taps are delivered through the adapter's child-click
        // callback.
        addChildClickViewIds(R.id.tv_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerEntity item) {
        EasyTextView tvAddress = helper.getView(R.id.tv_address);
        LocationLoader.bind(tvAddress);
        // The address shows only when the show-location flag is not NO and posInfo is non-empty;
        // otherwise it is GONE. Each branch sets visibility explicitly because a recycled holder
        // keeps the previous row's state.
        if (YesNoFlag.NO.getCode().equals(item.getIsShowLoc())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            // item设置点击地址事件
            if (StringUtils.isEmpty(item.getPosInfo())) {
                tvAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.b(item.getPosInfo());
                // The string tag "posInfo" stays on the view, where a click handler can read it.
                tvAddress.setTag("posInfo");
                addChildClickViewIds(R.id.tv_address);
            }
        }
        // 设置显示内容
        TextView tvContent = helper.getView(R.id.tv_summary);
        // Reset on every bind; the plain setTextSize(float) takes the value in sp.
        tvContent.setTextSize(14);
        if (StringUtils.isEmpty(item.getSummary())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // ContentFormatter receives the TextView as well as the summary, and its result
            // becomes the text.
            tvContent.setText(ContentFormatter.format(getContext(), tvContent, item.getSummary()));
        }

        EasyTextView tvUseful = helper.getView(R.id.tv_useful_count);
        EasyTextView tvApproval = helper.getView(R.id.tv_approval_count);
        EasyTextView tvComment = helper.getView(R.id.tv_comment_count);
        EasyTextView tvDistance = helper.getView(R.id.tv_distance);
        LocationLoader.bind(tvDistance);
        EasyTextView tvTime = helper.getView(R.id.tv_time);

        tvUseful.b(FriendlyUtils.getNum(item.getUsefulCount()));
        tvApproval.b(FriendlyUtils.getNum(item.getApprovalCount()));
        tvComment.b(FriendlyUtils.getNum(item.getCommentCount()));

        // Distance is hidden when NullUtil reports it as null; otherwise its float value is
        // formatted together with a unit.
        if (NullUtil.isNullDouble(item.getQuestionDistance())) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.c((CharSequence) FriendlyUtils.getDistanceAndUnit(item.getQuestionDistance().floatValue()));
        }
        tvTime.b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));
        TextView tvQuestionTitle = helper.getView(R.id.tv_question_title);
        tvQuestionTitle.setText(item.getQuestionTitle());
    }
}
