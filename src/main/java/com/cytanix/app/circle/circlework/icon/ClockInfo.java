/*
 * Serializable holder for clock-in and like data whose fields callers read and write directly. A
 * static lookup turns a status number into a label. The no-argument constructor leaves every field
 * at its Java default, except mode, which is also 0. The int constructor presets only typeIndex.
 */
package com.cytanix.app.circle.circlework.icon;

import java.io.Serializable;

/**
 * 打卡信息
 * 
 */
public class ClockInfo implements Serializable {

	private static final long serialVersionUID = 6592817685297685215L;

	public long code;

	public int kind;
	
	public byte mode = 0;/*打卡模式*/
	
	public int typeIndexValue;
	
	public int typeIndex;/*数据序号*/
	
	public long level;
	
	public long times;/*总出勤天数*/
	
	public long total;/*应出勤天数*/
	
	public float ratio;/*出勤率*/
	
	public long beginTime;/*打卡时间区间*/
	
	public long stopTime;
	
	public long mark;
	
	public long userCode;/*点赞者code*/
	
	public int itemCount;/*点赞数*/
	
	public long date;
	
	public int type;
	
	public int offset;/*删除点赞数*/
	
	public byte flag;
	
	public int status;
	
	public String title;
	
	public long start;
	
	public long end;
	
	public long time;/*组织code*/
	
	public long deadline;
	
	public long limit;
	
	/*构造方法*/
	public ClockInfo(){
		
	}
	
	/*构造方法*/
	public ClockInfo(int idx){
		// Only typeIndex is set, so every other field keeps its default.
		typeIndex = idx;
	}
	
	/**
	 * Covers statuses 0 to 15, one label each; any other value, such as -1 or 16, falls through
	 * the switch.
	 */
	public static String getStatusName(int status) {
		String name = "";
		switch (status) {
		case 0:
			name = "上下班";
			break;
		case 1:
			name = "上班";
			break;
		case 2:
			name = "晚到";
			break;
		case 3:
			name = "堵车";
			break;
		case 4:
			name = "天气";
			break;
		case 5:
			name = "迟到";
			break;
		case 6:
			name = "下班";
			break;
		case 7:
			name = "加班";
			break;
		case 8:
			name = "关门";
			break;
		case 9:
			name = "早走";
			break;
		case 10:
			name = "早退";
			break;
		case 11:
			name = "出差";
			break;
		case 12:
			name = "休假";
			break;
		case 13:
			name = "请假";
			break;
		case 14:
			name = "病假";
			break;
		case 15:
			name = "旷工";
			break;
		}
		// Statuses outside 0 to 15 return the empty string, not null.
		return name;
	}
}
