/*
 * Orders RankEntry items by timeMillis, newest first. For example, 200 against 100 returns -1, so
 * 200 sorts ahead. Any ListItem that is not a RankEntry raises ClassCastException.
 */
package com.cytanix.app.circle.circlerank.impl;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.task.ListItem;

import java.util.Comparator;

class TimeComparator implements Comparator<ListItem> {
	
	final BaseRankManager adapter;
	
	private long firstTime, secondTime;
	
	TimeComparator(BaseRankManager adapter) {
		this.adapter = adapter;
	}
	
	public int compareTimes(ListItem first, ListItem second) {
		firstTime = ((RankEntry) first).timeMillis;
		secondTime = ((RankEntry) second).timeMillis;
		return firstTime < secondTime ? 1 : firstTime == secondTime ? 0 : -1;
	}

	@Override
	public int compare(ListItem first, ListItem second) {
		return compareTimes(first, second);
	}
}
