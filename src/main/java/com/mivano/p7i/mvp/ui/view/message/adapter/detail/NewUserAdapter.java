/*
 * Binds one user row from a UserInfo2FollowEntity: the nickname, an intro passed through
 * TextFormatter, the avatar, the follow button's state, and a distance and address that
 * LocationLoader shows or hides through callbacks. The callbacks act on views captured in final
 * locals during this bind, so each callback touches only this row's views.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.UserInfo2FollowEntity;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.helper.TextFormatter;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewUserAdapter extends BaseQuickAdapter<UserInfo2FollowEntity, BaseViewHolder> {
    public NewUserAdapter() {
        super(R.layout.item_user_info_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo2FollowEntity entity) {
        helper.setText(R.id.tv_nickname, entity.getNickName());
        helper.setText(R.id.tv_myIntro, TextFormatter.format(entity.getMyIntro()));
        CircleImageView avatar = (CircleImageView) helper.getView(R.id.avatar);
        ImageLoader.loadImage(f(), avatar, entity.getAvatar());

        P7ILoadingButton followBtn = (P7ILoadingButton) helper.getView(R.id.btn_follow);

        // The follow button is hidden for every row, yet its state is still set: null or the NO
        // code gives unfollowed, the YES code gives followed, and any other value leaves whatever
        // state the button already had.
        followBtn.setVisibility(View.GONE);
        if (entity.getFollow() == null) {
            followBtn.setUnfollowedState();
        } else if (YesNoFlag.YES.getCode() == entity.getFollow()) {
            followBtn.setFollowedState();
        } else if (YesNoFlag.NO.getCode() == entity.getFollow()) {
            followBtn.setUnfollowedState();
        }

        // distanceText holds the tv_address view and is driven by the address callback, while loc
        // holds the tv_distance view and is driven by the distance callback.
        final EasyTextView distanceText = (EasyTextView) helper.getView(R.id.tv_address);
        final EasyTextView loc = (EasyTextView) helper.getView(R.id.tv_distance);

        LocationLoader.loadDistance(entity.getIsShowLoc(), entity.getLat(), entity.getLng(), new LocationLoader.DistanceCallback() {
            @Override
            public void onLocationHidden() {
                loc.setVisibility(View.GONE);
            }

            @Override
            public void onLocationShown(String loc1) {
                loc.b("距你");
                loc.setVisibility(View.VISIBLE);
                loc.c((CharSequence) loc1);
            }
        });

        LocationLoader.loadAddress(entity.getIsShowLoc(), entity.getPosInfo(), entity.getCity(), new LocationLoader.AddressCallback() {
            @Override
            public void onAddressHidden() {
                distanceText.setVisibility(View.GONE);
            }

            @Override
            public void onAddressShown(String loc2) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.b(loc2);
            }
        });
    }
}
