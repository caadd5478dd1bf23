/*
 * Formats a date with a year, month-day and time pattern joined by spaces, then splits the output
 * at spaces into those three parts. From them it builds a Chinese relative label: a period-of-day
 * word and the time, led by "昨天", "前天", a weekday or the month-day, with the year shown only when
 * it differs. The result is then wrapped in wrapFormat. Patterns must not contain spaces of their
 * own, or the split goes wrong.
 */
package com.mivano.laoyoutiao;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 相对日期格式
 */
public class RelativeDateFormat extends SimpleDateFormat {

    /**
     * Used both for the combined pattern and for String.format.
     */
    private static Locale locale = Locale.CHINA;
    private static String[] weekdayNames = {"周日","周一","周二","周三","周四","周五","周六",};
    private static String[] periodNames = {"中午","凌晨","早上","下午","晚上",};
    private String wrapFormat = "%s";

    public RelativeDateFormat(){
        this("%s",
                "yyyy年",
                "M月d日",
                "HH:mm");
    }

    public RelativeDateFormat(String wrapFormat, String yearPattern, String monthDayPattern, String timePattern) {
        this(yearPattern, monthDayPattern, timePattern);
        this.wrapFormat = wrapFormat;}

    public RelativeDateFormat(String wrapFormat){
        this();
        this.wrapFormat = wrapFormat;
    }

    public RelativeDateFormat(String yearPattern, String monthDayPattern, String timePattern) {
        // 年 空格 月日 空格 时分
        super(String.format(locale, "%s %s %s", yearPattern, monthDayPattern, timePattern),
                locale);
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
        StringBuffer sb = super.format(date, toAppendTo, pos);
        // The calendar was just set to the date by super.format.
        Calendar c = this.calendar;
        Calendar today = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);

        String[] parts = sb.toString().split(" ");
        // Hour 12 gives "中午"; otherwise hour/6+1 picks 凌晨 for 0–5, 早上 for 6–11, 下午 for 13–17 and
        // 晚上 for 18–23, so 14:30 gives "下午 14:30".
        String dateTimePart = ((hour==12)?periodNames[0]:periodNames[(int)hour/6 + 1]) + ' ' + parts[2];
        String monthDayPart = parts[1] + ' ' + dateTimePart;
        // The year is joined to the month-day without a space, for example "2020年5月1日 下午 14:30".
        String yearPart = parts[0] + monthDayPart;

        sb.delete(0, sb.length());//清空
        if (today.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            if (today.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                // Compared only within the same month, so the day before the 1st shows the
                // month-day form, and a future day gives a negative difference that falls to the
                // default.
                int dayDiff = today.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
                switch (dayDiff) {
                    case 0:
                        sb.append(dateTimePart);
                        break;
                    case 1:
                        sb.append("昨天 ").append(dateTimePart);
                        break;
                    case 2:
                        sb.append("前天 ").append(dateTimePart);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Three to six days back shows the weekday only in the same week of the
                        // month and not on a Sunday.
                        if (c.get(Calendar.WEEK_OF_MONTH) == today.get(Calendar.WEEK_OF_MONTH)) {
                            if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                sb.append(weekdayNames[c.get(Calendar.DAY_OF_WEEK)-1]).append(' ').append(dateTimePart);
                            } else {
                                sb.append(monthDayPart);
                            }
                        } else {
                            sb.append(monthDayPart);
                        }
                        break;
                    default:
                        sb.append(monthDayPart);
                        break;
                }
            } else {
                sb.append(monthDayPart);
            }
        } else { //年不同
            sb.append(yearPart);
        }

        // The wrapped text is added after the plain text and the plain prefix is then deleted.
        // wrapFormat should contain one %s, for example "发布于%s".
        int formatLength = sb.length();//记录日期部分的字符长度
        sb.append(String.format(locale , wrapFormat, sb.toString()));

        sb.delete(0, formatLength);//删除上次的日期部分，只保留修饰后的文字内容

        return sb;
    }

}
