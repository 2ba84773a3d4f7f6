/*
 * Opens the picture preview at the first image, passing the captured path list in a Bundle for
 * CyclePreviewModel; the clicked view is not consulted.
 */
package com.cytanix.app.circle.circlework.item;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class NineImageClickListener implements OnClickListener{
	final WorkNineImageLayout layout;
	final ArrayList pathList;

	NineImageClickListener(WorkNineImageLayout layout, ArrayList pathList){
		this.layout = layout;
		this.pathList = pathList;
	}

	@Override
	public void onClick(View v) {
		Bundle data = new Bundle();
		data.putSerializable("intent_cycle_image_path_list", pathList);
		PicturePreviewActivity.start(layout.mActivity, 0, CyclePreviewModel.class, data);
	}
}
