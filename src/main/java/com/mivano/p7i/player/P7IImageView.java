/*
 * An image view whose static data-binding adapters load URLs through Glide, with a circle crop,
 * rounded corners or blur. Its instance methods size the view to an image's aspect ratio before
 * showing it. setImageSized resizes from known dimensions or, when those are missing, from the
 * loaded drawable's intrinsic size, and both paths go through adjustSize. Constructors that
 * receive attributes pass them to ViewAttributes.apply.
 */
package com.mivano.p7i.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class P7IImageView extends AppCompatImageView {

    public P7IImageView(Context context) {
        super(context);
    }

    public P7IImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewAttributes.apply(this, attrs, 0,0);
    }

    public P7IImageView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor and the two-argument one call ViewAttributes.apply; the one-argument constructor passes straight to super.
        ViewAttributes.apply(this, attrs, defStyleAttr,0);
    }

    @BindingAdapter(value = {"blur_url", "radius"})
    public static void loadBlurImage(final ImageView view, String imgUrl, int radius) {
        // The radius value is passed to override, so it sets the requested size in pixels. The
        // blurred result is set as the view's background, not its image.
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(view).load(imgUrl).override(radius).transform(new BlurTransformation()).dontAnimate();
        request.into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }

    @BindingAdapter(value = {"image_url", "isCircle"})
    public static void loadCircleOrImage(P7IImageView view, String url, boolean isCircle) {
        // Delegates with radius 0, so no corners are rounded when isCircle is false.
        loadImageWithOptions(view, url, isCircle, 0);
    }

    @BindingAdapter(requireAll = false, value = {"image_url", "isCircle", "radius"})
    public static void loadImageWithOptions(P7IImageView view, String url, boolean isCircle, int radius) {
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(view).load(url);
        // isCircle takes precedence. The radius is consulted only for non-circular images, and it
        // is given in dp and converted to pixels.
        if (isCircle) {
            request.transform(new CircleCrop());
        } else if (radius > 0) {
            request.transform(new RoundedCornersTransformation(ConvertUtils.dp2px(radius),0));
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only positive sizes are used, so MATCH_PARENT and WRAP_CONTENT, which are negative
        // constants, leave Glide to size the image from the view.
        if (params != null && params.width > 0 && params.height > 0) {
            request.override(params.width, params.height);
        }

        request.into(view);
    }

    /**
     * Fits the image into maxWidth by maxHeight while keeping its aspect ratio: a wider image
     * takes maxWidth, and any other image takes maxHeight. Example: 1200x600 with maxWidth 1080
     * gives 1080x540, and 600x1200 with maxHeight 1080 gives 540x1080. The view must already have
     * layout params.
     */
    private void adjustSize(int width, int height, int margin, int maxWidth, int maxHeight) {

        int resultWidth;
        int resultHeight;

        if (width > height) { // 宽图, 宽设置为最大值
            resultWidth = maxWidth;
            resultHeight = (int) (height / (width * 1.0f / maxWidth));

        } else {
            resultHeight = maxHeight;
            resultWidth = (int) (width / (height * 1.0f / maxHeight));
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = resultWidth;
        layoutParams.height = resultHeight;

        // The left margin, margin dp converted to pixels, applies only to images taller than they
        // are wide, so square and wide images get 0. Only FrameLayout and LinearLayout params
        // receive it.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = height > width ? ConvertUtils.dp2px(margin) : 0;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).leftMargin = height > width ? ConvertUtils.dp2px(margin) : 0;
        }

        setLayoutParams(layoutParams);

    }

    public void setImageSized(int width, int height, int margin, int maxWidth, int maxHeight, String url) {
        // A null or empty URL hides the view entirely and loads nothing.
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // With known dimensions, the view is resized before the load starts. Otherwise the
        // drawable is fetched first and its intrinsic size drives the resize.
        if (width > 0 && height > 0) {
            adjustSize(width, height, margin, maxWidth, maxHeight);
            loadCircleOrImage(this, url,false);
        } else {
            com.bumptech.glide.Glide.with(this).load(url)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            int height = drawable.getIntrinsicHeight();
                            int width = drawable.getIntrinsicWidth();

                            adjustSize(width, height, margin, maxWidth, maxHeight);

                            // The drawable is set directly, so this path applies none of
                            // loadImageWithOptions' transforms or its size override.
                            setImageDrawable(drawable);
                        }
                    });
        }

    }

    public void setImageWithDefaultSize(int width, int height,int margin, String url) {
        // ScreenUtils.getScreenWidth() serves as both maximum width and maximum height.
        setImageSized(width, height, margin, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), url);
    }

    /**
     * A plain load with no circle crop and no corner radius.
     */
    public void loadImage(String url) {
        loadCircleOrImage(this, url, false);
    }

}
