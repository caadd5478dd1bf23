package com.mivano.p7i.ninegrid;

import java.io.Serializable;

/**
 * One image of a nine-grid or of the full-screen preview: its thumbnail and full-size addresses
 * and where its cell sits on screen (the preview opens from there). Serializable because the list
 * travels to the preview screen in the Intent.
 *
 * <p>The preview and grid classes read the addresses under two names each: {@link #url} and
 * {@link #bigUrl} are the full-size image, {@link #thumbnailUrl} and {@link #thumbUrl} the
 * thumbnail. The setters keep each pair equal.
 */
public class ImageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Full-size image address. */
    public String url;
    /** Full-size image address, same as {@link #url}. */
    public String bigUrl;
    /** Thumbnail address. */
    public String thumbnailUrl;
    /** Thumbnail address, same as {@link #thumbnailUrl}. */
    public String thumbUrl;
    /** Size of the image's cell on screen, in pixels. */
    public int width;
    public int height;
    /** Window position of the image's cell, in pixels. */
    public int locationX;
    public int locationY;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        this.thumbUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.url = bigImageUrl;
        this.bigUrl = bigImageUrl;
    }

    /** Same as {@link #setBigImageUrl(String)}: the original is the full-size image. */
    public void setOriginUrl(String originUrl) {
        setBigImageUrl(originUrl);
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    /** Same as {@link #setLocationX(int)}. */
    public void setImageViewX(int imageViewX) {
        setLocationX(imageViewX);
    }

    /** Same as {@link #setLocationY(int)}. */
    public void setImageViewY(int imageViewY) {
        setLocationY(imageViewY);
    }
}
