/*
 * Renders a list of post-menu entries. It picks a row layout for each item type registered in the
 * constructor, then fills that row in convert. Only nearby and sign rows get per-item data: the
 * nearby row shows or hides a position label, and the sign row attaches a badge to its frame, set
 * according to a cached flag. Area and search rows keep their layouts as inflated.
 */
package com.mivano.p7i.mvp.ui.view.bottombar.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.PostMenuItemInfo;
import com.mivano.p7i.common.utils.CacheHelper;
import com.mivano.p7i.kotlin.BadgeViewHolder;

import java.util.List;

public class PostMenuAdapter extends BaseMultiItemQuickAdapter<PostMenuItemInfo, BadgeViewHolder> {
    public PostMenuAdapter(List<PostMenuItemInfo> data) {
        super(data);
        // The four type constants must match what items report from getItemType, because convert
        // branches on the same constants to decide which views to look up.
        addItemType(PostMenuItemInfo.NEARBY, 2131493170);
        addItemType(PostMenuItemInfo.AREA, 2131493169);
        addItemType(PostMenuItemInfo.SIGN, 2131493172);
        addItemType(PostMenuItemInfo.SEARCH, 2131493171);
    }

    @Override
    protected void convert(BadgeViewHolder helper, PostMenuItemInfo item) {
        if (item.getItemType() == PostMenuItemInfo.NEARBY) {
            EasyTextView nearbyTextView = helper.getView(R.id.pmi_nearby_pos);
            // When the StringUtils.isEmpty check holds for the position text, the label is hidden. Otherwise it
            // is shown with that text.
            if (StringUtils.isEmpty(item.getPosInfo())) {
                nearbyTextView.setVisibility(View.GONE);
            } else {
                nearbyTextView.setVisibility(View.VISIBLE);
                nearbyTextView.z(item.getPosInfo());
            }
        } else if (item.getItemType() == PostMenuItemInfo.AREA) {
        } else if (item.getItemType() == PostMenuItemInfo.SIGN) {
            // The badge is attached to the sign frame on every bind. It is then set one of two
            // ways, depending on whether the HAS_FIRST_SIGN flag is set in the cache.
            View fl_sign = helper.getView(R.id.fl_sign);
            helper.getBadgeView().c(fl_sign);
            if (CacheHelper.isFlagSet(SharedPrefKey.HAS_FIRST_SIGN.name())) {
                helper.getBadgeView().f("");
            } else {
                helper.getBadgeView().w(0);
            }
        } else if (item.getItemType() == PostMenuItemInfo.SEARCH) {
        }
    }
}
