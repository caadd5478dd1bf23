package com.mivano.p7i.player;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.p7i.ninegrid.RoundPreviewAdapter;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Shows the media of a post (its mediaRes JSON: {"video":[{"url","captureUrl"}],
 * "image":[{"url"}]}) in a list row. A video wins over images; only the first video is shown.
 *
 * <p>Row views, each optional: {@code R.id.video} (a JzvdStd), {@code R.id.nine_grid_view} (a
 * RoundNineGridView for all images, tapping one opens the preview) and {@code R.id.image} (the
 * first image, when the row has no grid). Views with nothing to show are hidden.
 */
public class MediaBinder {

    /** Binds the media with the poster's name as the video title. */
    public static void bindMedia(Context context, BaseViewHolder holder, String mediaRes, String title) {
        Media media = Media.parse(mediaRes);
        JzvdStd video = holder.getViewOrNull(R.id.video);
        RoundNineGridView grid = holder.getViewOrNull(R.id.nine_grid_view);
        ImageView image = holder.getViewOrNull(R.id.image);
        hide(video);
        hide(grid);
        hide(image);

        if (media.videoUrl != null) {
            if (video != null) {
                video.setVisibility(View.VISIBLE);
                setUpVideo(video, media, title);
            }
        } else if (!media.imageUrls.isEmpty()) {
            if (grid != null) {
                List<ImageInfo> infos = new ArrayList<>();
                for (String url : media.imageUrls) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(url);
                    infos.add(info);
                }
                grid.setAdapter(new RoundPreviewAdapter(context, infos));
            } else if (image != null) {
                image.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(context, image, media.imageUrls.get(0));
            }
        }
    }

    /** Binds the media without a video title. */
    public static void bindMedia(Context context, BaseViewHolder holder, String mediaRes) {
        bindMedia(context, holder, mediaRes, null);
    }

    /** Same as {@link #bindMedia(Context, BaseViewHolder, String, String)}. */
    public static void bind(Context context, BaseViewHolder holder, String mediaRes, String title) {
        bindMedia(context, holder, mediaRes, title);
    }

    /** Same as {@link #bindMedia(Context, BaseViewHolder, String)}. */
    public static void bind(Context context, BaseViewHolder holder, String mediaRes) {
        bindMedia(context, holder, mediaRes, null);
    }

    /**
     * Feed variant: a video goes to the auto-playing player, otherwise the first image to
     * imageView; either view may be null.
     */
    public static void bindListMedia(Context context, ListPlayerView playerView, ImageView imageView, String mediaRes) {
        Media media = Media.parse(mediaRes);
        hide(playerView);
        hide(imageView);
        if (media.videoUrl != null) {
            if (playerView != null) {
                playerView.setVisibility(View.VISIBLE);
                playerView.bindVideo(media.videoUrl, media.captureUrl, null);
            }
        } else if (!media.imageUrls.isEmpty() && imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(context, imageView, media.imageUrls.get(0));
        }
    }

    private static void setUpVideo(JzvdStd video, Media media, String title) {
        video.setUp(ProxyCacheManager.getInstance().getProxy().getProxyUrl(media.videoUrl),
                title, Jzvd.SCREEN_NORMAL, VideoPlayer.class);
        video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (media.captureUrl == null || media.captureUrl.isEmpty()) {
            // No cover: the frame at two seconds.
            Glide.with(video.posterImageView).load(media.videoUrl).frame(2_000_000L).into(video.posterImageView);
        } else {
            Glide.with(video.posterImageView).load(media.captureUrl).into(video.posterImageView);
        }
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** The parts of a mediaRes JSON the rows show. */
    private static final class Media {
        String videoUrl;
        String captureUrl;
        final List<String> imageUrls = new ArrayList<>();

        /** Empty media for null, blank or malformed JSON. */
        static Media parse(String mediaRes) {
            Media media = new Media();
            if (mediaRes == null || mediaRes.trim().isEmpty()) {
                return media;
            }
            JSONObject root;
            try {
                root = JSON.parseObject(mediaRes);
            } catch (JSONException | ClassCastException e) {
                return media;
            }
            if (root == null) {
                return media;
            }
            JSONArray videos = root.getJSONArray("video");
            if (videos != null && !videos.isEmpty()) {
                JSONObject first = videos.getJSONObject(0);
                if (first != null && first.getString("url") != null && !first.getString("url").isEmpty()) {
                    media.videoUrl = first.getString("url");
                    media.captureUrl = first.getString("captureUrl");
                }
            }
            JSONArray images = root.getJSONArray("image");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    String url = image == null ? null : image.getString("url");
                    if (url != null && !url.isEmpty()) {
                        media.imageUrls.add(url);
                    }
                }
            }
            return media;
        }
    }
}
