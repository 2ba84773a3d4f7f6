/*
 * Opens the picture preview for an entry with a single picture, passing the list in a Bundle under
 * the same key as ImageItemClickListener.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {

	final ImageItem owner;
	
	final ArrayList imagePaths;

	ImagePreviewClickListener(ImageItem owner, ArrayList imagePaths) {
		this.owner = owner;
		
		this.imagePaths = imagePaths;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_cycle_image_path_list", imagePaths);
		// Start index 0, the only picture in the list.
		PicturePreviewActivity.start(owner.context, 0, CyclePreviewModel.class, bundle);
	}
}
