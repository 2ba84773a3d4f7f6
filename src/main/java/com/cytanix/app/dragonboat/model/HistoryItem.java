/*
 * A plain record with public mutable fields. The constructor only copies its three values and does
 * not check them.
 */
package com.cytanix.app.dragonboat.model;

/**
 * One past race in the dragon boat history: the boat's code, its time and the award won.
 */
public class HistoryItem {
	public long code;
	public long time;
	public int award;

	public HistoryItem(long code, long time, int award) {
		this.code = code;
		this.time = time;
		this.award = award;
	}
}
