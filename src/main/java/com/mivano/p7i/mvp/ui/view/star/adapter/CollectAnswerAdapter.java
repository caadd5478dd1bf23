/*
 * Fills one answer card for each AnswerEntity and passes two kinds of tap back to the screen.
 * convert sets the visibility and text of the location, summary and distance rows from the entity.
 * It writes the useful, approval and comment counts and the creation time through FriendlyUtils,
 * and hands the media to MediaBinder. Taps on the content area and on the btn_delete view go to
 * the OnItemActionListener set through setOnItemActionListener, along with the holder's position
 * at the moment of the tap.
 */
package com.mivano.p7i.mvp.ui.view.star.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.player.MediaBinder;

public class CollectAnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {
    /**
     * Receives content and delete taps. Both click handlers dereference it without a check, so it
     * must be set before any row can be tapped.
     */
    private OnItemActionListener itemActionListener;
    public CollectAnswerAdapter() {
        super(R.layout.item_follow_answer_layout, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, AnswerEntity item) {
        EasyTextView tv_future_distance = holder.getView(R.id.btn_delete);
        EasyTextView tv_address = holder.getView(R.id.tv_address);
        tv_address.setTag("posInfo");
        // The constant sits on the left of equals, so a null isShowLoc takes the else branch
        // instead of throwing. With the NO code the row shows the city; otherwise it shows
        // posInfo, or hides the row when posInfo is empty.
        if(YesNoFlag.NO.getCode().equals(item.getIsShowLoc())){
            tv_address.setVisibility(View.VISIBLE);
            tv_address.b(item.getCity());
        }else {
            tv_address.setVisibility(View.VISIBLE);
            if(StringUtils.isEmpty(item.getPosInfo())){
                tv_address.setVisibility(View.GONE);
            }else {
                tv_address.setVisibility(View.VISIBLE);
                tv_address.b(item.getPosInfo());
                // The id goes into the adapter-wide set of child-click ids, not into a set for
                // this row alone.
                addChildClickViewIds(R.id.tv_address);
            }
        }
        TextView tv_summary = holder.getView(R.id.tv_summary);
        if(StringUtils.isEmpty(item.getSummary())){
            tv_summary.setVisibility(View.GONE);
        }else {
            tv_summary.setVisibility(View.VISIBLE);
            tv_summary.setText(ContentFormatter.format(getContext(), tv_summary, item.getSummary()));
        }
        EasyTextView tv_useful_count = holder.getView(R.id.tv_useful_count);
        EasyTextView tv_approval_count = holder.getView(R.id.tv_approval_count);
        EasyTextView tv_comment_count = holder.getView(R.id.tv_comment_count);
        EasyTextView tv_distance = holder.getView(R.id.tv_distance);
        EasyTextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_question_title = holder.getView(R.id.tv_question_title);
        tv_useful_count.b(FriendlyUtils.getNum(item.getUsefulCount()));
        tv_approval_count.b(FriendlyUtils.getNum(item.getApprovalCount()));
        tv_comment_count.b(FriendlyUtils.getNum(item.getCommentCount()));
        // The row is hidden when NullUtil.isNullDouble is true. Otherwise the Double is narrowed
        // to float before FriendlyUtils formats it with a unit.
        if(NullUtil.isNullDouble(item.getQuestionDistance())){
            tv_distance.setVisibility(View.GONE);
        }else {
            tv_distance.setVisibility(View.VISIBLE);
            tv_distance.c((CharSequence) FriendlyUtils.getDistanceAndUnit(item.getQuestionDistance().floatValue()));
        }
        tv_time.b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));
        MediaBinder.bindMedia(getContext(), holder, item.getMediaRes());
        tv_question_title.setText(item.getQuestionTitle());
        LinearLayout content = (LinearLayout)holder.getView(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than captured at bind time, so the
                // reported position follows later inserts or removals.
                itemActionListener.onContentClick(v, holder.getAdapterPosition());
            }
        });
        tv_future_distance.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                itemActionListener.onDeleteClick(v, holder.getAdapterPosition());
            }
        });

    }

    public void setOnItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }



    public interface OnItemActionListener {
        void onContentClick(View view, int pos);
        void onDeleteClick(View view, int pos);
    }
}
