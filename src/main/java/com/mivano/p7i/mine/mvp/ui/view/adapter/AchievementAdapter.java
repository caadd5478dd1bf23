/*
 * Binds achievement records into rows of item_achievement_layout: name, description, relative
 * creation time, a star rating and a remote image loaded by Glide.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter;

import android.widget.RatingBar;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.mine.R;

/**
 * 成就列表Adapter
 */
public class AchievementAdapter extends BaseQuickAdapter<AchievementEntity, BaseViewHolder> {

    /**
     * Passes null as the initial list, so the adapter has no rows until data is set.
     */
    public AchievementAdapter() {
        super(R.layout.item_achievement_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementEntity item) {
        helper.setText(R.id.tv_achievement_name, item.getAchievementName());
        // An empty or null description is written as an empty string rather than skipped, because
        // a recycled holder would otherwise keep the previous row's text.
        if (!StringUtils.isEmpty(item.getAchievementDesc())) {
            helper.setText(R.id.tv_achievement_desc, item.getAchievementDesc());
        } else {
            helper.setText(R.id.tv_achievement_desc, "");
        }
        EasyTextView tvTime = helper.getView(R.id.tv_time);
        tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));
        RatingBar ratingBar = helper.getView(R.id.rating);
        // intValue drops any fraction, so a rating of 3.7 shows as 3 stars.
        ratingBar.setRating(item.getRating().intValue());
        QMUIRadiusImageView2 ivItem = helper.getView(R.id.image);
        // defaultAchievementOptions supplies the request options applied before Glide loads the
        // image into the rounded image view.
        Glide.with(getContext()).load(item.getImageUrl())
                .apply(GlideImageLoader.defaultAchievementOptions())
                .into(ivItem);

    }
}
