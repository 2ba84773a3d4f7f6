/*
 * Receives the chart's click regions, stores them in activity.pointItems, and then draws the graph
 * from that same list.
 */
package com.cytanix.app.category;

import java.util.ArrayList;

import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.friend.picture.click.ClickRegionCallback;

class RankFivePersonalPointsCallback implements ClickRegionCallback{

	final RankFivePersonalActivity activity;
	
	RankFivePersonalPointsCallback(RankFivePersonalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAreasReady(ArrayList<ClickArea> ps) {

		activity.pointItems = ps;
		activity.showGraph(ps);
	} 
}
