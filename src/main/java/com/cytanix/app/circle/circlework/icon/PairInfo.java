/*
 * Plain holder pairing a title and URL with start and end times.
 */
package com.cytanix.app.circle.circlework.icon;

public class PairInfo {
	
	public String title;
	
	public String url;
	
	public long startTime;
	
	public long endTime;
	
}
