package com.mivano.p7i.player;

/**
 * Addresses of scaled-down versions of images on the image host (UpYun), which scales on request
 * through a "!/..." suffix.
 */
public class ImageUrlHelper {

    /** Area, in pixels, a resized image is brought down to. */
    private static final long TARGET_AREA = 500L * 500L;

    /**
     * The address of the image scaled to about 500x500 pixels of area, aspect kept (a fixed
     * width, "!/fw/&lt;width&gt;"). Images already that small, or of unknown size, keep their
     * address.
     */
    public static String getResizedImageUrl(Integer width, Integer height, String url) {
        if (url == null || width == null || height == null || width <= 0 || height <= 0
                || (long) width * height <= TARGET_AREA) {
            return url;
        }
        double scale = Math.sqrt(TARGET_AREA / ((double) width * height));
        int targetWidth = Math.max(1, (int) Math.round(width * scale));
        return url + "!/fw/" + targetWidth;
    }
}
