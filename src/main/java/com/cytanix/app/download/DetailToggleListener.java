/*
 * Flips the row's description text between shown and gone on each click of the row's detail area.
 */
package com.cytanix.app.download;

import android.view.View;

class DetailToggleListener implements View.OnClickListener {
	final DownloadAdapter adapter;
	final ViewHolder holder;
	
	DetailToggleListener(DownloadAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		holder.descText.setVisibility(holder.descText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
	
}
