/*
 * Maps a weekday number to its short Chinese name.
 */
package com.cytanix.app.hotspot.weather;

/**
 * Weekday names for DateUtil.getWeek's numbering (1 Monday ... 7 Sunday); a number past 7 wraps
 * into the next week.
 */
public class WeekUtil {

	private static final String[] NAMES = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	public static String getWeekName(int index) {
		// Example: 9 gives (9 - 1) % 7 = 1, so the result is 周二.
		return NAMES[(index - 1) % 7];
	}
}
