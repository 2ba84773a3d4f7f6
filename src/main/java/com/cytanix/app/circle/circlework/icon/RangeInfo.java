package com.cytanix.app.circle.circlework.icon;

/**
 * Plain holder for the clock-in range settings.
 */
public class RangeInfo {
	
	public long code;/*授权码*/
	
	public int width;/*打卡范围的宽*/
	
	public int height;/*打卡范围的高*/
	
	public long begin;/*打卡范围开始*/
	
	public long finish;/*打卡范围结束*/
	
	public long sum;/*考勤钱数*/
}
