/*
 * Turns a timestamp string into "today", "yesterday" or a plain date. It compares calendar days in
 * the default time zone.
 */
package com.app.framework.utils;

import android.text.TextUtils;

import com.app.framework.utils.times.MyTimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期判断
 */
public class DateDecision {

    /**
     * 按天显示时间：当天为“今天”，前一天为“昨天”，其余为 yyyy-MM-dd。
     * 时间格式为 yyyy-MM-dd HH:mm:ss（也可只有日期），无法解析时原样返回。
     */
    public static CharSequence getDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // A null result means no format matched, so the caller gets the input back unchanged.
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (isSameDay(day, today)) {
            return "今天";
        }
        // Calendar rolls across month and year ends. Stepping back from the first day of a year
        // lands on the last day of the previous year, and isSameDay still matches it.
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(day, today)) {
            return "昨天";
        }
        return new SimpleDateFormat(MyTimeFormat.yyyy_MM_dd, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        // The longest pattern is tried first. A value with hours and minutes but no seconds fails
        // the first pattern at the missing seconds and then matches the second.
        String[] formats = {MyTimeFormat.yyyy_MM_dd_HH_mm_ss, MyTimeFormat.yyyy_MM_dd_HH_mm, MyTimeFormat.yyyy_MM_dd};
        for (String format : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year.
                sdf.setLenient(false);
                return sdf.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static boolean isSameDay(Calendar c1, Calendar c2) {
        // YEAR and DAY_OF_YEAR together pick out one calendar day. Comparing DAY_OF_YEAR alone
        // would match the same day in different years.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
