/*
 * Renders published content read-only, using the same five EditContentEntity item types as the
 * editor but with reader layouts. Text rows hide the editor field and show the content as
 * clickable HTML through RichTextUtils with imageGetter. Image and video rows size themselves from
 * the stored media dimensions when present. When the entry has a latitude, they also show the
 * straight-line distance from currentLat and currentLng and a relative shoot time. Position rows
 * take the reference point from shared preferences instead, and hide the distance if it cannot be
 * computed.
 */
package com.mivano.p7i.publish.mvp.ui.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import cn.jzvd.JzvdStd;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.ImageViewScaler;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.player.ProxyCacheManager;
import com.mivano.p7i.player.VideoPlayer;
import com.mivano.p7i.player.VideoSizeUtils;
import com.mivano.p7i.publish.ResourceIds;

import org.apache.commons.lang3.StringUtils;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ReaderAdapter extends BaseMultiItemQuickAdapter<EditContentEntity, BaseViewHolder> {
    private Double currentLat;                       //当前纬度
    private Double currentLng;                       //当前经度
    private Integer selectedType;
    private ReaderCallback callback;                 //回调
    /**
     * Also set by setImageGetter; it is passed to RichTextUtils for every text row bound
     * afterwards.
     */
    public RichTextUtils.MentionClickListener imageGetter;

    public ReaderAdapter() {
        super(null);
        addItemType(1, ResourceIds.layout.item_reader_text_layout);
        addItemType(2, ResourceIds.layout.item_reader_image_layout);
        addItemType(3, ResourceIds.layout.item_reader_video_layout);
        addItemType(4, ResourceIds.layout.item_reader_pos_layout);
        addItemType(5, ResourceIds.layout.item_reader_image_gif_layout);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, EditContentEntity item) {
        if (item.getItemType() == 1) {
            AppCompatEditText etText = (AppCompatEditText) viewHolder.getView(ResourceIds.id.et_text);
            etText.setVisibility(View.GONE);
            HtmlTextView tvText = (HtmlTextView) viewHolder.getView(ResourceIds.id.tv_text);
            tvText.setVisibility(View.VISIBLE);
            RichTextUtils.setClickableHtml(getContext(), tvText, item.getTextContent(), imageGetter);
        } else if (item.getItemType() == 2) {
            RoundedImageView ivImg = (RoundedImageView) viewHolder.getView(ResourceIds.id.image);
            // With both dimensions known, the view is sized through ImageViewScaler first and
            // Glide decodes to exactly those dimensions.
            if (item.getMediaWidth() != null && item.getMediaHeight() != null) {
                ImageViewScaler.fitImageToScreen(ivImg, item.getMediaWidth(), item.getMediaHeight());
                Glide.with(getContext()).load(item.getImageUrl())
                        .override(item.getMediaWidth(), item.getMediaHeight())
                        .apply(GlideImageLoader.defaultImageOptions())
                        .into(ivImg);
            } else {
                // The failure flag lives on the entity, so once a load has failed, every later
                // bind of that entry shows the error drawable without retrying.
                if (!item.isImageError()) {
                    Glide.with(getContext()).load(item.getImageUrl())
                            .override(Integer.MIN_VALUE)
                            .apply(GlideImageLoader.defaultImageOptions())
                            .into(new DrawableImageViewTarget(ivImg) {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ivImg.setImageDrawable(ResourceUtils.getDrawable(ResourceIds.drawable.image_error));
                                    item.setImageError(true);
                                }

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    ivImg.setImageDrawable(resource);
                                }
                            });
                } else {
                    // Clearing cancels any request still bound to this recycled view, so an
                    // earlier row's image cannot replace the error drawable after it is set.
                    Glide.with(getContext()).clear(ivImg);
                    ivImg.setImageDrawable(ResourceUtils.getDrawable(ResourceIds.drawable.image_error));
                }
            }
            EasyTextView tvTime = (EasyTextView) viewHolder.getView(ResourceIds.id.tv_time);
            EasyTextView tvDistance = (EasyTextView) viewHolder.getView(ResourceIds.id.tv_distance);
            View vivMoreInfo = viewHolder.getView(ResourceIds.id.more_info_container);
            // Both labels are hidden first so a recycled row does not keep the previous row's
            // visibility. Only tvDistance, and tvTime when there is a shoot time, are shown again.
            ViewVisibilityUtils.hide(tvTime);
            ViewVisibilityUtils.hide(tvDistance);
            if (item.getLat() != null) {
                vivMoreInfo.setVisibility(View.VISIBLE);
                ViewVisibilityUtils.show(tvDistance);
                // calculateLineDistance returns the distance in meters between the two points.
                // currentLat and currentLng are unboxed into a LatLng, so both must be set before
                // a row with a latitude binds. The entry's longitude must be non-null too, since
                // only its latitude is checked.
                tvDistance.Q(FormatUtils.formatCompactFloat(
                        AMapUtils.calculateLineDistance(
                                new LatLng(currentLat, currentLng),
                                new LatLng(item.getLat(), item.getLng())
                        ))
                );
                if (item.getShootTime() != null) {
                    ViewVisibilityUtils.show(tvTime);
                    tvTime.Q(FormatUtils.formatRelativeTime(item.getShootTime()));
                } else {
                    ViewVisibilityUtils.hide(tvTime);
                }
            } else {
                vivMoreInfo.setVisibility(View.GONE);
            }
            if (YesNoFlag.YES.getCode().equals(selectedType)) {

            }
        } else if (item.getItemType() == 3) {
            JzvdStd videoPlayer = (JzvdStd) viewHolder.getView(ResourceIds.id.video);
            // The player view is sized from the stored media width and height before setUp.
            VideoSizeUtils.fitVideoSize(item.getMediaWidth(), item.getMediaHeight(), videoPlayer);

            // Playback goes through the proxy cache URL, while the poster frame below is still
            // loaded from the direct video URL.
            videoPlayer.setUp(
                    ProxyCacheManager.getInstance().getProxy().getProxyUrl(item.getVideoUrl()),
                    null,
                    0, VideoPlayer.class);
            if (StringUtils.isEmpty(item.getVideoCaptureUrl())) {
                // Without a capture URL, the poster is the video frame at 10,000,000 microseconds
                // (10 seconds), center-cropped. With one, the capture image is shown scaled to fit
                // inside the view.
                Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions().frame(10000000L).centerCrop()).load(item.getVideoUrl()).into(videoPlayer.posterImageView);
            } else {
                GlideImageLoader.loadImage(getContext(), videoPlayer.posterImageView, item.getVideoCaptureUrl());
                videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            EasyTextView tvTime = (EasyTextView) viewHolder.getView(ResourceIds.id.tv_time);
            EasyTextView tvDistance = (EasyTextView) viewHolder.getView(ResourceIds.id.tv_distance);
            View vivMoreInfo = viewHolder.getView(ResourceIds.id.more_info_container);
            // Uses the same distance and shoot-time logic as the image row, with the same need for
            // currentLat and currentLng to be set.
            ViewVisibilityUtils.hide(tvTime);
            ViewVisibilityUtils.hide(tvDistance);
            if (item.getLat() != null) {
                vivMoreInfo.setVisibility(View.VISIBLE);
                ViewVisibilityUtils.show(tvDistance);
                tvDistance.Q(FormatUtils.formatCompactFloat(
                        AMapUtils.calculateLineDistance(
                                new LatLng(currentLat, currentLng),
                                new LatLng(item.getLat(), item.getLng())
                        ))
                );
                if (item.getShootTime() != null) {
                    ViewVisibilityUtils.show(tvTime);
                    tvTime.Q(FormatUtils.formatRelativeTime(item.getShootTime()));
                } else {
                    ViewVisibilityUtils.hide(tvTime);
                }
            } else {
                vivMoreInfo.setVisibility(View.GONE);
            }
        } else if (item.getItemType() == 4) {
            TextView tvAddress = (TextView) viewHolder.getView(ResourceIds.id.tv_address);
            EasyTextView tvLatLng = (EasyTextView) viewHolder.getView(ResourceIds.id.tv_latlng);
            tvAddress.setText(item.getPosInfo());
            try {
                // Here the reference point comes from the stored CURRENT_LAT and CURRENT_LNG
                // strings, not the adapter fields. A missing or unparsable value, or a null
                // coordinate on the entry, throws inside the try, and the catch hides the distance
                // label instead of failing the bind.
                Double lat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
                Double lng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
                tvLatLng.Q(FormatUtils.formatCompactFloat(
                        AMapUtils.calculateLineDistance(
                                new LatLng(lat, lng),
                                new LatLng(item.getLat(), item.getLng())
                        )));
                // The label is made visible only after its text is set, so a recycled row whose
                // parse fails stays hidden instead of showing an old distance.
                tvLatLng.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                tvLatLng.setVisibility(View.GONE);
            }
        } else if (item.getItemType() == 5) {
            ImageView ivImg = (ImageView) viewHolder.getView(ResourceIds.id.image);
            ImageView ivLoading = (ImageView) viewHolder.getView(ResourceIds.id.loading);
            ivLoading.setVisibility(View.VISIBLE);
            if (item.getMediaWidth() != null && item.getMediaHeight() != null) {
                // GIF rows request the "!thumb" variant of the image URL with the no-cache
                // options. They load at the stored dimensions when both are known and at source
                // size otherwise.
                Glide.with(getContext()).load(item.getImageUrl() + "!thumb")
                        .override(item.getMediaWidth(), item.getMediaHeight())
                        .apply(GlideImageLoader.defaultImageOptionsNoCache())
                        .into(ivImg);
            } else {
                Glide.with(getContext()).load(item.getImageUrl() + "!thumb")
                        .override(Integer.MIN_VALUE)
                        .apply(GlideImageLoader.defaultImageOptionsNoCache())
                        .into(ivImg);
            }
        }
    }

    public interface ReaderCallback {
    }

    public Integer getSelectedType() {
        return selectedType;
    }

    public Double getCurrentLat() {
        return currentLat;
    }

    public Double getCurrentLng() {
        return currentLng;
    }

    public void setCallback(ReaderCallback callback) {
        this.callback = callback;
    }

    public void setImageGetter(RichTextUtils.MentionClickListener imageGetter) {
        this.imageGetter = imageGetter;
    }

    public void setSelectedType(Integer selectedType) {
        this.selectedType = selectedType;
    }

    /**
     * Read when an image or video row with a latitude binds; rows already bound keep their old
     * distance until they are bound again.
     */
    public void setCurrentLat(Double currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLng(Double currentLng) {
        this.currentLng = currentLng;
    }
}
