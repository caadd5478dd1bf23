/*
 * Turns numbers, money, distances and counts into grouped strings with optional units, and
 * timestamps into absolute or relative Chinese time text. Numeric values go into a Number holder.
 * Its digits pass through addDot, which adds grouping and two decimals, and then subZeroAndDot,
 * which strips trailing zeros. Number.toString appends the unit after a space and, when the
 * decimal flag is off, cuts everything from the dot. Relative times compare the date with the
 * current clock and calendar day.
 */
package com.mivano.p7i.common.utils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;

/**
 * 友好的时间显示辅助类
 */
public class FriendlyUtils {

    /**
     * FastDateFormat is thread-safe, so one shared instance serves every caller. It formats in the
     * default time zone.
     */
    static FastDateFormat YYYYMMDDHHMMSS_TIME_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Adds grouping and exactly two decimals, e.g. "1234.5" becomes "1,234.50"; separators are
     * always comma for grouping and dot for decimals. "0" is returned as is.
     */
    private static String addDot(String s) {
        if (s.equals("0")) {
            return "0";
        } else {
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
            decimalFormat.applyPattern("#,###,###,##0.00");
            return decimalFormat.format(Double.parseDouble(s));
        }
    }

    /**
     * Prints the sample 5325.10: addDot gives "5,325.10", subZeroAndDot gives "5,325.1", and the
     * output is "5,325.1 元".
     */
    public static void main(String[] strArr) {
        BigDecimal bigDecimal = new BigDecimal("5325.10");
        System.out.println(getMoney(bigDecimal));
    }

    /**
     * 将距离（米）转为带单位的字符串
     */
    public static String getDistanceAndUnit(float i) {

        //小于1米按0米处理
        if (i >= 0 && i < 1) {
            // Distances from 0 up to 1 become 0 and so read "0 m".
            i = 0;
        }
        BigDecimal unit1000 = new BigDecimal("1000");
        BigDecimal unit100000000 = new BigDecimal("100000000");

        BigDecimal data = new BigDecimal(i);
        Number number = null;
        //大于1千米，显示千米
        if (i < 10000 && i >= 1000) {
            // From 1000 up to 9999 the decimals are kept: 2500 gives "2.5", then "2.50", then "2.5
            // KM".
            number = new Number(data.divide(unit1000).toString(),"KM");
        } else if (i >= 10000 && i < 10000000) {
            //大于1万米显示千米，不带小数
            number = new Number(data.divide(unit1000).toString(),"KM");
            // setDecimal(false) makes toString cut at the dot, so 15500 gives "15.5" and then "15
            // KM". The fraction is truncated, not rounded.
            number.setDecimal(false);
        } else if (i >= 10000000) {
            //大于1千万米显示千米，不带小数
            number = new Number(data.divide(unit1000).toString(),"KM");
            number.setDecimal(false);
        } else if (i < 1000) {
            //小于1千显示米
            number = new Number(data.toString(),"m");
            number.setDecimal(false);
        }
        // Grouping and two decimals come first, then trailing zeros and a bare dot are removed.
        number.setNum(subZeroAndDot(addDot(number.getNum())));

        return number.toString();
    }

    /**
     * 格式化时间戳
     * @param time
     * @return
     */
    public static String getFormatDate(long time) {
        // Millis since the epoch become a date and time in the default time zone.
        Date date = new Date(time);
        return YYYYMMDDHHMMSS_TIME_FORMAT.format(date);
    }

    /**
     * 获取一个相对于当前时间而言的友好时间
     * 例如：刚刚，5分钟前，昨天 HH:mm，MM-dd HH:mm
     *
     * @param date
     * @return The passed date as friendly time.
     */
    public static String getFriendlyTime(Long date) {
        // Uses only past-time wording. A null argument fails when it is unboxed.
        return getFriendlyTime(new Date(date), false);
    }

    public static String getMax99(Integer ident) {
        // Values up to 99, negatives included, print as they are; 100 and above print "99+".
        if (ident<100) {
            return ident + "";
        }
        return "99+";
    }

    public static String getMoney(BigDecimal money) {
        if (money==null){
            money = new BigDecimal(0);
        }
        // Zero at any scale, such as 0.00, is replaced by plain 0 so that addDot takes its "0"
        // path and the result is "0 元".
        if ( money.compareTo(new BigDecimal(0)) == 0){
            money = new BigDecimal(0);
        }
        Number number = new Number(money.toString(), "元");
        number.setNum(subZeroAndDot(addDot(number.getNum())));
        return number.toString();
    }


    /**
     * 将Integer 格式化为带千分位的字符串
     */
    public static String getNum(Integer ident) {

        if (ident==null){
            ident = 0;
        }

        BigDecimal  unit1000 = new BigDecimal("1000");
        BigDecimal  unit10000 = new BigDecimal("10000");
        BigDecimal  unit100000000 = new BigDecimal("100000000");

        BigDecimal  data = new BigDecimal(ident);

            // No unit is set, so only grouping is applied: 1234567 becomes "1,234,567.00" and then
            // "1,234,567".
            Number number = new Number(data.toString(),null);
            number.setNum(subZeroAndDot(addDot(number.getNum())));
            return number.toString();
    }


