/*
 * Maps a type code to a time type: 1 gives 2, 2 gives 0, 3 and 4 give 1, and any other value gives
 * -1.
 */
package com.cytanix.app.circle.circlework;

public class CircleWorkTimeUtil {

	public static String TIME_KEY = "key_time";
	
	public static int toTimeType(int type) {
		int timeType = -1;
		switch (type) {
		case 1:
			timeType = 2;
			break;
		case 2:
			timeType = 0;
			break;
		case 3:
		case 4:
			timeType = 1;
			break;
		}
		return timeType;
	}
	
}
