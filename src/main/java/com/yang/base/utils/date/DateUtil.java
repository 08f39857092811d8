/*
 * Formats timestamp strings and builds Calendar values. The two string methods parse a second or
 * millisecond timestamp, turn null or unparseable input into an empty string, and share one
 * formatter with a Chinese locale.
 */
package com.yang.base.utils.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Desc ：日期工具类
 */

public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 服务器时间戳（秒）转字符串；空或非数字返回 ""
     */
    public static String timeStamp2Strtime(String seconds, String pattern) {
        Long time = parse(seconds);
        // Seconds are scaled to milliseconds; for example, "1500000000" becomes 1500000000000 ms
        // before formatting.
        return time == null ? "" : date2Strtime(new Date(time * 1000L), pattern);
    }

    /**
     * 本地时间戳（毫秒，如 System.currentTimeMillis() + ""）转字符串；空或非数字返回 ""
     */
    public static String timeStamp2Strtime2(String millis, String pattern) {
        Long time = parse(millis);
        return time == null ? "" : date2Strtime(new Date(time), pattern);
    }

    private static Long parse(String timestamp) {
        if (timestamp == null)
            return null;
        try {
            // Surrounding spaces are trimmed, but decimals such as "1.5" fail and give null.
            return Long.valueOf(timestamp.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String date2Strtime(Date date, String pattern) {
        // A new formatter is created on each call, so none is shared across threads. An invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间戳转 Calendar
     */
    public static Calendar getCalendar(long millis) {
        // Uses the default time zone and locale of the device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
