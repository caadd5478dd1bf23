/*
 * Binds AchievementEntity items to item_achievement_layout rows: name and description, a friendly
 * form of the creation time, a whole-number rating, and an image passed through Glide with the
 * shared ImageLoader options. The adapter starts with no data, and items are handed to it later.
 */
package com.mivano.p7i.mvp.ui.view.achievement.adapter;

import android.widget.RatingBar;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.image.ImageLoader;

public class AchievementAdapter extends BaseQuickAdapter<AchievementEntity, BaseViewHolder> {

    public AchievementAdapter() {

        super(R.layout.item_achievement_layout, null);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final AchievementEntity achievementEntity) {

        helper.a(R.id.tv_achievement_name, achievementEntity.getAchievementName());

        // Empty or null descriptions are replaced by an empty string, so the same call is made for
        // every row with a non-null value.
        if (!StringUtils.isEmpty(achievementEntity.getAchievementDesc())) {

            helper.a(R.id.tv_achievement_desc, achievementEntity.getAchievementDesc());

        } else {

            helper.a(R.id.tv_achievement_desc, "");

        }

        final EasyTextView easyTextView = helper.getView(R.id.tv_time);
        easyTextView.b(FriendlyUtils.getFriendlyTime(achievementEntity.getGmtCreate()));
        final RatingBar ratingBar = helper.getView(R.id.rating);
        // intValue drops any fraction, so a rating of 3.7 shows as 3 stars.
        ratingBar.setRating(achievementEntity.getRating().intValue());

        final QMUIRadiusImageView2 image = helper.getView(R.id.image);
        Glide.f(f()).a(achievementEntity.getImageUrl()).a(ImageLoader.getRequestOptions()).a(image);

    }

}
