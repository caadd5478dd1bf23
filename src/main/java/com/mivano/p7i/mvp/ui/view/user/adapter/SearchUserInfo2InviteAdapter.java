/*
 * Binds one invite-candidate row: avatar and nickname straight from the entity, distance and
 * address through LocationLoader callbacks, and the invite button state from the entity's invite
 * flag. Every branch sets visibility or state itself, because row views are reused between items
 * and would otherwise keep the previous item's look.
 */
package com.mivano.p7i.mvp.ui.view.user.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.UserInfo2InviteEntity;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.helper.LocationLoader.AddressCallback;
import com.mivano.p7i.helper.LocationLoader.DistanceCallback;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchUserInfo2InviteAdapter extends BaseQuickAdapter<UserInfo2InviteEntity, BaseViewHolder> {

    public SearchUserInfo2InviteAdapter() {
        super(R.layout.item_invite_people_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfo2InviteEntity item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        ImageLoader.load(this.getContext(), avatar, item.getAvatar());
        helper.setText(R.id.tv_nickname, item.getNickName());

        EasyTextView tvDistance = helper.getView(R.id.tv_distance);
        EasyTextView tvAddress = helper.getView(R.id.tv_address);
        // The entity's isShowLoc flag goes in with the coordinates, and the label is shown only
        // from onResult; onEmpty hides it so a reused row does not keep an earlier user's
        // distance.
        LocationLoader.loadDistance(item.getIsShowLoc(), item.getLat(), item.getLng(), new DistanceCallback() {
            @Override
            public void onEmpty() {
                tvDistance.setVisibility(View.GONE);
            }

            @Override
            public void onResult(String distanceAndUnit) {
                tvDistance.b("距你");
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.c((CharSequence) distanceAndUnit);
            }
        });

        // Address follows the same pattern as distance: the flag, place info and city go to
        // LocationLoader, and only onResult makes the label visible.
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

        // 邀请
        P7ILoadingButton btnInvite = helper.getView(R.id.btn_invite);
        // A null flag and NO both give the idle state and YES gives the active state; any other
        // code leaves the button as the reused row had it.
        if (null == item.getInvite()) {
            btnInvite.showIdleState();
        } else if (YesNoFlag.YES.getCode() == item.getInvite()) {
            btnInvite.showActiveState();
        } else if (YesNoFlag.NO.getCode() == item.getInvite()) {
            btnInvite.showIdleState();
        }
    }

}
