package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/** Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps, whose map needs its native library). */
public final class BitmapDescriptorFactory {

    /** The application, kept by the first MapView (the SDK keeps it likewise). */
    public static Context context;

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /** Draws the view at its measured size, as the SDK does. */
    public static BitmapDescriptor fromView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
