package image;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.umeng.socialize.media.UMImage;

import constants.AppConstants;

/**
 * Builds the thumbnail of a share card from an image URL.
 */
public class ImageUtils {

    /**
     * The image as a share thumbnail, scaled down by UpYun (THUMB_SUFFIX) unless the URL already
     * carries processing parameters ("!"). Without a URL the app logo is used.
     */
    public static UMImage thumbUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return new UMImage(Utils.getApp(), AppConstants.LOGO_URL);
        }
        String url = imageUrl.contains("!") ? imageUrl : imageUrl + AppConstants.THUMB_SUFFIX;
        return new UMImage(Utils.getApp(), url);
    }
}
