/*
 * Click handler that opens the picture preview for a shared post. It passes all image paths and
 * the post's account code in a Bundle, and the preview always starts at index 0.
 */
package com.cytanix.app.circle.circletide.layout;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.circle.circletide.model2.OriginalShare;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
	final ArrayList imagePaths;
	final OriginalShare cycleItem;
	final OriginalLayout layout;

	ImageClickListener(OriginalLayout layout, ArrayList imagePaths, OriginalShare cycleItem) {
		this.layout = layout;
		this.imagePaths = imagePaths;
		this.cycleItem = cycleItem;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_cycle_image_path_list", imagePaths);
		bundle.putLong("intent_cycle_rank_send_person_code", cycleItem.accountCode);
		// Index 0 means this single-image view always opens on the first picture; the layout
		// supplies the Context to launch from.
		PicturePreviewActivity.launch(layout.mContext, 0, CyclePreviewModel.class, bundle);
	}

}
