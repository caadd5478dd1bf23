/*
 * Lays out image cells in a grid of three columns, or two by two in fill mode when there are
 * exactly four images. setAdapter cuts the list to maxSize, works out rows and columns, adds or
 * removes child views while reusing cached ones, and sets the "+N" count on the last cell.
 * onMeasure sizes the cells, with a special case for a single image, and onLayout places them and
 * asks the static ImageLoader to display each URL. The order is setAdapter, then measure, then
 * layout, since the later steps read the rows, columns and list that setAdapter stores.
 */
package com.mivano.p7i.ninegrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {

    /**
     * 默认模式，即显示的宫格由列数和图片总数共同决定
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * 填充模式，4张图片时按两行两列显示
     */
    public static final int MODE_FILL = 1;

    /**
     * 适配器类
     */
    private NineGridAdapter adapter;

    /**
     * 单张图片的尺寸(px)
     */
    private int singleImageSize = 250;
    /**
     * 图片之间的间距(dp)
     */
    private int gridSpacing = 3;
    /**
     * 单张图片的长宽比例
     */
    private float singleImageRatio = 1;
    /**
     * 最多显示的图片数量
     */
    private int maxSize = 9;
    /**
     * 显示模式（分为默认模式和填充模式）
     */
    private int mode = MODE_DEFAULT;

    /**
     * 图片列表
     */
    private List<ImageInfo> imageInfoList;
    /**
     * Cache of cell views by position, kept across setAdapter calls; it only grows, so views
     * removed as children stay here for reuse.
     */
    private List<ImageView> imageViews;

    /**
     * 图片的宽度
     */
    private int itemWidth;
    /**
     * 图片的高度
     */
    private int itemHeight;

    /**
     * 图片的行数
     */
    private int rowCount;
    /**
     * 图片列数
     */
    private int columnCount;

    /**
     * Static, so one loader is shared by every grid in the process; while it is null, cells are
     * placed but no images are loaded.
     */
    private static ImageLoader imageLoader;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The default spacing and single-image size are converted from dp to px first, then
        // replaced by any XML values, which arrive already in px.
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridSpacing, displayMetrics);
        singleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, singleImageSize, displayMetrics);

        // 获取XML配置的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        gridSpacing = (int) typedArray.getDimension(R.styleable.NineGridView_ngv_gridSpacing, gridSpacing);
        singleImageSize = typedArray.getDimensionPixelSize(R.styleable.NineGridView_ngv_singleImageSize, singleImageSize);
        singleImageRatio = typedArray.getFloat(R.styleable.NineGridView_ngv_singleImageRatio, singleImageRatio);
        maxSize = typedArray.getInt(R.styleable.NineGridView_ngv_maxSize, maxSize);
        mode = typedArray.getInt(R.styleable.NineGridView_ngv_mode, mode);
        typedArray.recycle();

        imageViews = new ArrayList<>();
    }

    /**
     * Must be set before the grids lay out, or their cells stay on the placeholder.
     */
    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public interface ImageLoader {
        void displayImage(Context context, ImageView imageView, String url);

        Bitmap loadBitmap(String url);
    }

    /**
     * 获取最大图片数量
     */
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * 设置适配器
     */
    public void setAdapter(@NonNull NineGridAdapter adapter) {
        // An empty or null list hides the grid and returns early, leaving the previously stored
        // list and children as they were.
        this.adapter = adapter;
        List<ImageInfo> list = adapter.getImageInfoList();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        ImageView child;
        int newChildrenCount = list.size();
        // A maxSize of 0 or less means no limit; 12 images with maxSize 9 are cut to 9.
        if (maxSize > 0 && newChildrenCount > maxSize) {
            list = list.subList(0, maxSize);
            newChildrenCount = list.size();
        }
        // 计算行数
        rowCount = newChildrenCount / 3 + (newChildrenCount % 3 == 0 ? 0 : 1);
        // 计算列数
        columnCount = 3;
        // In the default mode four images give 4 / 3 + 1 = 2 rows of three columns, laid out as 3
        // + 1; fill mode makes them 2 by 2.
        if (mode == MODE_FILL && newChildrenCount == 4) {
            rowCount = 2;
            columnCount = 2;
        }

        // No list stored yet means no cells were added, so one is added for every image.
        if (imageInfoList == null) {
            for (int i = 0; i < newChildrenCount; i++) {
                child = obtainImageView(i);
                if (child == null) {
                    return;
                }
                addView(child, generateDefaultLayoutParams());
            }
        } else {
            // The previous list's size equals the current child count, so only the difference is
            // removed or added and the remaining children are reused.
            final int oldChildrenCount = imageInfoList.size();
            if (oldChildrenCount > newChildrenCount) {
                // 删除多余的view
                removeViews(newChildrenCount, oldChildrenCount - newChildrenCount);
            } else if (oldChildrenCount < newChildrenCount) {
                // 添加新的view
                for (int i = oldChildrenCount; i < newChildrenCount; i++) {
                    child = obtainImageView(i);
                    if (child == null) {
                        return;
                    }
                    addView(child, generateDefaultLayoutParams());
                }
            }
        }

        // Compares against the uncut adapter list, so 12 images with maxSize 9 give the cell at
        // index 8 a count of 3 and show "+3".
        if (adapter.getImageInfoList().size() > maxSize) {
            View lastChild = getChildAt(maxSize - 1);
            if (lastChild instanceof NineGridImageView) {
                NineGridImageView gridImageView = (NineGridImageView) lastChild;
                gridImageView.setCount(adapter.getImageInfoList().size() - maxSize);
            }
        } else if (maxSize > 0 && imageViews.size() >= maxSize) {
            ImageView cachedLast = imageViews.get(maxSize - 1);
            if (cachedLast instanceof NineGridImageView) {
                ((NineGridImageView) cachedLast).setCount(0);
            }
        }

        // Stores the cut list, which onMeasure and onLayout use together with rowCount and
        // columnCount.
        imageInfoList = list;
        requestLayout();
    }

    /**
     * These setters neither convert units nor request layout; spacing is in px, and a new maxSize
     * only takes effect on the next setAdapter.
     */
    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
    }

    public void setSingleImageSize(int singleImageSize) {
        this.singleImageSize = singleImageSize;
    }

    /**
     * Reuses the cached view at the index when there is one; otherwise it creates one, caches it
     * and attaches a click listener that captures the index. At click time the listener passes the
     * adapter's current full list, not the cut one.
     */
    private ImageView obtainImageView(final int index) {
        ImageView imageView;
        if (index < imageViews.size()) {
            imageView = imageViews.get(index);
        } else {
            imageView = adapter.createImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 将自身回传
                    adapter.onItemClick(getContext(), NineGridView.this, index, adapter.getImageInfoList());
                }
            });
            imageViews.add(imageView);
        }
        return imageView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (imageInfoList == null) {
            return;
        }

        int count = imageInfoList.size();
        for (int i = 0; i < count; i++) {
            // Cell i goes to row i / columnCount and column i % columnCount; with three columns, i
            // = 4 lands in row 1, column 1, one item width plus one spacing from the left padding.
            ImageView child = (ImageView) getChildAt(i);
            int rowIndex = i / columnCount;
            int columnIndex = i % columnCount;
            int left = (itemWidth + gridSpacing) * columnIndex + getPaddingLeft();
            int top = (itemHeight + gridSpacing) * rowIndex + getPaddingTop();
            int right = left + itemWidth;
            int bottom = top + itemHeight;
            child.layout(left, top, right, bottom);
            // The loader is called on every layout pass, not only when the list changes.
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), child, imageInfoList.get(i).url);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        int parentNeededWidth = width - getPaddingLeft() - getPaddingRight();

        if (imageInfoList == null || imageInfoList.size() <= 0) {
            height = 0;
        } else {
            if (imageInfoList.size() == 1) {
                // A single image is capped at the available width, its height follows from the
                // ratio, and a height above singleImageSize scales both down. Example: size 750,
                // available 1000, ratio 0.5 give width 750 and height 1500, then height 750 and
                // width 375.
                itemWidth = singleImageSize > parentNeededWidth ? parentNeededWidth : singleImageSize;
                itemHeight = (int) (itemWidth / singleImageRatio);
                //限制显示的高度
                if (itemHeight > singleImageSize) {
                    float ratio = singleImageSize * 1.0f / itemHeight;
                    itemHeight = singleImageSize;
                    itemWidth = (int) (itemWidth * ratio);
                }
            } else {
                // Three cells and two gaps always share the available width, even for the
                // two-column fill layout. Example: width 1000, no padding, spacing 9 give (1000 -
                // 18) / 3 = 327.
                itemWidth = (parentNeededWidth - 2 * gridSpacing) / 3;
                itemHeight = itemWidth;
            }

            // 计算宽度
            width = itemWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();

            // 计算高度
            height = itemHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        // With no images the height is 0 while the width stays the full size from the measure
        // spec.
        setMeasuredDimension(width, height);
    }

}
