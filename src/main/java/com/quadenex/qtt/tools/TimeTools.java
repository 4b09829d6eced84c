/*
 * Normalises a time string to yyyy-MM-dd text for display.
 */
package com.quadenex.qtt.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTools {
    /**
     * 日期显示为 yyyy-MM-dd: 时间戳(秒或毫秒)或 "yyyy-MM-dd HH:mm:ss" 均可
     */
    public static String getDateTimeFormat(String time) {
        if (time == null) return "";
        time = time.trim();
        // 9 to 13 digits count as a timestamp. Up to 10 digits are treated as seconds and
        // multiplied by 1000; 11 to 13 digits are treated as milliseconds. The default time zone
        // is used.
        if (time.matches("\\d{9,13}")) {
            long t = Long.parseLong(time);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time.length() > 10 ? t : t * 1000));
        }
        // Any other text is cut to its first 10 characters, so "yyyy-MM-dd HH:mm:ss" keeps its
        // date part; shorter text is returned unchanged.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }
}
