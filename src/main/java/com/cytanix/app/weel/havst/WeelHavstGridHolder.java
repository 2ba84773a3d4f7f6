/*
 * Caches one grid cell's views so WeelHavstAdapter looks them up once per inflated cell and gets
 * them back from the view tag.
 */
package com.cytanix.app.weel.havst;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class WeelHavstGridHolder {
	final WeelHavstAdapter adapter;

	View 		leftDiv;
	View 		topDiv;
	View 		rightDiv;
	View 		bottomDiv;
	ImageView 	headIv;
	ImageView 	bgIv;
	ImageView	fishIv;
	TextView 	weightTv;

	WeelHavstGridHolder(WeelHavstAdapter adapter) {
		this.adapter = adapter;
	}
}
