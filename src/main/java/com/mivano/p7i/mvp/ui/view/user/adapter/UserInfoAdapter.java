/*
 * Binds one follow-candidate row: avatar, nickname and intro text, a follow button whose state
 * comes from the entity's follow flag, a straight-line distance computed here from the device
 * position saved in shared preferences, and an address filled through LocationLoader. Unlike the
 * invite adapter, the distance here does not consult isShowLoc; it depends only on both coordinate
 * pairs being present.
 */
package com.mivano.p7i.mvp.ui.view.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.helper.LocationLoader.AddressCallback;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoAdapter extends BaseQuickAdapter<UserInfo2FollowEntity, BaseViewHolder> {

    /**
     * 是否隐藏关注按钮
     */
    private boolean hideFollowButton = false;

    public UserInfoAdapter() {
        super(R.layout.item_user_info_layout);
    }

    /**
     * The flag is fixed for the adapter's lifetime; when true, every row's follow button is set
     * GONE after its state has been applied.
     */
    public UserInfoAdapter(boolean hideFollowButton) {
        super(R.layout.item_user_info_layout);
        this.hideFollowButton = hideFollowButton;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfo2FollowEntity item) {
        CircleImageView avatar = helper.getView(R.id.avatar);

        ImageLoader.load(this.getContext(), avatar, item.getAvatar());
        helper.setText(R.id.tv_nickname, item.getNickName());
        TextView myIntro = helper.getView(R.id.tv_myIntro);
        myIntro.setText(TextFormatter.orDefaultIntro(item.getMyIntro()));

        // 关注
        P7ILoadingButton btnFollow = helper.getView(R.id.btn_follow);

        EasyTextView tvDistance = helper.getView(R.id.tv_distance);
        EasyTextView tvAddress = helper.getView(R.id.tv_address);

        // A null flag and NO both show idle and YES shows active, so only an explicit YES marks
        // the user as followed.
        if (null == item.getFollow()) {
            btnFollow.showIdleState();
        } else if (YesNoFlag.YES.getCode() == item.getFollow()) {
            btnFollow.showActiveState();
        } else if (YesNoFlag.NO.getCode() == item.getFollow()) {
            btnFollow.showIdleState();
        }

        if (hideFollowButton) btnFollow.setVisibility(View.GONE);

        // 距离打点
        tvDistance.b("距你");
        // The device position is read as strings stored under the CURRENT_LAT and CURRENT_LNG key
        // names and parsed again on every bind.
        double currentLat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double currentLng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        // The distance shows only when none of the four coordinates is flagged by
        // NullUtil.isNullDouble; otherwise the label is hidden, so a reused row drops its stale
        // text.
        if (!NullUtil.isNullDouble(currentLat) && !NullUtil.isNullDouble(currentLng)
                && !NullUtil.isNullDouble(item.getLat()) && !NullUtil.isNullDouble(item.getLng())) {
            tvDistance.setVisibility(View.VISIBLE);
            // AMapUtils gives the straight-line distance in meters between the item and the
            // device, and FriendlyUtils turns that float into the text with its unit.
            float distance = AMapUtils.calculateLineDistance(
                    new LatLng(item.getLat(), item.getLng()),
                    new LatLng(currentLat, currentLng));
            tvDistance.c((CharSequence) FriendlyUtils.getDistanceAndUnit(distance));
        } else {
            tvDistance.setVisibility(View.GONE);
        }

        // The address label is visible only when the callback delivers a result; onEmpty hides it
        // for the same reuse reason as the distance.
        LocationLoader.loadAddress(item.getIsShowLoc(), item.getPosInfo(), item.getCity(), new AddressCallback() {
            @Override
            public void onEmpty() {
                tvAddress.setVisibility(View.GONE);
            }

            @Override
            public void onResult(String address) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.b(address);
            }
        });
    }

}
