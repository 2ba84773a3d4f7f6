/*
 * Formats and parses times for chat, circle and detail texts, choosing labels by how many calendar
 * days lie between a time and now. Every pattern goes through format with Locale.CHINA and the
 * default time zone. dayOffset drives the relative labels of getChatDateByMs and getCycleDate.
 * Methods taking seconds widen to ms with a long multiply before formatting.
 */
package cn.cytanix.nemo.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Times named in seconds unless the name or the parameter says ms.
 */
public class DateUtil {

	private static String format(String pattern, long ms) {
		// A new SimpleDateFormat per call, so no formatter instance is shared across threads.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
	}

	/**
	 * Days from ms to now within the same calendar year. The result is positive for the past,
	 * negative for the future, and MAX_VALUE when the years differ.
	 */
	private static int dayOffset(long ms) {
		Calendar today = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(ms);
		if (today.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
			return today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
		}
		// So the last day of one year, seen on the first day of the next, counts as another year
		// rather than yesterday.
		return Integer.MAX_VALUE;
	}

	public static boolean isTheSameDay(long ms1, long ms2) {
		// Compares local calendar days as yyyyMMdd text, so 23:59 and 00:01 the next day differ.
		return format("yyyyMMdd", ms1).equals(format("yyyyMMdd", ms2));
	}

	public static boolean isCurrentDay(long ms) {
		return isTheSameDay(ms, System.currentTimeMillis());
	}

	/**
	 * Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd HH:mm".
	 */
	public static String getChatDate(long seconds) {
		// The 1000L keeps the multiply in long. In int arithmetic, 1,700,000,000 seconds times
		// 1000 would overflow.
		return getChatDateByMs(seconds * 1000L);
	}

	public static String getChatDate(int seconds) {
		return getChatDate((long) seconds);
	}

	public static String getChatDateByMs(long ms) {
		int offset = dayOffset(ms);
		if (offset == 0) {
			return format("HH:mm", ms);
		} else if (offset == 1) {
			return "昨天 " + format("HH:mm", ms);
		} else if (offset != Integer.MAX_VALUE) {
			return format("MM-dd HH:mm", ms);
		}
		return format("yyyy-MM-dd HH:mm", ms);
	}

	public static String getDetailDate(long seconds) {
		return format("yyyy-MM-dd HH:mm", seconds * 1000L);
	}

	public static String getDetailDate(int seconds) {
		return getDetailDate((long) seconds);
	}

	public static String getDate2(long seconds) {
		return format("yyyy-MM-dd", seconds * 1000L);
	}

	public static String getPondDate(long seconds) {
		return format("MM-dd HH:mm", seconds * 1000L);
	}

	public static String getStrDate(long ms) {
		return format("yyyy-MM-dd HH:mm:ss", ms);
	}

	public static String getStrDateHm(long ms) {
		return format("HH:mm", ms);
	}

	public static String getStrDateMd(long ms) {
		return format("MM-dd", ms);
	}

	public static String getStrDateMDHm(long ms) {
		return format("MM-dd HH:mm", ms);
	}

	public static String getStrDateYMdHm(long ms) {
		return format("yyyy-MM-dd HH:mm", ms);
	}

	public static String getNowDateStr() {
		return getStrDate(System.currentTimeMillis());
	}

	public static String getNowtimeKeyStr() {
		// Gives 17 digits down to the millisecond. Two calls within one millisecond produce the
		// same key.
		return format("yyyyMMddHHmmssSSS", System.currentTimeMillis());
	}

	public static String getNowDateKeyStr() {
		return format("yyyyMMddHHmmss", System.currentTimeMillis());
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss"; other text gives null.
	 */
	public static Date getStringToDate(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static String getYearMonthStr(Date date) {
		return date == null ? "" : format("yyyy年MM月", date.getTime());
	}

	public static String getYearMonthDayStr(Date date) {
		// Unlike getYearMonthStr, a null date throws here.
		return format("yyyy-MM-dd", date.getTime());
	}

	public static int getYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * Monday 1 to Sunday 7.
	 */
	public static int getWeek(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar numbers Sunday 1 to Saturday 7. Subtracting one makes Wednesday 3 and Sunday 0,
		// which then becomes 7.
		int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		return day == 0 ? 7 : day;
	}

	/**
	 * "HH:mm:ss" of a number of seconds.
	 */
	public static String secToTime(int seconds) {
		// 3725 gives 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00.
		return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	public static String secToTimeWithOutSec(int seconds) {
		// Seconds are dropped, not rounded: 3725 gives 01:02.
		return String.format(Locale.CHINA, "%02d:%02d", seconds / 3600, seconds / 60 % 60);
	}

	/**
	 * "mm:ss" of a play position in ms.
	 */
	public static String getDurationDigitStr(long ms) {
		long seconds = ms / 1000;
		// Minutes are not wrapped: 3,725,000 ms gives 62:05.
		return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * The day header of a circle row from getStrDate text: "今天", "昨天", else the day with a
	 * smaller month after it.
	 */
	public static Spannable getCycleDate(Context context, String strDate) {
		Date date = getStringToDate(strDate);
		// Text that does not parse falls back to ms 0. That lands in another year, so the epoch's
		// day is rendered.
		long ms = date == null ? 0 : date.getTime();
		int offset = dayOffset(ms);
		if (offset == 0) {
			return new SpannableString("今天");
		} else if (offset == 1) {
			return new SpannableString("昨天");
		}
		String day = format("dd", ms);
		SpannableString text = new SpannableString(day + format("M月", ms));
		// Only the month part after the day digits shrinks to 60 percent. For day text 05, the
		// span runs from index 2 to the end.
		text.setSpan(new RelativeSizeSpan(0.6f), day.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	public static String getCycleTime(Context context, String strDate) {
		Date date = getStringToDate(strDate);
		return date == null ? "" : format("HH:mm", date.getTime());
	}
}
