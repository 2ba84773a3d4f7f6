/*
 * Holds the views found once for each inflated list row, so recycled rows skip repeated lookups,
 * together with the adapter that created it.
 */
package com.cytanix.app.download;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
	Button actionButton;
	ImageView icon;
	TextView nameText;
	TextView errorText;
	TextView descText;
	TextView progressText;
	ProgressBar progressBar;
	View detailLayout;
	final DownloadAdapter adapter;
	
	ViewHolder(DownloadAdapter adapter) {
		this.adapter = adapter;
	}
}
