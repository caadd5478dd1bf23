/*
 * Binds one user record into an item_follow row, filling the avatar, the nickname and intro (each
 * through a formatter given a fallback), the follow button state, a straight-line distance and a
 * location label. The distance is worked out on every bind from the current latitude and
 * longitude, which are read as strings from shared preferences. Each optional part sets its own
 * visibility on every bind, so a recycled row does not keep a previous user's distance or address.
 */
package com.mivano.p7i.mvp.ui.view.user.adapter;

import org.apache.commons.lang3.math.NumberUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFollowAdapter extends BaseQuickAdapter<UserInfo2FollowEntity, BaseViewHolder> {

    /**
     * Fixed per instance, since only the constructor sets it; when true the button is set GONE on
     * every bind and never made visible again.
     */
    private boolean hideFollowButton = false;

    public UserFollowAdapter() {
        super(R.layout.item_follow);
    }

    /**
     * Chains to the no-argument constructor so the item_follow layout is registered before the
     * flag is stored.
     */
    public UserFollowAdapter(boolean hideFollowButton) {
        this();
        this.hideFollowButton = hideFollowButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo2FollowEntity item) {
        CircleImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), ivUserAvatar, item.getAvatar());

        helper.setText(R.id.tv_nickname, TextFormatter.defaultNickname(item.getNickName(), item.getUserId()));

        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvDesc.setText(TextFormatter.orDefaultIntro(item.getMyIntro()));

        P7ILoadingButton mBtnFollow = helper.getView(R.id.btn_follow);
        EasyTextView mTvDistance = helper.getView(R.id.tv_distance);
        EasyTextView mTvAddress = helper.getView(R.id.tv_address);

        // Null and NO leave the button enabled and YES disables it; any other code leaves whatever
        // state the recycled button already had.
        if (null == item.getFollow()) {
            mBtnFollow.setEnabledState();
        } else if (YesNoFlag.YES.getCode() == item.getFollow()) {
            mBtnFollow.setDisabledState();
        } else if (YesNoFlag.NO.getCode() == item.getFollow()) {
            mBtnFollow.setEnabledState();
        }

        if(hideFollowButton) {
            mBtnFollow.setVisibility(View.GONE);
        }

        mTvDistance.z("");
        double mCurrentLatitude = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double mCurrentLongitude = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        // A zero in any of the four coordinates counts as no location, so all four must be
        // non-zero before a distance is shown.
        if (!ValueUtils.isZeroDouble(mCurrentLatitude) && !ValueUtils.isZeroDouble(mCurrentLongitude)
                && !ValueUtils.isZeroDouble(item.getLat()) && !ValueUtils.isZeroDouble(item.getLng())) {
            mTvDistance.setVisibility(View.VISIBLE);
            // AMapUtils.calculateLineDistance returns the straight-line distance in metres between
            // the item's position and the current one as a float, which is then formatted
            // compactly.
            String distance = FormatUtils.formatCompactFloat(
                    AMapUtils.calculateLineDistance(
                            new LatLng(item.getLat(), item.getLng()),
                            new LatLng(mCurrentLatitude, mCurrentLongitude)));
            mTvDistance.Q(distance);
        } else {
            mTvDistance.setVisibility(View.GONE);
        }

        // pickDisplayText decides from the show-location flag, the position info and the city
        // whether there is a label; each callback sets visibility explicitly so recycled rows are
        // reset.
        PostItemBinder.pickDisplayText(item.getIsShowLoc(), item.getPosInfo(), item.getCity(), new PostItemBinder.TextCallback() {
            @Override
            public void onEmpty() {
                mTvAddress.setVisibility(View.GONE);
            }

            @Override
            public void onText(String text) {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.z(text);
            }
        });
    }
}
