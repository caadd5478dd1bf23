/*
 * Binds each achievement notice to one row of its item layout. The achievement's name and
 * description go into plain text views, and its creation time, turned into relative text by
 * FormatUtils, is passed to the time view's z method.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.message.R;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseBindingAdapter;
import com.mivano.laoyoutiao.FormatUtils;

public class NewAchievementAdapter extends BaseBindingAdapter<AchievementEntity, BadgeViewHolder> {

    public NewAchievementAdapter() {
        super(R.layout.item_notify_detail_new_achievement_layout);
    }

    /**
     * The incoming item is cast to AchievementEntity, so the adapter's data must hold only that
     * type.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        AchievementEntity entity = (AchievementEntity) o;
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvDesc = baseViewHolder.getView(R.id.tv_desc);
        EasyTextView tvTime = baseViewHolder.getView(R.id.tv_time);
        tvName.setText(entity.getAchievementName());
        tvDesc.setText(entity.getAchievementDesc());
        tvTime.z(FormatUtils.formatRelativeTime(entity.getGmtCreate()));
    }
}
