/*
 * Binds each DraftEntity into an item_answer_draft row showing its title, summary and a friendly
 * creation time. Taps on the row's delete button and content area go to the one
 * OnItemChildClickListener set through setOnItemChildListener.
 */
package com.mivano.p7i.mvp.ui.view.other.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.DraftEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;

public class DraftAdapter extends BaseQuickAdapter<DraftEntity, BaseViewHolder> {

    public DraftAdapter() {
        super(R.layout.item_answer_draft, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DraftEntity item) {

        EasyTextView btn_delete = helper.getView(R.id.btn_delete);
        LinearLayout content = helper.getView(R.id.content);
        EasyTextView tv_time = helper.getView(R.id.tv_time);

        helper.setText(R.id.tv_question, item.getTitle());
        helper.setText(R.id.tv_answer, item.getSummary());
        tv_time.b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));

        // The position is read with getAdapterPosition when the click happens, not captured at
        // bind time, so it stays correct after rows are removed or inserted. It is -1
        // (RecyclerView.NO_POSITION) if the holder no longer has a position.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildListener.onDeleteClick(v, helper.getAdapterPosition());
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildListener.onContentClick(v, helper.getAdapterPosition());
            }
        });
    }

    /**
     * convert calls only onDeleteClick and onContentClick; this adapter never invokes
     * onExtraClick.
     */
    public interface OnItemChildClickListener {

        void onDeleteClick(View view, int position);

        void onExtraClick(View view, int position);

        void onContentClick(View view, int position);

    }

    /**
     * Must be set before any row is clicked, because the row listeners call itemChildListener
     * without a null check.
     */
    public void setOnItemChildListener(OnItemChildClickListener listener) {
        this.itemChildListener = listener;
    }

    private OnItemChildClickListener itemChildListener;

}
