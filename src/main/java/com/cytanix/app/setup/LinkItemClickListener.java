/*
 * Opens EntityDetailActivity for the tapped row, passing that goodLinks entry's key-48 code as a
 * long extra named "48".
 */
package com.cytanix.app.setup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.stock.EntityDetailActivity;

/**
 * 
 *@Desc 链接条目点击监听
 */
class LinkItemClickListener implements AdapterView.OnItemClickListener {

	final SetupLinkActivity activity;

	LinkItemClickListener(SetupLinkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as an index into goodLinks, so the list on screen must
		// hold the same entries in the same order.
		long code = activity.goodLinks.get(position).getLong(48);
		Intent intent = new Intent(activity, EntityDetailActivity.class);
		intent.putExtra("48", code);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
