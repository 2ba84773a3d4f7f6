/*
 * Holds the year, month and day string lists behind a date popup and rebuilds them so that no
 * future date is offered. Years are this year and, except in December, last year. Months for this
 * year run up to the current month, and for last year they start after it, so together they cover
 * the past twelve months. Days follow the chosen month's length with leap years and stop at today
 * for the current month.
 */
package com.cytanix.app.circle.circlework.query;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DatePickerData {

	public ArrayList<String> years;
	public ArrayList<String> months;
	public ArrayList<String> days;

	/**
	 * Parses date with pattern and returns epoch seconds, with the milliseconds dropped.
	 */
	public long parseToSeconds(String pattern, String date) {
		System.currentTimeMillis();
		Date parse = null;
		try {
			parse = new SimpleDateFormat(pattern).parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return parse.getTime() / 1000L;
	}

	public void initYears() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;

		years = new ArrayList<String>();
		months = new ArrayList<String>();
		days = new ArrayList<String>();

		years.add(String.valueOf(year));
		// In December all twelve months fit in this year, so last year is not offered.
		if (month < 12)
			years.add(String.valueOf(year - 1));

		for (int i = 1; i <= month; ++i) {
			if (i < 10)
				months.add("0" + i);
			else
				months.add(String.valueOf(i));
		}

		// The day list starts at January of the current year.
		fillDays(year, 1);
	}

	public void setYear(int year) {
		fillMonths(year);
		fillDays(year, 1);
	}

	public void setYearMonth(int year, int month) {
		fillDays(year, month);
	}

	public void fillMonths(int year) {
		months.clear();
		Calendar calendar = Calendar.getInstance();
		int thisYear = calendar.get(Calendar.YEAR);
		int thisMonth = calendar.get(Calendar.MONTH) + 1;

		if (thisYear == year) {
			for (int i = 1; i <= thisMonth; ++i) {
				if (i < 10)
					months.add("0" + i);
				else
					months.add(String.valueOf(i));
			}
		} else {
			// For example, in May last year lists "06" to "12".
			for (int i = thisMonth + 1; i <= 12; ++i) {
				if (i < 10)
					months.add("0" + i);
				else
					months.add(String.valueOf(i));
			}
		}
	}

	public void fillDays(int year, int month) {
		days.clear();
		boolean flag = false;
		if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 
			flag = true;
		// ends with the number of days in the given month
		int fillMonth = 0;
		for (int i = 1; i <= month; ++i) {
			switch (i) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				fillMonth = 31;
				break;

			case 2:
				if (flag) 
					fillMonth = 29;
				else 
					fillMonth = 28;
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				fillMonth = 30;
				break;
			}
		}
		Calendar calendar = Calendar.getInstance();
		int nowYear = calendar.get(Calendar.YEAR);
		int nowMonth = calendar.get(Calendar.MONTH) + 1;
		// For the current month, days stop at today; on the 9th the list is "01" to "09".
		if (nowYear == year && nowMonth == month) {
			int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
			for (int i = 1; i <= nowDay; ++i) {
				if (i < 10)
					days.add("0" + i);
				else
					days.add(String.valueOf(i));
			}
		} else {
			for (int i = 1; i <= fillMonth; ++i) {
				if (i < 10)
					days.add("0" + i);
				else
					days.add(String.valueOf(i));
			}
		}
	}
}
