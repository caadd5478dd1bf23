/*
 * Binds each QuestionEntity to an item_plate_layout row showing the asker's nickname and avatar,
 * the title, and the answer and useful counts. The reward-tip and position containers of the
 * layout are hidden on every bind, so this list never shows them. Both counts pass through
 * FriendlyUtils.getNumAndUnit before display.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlateAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {
    public PlateAdapter() {
        super(R.layout.item_plate_layout);
    }
    @Override
    protected void convert(BaseViewHolder holder, QuestionEntity item) {
        LinearLayout ll_reward_tip = holder.getView(R.id.container_reward_tip);
        // These containers are hidden on each bind rather than once, because recycled rows are
        // rebound through convert and no code here ever makes them visible.
        ll_reward_tip.setVisibility(View.GONE);
        LinearLayout ll_pos = holder.getView(R.id.container_pos_info);
        ll_pos.setVisibility(View.GONE);
        TextView tv_nickName = holder.getView(R.id.tv_nickname);
        tv_nickName.setText(item.getNickName());
        CircleImageView civ = holder.getView(R.id.avatar);
        ImageLoader.load(getContext(), civ, item.getAvatar());
        EasyTextView etv_answer_cnt = holder.getView(R.id.tv_answer_count);
        etv_answer_cnt.b(FriendlyUtils.getNumAndUnit(item.getAnswerCount()));
        EasyTextView etv_useful_cnt = holder.getView(R.id.tv_useful_count);
        etv_useful_cnt.b(FriendlyUtils.getNumAndUnit(item.getUsefulCount()));
        holder.setText(R.id.tv_title,item.getTitle());
    }
}
