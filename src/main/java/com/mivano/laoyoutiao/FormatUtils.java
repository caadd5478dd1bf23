/*
 * Turns numbers, money amounts, timestamps and badge counts into display strings with Chinese or
 * letter units. The number formatters share one path. They choose a unit and a scaled value and
 * wrap both in FormattedNumber. The value then goes through formatWithGrouping, which adds commas
 * and two decimals, and then through stripTrailingZeros. Finally toString appends the unit and,
 * when keepDecimals is off, cuts the text at the decimal point. Relative times come from
 * formatRelativeDate, which compares the date against the current clock and calendar day.
 */
package com.mivano.laoyoutiao;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * Shared by formatTimestamp. FastDateFormat instances can be used from several threads, which
     * a shared SimpleDateFormat cannot.
     */
    static FastDateFormat dateFormat = FastDateFormat
            .getInstance("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Formats with grouping and two decimals using English separators, so 1234.5 becomes "1,234.50".
     * "0" returns early. Non-numeric input throws
     * NumberFormatException.
     */
    private static String formatWithGrouping(String number){
        String result;
        // 解析字符串为Double
        double value = 0.0;
        // Only the exact text "0" returns early; "0.0" is formatted to "0.00" and later stripped
        // to "0".
        if(number.equals("0")){
            return "0";
        }
        value = Double.parseDouble(number);
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
        decimalFormat.applyPattern("#,###,###,##0.00");
        result = decimalFormat.format(value);

        return result;
    }
    /**
     * Values from 0 up to but not including 1 are shown as 0. Every value of 1000 or more is
     * divided by 1000 and labelled "KM", with the decimals dropped from 10000 up; smaller values
     * are labelled "m". Example: 1500 gives 1.5, then "1.50", then "1.5 KM".
     */
    public static String formatCompactFloat(float number) {
        if (number >= 0 &&number < 1.0) {
            number = 0;
        }
        // 定义阈值和格式化后的单位
        BigDecimal one_k = new BigDecimal("1000");
        BigDecimal ten_thou = new BigDecimal("10000");
        BigDecimal one_mil = new BigDecimal("100000000");

        FormattedNumber formattedNumber = null;
        // new BigDecimal(float) keeps the float's exact binary value, so 1.1f becomes
        // 1.10000002384185791015625; the two-decimal grouping step rounds it back to "1.10".
        // Dividing by 1000 always ends, so divide needs no rounding mode.
        BigDecimal numberBig = new BigDecimal(number);
        // 根据数值的大小范围，进行单位转换
        if (number < ten_thou.floatValue() && number >= one_k.floatValue()) {
            // 千单位
           formattedNumber = new FormattedNumber(numberBig.divide(one_k).toString(), "KM");
        } else if (number >= ten_thou.floatValue() && number < 10000000) {
            // 万单位
            formattedNumber = new FormattedNumber(numberBig.divide(one_k).toString(), "KM");
            // Example: 15863382 divided by 1000 is 15863.382, which is grouped to "15,863.38" and
            // then cut by toString to "15,863 KM".
            formattedNumber.setKeepDecimals(false);
        } else if (number >= 10000000) {
            // 千万及以上
            formattedNumber = new FormattedNumber(numberBig.divide(one_k).toString(), "KM");
            formattedNumber.setKeepDecimals(false);
        } else if(number < one_k.floatValue()){
            formattedNumber = new FormattedNumber(numberBig.toString(), "m");
            formattedNumber.setKeepDecimals(false);
        }
        // 格式化结果，包含小数点后两位
        formattedNumber.setValue(formatWithGrouping(formattedNumber.getValue()));

        // The grouped text always contains a '.', so this removes trailing zeros and then a bare
        // dot: "1.50" becomes "1.5" and "2.00" becomes "2".
        formattedNumber.setValue(stripTrailingZeros(formattedNumber.getValue()));

        return formattedNumber.toString();
    }

    /**
     * Reads the value as epoch milliseconds and formats it in the default time zone.
     */
    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp); // 将毫秒时间戳转换为日期对象
        return dateFormat.format(date); // 格式化日期为字符串
    }
    /**
     * Passes false for future checking, so a future time gives a negative elapsed count and the
     * result "刚刚". A null argument throws when it is unboxed.
     */
    public static String formatRelativeTime(Long fileTime) {
        return formatRelativeDate(new Date(fileTime), false);
    }

    /**
     * Computes the elapsed seconds from now, positive for past dates and negative for future ones.
     * In past order: under 61 seconds gives "刚刚"; the same calendar day gives "N分钟前" or the time;
     * a different day within 24 hours gives "昨天"; up to 72 hours gives "昨天" or month-day; anything
     * older gives month-day, with the year added only when it differs from this year.
     */
    private static String formatRelativeDate(Date date, boolean checkRelativeFutureDate) {
        if(date == null){
            return "";
        }
        int seconds = (int) ((System.currentTimeMillis() - date.getTime()) / 1000);
        if (checkRelativeFutureDate && seconds < 0) {
            //未来的日期，倒计时
            if (seconds < -24 * 3600){
                //超过一天，直接显示日期
                int days = seconds / -(24 * 3600);
                // Whole days ahead, rounded down: 30 hours ahead gives 1 and the label "后天".
                if(days == 1){
                    return "后天 "+new SimpleDateFormat("HH:mm").format(date);
                }else{
                    // getYear on both dates uses the same base, so comparing them only checks for
                    // the same calendar year.
                    SimpleDateFormat format = date.getYear() == new Date().getYear() ?
                            new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    return format.format(date);
                }
            }else if(!DateUtils.isSameDay(new Date(), date)){
                //明天
                return "明天 " + new SimpleDateFormat("HH:mm").format(date);
            }
            //剩余的，都显示 x小时后，x分钟后，即将到点
            if (-24 * 3600 < seconds && seconds < -3600) {
                // Example: 7300 seconds ahead gives 2, shown as "2小时后".
                int times = seconds / -3600;
                return String.format("%d小时后  %s",times,new SimpleDateFormat("HH:mm").format(date));
            }else if(-3600 < seconds && seconds < -61){
                // Example: 120 seconds ahead gives 2, which is raised to the minimum of 3.
                int times = Math.max(seconds/-60,3);
                return String.format("%d分钟后  %s",times,new SimpleDateFormat("HH:mm").format(date));
            }else if (-61 < seconds && seconds < 0) {
                return String.format("即将到点  %s",new SimpleDateFormat("HH:mm").format(date));
            }
        }
        // Future dates also land here when future checking is off.
        if (seconds < 61)
            return "刚刚";
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        if (DateUtils.isSameDay(new Date(), date)) {
            // 今天
            if (seconds < 3600) { //一小时内
                // Minutes below 3 are raised to 3, so anything from 61 to 239 seconds ago shows
                // "3分钟前".
                int times = Math.max(seconds/60,3);
                return String.format("%d分钟前",times);
            } else if (seconds >= 3600 && seconds < 24 * 3600) {
                return format.format(date);
            }
        } else {
            // 昨天或更早
            if (seconds < 3600 * 24) {
                // A different calendar day but less than 24 hours ago can only be the previous
                // day.
                return "昨天 "+format.format(date);
            } else if (seconds >= 24 * 3600 && seconds < 72 * 3600) {
                // Whole days are counted, then adjusted by calendar day. Example: at 10:00, a date
                // of 08:00 the day before is 26 hours ago, which gives 1 and "昨天". At 05:00, 23:00
                // two days before is 30 hours ago, which also gives 1, but that day is not
                // yesterday, so the count becomes 2 and the month-day form is used.
                int days = seconds / (24 * 3600);
                if(!DateUtils.isSameDay(DateUtils.addDays(new Date(),-days),date)){
                    days +=1;
                }
                if(days == 1){
                    return "昨天 "+format.format(date);
                }else {
                    //几天前，显示日期
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                    return dateFormat.format(date);
                }
            }
        }

        // 更久:日期的形式
        SimpleDateFormat dateFormat = date.getYear() == new Date().getYear() ?
                new SimpleDateFormat("MM-dd HH:mm") : new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Counts of 100 and up show "99+"; negative counts are printed as they are; a null argument
     * throws when it is unboxed.
     */
    public static String formatBadgeCount(Integer badgeCount) {
        String result;
        if(badgeCount < 100){
            result = badgeCount+"";
        }else{
            //超过99
            result = "99+";
        }
        return result;
    }
    /**
     * Null becomes 0. The value goes through double parsing, so its precision is limited to a
     * double. Example: 1234.5 gives "1,234.50", then "1,234.5 元".
     */
    public static String formatMoney(BigDecimal amount) {
        if(amount == null){
            amount = new BigDecimal(0);
        }
        // A zero with a scale such as 0.00 prints as "0.00"; replacing it with a plain 0 makes it
        // print as "0", which takes the early return and gives "0 元".
        if(amount.compareTo(new BigDecimal(0)) == 0){
            amount = new BigDecimal(0);
        }
        FormattedNumber formattedNumber = new FormattedNumber(amount.toString(),"元");
        // 格式化结果
        formattedNumber.setValue(formatWithGrouping(formattedNumber.getValue()));
        formattedNumber.setValue(stripTrailingZeros(formattedNumber.getValue()));
        return formattedNumber.toString();
    }

    /**
     * Adds commas only, with no unit and no scaling: 1234567 gives "1,234,567.00", then
     * "1,234,567"; null gives "0".
     */
    public static String formatInteger(Integer amount) {
        if(amount == null){
            amount = 0;
        }
        // 定义阈值和格式化后的单位
        BigDecimal one_k = new BigDecimal("1000");
        BigDecimal ten_thou = new BigDecimal("10000");
        BigDecimal one_mil = new BigDecimal("100000000");

        FormattedNumber formattedNumber = null;
        BigDecimal numberBig = new BigDecimal(amount);
        formattedNumber = new FormattedNumber(numberBig.toString(), null);
        // 格式化结果
        formattedNumber.setValue(formatWithGrouping(formattedNumber.getValue()));
        formattedNumber.setValue(stripTrailingZeros(formattedNumber.getValue()));
        return formattedNumber.toString();
    }

    /**
     * Values under 1000, including negatives, come back as plain digits. From 1000 to 9999 the
     * value is divided by 1000 and keeps its decimals, so 1500 gives "1.5 K". From 10000 to
     * 9999999 it is divided by 1000 and cut to whole units, so 123456 gives "123 K". From 10000000
     * up it is divided by 10000, so 12345678 gives "1,234 W".
     */
    public static String formatCompactInteger(Integer rawCount) {
        int count = 0;
        if(rawCount == null){
            count = 0;
        }else{
            count = rawCount;
        }
        // 定义阈值和格式化后的单位
        BigDecimal one_k = new BigDecimal("1000");
        BigDecimal ten_thou = new BigDecimal("10000");
        BigDecimal one_mil = new BigDecimal("100000000");

        FormattedNumber formattedNumber = null;
        BigDecimal countBig = new BigDecimal(count);
        // 根据数值的大小范围，进行单位转换
        if (count < ten_thou.intValue() && count >= one_k.intValue()) {
            // 千单位
            formattedNumber = new FormattedNumber(countBig.divide(one_k).toString(), "K");
        } else if (count >= ten_thou.intValue() && count < 10000000) {
            // 万单位
            formattedNumber = new FormattedNumber(countBig.divide(one_k).toString(), "K");
            formattedNumber.setKeepDecimals(false);
        } else if (count >= 10000000) {
            // 千万及以上
            formattedNumber = new FormattedNumber(countBig.divide(ten_thou).toString(), "W");
            formattedNumber.setKeepDecimals(false);

        } else if(count < one_k.intValue()){
            return count+"";
        }

        // 格式化结果
        formattedNumber.setValue(formatWithGrouping(formattedNumber.getValue()));
        formattedNumber.setValue(stripTrailingZeros(formattedNumber.getValue()));

        return formattedNumber.toString();
    }
    /**
     * Prints "15,863 KM" for the sample value.
     */
    public static void main(String[] args) {
        System.out.println(formatCompactFloat(15863382));
    }

    /**
     * Holds a value string, an optional unit and whether the decimals are kept. toString prefixes
     * a space onto the stored unit itself, so each instance in this class is rendered only once.
     */
    static class FormattedNumber {
        private String value;
        private String unit;
        private boolean keepDecimals = true;

        public FormattedNumber(String value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isKeepDecimals() {
            return keepDecimals;
        }

        public void setKeepDecimals(boolean keepDecimals) {
            this.keepDecimals = keepDecimals;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public @NonNull String toString() {
            if(unit != null){
                unit = " " + unit;
            }else{
                unit = "";
            }
            if(keepDecimals){
                return value+unit;
            }else{
                // Cuts at the decimal point without rounding, so "1,234.99" becomes "1,234".
                return toIntegerPart(value) + unit;
            }

        }
    }
    /**
     * The index must be above zero, so a string that starts with '.' is returned unchanged.
     */
    private static String truncateDecimal(String number){
        int decimalIndex = number.indexOf(".");
        if(decimalIndex > 0){
            return number.substring(0, decimalIndex);
        }else{
            return number;
        }
    }

    /**
     * Trims only when a '.' is present, so "100" keeps its zeros. The end anchor makes the lazy
     * "0+?" still remove every trailing zero, and the second replace removes a dot left at the
     * end.
     */
    private static String stripTrailingZeros(String number){
        int decimalIndex = number.indexOf(".");
        if(decimalIndex > 0){
            return number.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }else{
            return number;
        }
    }
    static String toIntegerPart(String strNumber) {
        return truncateDecimal(strNumber);
    }
}
