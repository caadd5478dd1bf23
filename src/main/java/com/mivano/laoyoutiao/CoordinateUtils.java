/*
 * Turns a decimal degree value into a degrees-minutes-seconds string by slicing its decimal text
 * with regular expressions; the north and east variants only swap the degree sign for a letter and
 * a space.
 */
package com.mivano.laoyoutiao;

public class CoordinateUtils {

    /**
     * 经纬度-度 转度分秒
     *
     * @param latOrLng 经纬度数值，单位（度）
     * @return
     */
    public static String toDms(double latOrLng) {
        String content = String.valueOf(latOrLng);
        // 度
        String du = content.replaceAll("\\.\\d+", "");
        String d = du + "°";
        // 分
        String fen = String.valueOf(Double.parseDouble(content.replaceAll("\\d+\\.", "0.")) * 60);
        String f = fen.replaceAll("\\.\\d+", "");
        d = d + f + "'";
        f = fen.replaceAll("\\d+\\.", "0.");
        // 秒
        double miao = Double.parseDouble(f) * 60;
        String m = String.valueOf(miao);
        m = m.replaceAll("\\.\\d+", "");
        d = d + m + "\"";
        return d;
    }

    /**
     * 经纬度-北纬-度 转度分秒
     *
     * @param latitude 纬度数值，单位（度）
     * @return
     */
    public static String toDmsNorth(Double latitude) {
        String result = toDms(latitude);
        result = result.replaceAll("°", "N ");
        return result;
    }

    /**
     * 经纬度-东经-度 转度分秒
     *
     * @param longitude 经度数值，单位（度）
     * @return
     */
    public static String toDmsEast(Double longitude) {
        String result = toDms(longitude);
        result = result.replaceAll("°", "E ");
        return result;
    }

}
