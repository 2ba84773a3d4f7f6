/*
 * Grid item click handler that opens the picture preview at the tapped image. It carries the full
 * image list and a person code in a Bundle, under the same keys as the single-image listener.
 */
package com.cytanix.app.circle.circletide.layout;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final OriginalLayout layout;
	private long personCode;
	private ArrayList<ChatBaseData> imagePaths;

	public ImageItemClickListener(OriginalLayout layout, ArrayList imagePaths, long personCode) {
		this.layout = layout;
		this.personCode = personCode;
		this.imagePaths = imagePaths;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_cycle_image_path_list", imagePaths);
		bundle.putLong("intent_cycle_rank_send_person_code", personCode);
		// The adapter position becomes the preview start index, so tapping the third image opens
		// the preview at index 2.
		PicturePreviewActivity.launch(layout.mContext, position, CyclePreviewModel.class, bundle);
	}

}
