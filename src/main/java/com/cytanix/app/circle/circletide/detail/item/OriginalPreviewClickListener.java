/*
 * Opens the picture preview at index 0 when the lone image on an original share card is tapped.
 * The image list and the share's account code go into a Bundle under the same keys the grid
 * listener uses.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.circle.circletide.model2.OriginalShare;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class OriginalPreviewClickListener implements View.OnClickListener {

	final OriginalShareItem owner;
	final ArrayList images;
	final OriginalShare item;
	
	OriginalPreviewClickListener(OriginalShareItem owner, ArrayList images, OriginalShare item) {
		this.owner = owner;
		this.images = images;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_cycle_image_path_list", images);
		bundle.putLong("intent_cycle_rank_send_person_code", item.accountCode);
		PicturePreviewActivity.start(owner.context, 0, CyclePreviewModel.class, bundle);
	}

}
