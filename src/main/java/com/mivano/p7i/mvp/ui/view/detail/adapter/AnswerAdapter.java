/*
 * Binds one answer per list row: author avatar and nickname, an optional address, a formatted
 * summary, useful/approval/comment counts, optional distance, creation time, attached media and an
 * adopted badge. Each value is read from the AnswerEntity and written into a view taken from the
 * row's holder. Address, summary, distance and badge are shown or hidden for each item.
 */
package com.mivano.p7i.mvp.ui.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.helper.MediaBinder;
import com.mivano.p7i.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {
    public AnswerAdapter() {
        // No initial data is given here, so rows come only from data supplied later.
        super(R.layout.item_answer_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerEntity item) {
        CircleImageView cimAvatar = helper.getView(R.id.avatar);
        Glide.with(f()).load(item.getAvatar()).apply(ImageLoader.defaultOptions()).into(cimAvatar);
        EasyTextView etvAddress = helper.getView(R.id.tv_address);
        // LocationLoader uses the show-location flag, position text and city to decide whether
        // there is an address. Its callback then either hides this row's address view or shows it
        // with the resolved text.
        LocationLoader.resolveAddress(item.getIsShowLoc(), item.getPosInfo(), item.getCity(), new LocationLoader.AddressCallback() {
            @Override
            public void onNoAddress() {
                etvAddress.setVisibility(View.GONE);

            }

            @Override
            public void onAddress(String location) {
                etvAddress.setVisibility(View.VISIBLE);
                etvAddress.b(location);
                // The address view is tagged with the fixed string posInfo only when an address is
                // shown.
                etvAddress.setTag("posInfo");
            }
        });


        TextView tvSummary = helper.getView(R.id.tv_summary);
        //初始化富文本
        if(StringUtils.isEmpty(item.getSummary())){
            tvSummary.setVisibility(View.GONE);
        }else{
            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText(ContentFormatter.format(f(), tvSummary, item.getSummary()));
        }


        EasyTextView etvUsefulTag = helper.getView(R.id.tv_useful_count);
        EasyTextView etvApprovalTag = helper.getView(R.id.tv_approval_count);
        EasyTextView etvCommentTag = helper.getView(R.id.tv_comment_count);
        EasyTextView etvDistance = helper.getView(R.id.tv_distance);
        EasyTextView etvTime = helper.getView(R.id.tv_time);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        tvNickname.setText(item.getNickName());
        // Each of the three counts is passed through FriendlyUtils.getNum before display.
        etvUsefulTag.b(FriendlyUtils.getNum(item.getUsefulCount()));
        etvApprovalTag.b(FriendlyUtils.getNum(item.getApprovalCount()));
        etvCommentTag.b(FriendlyUtils.getNum(item.getCommentCount()));

        // The null check has to come before floatValue(), which would throw on an answer with no
        // distance. Such answers get no distance view.
        if(item.getQuestionDistance() == null)
            etvDistance.setVisibility(View.GONE);
        else {
            etvDistance.setVisibility(View.VISIBLE);
            etvDistance.c((CharSequence) FriendlyUtils.getDistanceAndUnit(item.getQuestionDistance().floatValue()));
        }
        etvTime.b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));
        // Media binding is handed the whole holder together with the item's media list.
        MediaBinder.bind(f(), helper, item.getMediaRes());

        AppCompatImageView ivAdopt = helper.getView(R.id.adopt);
        // Calling equals on the constant means a null adopt status counts as not adopted and hides
        // the badge instead of throwing.
        if(YesNoFlag.YES.getCode().equals(item.getAdoptStatus())){
            ivAdopt.setVisibility(View.VISIBLE);
        }else{
            ivAdopt.setVisibility(View.GONE);
        }

    }
}
