package com.mivano.p7i.ninegrid.round;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.p7i.ninegrid.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Nine-grid of rounded image cells, three per row (one image alone is shown larger); images past
 * the ninth are counted as "+N" on the last cell. Images are drawn by one static
 * {@link ImageLoader} for every grid, set once at start-up; the preview screens read the loader's
 * cached bitmaps to open without a blank frame.
 */
public class RoundNineGridView extends ViewGroup {

    /** At most this many cells are shown. */
    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;

    private static ImageLoader imageLoader;

    /** Gap between cells, in pixels. */
    private final int gridSpacing;
    /** Largest side of a single image, in pixels. */
    private final int singleImageSize;
    /** Cells by position; only grows, so views are reused across setAdapter calls. */
    private final List<ImageView> imageViews = new ArrayList<>();

    private BaseRoundAdapter adapter;
    /** The images shown, at most MAX_SIZE. */
    private List<ImageInfo> shownImages;
    private int rowCount;
    private int columnCount;
    private int itemWidth;
    private int itemHeight;

    public RoundNineGridView(Context context) {
        this(context, null);
    }

    public RoundNineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        singleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Draws images into cells and keeps bitmaps it has loaded, by address.
     */
    public interface ImageLoader {
        void displayImage(Context context, ImageView imageView, String url);

        /** A bitmap already loaded for this address, or null. */
        Bitmap getCacheBitmap(String url);
    }

    /**
     * The loaded bitmaps of the image loader, by address.
     */
    public interface Cache {
        /** The bitmap loaded for this address, or null (also while no loader is set). */
        Bitmap getBitmap(String url);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static Cache getCache() {
        return new Cache() {
            @Override
            public Bitmap getBitmap(String url) {
                ImageLoader loader = imageLoader;
                return loader == null || url == null ? null : loader.getCacheBitmap(url);
            }
        };
    }

    /** The most cells the grid shows. */
    public int getMaxSize() {
        return MAX_SIZE;
    }

    /**
     * Shows the adapter's images; an empty or null list hides the grid.
     */
    public void setAdapter(@NonNull BaseRoundAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> all = adapter.getImageInfoList();
        if (all == null || all.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<ImageInfo> shown = all.size() > MAX_SIZE ? all.subList(0, MAX_SIZE) : all;
        int count = shown.size();
        // Four images make a 2x2 square instead of a row of three and one.
        columnCount = count == 4 ? 2 : count == 1 ? 1 : COLUMNS;
        rowCount = (count + columnCount - 1) / columnCount;

        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView cell = obtainImageView(i);
            if (cell instanceof NineGridImageView) {
                ((NineGridImageView) cell).setCount(0);
            }
            addView(cell, generateDefaultLayoutParams());
        }
        if (all.size() > MAX_SIZE) {
            View last = getChildAt(MAX_SIZE - 1);
            if (last instanceof NineGridImageView) {
                ((NineGridImageView) last).setCount(all.size() - MAX_SIZE);
            }
        }
        shownImages = shown;
        requestLayout();
    }

    private ImageView obtainImageView(final int index) {
        if (index < imageViews.size()) {
            return imageViews.get(index);
        }
        ImageView imageView = adapter.createImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemClick(getContext(), RoundNineGridView.this, index, adapter.getImageInfoList());
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int available = width - getPaddingLeft() - getPaddingRight();
        if (shownImages != null && !shownImages.isEmpty()) {
            if (shownImages.size() == 1) {
                itemWidth = Math.min(singleImageSize, available);
                itemHeight = itemWidth;
            } else {
                itemWidth = (available - 2 * gridSpacing) / COLUMNS;
                itemHeight = itemWidth;
            }
            width = itemWidth * columnCount + gridSpacing * (columnCount - 1)
                    + getPaddingLeft() + getPaddingRight();
            height = itemHeight * rowCount + gridSpacing * (rowCount - 1)
                    + getPaddingTop() + getPaddingBottom();
            int cellSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            int cellHeightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (shownImages == null) {
            return;
        }
        int count = Math.min(shownImages.size(), getChildCount());
        for (int i = 0; i < count; i++) {
            ImageView child = (ImageView) getChildAt(i);
            int left = (itemWidth + gridSpacing) * (i % columnCount) + getPaddingLeft();
            int top = (itemHeight + gridSpacing) * (i / columnCount) + getPaddingTop();
            child.layout(left, top, left + itemWidth, top + itemHeight);
            if (imageLoader != null) {
                ImageInfo info = shownImages.get(i);
                imageLoader.displayImage(getContext(), child,
                        info.thumbnailUrl != null ? info.thumbnailUrl : info.url);
            }
        }
    }
}
