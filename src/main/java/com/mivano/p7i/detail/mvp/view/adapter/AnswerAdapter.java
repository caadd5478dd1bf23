/*
 * Binds one AnswerEntity to each item_answer_layout row, filling the avatar, the optional
 * location, the summary, the three counters, the optional distance, the relative time, the media
 * and the adopted badge. Every optional view is set to VISIBLE or GONE in both branches, because
 * rows are reused. Without that, a view hidden for one answer would stay hidden when its row later
 * shows another answer.
 */
package com.mivano.p7i.detail.mvp.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.detail.R;
import com.mivano.p7i.player.MediaBinder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 回答列表适配器
 * <p>
 * 适配器中元素全是 {@link AnswerEntity} 类型
 */
public class AnswerAdapter
        extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {

    /**
     * 构造方法
     */
    public AnswerAdapter() {
        // Passing null as the data starts the adapter with no rows.
        super(R.layout.item_answer_layout,
                null);
    }

    /**
     * 转换视图
     *
     * @param holder   基础的ViewHolder
     * @param item bean
     */
    @Override
    protected void convert(
            BaseViewHolder holder,
            AnswerEntity item
    ) {
        //头像
        CircleImageView avatar = holder.getView(R.id.avatar);
        // Each row loads its avatar with the shared default options from GlideImageLoader.
        Glide.with(getContext())
                .load(item.getAvatar())
                .apply(GlideImageLoader.defaultImageOptions())
                .into(avatar);

        EasyTextView tvAddress = holder.getView(R.id.tv_address);
        // pickDisplayText picks the text from the show-location flag, the position info and the
        // city. onEmpty hides the address view, and onText shows it again on a reused row.
        PostItemBinder.pickDisplayText(item.getIsShowLoc(), item.getPosInfo(), item.getCity(), new PostItemBinder.TextCallback() {
            @Override
            public void onEmpty() {
                tvAddress.setVisibility(View.GONE);
            }

            @Override
            public void onText(String text) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.z(text);
                //add tag
                tvAddress.setTag("posInfo");
            }
        });

        TextView tvSummary = holder.getView(R.id.tv_summary);
        // A null or empty summary hides the view. Any other summary is parsed as HTML before it is
        // shown.
        if (StringUtils.isEmpty(item.getSummary())) {
            tvSummary.setVisibility(View.GONE);
        } else {
            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText(RichTextUtils.parseHtml(getContext(), item.getSummary()));
        }

        EasyTextView tvUsefulCount = holder.getView(R.id.tv_useful_count);
        EasyTextView tvApprovalCount = holder.getView(R.id.tv_approval_count);
        EasyTextView tvCommentCount = holder.getView(R.id.tv_comment_count);
        EasyTextView tvDistance = holder.getView(R.id.tv_distance);
        EasyTextView tvTime = holder.getView(R.id.tv_time);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        tvNickname.setText(item.getNickName());

        // All three counters are formatted with FormatUtils.formatInteger.
        tvUsefulCount.z(FormatUtils.formatInteger(item.getUsefulCount()));
        tvApprovalCount.z(FormatUtils.formatInteger(item.getApprovalCount()));
        tvCommentCount.z(FormatUtils.formatInteger(item.getCommentCount()));

        // A null distance hides the view. Any other value is narrowed to float before
        // formatCompactFloat formats it.
        if (item.getQuestionDistance() == null) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.Q(FormatUtils.formatCompactFloat(item.getQuestionDistance().floatValue()));
        }

        tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));

        // 绑定媒体资源
        MediaBinder.bindMedia(
                getContext(), holder, item.getMediaRes(),
                TextFormatter.defaultNickname(item.getNickName(), item.getUserId())
        );

        // 已采纳时显示角标
        AppCompatImageView adopt = holder.getView(R.id.adopt);
        // The equals call is made on the constant side, so a null adopt status simply hides the
        // badge.
        if (YesNoFlag.YES.getCode().equals(item.getAdoptStatus())) {
            adopt.setVisibility(View.VISIBLE);
        } else {
            adopt.setVisibility(View.GONE);
        }
    }
}
