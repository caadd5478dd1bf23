/*
 * Lists users with their nickname, an intro passed through TextFormatter.orDefaultIntro, a
 * circular avatar, a follow button, and their distance and place. Unlike the notice adapters it
 * extends BaseQuickAdapter directly, so convert receives the typed UserInfo2FollowEntity with no
 * cast. Distance and place come from PostItemBinder callbacks, each of which either hides a view
 * or shows it with the given text.
 */
package com.mivano.p7i.message.mvp.ui.adapter.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.message.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoAdapter extends BaseQuickAdapter<UserInfo2FollowEntity, BaseViewHolder> {

    public UserInfoAdapter() {
        super(R.layout.item_user_info_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo2FollowEntity item) {
        holder.setText(R.id.tv_nickname, item.getNickName());
        holder.setText(R.id.tv_myIntro, TextFormatter.orDefaultIntro(item.getMyIntro()));

        CircleImageView avatar = holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatar, item.getAvatar());

        P7ILoadingButton btnFollow = holder.getView(R.id.btn_follow);
        // The follow button is hidden on every bind, yet its state is still set. Null or NO
        // enables it and YES disables it. Any other value keeps the state from the row's previous
        // item.
        btnFollow.setVisibility(View.GONE);
        if(item.getFollow() == null){
            btnFollow.setEnabledState();
        }
        else if(YesNoFlag.YES.getCode() == item.getFollow()){
            btnFollow.setDisabledState();
        }
        else if(YesNoFlag.NO.getCode() == item.getFollow()){
            btnFollow.setEnabledState();
        }

        EasyTextView tvAddress = holder.getView(R.id.tv_address);
        EasyTextView tvDistance = holder.getView(R.id.tv_distance);
        // The callbacks capture the local views, so each call writes to this holder's views.
        // onDistance passes an empty string to z before the distance goes to Q.
        PostItemBinder.bindDistanceTo(item.getIsShowLoc(), item.getLat(), item.getLng(), new PostItemBinder.DistanceCallback() {
            @Override
            public void onNoLocation() {
                tvDistance.setVisibility(View.GONE);
            }

            @Override
            public void onDistance(String distance) {
                tvDistance.z("");
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.Q(distance);
            }
        });
        PostItemBinder.pickDisplayText(item.getIsShowLoc(), item.getPosInfo(), item.getCity(), new PostItemBinder.TextCallback() {
            @Override
            public void onEmpty() {
                tvAddress.setVisibility(View.GONE);
            }

            @Override
            public void onText(String displayText) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.z(displayText);
            }
        });
    }
}
