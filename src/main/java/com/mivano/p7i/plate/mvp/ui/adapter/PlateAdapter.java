/*
 * Binds a mixed list of question rows and ad rows for the plate screen's recycler view and picks
 * each row's layout from the entity's item type. Ad rows show only an image loaded with Glide.
 * Question rows fill in the nickname, avatar, answer and useful counts, and the title. The adapter
 * also carries the load-more module used for paging.
 */
package com.mivano.p7i.plate.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.plate.R;
import com.mivano.p7i.plate.mvp.model.api.subject.QuestionWithAdEntity;

import de.hdodenhof.circleimageview.CircleImageView;
import com.bumptech.glide.Glide;

public class PlateAdapter extends BaseMultiItemQuickAdapter<QuestionWithAdEntity, BaseViewHolder>
        implements LoadMoreModule {

    public PlateAdapter() {
        // Starts with no item list; the fragment supplies rows later.
        super(null);
        // Type 1 maps to the ad layout and 0 to the question layout, matching the values
        // QuestionWithAdEntity.getItemType returns.
        addItemType(1, R.layout.item_ad_layout);
        addItemType(0, R.layout.item_plate_layout);
    }

    @Override protected void convert(BaseViewHolder holder, QuestionWithAdEntity questionEntity) {
        // Branches on the same marker that chose the layout, so the view ids looked up in each
        // branch exist in the inflated row.
        if (questionEntity.getAdType() == 1) {
            // 广告内容
            ImageView imageView = holder.getView(R.id.image);
            Glide.with(getContext())
                       .load(questionEntity.getImageUrl())
                       .apply(GlideImageLoader.defaultImageOptions())
                       .into(imageView);
        } else {
            // 悬赏
            LinearLayout container_reward_tip = holder.getView(R.id.container_reward_tip);
            LinearLayout container_pos_info = holder.getView(R.id.container_pos_info);
            // Both containers are set to GONE on every bind, so rows reused by the recycler never
            // keep them visible.
            container_reward_tip.setVisibility(View.GONE);
            container_pos_info.setVisibility(View.GONE);

            // 昵称
            TextView tv_name = holder.getView(R.id.tv_nickname);
            tv_name.setText(questionEntity.getNickName());
            // 头像
            CircleImageView user_avatar = holder.getView(R.id.avatar);
            GlideImageLoader.loadCircleAvatar(getContext(), user_avatar, questionEntity.getAvatar());
            // 回答数量
            EasyTextView tv_answers = holder.getView(R.id.tv_answer_count);
            tv_answers.z(FormatUtils.formatCompactInteger(questionEntity.getAnswerCount()));
            // 有用数量
            EasyTextView tv_useful = holder.getView(R.id.tv_useful_count);
            tv_useful.z(FormatUtils.formatCompactInteger(questionEntity.getUsefulCount()));

            // 问题标题
            holder.setText(R.id.tv_title, questionEntity.getTitle());
        }
    }

}
