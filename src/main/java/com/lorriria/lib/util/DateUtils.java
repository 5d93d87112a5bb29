/*
 * Formats timestamps as strings through shared FastDateFormat patterns; FastDateFormat is
 * thread-safe, so one static instance serves every caller, using the default time zone and locale.
 * Long overloads take Unix seconds and scale by 1000, while formatMonth takes milliseconds. The
 * last three methods split a seconds count into zero-padded hour, minute and second fields.
 */
package com.lorriria.lib.util;

import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public class DateUtils {
    private static final FastDateFormat dateTimeFormat = FastDateFormat.getInstance("yyyy-MM-dd " +
            "HH:mm:ss");
    private static final FastDateFormat yearFormat = FastDateFormat.getInstance("yyyy");
    private static final FastDateFormat monthFormat = FastDateFormat.getInstance("yyyy-MM");

    private static final FastDateFormat minuteFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
    private static final FastDateFormat shortFormat = FastDateFormat.getInstance("MM-dd HH:mm");
    private static final FastDateFormat timeFormat = FastDateFormat.getInstance("HH:mm");
    private static final FastDateFormat timeSecondFormat = FastDateFormat.getInstance("HH:mm:ss");
    private static final FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    private static final FastDateFormat shortDateFormat = FastDateFormat.getInstance("MM-dd");
    private static final FastDateFormat longChineseFormat = FastDateFormat.getInstance("yyyy年MM月dd日");
    private static final FastDateFormat chineseShortFormat = FastDateFormat.getInstance("MM月dd日 HH:mm");
    private static final FastDateFormat chineseMinuteFormat = FastDateFormat.getInstance("MM-dd HH:mm:ss");

    private static String formatTime(Date date) {
        return timeFormat.format(date);
    }

    public static String formatTimeWithSeconds(Date date) {
        return timeSecondFormat.format(date);
    }

    /**
     * Seconds to milliseconds: 90 becomes 90000 ms before formatting as HH:mm.
     */
    public static String formatTime(long unixTime) {
        return formatTime(new Date(unixTime * 1000));
    }

    public static String formatDate(long unixtime) {
        return formatDate(new Date(unixtime * 1000));
    }

    public static String formatDateTimeMinute(long unixtime) {
        return formatDateTimeMinute(new Date(unixtime * 1000));
    }

    public static String formatDateTime(long unixtime) {
        return formatDateTime(new Date(unixtime * 1000));
    }

    public static String formatDate(Date date) {
        // Null input yields null rather than a formatted string.
        if (date == null) return null;
        return dateFormat.format(date);
    }

    public static String formatDateTimeMinute(Date date) {
        if (date == null) return null;
        return minuteFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    /**
     * Month, day and time only, with no year.
     */
    public static String formatShortDateTime(long unixTime) {
        return shortFormat.format(new Date(unixTime * 1000));
    }

    public static String formatChineseShortDateTime(long unixTime) {
        Date date = new Date(unixTime * 1000);
        return chineseShortFormat.format(date);
    }

    /**
     * Whole hours in a seconds count, padded to two digits: 7260 gives 121 minutes, then 2 hours,
     * "02"; 360000 gives "100". cost_time is auto-unboxed, so it must not be null.
     */
    public static String formatHours(Long cost_time) {
        long min_c = 0L;
        long hour_c = 0L;
        if (cost_time >= 60) {
            min_c = cost_time / 60;
        }
        if (min_c >= 60) {
            hour_c = min_c / 60;
        }
        return hour_c > 9 ? "" + hour_c : "0" + hour_c;
    }

    /**
     * Unlike the other long inputs, mon is milliseconds and is not scaled.
     */
    public static String formatMonth(Long mon) {
        return monthFormat.format(new Date(mon));

    }

    /**
     * Minutes past the whole hour: 7260 s gives 121 min, 121 % 60 = 1, "01".
     */
    public static String formatMinutes(Long cost_time) {
        long min_c = 0L;
        if (cost_time >= 60) {
            min_c = cost_time / 60;
        }
        if (min_c >= 60) {
            min_c = min_c % 60;
        }
        return min_c > 9 ? "" + min_c : "0" + min_c;
    }

    /**
     * Seconds past the whole minute: 7265 gives 7265 % 60 = 5, "05"; 45 stays "45".
     */
    public static String formatSeconds(Long cost_time) {
        long sec_c = cost_time;
        if (cost_time >= 60) {
            sec_c = cost_time % 60;
        }
        return sec_c > 9 ? "" + sec_c : "0" + sec_c;
    }
}
