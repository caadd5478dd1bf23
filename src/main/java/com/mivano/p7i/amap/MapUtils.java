/*
 * Converts coordinates between the map's LatLng and the search service's LatLonPoint, reads an
 * InputStream to the end into a byte array, and resizes bitmaps by a factor.
 */
package com.mivano.p7i.amap;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class MapUtils {

    /**
     * readBytes reads this public, mutable field on every call, so changing it alters the chunk
     * size of later reads.
     */
    public static int bufferSize = 2048;

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> latLonPoints) {
        ArrayList<LatLng> latLngList = new ArrayList<>();
        for (LatLonPoint latLonPoint : latLonPoints) {
            latLngList.add(MapUtils.toLatLng(latLonPoint));
        }
        return latLngList;
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        // 将输入流中数据转换为字节数组
        ByteArrayOutputStream inStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        // Loops until read returns -1 at end of stream. The stream is left open, so the caller
        // still owns it and must close it.
        while ((len = in.read(buffer, 0, bufferSize)) != -1) {
            inStream.write(buffer, 0, len);
        }

        return inStream.toByteArray();
    }

    public static Bitmap scaleBitmap(Bitmap mark2, float density) {
        if (mark2 == null) {
            return null;
        }
        // The sizes are truncated by the int cast; for example, 101x40 at density 1.5 gives 151x60
        // (151.5 rounds down). A null bitmap returns null before any scaling.
        mark2 = Bitmap.createScaledBitmap(mark2, (int) (mark2.getWidth() * density), (int) (mark2.getHeight() * density), true);
        return mark2;
    }
}
