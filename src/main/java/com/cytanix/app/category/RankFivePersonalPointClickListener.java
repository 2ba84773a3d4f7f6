/*
 * Shows the label for a tapped chart point by casting the click's data to ClickArea and passing it
 * to showPointLabel.
 */
package com.cytanix.app.category;

import android.view.MotionEvent;

import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.friend.picture.click.ClickListener;

/**
 * 个人图表中数据点的点击监听器
 *
 */
class RankFivePersonalPointClickListener implements ClickListener {
	
	final RankFivePersonalActivity activity;
	
	RankFivePersonalPointClickListener(RankFivePersonalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(MotionEvent event, Object data, float touchPointX, float touchPointY) {
		// The data attached to each click region must be a ClickArea, or this cast throws
		// ClassCastException.
		ClickArea point = (ClickArea) data;
		activity.showPointLabel(point);
	}

	/**
	 * A long press does nothing; the label stays until the next click.
	 */
	@Override
	public void onLongClick(MotionEvent event, Object data, float touchPointX, float touchPointY) {
	}
}
