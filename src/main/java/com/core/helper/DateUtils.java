/*
 * Static helpers that parse and format dates with SimpleDateFormat patterns, cut date strings by
 * position, and give Chinese text for weekdays and months. The string-to-string formatDate parses
 * with one pattern and formats with another. A failed parse becomes an empty result rather than an
 * exception. Each call builds its own SimpleDateFormat in the default locale and time zone, so no
 * formatter is shared between threads.
 */
package com.core.helper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 24 * 3600 * 1000 = 86,400,000. The last factor is long, so the final multiplication is done
     * in long.
     */
    public static final Long MILLIS_OF_DAY = 24 * 3600 * 1000L;

    /**
     * 日期格式常量
     */
    public static final String PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_YYYY_MM = "yyyy-MM";
    public static final String PATTERN_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String PATTERN_HH_MM_SS = "HH:mm:ss";
    public static final String PATTERN_HH_MM = "HH:mm";

    /**
     * 解析日期格式
     *
     * @param formatDate
     * @param pattern
     * @return
     */
    public static Date parseDate(String formatDate, String pattern) {
        // Returns null when the text does not match pattern. Only ParseException is caught, so a
        // null text or an invalid pattern still throws.
        Date date = null;
        try {
            date = new SimpleDateFormat(pattern).parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化日期格式
     *
     * @param dateStr
     * @param srcPattern
     * @param destPattern
     * @return
     */
    public static String formatDate(String dateStr, String srcPattern, String destPattern) {
        // For example, text in PATTERN_DEFAULT reformatted with PATTERN_HH_MM keeps only hour and
        // minute, so 08:30:15 becomes 08:30. Unparsable text gives an empty string.
        return formatDate(parseDate(dateStr, srcPattern), destPattern);
    }

    /**
     * 格式化日期格式
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 格式化时间毫秒数
     *
     * @param time
     * @param pattern
     * @return
     */
    public static String formatMillis(Long time, String pattern) {
        // time is milliseconds since the epoch and is unboxed, so null throws
        // NullPointerException.
        return formatDate(new Date(time), pattern);
    }

    /**
     * 格式化当前时间
     *
     * @param pattern
     * @return
     */
    public static String formatCurrent(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    /**
     * 格式化当前时间
     * 默认格式为 "yyyy-MM-dd HH:mm:ss"
     *
     * @return
     */
    public static String formatCurrent() {
        return formatCurrent(PATTERN_DEFAULT);
    }

    /**
     * 截取字符串
     *
     * @param dateStr
     * @param begin
     * @param end
     * @return
     */
    public static String formatStr(String dateStr, int begin, int end) {
        // Empty or null text gives "". Otherwise begin and end must lie within the string, or
        // substring throws.
        return TextUtils.isEmpty(dateStr) ? "" : dateStr.substring(begin, end);
    }

    /**
     * 截取字符串，默认截取规则为 "yyyy-MM-dd"
     *
     * @param dateStr
     * @return
     */
    public static String formatStr(String dateStr) {
        // Keeps the first 10 characters, the length of "yyyy-MM-dd", which drops the time part of
        // a PATTERN_DEFAULT string.
        return formatStr(dateStr, 0, "yyyy-MM-dd".length());
    }

    /**
     * 获取当天星期几，type 取 0（日）到 6（六）
     *
     * @param type
     * @return
     */
    private String getDayOfWeek(int type, String cn) {

        // cn is a prefix placed before the day character, and a type outside 0 to 6 leaves the
        // result empty. Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so a value taken from it
        // needs 1 subtracted first.
        String txt = "";

        switch (type) {
            case 0: {
                txt = cn + "日";
            }
            break;
            case 1: {
                txt = cn + "一";
            }
            break;
            case 2: {
                txt = cn + "二";
            }
            break;
            case 3: {
                txt = cn + "三";
            }
            break;
            case 4: {
                txt = cn + "四";
            }
            break;
            case 5: {
                txt = cn + "五";
            }
            break;
            case 6: {
                txt = cn + "六";
            }
            break;
        }

        return txt;
    }

    /**
     * 获取日期部分，通过设定type的值获取Calendar其中的 年、月、日、小时、分钟等进行显示
     *
     * @param type
     * @return
     */
    private String getDate(int type) {
        // Reads the current time once. Any type without a branch that assigns text gives an empty
        // string.
        String text = "";
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case Calendar.ERA: {

            }
            break;
            case Calendar.YEAR: {
                text = calendar.get(Calendar.YEAR) + "";
            }
            break;
            case Calendar.MONTH: {
                // Calendar months start at 0, so January yields "0".
                text = calendar.get(Calendar.MONTH) + "";
            }
            break;
            case Calendar.WEEK_OF_YEAR: {
                text = calendar.get(Calendar.WEEK_OF_YEAR) + "";
            }
            break;
            case Calendar.WEEK_OF_MONTH: {
                text = calendar.get(Calendar.WEEK_OF_MONTH) + "";
            }
            break;
            case Calendar.DAY_OF_WEEK_IN_MONTH: {

            }
            break;
            case Calendar.DAY_OF_MONTH: {
                text = calendar.get(Calendar.DAY_OF_MONTH) + "";
            }
            break;
            case Calendar.DAY_OF_YEAR: {
                text = calendar.get(Calendar.DAY_OF_YEAR) + "";
            }
            break;
            case Calendar.DAY_OF_WEEK: {

            }
            break;
            case Calendar.AM_PM: {
                // 0 for AM, 1 for PM.
                text = calendar.get(Calendar.AM_PM) + "";
            }
            break;
            case Calendar.HOUR: {

            }
            break;
            case Calendar.HOUR_OF_DAY: {
                text = calendar.get(Calendar.HOUR_OF_DAY) + "";
            }
            break;
            case Calendar.MINUTE: {
                text = calendar.get(Calendar.MINUTE) + "";
            }
            break;
            case Calendar.SECOND: {
                text = calendar.get(Calendar.SECOND) + "";
            }
            break;
            case Calendar.MILLISECOND: {
                text = calendar.get(Calendar.MILLISECOND) + "";
            }
            break;
            case Calendar.ZONE_OFFSET: {

            }
            break;
            case Calendar.DST_OFFSET: {

            }
            break;

        }
        return text;
    }

    /**
     * 获取月份，type 取 1 到 12
     *
     * @param type
     * @return
     */
    private String getMonthOfYear(int type) {

        // A type outside 1 to 12 gives an empty string, and a Calendar.MONTH value needs 1 added
        // first.
        String txt = "";

        switch (type) {
            case 1: {
                txt = "一月";
            }
            break;
            case 2: {
                txt = "二月";
            }
            break;
            case 3: {
                txt = "三月";
            }
            break;
            case 4: {
                txt = "四月";
            }
            break;
            case 5: {
                txt = "五月";
            }
            break;
            case 6: {
                txt = "六月";
            }
            break;
            case 7: {
                txt = "七月";
            }
            break;
            case 8: {
                txt = "八月";
            }
            break;
            case 9: {
                txt = "九月";
            }
            break;
            case 10: {
                txt = "十月";
            }
            break;
            case 11: {
                txt = "十一月";
            }
            break;
            case 12: {
                txt = "十二月";
            }
            break;
        }

        return txt;
    }

}
