/*
 * Binds FollowQuestionEntity items to the follow-question row layout and forwards taps to one
 * ItemChildClickListener. Each bind shows the title, the formatted follow count and the relative
 * creation time. It also attaches three click handlers that read the row position only when
 * tapped.
 */
package com.mivano.p7i.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.detail.mvp.model.api.subject.FollowQuestionEntity;

public class FollowQuestionAdapter extends BaseQuickAdapter<FollowQuestionEntity, BaseViewHolder> {


    /**
     * Each callback gets the tapped view and the row's adapter position. The summary text calls
     * onPrimaryClick, the whole item layout onSecondaryClick and the views count onLayoutClick.
     */
    public interface ItemChildClickListener {

        /**
         * 主操作入口
         */
        void onPrimaryClick(View view, int position);

        /**
         * 次操作入口
         */
        void onSecondaryClick(View view, int position);

        void onLayoutClick(View view, int position);

    }

    /**
     * Must be set through setClickListener before any row is tapped, since the handlers call it
     * without a null check.
     */
    private ItemChildClickListener clickListener;


    public FollowQuestionAdapter() {
        super(R.layout.list_item_follow_question,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, final FollowQuestionEntity subject) {

        // Registers the summary and views-count ids as child-click views with the base adapter,
        // repeated on every bind.
        this.addChildClickViewIds(R.id.summaryTextView, R.id.viewsCount);

        final TextView titleTextView = holder.getView(R.id.questionTitle);

        EasyTextView summaryTextView = holder.getView(R.id.summaryTextView);
        EasyTextView browseInfo = holder.getView(R.id.followInfo);


        final TextView viewsCount = holder.getView(R.id.viewsCount);
        final EasyTextView repliesCount = holder.getView(R.id.repliesCount);

        LinearLayout itemLayout = holder.getView(R.id.questionFollowLayout);

        // getAdapterPosition is read at click time, not bind time, so the position follows inserts
        // and removals. It is RecyclerView.NO_POSITION (-1) once the row has left the adapter.
        summaryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onPrimaryClick(v,holder.getAdapterPosition());
            }
        });

        viewsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onLayoutClick(v,holder.getAdapterPosition());
            }
        });

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSecondaryClick(v,holder.getAdapterPosition());
            }
        });

        browseInfo.z(FormatUtils.formatInteger(subject.getFollowCount()));

        repliesCount.z(FormatUtils.formatRelativeTime(subject.getGmtCreate()));

        titleTextView.setText(subject.getTitle());

    }

    public void setClickListener(ItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
