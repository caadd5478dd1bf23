/*
 * Builds one full-screen preview page per ImageInfo for a ViewPager. instantiateItem inflates
 * item_photoview and at once shows whatever bitmap RoundNineGridView's cache holds for the image.
 * A URL ending in "gif" then goes to GifLoader inside the rl_gif overlay; any other URL is loaded
 * by Glide into the PhotoView. A tap on the photo or on the GIF overlay calls dismiss() on the
 * context, so the context must be a RoundImagePreviewActivity. setPrimaryItem records the page in
 * view, which getCurrentView and getPhotoView return.
 */
package com.mivano.databinding.ninegrid.round.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.databinding.ninegrid.R;
import com.mivano.databinding.ninegrid.gif.GifLoader;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RoundImagePagerAdapter extends PagerAdapter {
    /**
     * Held by reference as passed in, and getCount reads its size on each call, so the page count
     * follows this list.
     */
    private List<ImageInfo> items;
    private View currentView;
    private GifLoader gifLoader = new GifLoader();
    private Context context;

    public RoundImagePagerAdapter(Context context, @NonNull List<ImageInfo> items) {
        this.items = items;
        this.context = context;
    }

    // Shows the cached full image, falling back to the cached thumbnail, then to the default drawable
    private void loadImage(ImageInfo chatImage, PhotoView photoView) {


        // Both lookups are keyed by URL string, and the full-size entry wins over the thumbnail,
        // so a page whose full image is already cached opens sharp.
        Bitmap display = RoundNineGridView.getCache().getBitmap(chatImage.url);
        if (display == null) {
            display = RoundNineGridView.getCache().getBitmap(chatImage.thumbnailUrl);
        }
        if (display == null) {
            photoView.setImageResource(R.drawable.ic_default_color);
        } else {
            photoView.setImageBitmap(display);
        }



    }

    /**
     * Reads currentView, which stays null until the pager has called setPrimaryItem at least once,
     * so calling this earlier throws NullPointerException.
     */
    public ImageView getPhotoView() {
        return currentView.findViewById(R.id.pv);
    }

    /**
     * 返回当前显示的view
     */
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view instantiateItem added and returned, so removing it undoes that
        // addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly at the end,
        // after it is set up.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);

        final ProgressBar progressBar = view.findViewById(R.id.pb);
        final PhotoView photoView = view.findViewById(R.id.pv);

        RelativeLayout rl_gif = view.findViewById(R.id.rl_gif);
        // Hidden first so that only pages whose URL ends in gif show the overlay.
        rl_gif.setVisibility(View.GONE);

        final ImageInfo chatImage = items.get(position);
        // The cast needs the adapter's context to be a RoundImagePreviewActivity; any other
        // context throws ClassCastException on the first tap.
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(ImageView view, float x, float y) {
                ((RoundImagePreviewActivity) context).dismiss();
            }
        });
        // Runs before either branch, so GIF pages and slow network pages both show the cached
        // preview at once.
        loadImage(chatImage, photoView);
        // Case-sensitive suffix test: "a.gif" takes the GIF branch, while "a.GIF" or "a.gif?x=1"
        // go to Glide.
        if (chatImage.url.endsWith("gif")) {
            rl_gif.setVisibility(View.VISIBLE);

            GifImageView gif_photo_view = view.findViewById(R.id.gif_photo_view);

            TextView tv_progress = view.findViewById(R.id.tv_progress);
            ProgressWheel progress_wheel = view.findViewById(R.id.progress_wheel);
            ImageView placeholder = view.findViewById(R.id.placeholder);

            // Called statically; besides the URL it gets the views to update while loading and the
            // screen width in pixels.
            GifLoader.load(chatImage.url, gif_photo_view, placeholder, progress_wheel, tv_progress, ScreenUtils.getScreenWidth());
            rl_gif.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    ((RoundImagePreviewActivity) context).dismiss();
                }
            });

        } else {
            rl_gif.setVisibility(View.GONE);

            // Stays visible until one of the target callbacks below hides it.
            progressBar.setVisibility(View.VISIBLE);
            SimpleTarget target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    photoView.setImageDrawable(resource);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure shows image_error and hides the progress bar, so the spinner does
                    // not stay up.
                    photoView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.image_error));
                    progressBar.setVisibility(View.GONE);
                }
            };
            Glide.with(context)
                    .load(chatImage.url)
                    .placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.image_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);


        }


        // The added view is also the returned key, which is what isViewFromObject and destroyItem
        // rely on.
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager changes its primary page, so it tracks the page in view.
        currentView = (View) object;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key object.
        return view == o;
    }
}
