/*
 * Splits a date into year, month and day strings, taking either epoch milliseconds as text or a
 * date string with its pattern, formatting it as yyyy-MM-dd and cutting it at fixed positions.
 */
package com.app.framework.utils.times;

import android.text.TextUtils;

import com.app.framework.data.AbsJavaBean;

/**
 *    年月日
 */
public class YearMonthDate extends AbsJavaBean {

	public String year;
	public String month;
	public String date;

	public YearMonthDate(String millis) {
		String calendar = MyTimes.getCalendarFromMillis(millis, MyTimeFormat.yyyy_MM_dd);
		initData(calendar);
	}
	/**
	 * 通过时间得到年月日
	 * @param time
	 * @param oldFormatType
	 */
	public YearMonthDate(String time, String oldFormatType) {
		String calendar = MyTimes.getFormatTime(time, oldFormatType, MyTimeFormat.yyyy_MM_dd);
		initData(calendar);
	}

	/**
	 * 初始化数据
	 */
	private void initData(String time) {
		// Input shorter than nine characters leaves all three fields null, so toString then prints
		// null-null-null.
		if (!TextUtils.isEmpty(time) && time.length() >= 9) {
			year = time.substring(0, 4);
			month = time.substring(5, 7);
			date = time.substring(8, time.length());
		}
	}

	@Override
	public String toString() {
		return year + "-" + month + "-" + date;
	}

}
