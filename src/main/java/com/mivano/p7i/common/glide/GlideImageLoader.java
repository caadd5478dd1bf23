/*
 * Static helpers that build Glide request options and start image loads into views, for avatars,
 * general images, achievement icons and a frame taken from a video. The load methods that take an
 * address check it with StringUtils.isEmpty first. The plain variants then set a default drawable
 * and start no request. The variants that take a RequestListener pass null to Glide instead, so
 * the listener hears of a failure. The options factories build a new RequestOptions on each call,
 * and no state is kept between calls.
 */
package com.mivano.p7i.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.mivano.p7i.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.MessageDigest;

public class GlideImageLoader {
    /**
     * 成就网络加载
     */
    public static RequestOptions defaultAchievementOptions() {
        // Placeholder and error share one drawable, so a failed load looks the same as one still
        // in progress. RESOURCE keeps only the decoded, transformed result on disk, not the source
        // data.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_achievement_default)    //占位图
                .error(R.drawable.ic_achievement_default)     // 异常图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return options;
    }
    /**
     * 默认的头像加载配置
     */
    private static RequestOptions avatarOptions() {
        // No disk cache strategy is set here, so avatar loads use Glide's default. The error
        // drawable differs from the placeholder, so a failed avatar can be told apart from a
        // pending one.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_avatar)       // 占位图
                .error(R.drawable.ic_user_face_error);      // 加载异常展示的图片
        return options;
    }

    /**
     * 圆角头像
     */
    public static void loadShapeAvatar(Context context, ShapeableImageView imageView, String address) {
        // When StringUtils.isEmpty(address) is true, the default avatar is set directly and no Glide request
        // starts. A request that fails shows ic_user_face_error instead.
        if (StringUtils.isEmpty(address)) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_default_avatar));
            return;
        }
        Glide.with(context)
                .load(address)
                .apply(avatarOptions())
                .into(imageView);
    }

    /**
     * 头像加载
     */
    public static void loadCircleAvatar(Context context, CircleImageView imageView, String address) {
        if (StringUtils.isEmpty(address)) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_default_avatar));
            return;
        }
        Glide.with(context)
                .load(address)
                .apply(avatarOptions())
                .into(imageView);
    }

    /**
     * 头像加载, 附带请求监听
     */
    public static void loadCircleAvatarWithListener(Context context, CircleImageView imageView, String address, RequestListener listener) {
        // With an empty address the listener is never called, because the method returns before
        // Glide is asked; loadCircleAvatarWithTransform reports that case as a failure instead.
        if (StringUtils.isEmpty(address)) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_default_avatar));
            return;
        }
        Glide.with(context)
                .load(address)
                .apply(avatarOptions())
                .listener(listener)
                .into(imageView);
    }

    /**
     * 头像加载, 附带请求监听. Unlike loadCircleAvatarWithListener, an empty address still goes to
     * Glide (as a null model), so the listener always hears of the load, as a failure then.
     */
    public static void loadCircleAvatarWithTransform(Context context, CircleImageView imageView, String address, RequestListener<Drawable> listener) {
        Glide.with(context)
                .load(StringUtils.isEmpty(address) ? null : address)
                .apply(avatarOptions())
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载图片的内容
     */
    public static RequestOptions defaultImageOptions() {
        // General image options: ic_default_image while loading, image_error on failure, and only
        // the decoded resource cached on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)    //占位图
                .error(R.drawable.image_error)     // 异常图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return options;
    }

    /**
     * 加载图片的内容, 使用另一种磁盘缓存策略
     */
    public static RequestOptions defaultImageOptionsNoCache() {
        // Same drawables as defaultImageOptions, but NONE keeps nothing on disk, so each load
        // fetches the source again unless Glide's memory cache still holds it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)    //占位图
                .error(R.drawable.image_error)     // 异常图
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        return options;
    }

    /**
     * 填充图像Image的容器.
     */
    public static void loadImage(Context context, ImageView imageView, String address) {
        // An empty address falls back to ic_default_image, the same drawable the options use as
        // placeholder.
        if (StringUtils.isEmpty(address)) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_default_image));
            return;
        }
        Glide.with(context)
                .load(address)
                .apply(defaultImageOptions())
                .into(imageView);
    }

    /**
     * 填充图像Image的容器, 附带请求监听. An empty address still goes to Glide (as a null model), so
     * the listener hears of it as a failed load instead of not at all.
     */
    public static void loadImage(Context context, ImageView imageView, String address, RequestListener<Drawable> listener) {
        Glide.with(context)
                .load(StringUtils.isEmpty(address) ? null : address)
                .apply(defaultImageOptions())
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载视频指定时间的帧
     *
     * @param frameTimeMicros 帧时间
     */
    public static void loadVideoFrame(final Context context, String imgUrl, ImageView imgView, long frameTimeMicros) {
        // frameOf takes the frame time in microseconds, so 2 seconds is 2000000. imgUrl is passed
        // on without the empty check the other loaders make.
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros);
        options.set(VideoDecoder.FRAME_OPTION, 3);
        // The transformation returns its input bitmap untouched, so its only effect is on the disk
        // cache key it writes.
        options.transform(new BitmapTransformation() {

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key bytes are the package name followed by RotateTransform, so every
                    // frame load through this method adds the same bytes to its cache key.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool,
                                       @NonNull Bitmap toTransform,
                                       int outWidth,
                                       int outHeight) {
                return toTransform;
            }
        });
        Glide.with(context).load(imgUrl).apply(options).into(imgView);
    }
}
