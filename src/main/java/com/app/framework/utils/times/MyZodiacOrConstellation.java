/*
 * Looks up a Chinese zodiac animal from a Calendar's year and a star sign from its month and day,
 * using fixed tables. Both methods are static and share no mutable state.
 */
package com.app.framework.utils.times;

import java.util.Calendar;

/**
 * 生肖和星座
 */
public class MyZodiacOrConstellation {

    private static final String[] ZODIAC = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};

    /**
     * 每个星座的起始日（该月这一天及以后属于下一个星座），下标为月份-1
     */
    private static final int[] CONSTELLATION_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * 下标为月份-1 时该月起始日之前的星座，下标12为12月起始日之后的摩羯座
     */
    private static final String[] CONSTELLATION = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * 按公历年份取生肖，如2018年为“狗”
     */
    public static String date2Zodiac(Calendar time) {
        return ZODIAC[time.get(Calendar.YEAR) % 12];
    }

    /**
     * 按月日取星座，如1月20日为“水瓶座”
     */
    public static String date2Constellation(Calendar time) {
        // Calendar.MONTH counts from 0 for January, so it indexes both tables directly.
        int month = time.get(Calendar.MONTH);
        int day = time.get(Calendar.DAY_OF_MONTH);
        if (day < CONSTELLATION_START_DAY[month]) {
            return CONSTELLATION[month];
        }
        // On or after the start day, the next sign applies. For example, December 25 gives month
        // 11, and 25 is not below 22, so index 12 is used, the table's final entry.
        return CONSTELLATION[month + 1];
    }
}
