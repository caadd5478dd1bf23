/*
 * Binds each DraftEntity to an item_answer_draft row, filling in the title, the summary and the
 * creation time formatted relative to now. Taps on the delete button and on the content area go to
 * the DraftActionListener given through setClickListener, together with the row's position. That
 * listener must be set before any row is tapped, because both handlers call it without a null
 * check.
 */
package com.mivano.p7i.publish.mvp.ui.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.publish.ResourceIds;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

public class DraftAdapter extends BaseQuickAdapter<DraftEntity, BaseViewHolder> {
    private DraftActionListener clickListener;

    public DraftAdapter() {
        super(ResourceIds.layout.item_answer_draft, null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DraftEntity item) {
        EasyTextView btnDelete = (EasyTextView) viewHolder.getView(ResourceIds.id.btn_delete);
        LinearLayout contentView = (LinearLayout) viewHolder.getView(ResourceIds.id.content);
        EasyTextView tvTime = (EasyTextView) viewHolder.getView(ResourceIds.id.tv_time);

        //获取控件，填充数据（标题，摘要，时间）
        viewHolder.setText(ResourceIds.id.tv_question, item.getTitle());
        viewHolder.setText(ResourceIds.id.tv_answer, item.getSummary());
        tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // still points at the right entry after rows above it are removed or moved.
                clickListener.onDeleteClick(v, viewHolder.getAdapterPosition());
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onContentClick(v, viewHolder.getAdapterPosition());
            }
        });
    }

    public void setClickListener(DraftActionListener listener) {
        this.clickListener = listener;
    }

    public interface DraftActionListener {
        void onDeleteClick(View view, int position);
        void onContentClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
