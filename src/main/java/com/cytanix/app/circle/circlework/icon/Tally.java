/*
 * Plain pair of a long code and an int count.
 */
package com.cytanix.app.circle.circlework.icon;

/**
 * 打卡或点赞信息
 * 
 */
public class Tally {

	public long code;
	
	public int count;
	
}
