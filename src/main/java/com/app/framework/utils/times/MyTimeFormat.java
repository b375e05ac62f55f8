/*
 * Holds pattern strings for SimpleDateFormat that the time helpers use to parse and format dates;
 * each constant's name mirrors its pattern.
 */
package com.app.framework.utils.times;

/**
 * 时间格式常量
 * 
 */
public class MyTimeFormat {
  
	public final static String yyyyMMdd = "yyyyMMdd";
	
	/**
	 * HH is the 24-hour field (00-23), as in the other patterns, so morning and afternoon
	 * times stay distinct.
	 */
	public final static String yyyyMMddhhmm = "yyyyMMddHHmm";

	public final static String MM_dd = "MM/dd";
	public final static String yyyy_MM = "yyyy-MM";
	public final static String yy_MM_dd = "yy/MM/dd";
	public final static String yyyy_MM_dd_xiegang = "yyyy/MM/dd";
	public final static String yyyy_MM_dd_HH_mm_xiegang = "yyyy/MM/dd HH:mm";
	public final static String yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
	public final static String yyyy_MM_dd = "yyyy-MM-dd";
	/**
	 * The Chinese characters are literal text in the pattern, so this formats a date as month, 月,
	 * day, 日.
	 */
	public final static String MM月dd日 = "MM月dd日";
	public final static String MM月dd日HH = "MM月dd日HH点";
	public final static String dd = "dd";
	public final static String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
	/**
	 * E adds the day of the week in the default locale's short form.
	 */
	public final static String yyyy_MM_dd_HH_mm_ss_E = "yyyy-MM-dd HH:mm:ss E";
	public final static String yyyy年MM月dd日_HH时mm分ss秒_E = "yyyy年MM月dd日 HH时mm分ss秒 E";
	public final static String yyyy年MM月dd日 = "yyyy年MM月dd日";
	public final static String yyyyandMM = "yyyy年MM月";
}
