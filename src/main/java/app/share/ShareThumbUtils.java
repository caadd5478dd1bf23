package app.share;

import android.text.TextUtils;

import com.mivano.p7i.common.dataobject.net.MediaResVo;
import com.umeng.socialize.media.UMImage;

import constants.AppConstants;
import image.ImageUtils;

/**
 * Picks the share thumbnail of a post from its media: the first image, else the cover of the
 * first video, else the app logo.
 */
public class ShareThumbUtils {

    /**
     * mediaRes may be null (a post with no media). A video without a cover gets a frame taken by
     * UpYun (SNAPSHOT_SUFFIX).
     */
    public static UMImage createThumb(MediaResVo mediaRes) {
        if (mediaRes != null) {
            if (mediaRes.getImage() != null && !mediaRes.getImage().isEmpty()
                    && mediaRes.getImage().get(0) != null) {
                return ImageUtils.thumbUrl(mediaRes.getImage().get(0).getUrl());
            }
            if (mediaRes.getVideo() != null && !mediaRes.getVideo().isEmpty()
                    && mediaRes.getVideo().get(0) != null) {
                MediaResVo.Video video = mediaRes.getVideo().get(0);
                if (!TextUtils.isEmpty(video.getCaptureUrl())) {
                    return ImageUtils.thumbUrl(video.getCaptureUrl());
                }
                if (!TextUtils.isEmpty(video.getUrl())) {
                    return ImageUtils.thumbUrl(video.getUrl() + AppConstants.SNAPSHOT_SUFFIX);
                }
            }
        }
        return ImageUtils.thumbUrl(null);
    }

    /** Same as {@link #createThumb(MediaResVo)}. */
    public static UMImage fromMediaRes(MediaResVo mediaRes) {
        return createThumb(mediaRes);
    }
}
