/*
 * Round-grid adapter that, when a cell is clicked, stores each image's on-screen size and window
 * position in its ImageInfo. It then opens RoundImagePreviewActivity with the whole list and the
 * clicked position and turns off the transition animation. The status bar height is read once in
 * the constructor and subtracted from every y position.
 */
package com.mivano.p7i.ninegrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mivano.p7i.ninegrid.round.BaseRoundAdapter;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;
import com.mivano.databinding.ninegrid.round.preview.RoundImagePreviewActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class RoundPreviewAdapter extends BaseRoundAdapter {

    /**
     * Pixels from getStatusBarHeight, or -1 when the lookup fails, which shifts every stored y
     * position down by one pixel.
     */
    private int statusBarHeight;

    public RoundPreviewAdapter(Context context, List<ImageInfo> imageInfoList) {
        super(context, imageInfoList);
        statusBarHeight = getStatusBarHeight(context);
    }

    @Override
    protected void onItemClick(Context context, RoundNineGridView view, int position, List<ImageInfo> list) {
        ImageInfo imageInfo;
        for (int i = 0; i < list.size(); i++) {
            imageInfo = list.get(i);
            // 记录每张图片在窗口中显示的尺寸和位置，超出最大数量的图片使用最后一个格子
            View childView;
            // Images past maxSize have no cell of their own and take the last cell's bounds; with
            // maxSize 9, the eleventh image uses child 8.
            if (i < view.getMaxSize()) {
                childView = view.getChildAt(i);
            } else {
                childView = view.getChildAt(view.getMaxSize() - 1);
            }

            imageInfo.width = childView.getWidth();
            imageInfo.height = childView.getHeight();

            int[] location = new int[2];
            childView.getLocationInWindow(location);
            imageInfo.locationX = location[0];
            // Subtracting the status bar moves the y position into coordinates below the status
            // bar.
            imageInfo.locationY = location[1] - statusBarHeight;
        }

        Intent intent = new Intent(context, RoundImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs the list's runtime class to be Serializable, or it throws
        // ClassCastException.
        bundle.putSerializable("IMAGE_INFO", (Serializable) list);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        // The context must be an Activity for the cast that follows; passing 0, 0 to
        // overridePendingTransition turns off the default transition animation.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * 获取状态栏高度，失败时返回-1
     */
    public int getStatusBarHeight(Context context) {
        // Reads a resource id through reflection on the com.android.internal.R$dimen class, then
        // converts it to pixels; any exception is printed and -1 is returned.
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
