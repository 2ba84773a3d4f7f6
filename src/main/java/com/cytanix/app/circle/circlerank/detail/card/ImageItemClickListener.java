/*
 * Opens the picture preview at the tapped grid cell, handing over the entry's full picture list in
 * a Bundle.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	
	final ImageItem owner;

	private ArrayList<ChatBaseData> imagePaths;
	
	/**
	 * Takes a raw ArrayList; ImageItem passes the same list of ChatBaseData it gave to the grid
	 * adapter.
	 */
	public ImageItemClickListener(ImageItem owner, ArrayList imagePaths) {
		this.owner = owner;
		
		this.imagePaths = imagePaths;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_cycle_image_path_list", imagePaths);
		// The cell position doubles as the start index because the adapter shows the list in its
		// original order.
		PicturePreviewActivity.start(owner.context, position, CyclePreviewModel.class, bundle);
	}
	
}
