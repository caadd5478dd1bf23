/*
 * Binds one invite candidate into an item_invite row: avatar, nickname, distance, address label
 * and invite button state. Distance and address are both delegated to PostItemBinder, which
 * reports through callbacks either that there is nothing to show or the text to show. Each
 * callback sets the view's visibility, so recycled rows do not keep a previous user's values.
 */
package com.mivano.p7i.mvp.ui.view.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.mvp.subject.UserInfo2InviteEntity;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInviteAdapter extends BaseQuickAdapter<UserInfo2InviteEntity, BaseViewHolder> {

    public UserInviteAdapter() {
        super(R.layout.item_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo2InviteEntity item) {
        CircleImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), ivUserAvatar, item.getAvatar());

        // The nickname is set as given, with no fallback, unlike the follow list.
        helper.setText(R.id.tv_nickname, item.getNickName());
        EasyTextView mTvDistance = helper.getView(R.id.tv_distance);
        EasyTextView mTvAddress = helper.getView(R.id.tv_address);
        // bindDistanceTo uses the show-location flag and the item's coordinates to choose between
        // onNoLocation and onDistance, passing already formatted text to the latter.
        PostItemBinder.bindDistanceTo(item.getIsShowLoc(), item.getLat(), item.getLng(), new PostItemBinder.DistanceCallback() {
            @Override
            public void onNoLocation() {
                mTvDistance.setVisibility(View.GONE);
            }

            @Override
            public void onDistance(String formatted) {
                mTvDistance.z("");
                mTvDistance.setVisibility(View.VISIBLE);
                mTvDistance.Q(formatted);
            }
        });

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

        P7ILoadingButton mBtnInvite = helper.getView(R.id.btn_invite);
        // Same mapping as the follow button: null or NO enables, YES disables, and any other code
        // leaves the recycled button's state unchanged.
        if (null == item.getInvite()) {
            mBtnInvite.setEnabledState();
        } else if (YesNoFlag.YES.getCode() == item.getInvite()) {
            mBtnInvite.setDisabledState();
        } else if (YesNoFlag.NO.getCode() == item.getInvite()) {
            mBtnInvite.setEnabledState();
        }
    }
}
