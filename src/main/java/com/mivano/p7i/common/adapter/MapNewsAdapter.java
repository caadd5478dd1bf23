package com.mivano.p7i.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.R;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;

/**
 * News list rows: title, source, relative publication time and, when the article has one, its
 * cover image. Pages load through the load-more module.
 *
 * <p>A tap on a row goes to the item-click listener; when only an item-child-click listener is set
 * (as the news tab does), the tap is reported to that one with the row view.
 */
public class MapNewsAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> implements LoadMoreModule {

    public MapNewsAdapter() {
        super(R.layout.item_map_news_layout, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.source, item.getSource());
        holder.setText(R.id.article_time, FormatUtils.formatRelativeTime(item.getArticleTime()));

        ImageView cover = holder.getView(R.id.image);
        String mediaRes = item.getMediaRes();
        if (mediaRes == null || mediaRes.trim().isEmpty()) {
            Glide.with(cover).clear(cover);
            cover.setVisibility(View.GONE);
        } else {
            // Covers may come without a scheme, as on the map news info window.
            String url = mediaRes.startsWith("http") ? mediaRes : "http://" + mediaRes;
            cover.setVisibility(View.VISIBLE);
            Glide.with(cover).load(url).apply(GlideImageLoader.defaultImageOptions()).into(cover);
        }
    }

    @Override
    protected void bindViewClickListener(@NonNull final BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        if (getOnItemClickListener() == null && getOnItemChildClickListener() != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    setOnItemChildClick(v, position - getHeaderLayoutCount());
                }
            });
        }
    }
}
