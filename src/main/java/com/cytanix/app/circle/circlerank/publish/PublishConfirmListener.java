/*
 * Holds a publish request captured when the confirm dialog is shown and replays it through
 * doPublish on OK. The field names differ from doPublish's: content holds the normalized text
 * passed as foxyText, and rawText holds the original content.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.view.View;

import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.util.ArrayList;

class PublishConfirmListener implements View.OnClickListener {
	final PublishActivity activity;
	final String content;
	final long[] location;
	final String address;
	final String rawText;
	final ArrayList<AlbumLabels> images;
	
	PublishConfirmListener(PublishActivity activity, String content, long[] location, String address, String rawText, ArrayList<AlbumLabels> images) {
		this.activity = activity;
		this.content = content;
		this.location = location;
		this.address = address;
		this.rawText = rawText;
		this.images = images;
	}
	
	@Override
	public void onClick(View v) {
		activity.doPublish(content, location, address, rawText, images);
	}
}
