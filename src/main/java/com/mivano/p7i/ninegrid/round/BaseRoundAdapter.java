package com.mivano.p7i.ninegrid.round;

import android.content.Context;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.p7i.ninegrid.NineGridImageView;
import com.mivano.p7i.ninegrid.R;

import java.io.Serializable;
import java.util.List;

/**
 * Supplies the images of a {@link RoundNineGridView} and creates its cells, which have rounded
 * corners; subclasses override onItemClick to react to taps.
 */
public abstract class BaseRoundAdapter implements Serializable {

    /** Corner radius of a cell, in dp. */
    private static final float CORNER_RADIUS_DP = 4f;

    protected Context context;
    private List<ImageInfo> imageInfoList;

    public BaseRoundAdapter(Context context, List<ImageInfo> imageInfoList) {
        this.context = context;
        this.imageInfoList = imageInfoList;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    /**
     * A NineGridImageView (so the last cell can show "+N"), cropped to fill, clipped to rounded
     * corners, showing the placeholder until its image loads.
     */
    protected ImageView createImageView(Context context) {
        NineGridImageView imageView = new NineGridImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_default_color);
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                context.getResources().getDisplayMetrics());
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        imageView.setClipToOutline(true);
        return imageView;
    }

    /**
     * Called when a cell is tapped.
     *
     * @param view     the grid holding the cell
     * @param position index of the tapped image
     * @param list     every image of the adapter, also those beyond the grid's maximum
     */
    protected void onItemClick(Context context, RoundNineGridView view, int position, List<ImageInfo> list) {
    }
}