    /**
     * 将Integer 转为千和万 和后面的单位
     */
    public static String getNumAndUnit(Integer ident) {

        if (ident==null){
            ident = 0;
        }

        BigDecimal  unit1000 = new BigDecimal("1000");
        BigDecimal  unit10000 = new BigDecimal("10000");
        BigDecimal  unit100000000 = new BigDecimal("100000000");

        BigDecimal  data = new BigDecimal(ident);
        Number number = null;
        //大于1千，显示千
        if (ident<10000 && ident>=1000) {
            // 1500 gives "1.5" and then "1.5 K".
            number = new Number(data.divide(unit1000).toString(),"K");
        } else if (ident>=10000 && ident<10000000){
            //大于1万显示千，不带小数
            number = new Number(data.divide(unit1000).toString(),"K");
            // Decimals are cut, so 15500 gives "15.5 K" shortened to "15 K".
            number.setDecimal(false);
        } else if (ident>=10000000){
            //大于1千万显示万
            number = new Number(data.divide(unit10000).toString(),"W");
            number.setDecimal(false);
        }else if (ident<1000){
            //小于1千显示自己
            return ident+"";
        }
        number.setNum(subZeroAndDot(addDot(number.getNum())));
        return number.toString();
    }

    private static String removeDot(String s) {
        // Cuts at the first dot found after index 0. A string with no dot, or one that starts with
        // a dot, comes back unchanged.
        if (s.indexOf(".") > 0) {
            s = s.substring(0, s.indexOf("."));
        }
        return s;
    }

    private static String subZeroAndDot(String s){
        // Only strings that have a dot are trimmed, so "100" keeps its zeros. "1.50" becomes "1.5"
        // and "2.00" becomes "2".
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 获取一个相对于当前时间而言的友好时间
     * 例如：刚刚，5分钟前，昨天 HH:mm，MM-dd HH:mm
     *
     * @param date
     * The date to calulate a fuzzy time for
     * @param allowFuture 是否显示未来时间
     * @return The passed date as friendly time.
     */
    private static String getFriendlyTime(Date date, boolean allowFuture) {
        if (date == null)
            return "";
        // The age in whole seconds is positive for past dates and negative for future ones.
        int seconds = (int) ((System.currentTimeMillis() - date.getTime()) / 1000);
        if (allowFuture && seconds < 0) {
            // More than a day ahead, exactly one whole day reads "后天 HH:mm" and longer spans show
            // a date.
            if (seconds < -60 * 60 * 24) {
                int days = seconds / (-60 * 60 * 24);
                if (days == 1) {
                    return '后' + "天" + ' '+  new SimpleDateFormat("HH:mm").format(date);
                } else {
                    SimpleDateFormat format;
                    if (date.getYear() == new Date().getYear()) {
                        format = new SimpleDateFormat("MM-dd HH:mm");
                    } else {
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    }
                    return format.format(date);
                }
            } else if (DateUtils.isSameDay(new Date(), date)) {
                if (-60 * 60 * 24 < seconds && seconds < -60 * 60) {
                    return String.format("%d小时后  %s", seconds / (-60 * 60),
                            new SimpleDateFormat("HH:mm").format(date));
                } else if (-60 * 60 < seconds && seconds < -61) {
                    return String.format("%d分钟后  %s", Math.max(seconds / (-60), 3),
                            new SimpleDateFormat("HH:mm").format(date));
                } else if (-61 < seconds && seconds < 0) {
                    return String.format("即将到点  %s",
                            new SimpleDateFormat("HH:mm").format(date));
                }
            } else {
                return "明天" + ' '+  new SimpleDateFormat("HH:mm").format(date);
            }
        }
        // Anything under 61 seconds old reads "刚刚". When allowFuture is false, future times land
        // here too.
        if (seconds < 61) {
            return "刚刚";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        if (DateUtils.isSameDay(new Date(), date)) {
            if (seconds < 60 * 60) {
                // Within the same day and under an hour, the minutes are shown with a floor of 3,
                // so 90 seconds reads "3分钟前".
                return String.format("%d分钟前", Math.max(seconds / 60, 3));
            } else if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {
                // An hour or more but still today shows plain HH:mm.
                return format.format(date);
            }
        } else {
            if (seconds < 60 * 60 * 24) {
                // A different calendar day that is under 24 hours old can only be yesterday.
                return "昨天" + ' ' + format.format(date);
            } else if (seconds >= 60 * 60 * 24 && seconds < 60 * 60 * 24 * 3) {
                // days counts whole 24-hour spans. If stepping back that far from now lands on a
                // different calendar day than date, date lies one day further back. For example,
                // at 01:00 a date 30 hours old gives days 1, is not on the stepped-back day, and
                // so becomes 2 and uses MM-dd.
                int days = seconds / (60 * 60 * 24);
                Date ref = DateUtils.addDays(new Date(), -days);
                if (!DateUtils.isSameDay(ref, date)) {
                    days += 1;
                }
                if (days == 1) {
                    return "昨天" + ' ' + format.format(date);
                }
                return new SimpleDateFormat("MM-dd HH:mm").format(date);
            }
        }
        SimpleDateFormat type;
        // Older dates show MM-dd HH:mm within the current year and add the year otherwise.
        if (date.getYear() == new Date().getYear()) {
            type = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            type = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return type.format(date);
    }



    /**
     * Mutable holder for a number string, an optional unit and a decimal flag that toString reads.
     */
    static class Number{
        private String num;
        private String unit;
        private boolean isDecimal = true;

        public Number(String num, String unit) {
            this.num = num;
            this.unit = unit;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isDecimal() {
            return isDecimal;
        }

        /**
         * 是否是小数
         * @param decimal
         */
        public void setDecimal(boolean decimal) {
            isDecimal = decimal;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @NonNull
        @Override
        public String toString() {
            //加一个空格
            unit = unit != null?" "+unit:"";
            if (isDecimal){
                return num+unit;
            }else {
                return removeDot(num)+unit;
            }
        }
    }
}
