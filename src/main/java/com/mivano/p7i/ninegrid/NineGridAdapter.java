/*
 * Abstract image source for a NineGridView: it holds a context and the ImageInfo list, builds each
 * cell view and receives cell clicks. NineGridView reads the list when setAdapter is called, asks
 * createImageView for every cell it has not cached yet, and routes clicks to onItemClick.
 */
package com.mivano.p7i.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridAdapter implements Serializable {

    protected Context context;
    private List<ImageInfo> imageInfoList;

    public NineGridAdapter(Context context, List<ImageInfo> imageInfoList) {
        this.context = context;
        this.imageInfoList = imageInfoList;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    /**
     * Replacing the list does not refresh a grid; setAdapter must be called again for the change
     * to show.
     */
    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    /**
     * Returns a NineGridImageView so the grid can draw its "+N" overlay on the last cell, because
     * NineGridView only sets the count on instances of that class. The placeholder drawable stays
     * until the image loader replaces it.
     */
    protected ImageView createImageView(Context context) {
        ImageView imageView = new NineGridImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_default_color);
        return imageView;
    }

    /**
     * 图片单击事件回调方法
     *
     * @param context  上下文
     * @param view     被点击的图片所在的宫格对象
     * @param position 被点击的图片所在的位置
     * @param list     图片集合
     */
    protected void onItemClick(Context context, NineGridView view, int position, List<ImageInfo> list) {
    }

}
