/*
 * Moves a location between EXIF data in files and shared preferences. copyExifGps copies three GPS
 * tags from one file to another, and writePosInfo writes the stored current location into a file.
 * saveTmpVideoPosInfo keeps a JSON snapshot under TMP_VIDEO_POS_INFO that popTmpVideoPosInfo reads
 * once. The two file methods print their failures instead of throwing them.
 */
package com.mivano.p7i.common.utils;

import org.apache.commons.lang3.math.NumberUtils;
import android.media.ExifInterface;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;

import java.io.File;
import java.util.Date;

public class ExifUtils {

	public static void copyExifGps(File fromFile, File toFile) {
		try {
			// The modification time is copied before any EXIF check, so it carries over even when
			// the source has no GPS data.
			toFile.setLastModified(fromFile.lastModified());
			ExifInterface fromExif = new ExifInterface( fromFile.getPath() );
			ExifInterface toExif = new ExifInterface( toFile.getPath() );
			String latitude = fromExif.getAttribute( ExifInterface.TAG_GPS_LONGITUDE_REF );
			String longtitude = fromExif.getAttribute( ExifInterface.TAG_GPS_LATITUDE_REF );
			String posInfo = fromExif.getAttribute( ExifInterface.TAG_GPS_AREA_INFORMATION );
			// The three tags are written only when the source has a GPS_LONGITUDE_REF value; the
			// other two are copied as read.
			if (latitude != null) {
				toExif.setAttribute( ExifInterface.TAG_GPS_LONGITUDE_REF, latitude );
				toExif.setAttribute( ExifInterface.TAG_GPS_LATITUDE_REF, longtitude );
				toExif.setAttribute( ExifInterface.TAG_GPS_AREA_INFORMATION, posInfo );
				toExif.saveAttributes();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String popTmpVideoPosInfo() {
		String posInfo = SPStaticUtils.getString("TMP_VIDEO_POS_INFO");
		// The snapshot is removed right after it is read, so a second call finds nothing stored.
		SPStaticUtils.remove("TMP_VIDEO_POS_INFO");
		return posInfo;
	}

	public static void clearTmpVideoPosInfo() {
		SPStaticUtils.remove("TMP_VIDEO_POS_INFO");
	}

	public static void writePosInfo(String srcVideoPath) {
		try {
			// A missing or non-numeric stored coordinate throws here and is caught below, so
			// nothing is written.
			Double latitude = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
			Double longitude = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
			String posInfo = SPStaticUtils.getString(SharedPrefKey.CURRENT_POS_INFO.name());
			// Only both coordinates being zero skips the write. The coordinates go into the *_REF
			// tags as plain text, and the place name goes in as Base64 of its bytes.
			if (latitude != 0 || longitude != 0) {
				ExifInterface toExif = null;
				toExif = new ExifInterface( srcVideoPath );
				toExif.setAttribute( ExifInterface.TAG_GPS_LONGITUDE_REF, "" + longitude );
				toExif.setAttribute( ExifInterface.TAG_GPS_LATITUDE_REF, "" + latitude );
				toExif.setAttribute( ExifInterface.TAG_GPS_AREA_INFORMATION, EncodeUtils.base64Encode2String(posInfo.getBytes()) );
				toExif.saveAttributes();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveTmpVideoPosInfo() {
		// An absent or unparsable stored coordinate reads as 0.
		Double latitude = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
		Double longitude = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
		String posInfo = SPStaticUtils.getString(SharedPrefKey.CURRENT_POS_INFO.name());
		JSONObject obj = new JSONObject();
		obj.put("shootTime", new Date());
		obj.put("lat", latitude);
		obj.put("lng", longitude);
		obj.put("posInfo", posInfo);
		// Replaces any earlier snapshot.
		SPStaticUtils.put("TMP_VIDEO_POS_INFO", obj.toJSONString());
	}
}
