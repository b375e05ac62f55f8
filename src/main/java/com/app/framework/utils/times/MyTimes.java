/*
 * Static helpers that convert between date strings, epoch milliseconds, Date and Calendar, compare
 * times with each other or the clock, format second counts as durations, and build labelled year,
 * month and day lists for pickers. Most parsing goes through getMillisFromDate, which maps empty
 * or "-1" input to 0 and a parse failure to -1, so callers that test for -1 still treat empty
 * input as the epoch. The methods that parse or format build their own SimpleDateFormat and use
 * the default time zone and locale.
 */
package com.app.framework.utils.times;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.app.framework.utils.LogUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MyTimes {

	private static final String PAGETAG = "MyTimes";
	static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

	/**
	 * 获取生肖
	 * 
	 * @param time
	 * @return
	 */
	public static String getZodiac(long time) {
		Calendar m_calendar = Calendar.getInstance();
		m_calendar.setTimeInMillis(time);
		return MyZodiacOrConstellation.date2Zodiac(m_calendar);
	}

	/**
	 * 获取星座
	 * 
	 * @param times
	 * @return
	 */
	public static String getConstellation(long times) {
		if (times == 0) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(times);
		return MyZodiacOrConstellation.date2Constellation(calendar);
	}

	/*
	 * 挑选时间的计算
	 */
	public static String getFormatTime(Calendar calen) {
		String riqi = "";

		DecimalFormat df = new DecimalFormat("00");
		int year = calen.get(Calendar.YEAR);
		int monthOfYear = calen.get(Calendar.MONTH) + 1;
		int dayOfMonth = calen.get(Calendar.DAY_OF_MONTH) + 1;

		// 闰年与非闰年的每个月多少天不一样,是否闰年 ?
		switch (monthOfYear) {
		case 12:
			if (dayOfMonth == 31 + 1) {
				riqi = (year + 1) + "-" + "01" + "-" + "01";
				return riqi;
			}
			break;

		case 11:
			if (dayOfMonth == 30 + 1) {
				riqi = year + "-" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;

		case 10:
			if (dayOfMonth == 31 + 1) {
				riqi = year + "-" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;

		case 9:
			if (dayOfMonth == 30 + 1) {
				riqi = year + "-" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;

		case 8:
			if (dayOfMonth == 31 + 1) {
				// Months 1 to 8 roll into a one-digit month, so a 0 is prepended by hand; from
				// September on the next month already has two digits.
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;

		case 7:
			if (dayOfMonth == 31 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;
		case 6:
			if (dayOfMonth == 30 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;
		case 5:
			if (dayOfMonth == 31 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;
		case 4:
			if (dayOfMonth == 30 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;
		case 3:
			if (dayOfMonth == 31 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;
		case 2:

			// Day 29 rolls over only in a common year, so in a leap year 28 February yields
			// 2024-02-29, and 29 February (day 30) yields the first of March.
			if (dayOfMonth == 28 + 1 && !isRunYear(String.valueOf(year))) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			if (dayOfMonth == 29 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			if (dayOfMonth == 30 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;
		case 1:
			if (dayOfMonth == 31 + 1) {
				riqi = year + "-" + "0" + (monthOfYear + 1) + "-" + "01";
				return riqi;
			}
			break;
		default:
			break;
		}

		// No rollover here; DecimalFormat "00" pads month and day to two digits.
		riqi = year + "-" + df.format(monthOfYear) + "-" + df.format(dayOfMonth);

		return riqi;
	}

	/**
	 * 通过时间内容判断时间
	 * 
	 */
	public static boolean isTimeOut(String time, String formatType) {
		// Empty or "-1" input parses to 0, not -1, so it counts as already past; only an
		// unparseable time returns false.
		long t = getMillisFromDate(time, formatType);
		if (t != -1 && t <= System.currentTimeMillis()) {
			return true;
		}
		return false;
	}

	/**
	 * 是否超时
	 * 
	 * @param time
	 * @param formatType
	 * @param startTime
	 * @param formatTypeStart
	 * @return
	 */
	public static boolean isTimeOut(String time, String formatType, String startTime, String formatTypeStart) {
		long t = getMillisFromDate(time, formatType);
		long startTimeLong = getMillisFromDate(startTime, formatTypeStart);
		// Strictly later than startTime; both strings must parse, and equal instants give false,
		// unlike isTimeOutAndEqual.
		if (t != -1 && startTimeLong != -1 && t > startTimeLong) {
			return true;
		}
		return false;
	}
	
	/**
	 * 是否超时或相等
	 * 
	 * @param time
	 * @param formatType
	 * @param startTime
	 * @param formatTypeStart
	 * @return
	 */
	public static boolean isTimeOutAndEqual(String time, String formatType, String startTime, String formatTypeStart) {
		long t = getMillisFromDate(time, formatType);
		long startTimeLong = getMillisFromDate(startTime, formatTypeStart);
		if (t != -1 && startTimeLong != -1 && t >= startTimeLong) {
			return true;
		}
		return false;
	}

	public static boolean isNow(String time, String formatType, String endTime, String formatTypeEnd) {
		long t = getMillisFromDate(time, formatType);
		long endTimeLong = getMillisFromDate(endTime, formatTypeEnd);
		// True when now lies within time and endTime, both ends inclusive.
		if (t != -1 && endTimeLong != -1 && t <= System.currentTimeMillis() && endTimeLong >= System.currentTimeMillis()) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * 根据生日时间字符串获取年龄 规则年份差不为一岁
	 * 
	 * @param birthday
	 * @param formatType
	 * @return
	 */
	public static int getAge(String birthday, String formatType) {
		if(TextUtils.isEmpty(birthday)||"-1".equals(birthday)){
			return 0;
		}
		long birthdayDate = getMillisFromDate(birthday, formatType);
		if (birthdayDate == -1) {
			return 0;
		}
		// Divides elapsed milliseconds by 365-day years and truncates, ignoring leap days, so the
		// count can go up a few days before the actual birthday; a birthday in the future gives 0
		// or a negative number.
		long age = (System.currentTimeMillis() - birthdayDate) / 1000 / 60 / 60 / 24 / 365;
		return (int) age;
	}

	/**
	 * 根据字符串时间与格式获取毫秒
	 * 
	 * @param time
	 * @param formatType
	 * @return
	 */
	public static long getMillisFromDate(String time, String formatType) {
		// Empty or "-1" returns 0 rather than the -1 used for a parse failure, so callers cannot
		// tell empty input from the epoch.
		if(TextUtils.isEmpty(time)||"-1".equals(time)){
			return 0;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(formatType);
		long t = -1;
		try {
			// parse reads from the start of the text and may ignore trailing characters; the
			// instant is taken in the default time zone.
			t = sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return t;
	}
	
	/**
	 * 格式化时间
	 * @param time
	 * @param startFormat
	 * @param endFormat
	 * @return
	 */
	public static String getFormatTime(final String time, final String startFormat, final String endFormat) {
		// Reparses time with startFormat and formats the instant with endFormat, e.g. "20230805"
		// from yyyyMMdd to yyyy-MM-dd gives "2023-08-05".
		if(TextUtils.isEmpty(time)||"-1".equals(time)){
			return "";
		}
		long timeLong = getMillisFromDate(time, startFormat);
		String timeFinish = getCalendarFromMillis(timeLong, endFormat);
		return timeFinish;
	}

	public static String dateToString(Date day, String timeFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
		return sdf.format(day);

	}
	
	/**
	 * 字符串转成Date类型
	 */
	public static Date stringToDate(String e,String timeFormat) {// 把字符串转化为日期格式
		// Returns null when e does not match timeFormat.
		SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
		Date date = null;
		try {
			date = sdf.parse(e);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return date;
	}
	
	public static int getDaysFromMillis(long time) {
		// Counts days from now until time: any future gap under one day counts as 1, longer gaps
		// are truncated (50 hours gives 2), and past times give 0 or a negative count.
		long t = time - System.currentTimeMillis();
		if (t < 1000 * 60 * 60 * 24 && t >= 0) {
			return 1;
		}
		return (int) (t / (1000 * 60 * 60 * 24));
	}

	public static String getCalendarFromMillis(String time, String formatType) throws NumberFormatException {
		// Long.valueOf throws NumberFormatException for text that is not a whole number of
		// milliseconds.
		long m_time = Long.valueOf(time) ;
		return getCalendarFromMillis(m_time, formatType);
	}
	
	public static String getCalendarFromMillis(long time, String formatType) {

		SimpleDateFormat formatter = new SimpleDateFormat(formatType);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		String timetemp = formatter.format(time);

		return timetemp;
	}

	public static String getToDay(String formatType) {
		return getCalendarFromMillis(System.currentTimeMillis(), formatType);
	}

	public static String getRiQiformat(String daytime) {
		// Splits on each '-' and each space, then pads a two-digit year with "20" and a one-digit
		// month or day with "0"; "23-8-5 12:30" gives "2023-08-05 12:30:00". At least three parts
		// are needed, and more than four returns "".
		String[] chdaytime = daytime.split("(-)|( )");
		if (chdaytime[0].length() == 2) {
			chdaytime[0] = "20" + chdaytime[0];
		}
		if (chdaytime[1].length() == 1) {
			chdaytime[1] = "0" + chdaytime[1];
		}

		if (chdaytime[2].length() == 1) {
			chdaytime[2] = "0" + chdaytime[2];
		}
		// 只有日期时没有时间部分
		if (chdaytime.length > 3) {
			// Brings the time to HH:mm:ss: "12" becomes "12:00:00", "12:30" becomes "12:30:00", a
			// seven-character "9:30:00" gets a leading zero, and longer text is cut to eight
			// characters; a padded value is eight long and matches no later check.
			if (chdaytime[3].length() == 2) {
				chdaytime[3] = chdaytime[3] + ":00:00";
			}
			if (chdaytime[3].length() == 5) {
				chdaytime[3] = chdaytime[3] + ":00";
			}
			if (chdaytime[3].length() == 7) {
				chdaytime[3] = "0" + chdaytime[3];
			}
			if (chdaytime[3].length() > 8) {
				chdaytime[3] = chdaytime[3].substring(0, 8);
			}
		}
		switch (chdaytime.length) {
		case 3:
			return chdaytime[0] + "-" + chdaytime[1] + "-" + chdaytime[2];
		case 4:
			return chdaytime[0] + "-" + chdaytime[1] + "-" + chdaytime[2] + " " + chdaytime[3];
		default:
			return "";
		}

	}

	@SuppressLint("SimpleDateFormat")
	public static Date getData(String stringData, String formatType) {
		DateFormat df = new SimpleDateFormat(formatType);

		Date nowData = null;
		try {
			// Returns null when the text does not match formatType, which getWeek turns into an
			// empty string.
			nowData = df.parse(stringData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return nowData;
	}

	public static String getWeek(String stringData, String formatType) {
		Date nowData = getData(stringData, formatType);
		if (nowData == null) {
			return "";
		}
		// EEEE gives the full weekday name in the default locale.
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
		String week = simpleDateformat.format(nowData);
		return week;
	}

	public static String getWeek(Date nowData) {
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
		String week = simpleDateformat.format(nowData);
		return week;
	}

	public static String getHHMMSS(String time) {
		// 8239.0 -> 02小时17分19秒
		
		double sum = 0;
		// Every 's' is stripped, so "8239s" and "8239" both read as 8239 seconds; text that still
		// is not a number is returned unchanged.
		try {sum=Double.valueOf(time.contains("s") ? time.replace("s", "").toString().trim() : time);} 
		catch (Exception e) {
			LogUtils.e(e.toString());
			return time;	
		}
		double hour= 60*60;//1小时
		// min holds the seconds left after whole hours; for 8239 that is 1039, which gives 17
		// minutes and 19 seconds.
		double min  = sum % hour;
		String res="";
		
		 if(sum >= hour)
	       {
			 // Hours are not capped, so 100 hours or more print with three digits.
			 int h=(int) (sum/hour);
			 try {
			   res = (h<10?"0"+h:h) + "小时";
			} catch (Exception e) {
				LogUtils.e(e.toString());
				return time;
			}
	       }else {
	    	   try {
			    res = "00" + "小时";
	       }catch (Exception e) {
	    	   LogUtils.e(e.toString());
	    	   return time;
		   }
	        }
		 try {
	       int m=(int) (min/60);
	       int secondd = (int)  (min%60);
	       res+= (m<10?"0"+m:m) + "分";
	       res+= (secondd<10?"0"+secondd:secondd) + "秒";
       }catch (Exception e) {
    	   LogUtils.e(e.toString());
    	   return time;
       }
		
		return res;
		
	}

	
	public static String getMMSS(String time) {
		// 8239.0 -> 137:19
		
		double sum = 0;
		try {
			if(time.contains("s"))
			sum=Double.valueOf(time.replace("s", "").toString().trim()); 
			else 
				sum=Double.valueOf(time);
		} 
		catch (Exception e) {
			LogUtils.e(e.toString());
			return time;
		}
		 String res="";
		 // Fractional seconds are dropped and minutes are not folded into hours, so 8239.0 gives
		 // 137:19.
		 double min  = (int) sum ;
		 try {
	       int m=(int) (min/60);
	       int second=(int)  (min%60);
	       res+= (m<10?"0"+m:m) + ":";
	       res+= (second<10?"0"+second:second) + "";
       }catch (Exception e) {
    	   LogUtils.e(e.toString());
    	   return time;
       }
		return res;
		
	}
	/**
	 * 判断是否是同一天
	 * */
	public static boolean sameDate(Date d1,Date d2){
		
		Calendar cal1=Calendar.getInstance();
		Calendar cal2=Calendar.getInstance();
		cal1.setTime(d1);
		cal2.setTime(d2);
		// Compares year, month and day in the default time zone, so the time of day is ignored.
		boolean istrue=cal1.get(Calendar.MONTH)==cal2.get(Calendar.MONTH)&&
				cal1.get(Calendar.YEAR)==cal2.get(Calendar.YEAR)&&
				cal1.get(Calendar.DAY_OF_MONTH)==cal2.get(Calendar.DAY_OF_MONTH);
		return istrue;
	}
	
	/**
	 * 得到从1年到当前年份的年份列表(升序)
	 * 
	 * @return
	 */
	public static List<String> getBirthYearList() {
		List<String> list = new ArrayList<String>();
		// 当前年份
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// 从当前年份至低001年
		for (int i = 0; i < currentYear; i++) {
			list.add((currentYear - i) + "年");
		}
		List<String> list_sort = new ArrayList<>();
		list_sort.addAll(list);
		// Each index is overwritten with its mirror from the descending list, giving ascending
		// order: for a current year of 3, [3年, 2年, 1年] becomes [1年, 2年, 3年].
		for (int i = 0; i < currentYear; i++) {
			list_sort.remove(i);
			list_sort.add(i, list.get(currentYear - 1 - i));
		}
		return list_sort;
	}

	/**
	 * 得到月份 1到12
	 * 
	 * @return
	 */
	public static List<String> getBirthMonthList() {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 12; i++)
			if (i < 10) {
				list.add("0" + i + "月");
			} else {
				list.add(i + "月");
			}
		return list;
	}
	/**
	 * 得到月份 1到monthNum
	 * 
	 * @return
	 */
	public static List<String> getBirthMonthList(int monthNum) {
		List<String> list = new ArrayList<String>();
		// A monthNum of 0 or less yields an empty list, and nothing caps it at 12.
		for (int i = 1; i <= monthNum; i++)
			if (i < 10) {
				list.add("0" + i + "月");
			} else {
				list.add(i + "月");
			}
		return list;
	}

	/**
	 * 得到2月份日期
	 * 
	 * @return
	 */
	public static List<String> getBirthDay28List() {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 28; i++) {
			if (i < 10) {
				list.add("0" + i + "日");
			} else {
				list.add(i + "日");
			}
		}
		return list;
	}

	/**
	 * 得到闰年29天的日期
	 * 
	 * @return
	 */
	public static List<String> getBirthDay29List() {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 29; i++) {
			if (i < 10) {
				list.add("0" + i + "日");
			} else {
				list.add(i + "日");
			}
		}
		return list;
	}
	/**
	 * 得到日期
	 * 
	 * @return
	 */
	public static List<String> getBirthDayList(int DayNum) {
		List<String> list = new ArrayList<String>();
		// Produces DayNum labels starting at 1, zero-padded below 10, e.g. "05日".
		for (int i = 1; i <= DayNum; i++) {
			if (i < 10) {
				list.add("0" + i + "日");
			} else {
				list.add(i + "日");
			}
		}
		return list;
	}
	
	
	/**
	 * 得到30天的日期
	 * 
	 * @return
	 */
	public static List<String> getBirthDay30List() {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 30; i++) {
			if (i < 10) {
				list.add("0" + i + "日");
			} else {
				list.add(i + "日");
			}
		}
		return list;
	}

	/**
	 * 得到31天的日期
	 * 
	 * @return
	 */
	public static List<String> getBirthDay31List() {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 31; i++) {
			if (i < 10) {
				list.add("0" + i + "日");
			} else {
				list.add(i + "日");
			}
		}
		return list;
	}

	/**
	 * 判断是否是闰年
	 * @param year
	 * @return
	 */
	public static boolean isRunYear(String year) {
		try {
			int iYear = Integer.parseInt(year);
			// && binds tighter than ||, which gives the Gregorian rule: 2024 and 2000 are leap
			// years, 1900 is not. A non-numeric year is logged and gives false.
			if (((iYear % 4) == 0) && ((iYear % 100) != 0) || ((iYear % 400) == 0)) {
				return true;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static String dataStringFormat(String time, String formatType) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		// The input must be in yyyy-MM-dd; only the output pattern is chosen by the caller.
		Date date = stringToDate(time, MyTimeFormat.yyyy_MM_dd);
		return dateToString(date, formatType);
	}
	
	/**
	 * 获得相隔几天后的时间
	 * @param time=2015-08-07 06:19:57
	 * @param dayI=1
	 */
	public static String getDayDistance(String time,int dayI) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		final SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = getData(time, MyTimeFormat.yyyy_MM_dd_HH_mm_ss);
		if (date == null) {
			return "";
		}
		Calendar c=Calendar.getInstance();
		c.setTime(date);
		// Calendar is lenient by default, so adding days rolls over months and years: 2015-08-31
		// with dayI 1 gives 2015-09-01, and a negative dayI goes back.
		c.set(Calendar.DATE, c.get(Calendar.DATE)+dayI);
		try {
			date=sdf.parse(sdf.format(c.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sdf.format(date);

	}
	/**
	 * 格式化零点======= 2016-08-08 00:00:00 
	 */
	public static String formatDayZero(String time) {
		if (TextUtils.isEmpty(time)||time.length()<12) {
			return "";
		}
		// Keeps the first 11 characters, the date and its separator, and replaces the rest with
		// midnight, e.g. "2016-08-08 14:20:00" gives "2016-08-08 00:00:00".
		time=time.substring(0, 11)+"00:00:00";
		return time;
	}
	/**
	 * Returns an empty string whatever ageId is, as do the three methods below.
	 */
	public static String getMsgPageYiJi(long ageId) {
	
		return "";
	}

	public static String getMsgPageErJi(long ageId) {
		
		return "";
	}

	public static String getChatPage(long ageId) {
	
		return "";
	}

	public static String getSiteDatingPage(long ageId) {
	
		return "";
	}
	
}
