/*
 * Binds each RecommendEntity into R.layout.item_recommend_layout, taking the title from its
 * question and everything else from its answer. Implementing LoadMoreModule makes the adapter
 * library's load-more module available through getLoadMoreModule, which RecommendFragment uses for
 * paging. convert only delegates to the public bindItem.
 */
package com.mivano.p7i.circle.mvp.ui.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.circle.R;
import com.mivano.p7i.circle.mvp.model.api.subject.RecommendEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.player.ListPlayerView;
import com.mivano.p7i.player.MediaBinder;

import de.hdodenhof.circleimageview.CircleImageView;

import annotations.NotNull;

public class RecommendAdapter extends BaseQuickAdapter<RecommendEntity, BaseViewHolder> implements LoadMoreModule {

    public RecommendAdapter() {
        super(R.layout.item_recommend_layout,null);
    }

    /**
     * Each view is looked up with getViewOrNull, but the results are used without checks, so the
     * layout must contain all of these ids. The player view and the image view are both handed to
     * MediaBinder.bindListMedia together with the answer's media resource.
     */
    public void bindItem(BaseViewHolder holder, RecommendEntity item) {

        // 大图播放器
        ListPlayerView listPlayerView = holder.getViewOrNull(R.id.list_player_view);

        TextView titleView = holder.getViewOrNull(R.id.tv_question_title);

        CircleImageView avatarView = holder.getViewOrNull(R.id.avatar);
        EasyTextView addressView = holder.getViewOrNull(R.id.tv_address);
        TextView contentView = holder.getViewOrNull(R.id.tv_summary);
        TextView nicknameView = holder.getViewOrNull(R.id.tv_nickname);
        RoundedImageView imageView = holder.getViewOrNull(R.id.image);
        EasyTextView tvApprovalCount= (EasyTextView)holder.getViewOrNull(R.id.tv_approval_count);
        EasyTextView tvCommentCount= (EasyTextView)holder.getViewOrNull(R.id.tv_comment_count);

       titleView.setText(item.getQuestion().getTitle());
      GlideImageLoader.loadCircleAvatar(getContext(), avatarView, item.getAnswer().getAvatar());
      // The answer's show-location flag, position info and city go to
      // PostItemBinder.bindAddressView together.
      PostItemBinder.bindAddressView(addressView, item.getAnswer().getIsShowLoc(), item.getAnswer().getPosInfo(), item.getAnswer().getCity());

      nicknameView.setText(TextFormatter.defaultNickname(item.getAnswer().getNickName(), item.getAnswer().getUserId()));
        // An empty summary hides the view. A non-empty one sets it VISIBLE again before parsing
        // the HTML, since a recycled holder may still be GONE from an earlier item.
        if(StringUtils.isEmpty(item.getAnswer().getSummary())){
            contentView.setVisibility(View.GONE);
        }
        else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(RichTextUtils.parseHtml(getContext(), item.getAnswer().getSummary()));
        }

        MediaBinder.bindListMedia(getContext(), listPlayerView, imageView, item.getAnswer().getMediaRes());

        // Counts here use formatInteger, not the compact format used by the nearby and question
        // lists.
        tvApprovalCount.z(FormatUtils.formatInteger(item.getAnswer().getApprovalCount()));
        tvCommentCount.z(FormatUtils.formatInteger(item.getAnswer().getCommentCount()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RecommendEntity item) {
        bindItem(holder, item);
    }
}
