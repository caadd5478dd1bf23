/*
 * A ViewPager adapter that pages through a list of ImageInfo entries, one zoomable PhotoView per
 * page inflated from item_photoview. Each page first shows whatever bitmap the shared
 * RoundNineGridView image loader already holds, then asks that loader to display the big URL. Taps
 * on a photo go to the hosting activity, so the adapter's Context must be a
 * RoundImagePreviewActivity. The pager reports its current page through setPrimaryItem, and
 * getImageView reads the PhotoView from that page.
 */
package com.mivano.p7i.ninegrid.round.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.mivano.p7i.R;
import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;
import com.mivano.databinding.ninegrid.round.preview.RoundImagePreviewActivity;

import java.util.List;

/**
 * 主要实现九宫格本地预览，与RoundImagePreviewActivity配合使用
 */
public class RoundImagePreviewAdapter extends PagerAdapter {
    private List<ImageInfo> items;
    /**
     * Null until the pager first calls setPrimaryItem, so getImageView must not be called before
     * then.
     */
    private View primaryView;
    private Context context;
    public View getPrimaryView() {
        return primaryView;
    }

    public RoundImagePreviewAdapter(Context c, @NonNull List<ImageInfo> infos){
        this.items=infos;
        this.context = c;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_photoview,container,false);
        ProgressBar pb = (ProgressBar) itemView.findViewById(R.id.pb);
        PhotoView pv = (PhotoView) itemView.findViewById(R.id.pv);
        final ImageInfo imageInfo = items.get(position);
        // The cast makes a tap throw ClassCastException unless the adapter was built with a
        // RoundImagePreviewActivity as its Context.
        pv.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                ((RoundImagePreviewActivity)context).onImageTap();
            }
        });
        // Fills the view from cache before the loader call below, so the page is not blank while
        // the big image arrives.
        loadImage(imageInfo,pv);


        RoundNineGridView.getImageLoader().displayImage(itemView.getContext(),pv,imageInfo.bigUrl);
        container.addView(itemView);
        return itemView;
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryView = (View) object;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key, so identity comparison
        // is enough.
        return view==object;
    }

    public ImageView getImageView() {
        return (ImageView) primaryView.findViewById(R.id.pv);
    }

    private void loadImage(ImageInfo imageInfo, PhotoView currentView) {
        // Prefers the cached big image, falls back to the thumbnail, and only when both miss shows
        // the default drawable.
        Bitmap bitmap = RoundNineGridView.getImageLoader().getCacheBitmap(imageInfo.bigUrl);
        if (bitmap==null){
            bitmap = RoundNineGridView.getImageLoader().getCacheBitmap(imageInfo.thumbUrl);
        }
        if (bitmap==null){
            currentView.setImageResource(R.drawable.ic_default_color);
        }else {
            currentView.setImageBitmap(bitmap);
        }
    }
}
