/*
 * Binds one achievement notification row by copying the achievement's name and description into
 * two text views and giving the time view a relative form of the creation time; nothing is kept
 * between rows.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.mvp.ui.view.message.adapter.base.BaseNotifyDetailAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

public class NewAchievementAdapter extends BaseNotifyDetailAdapter<AchievementEntity, BadgeViewHolder> {

    public NewAchievementAdapter() {
        super(R.layout.item_notify_detail_new_achievement_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // The item arrives as Object, so the list must hold only AchievementEntity instances or
        // this cast throws ClassCastException.
        AchievementEntity entity = (AchievementEntity) o;

        TextView nameText = (TextView) holder.getView(R.id.tv_name);
        TextView descText = (TextView) holder.getView(R.id.tv_desc);
        EasyTextView timeText = (EasyTextView) holder.getView(R.id.tv_time);

        nameText.setText(entity.getAchievementName());
        descText.setText(entity.getAchievementDesc());
        timeText.b(FriendlyUtils.getFriendlyTime(entity.getGmtCreate()));
    }
}
