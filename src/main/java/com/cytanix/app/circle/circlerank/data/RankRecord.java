/*
 * Plain data holder with no parsing; state starts at -1, while every other field takes its
 * default.
 */
package com.cytanix.app.circle.circlerank.data;

public class RankRecord {

	public long sendId;
	public long rawTime;
	public long createCode;
	public int type;
	public String name;
	public String text;
	public long rankCode;
	public long groupCode;

	public int level;
	public int kind;
	public long timeValue;
	public long mainCode;
	public long total;
	public byte[] payload;
	public int state = -1;

}
