/*
 * Serializable attendance record, with a static lookup that turns a type and state pair into a
 * label; the pair is looked up directly and is not read from the record's fields.
 */
package com.cytanix.app.circle.circlework.icon;

import java.io.Serializable;

public class AttendanceInfo implements Serializable {

	private static final long serialVersionUID = -375363446082603213L;

	public byte type = 1;

	public byte state;

	public long code;

	public long date;

	public long time;

	public String remark;
	
	/**
	 * Only types 0 and 1 with states 0 and 1 give a label; any other pair, such as type 2 or state
	 * 5, returns the empty string.
	 */
	public static String getStatusText(byte type, byte state) {
		String status = "";
		if (state == 0) {
			switch (type) {
			case 0:
				status = "已打卡";
				break;
			case 1:
				status = "日记";
				break;
			}
		} else if (state == 1) {
			switch (type) {
			case 0:
				status = "未打卡";
				break;
			case 1:
				status = "无日记";
				break;
			}
		} 
		return status;
	}
}
