/*
 * Binds each FollowQuestionEntity into item_follow_question_layout, showing follow count, friendly
 * time and title. Its three tap targets (delete, share and the content area) go to the one
 * ItemActionListener set by the owner. Each call passes the holder's adapter position read at
 * click time, so a row that moved since binding still reports its current index.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.FollowQuestionEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;

/**
 * Description 我关注的问题
 */

public class FollowQuestionAdapter extends BaseQuickAdapter<FollowQuestionEntity, BaseViewHolder> {

    public FollowQuestionAdapter() {
        super(R.layout.item_follow_question_layout, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FollowQuestionEntity item) {
        addChildClickViewIds(R.id.btn_delete, R.id.btn_share);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView btnDelete = helper.getView(R.id.btn_delete);
        TextView btnShare = helper.getView(R.id.btn_share);
        EasyTextView tvFollowCount = helper.getView(R.id.tv_follow_count);
        EasyTextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout content = helper.getView(R.id.content);

        // listener is read only when a tap happens, so setListener must be called before the rows
        // can be tapped.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, helper.getAdapterPosition());
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(v, helper.getAdapterPosition());
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, helper.getAdapterPosition());
            }
        });

        tvFollowCount.b(FriendlyUtils.getNum(item.getFollowCount()));
        tvTime.b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));
        tvTitle.setText(item.getTitle());
    }

    /**
     * Receives all row taps; each call to setListener replaces it.
     */
    private ItemActionListener listener;

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the tapped view and the adapter position, which is
     * RecyclerView.NO_POSITION (-1) while the row is being removed.
     */
    public interface ItemActionListener {
        void onDeleteClick(View v, int pos);       //点击删除
        void onItemClick(View v, int pos);         //点击详情
        void onShareClick(View v, int pos);        //点击分享
    }
}
