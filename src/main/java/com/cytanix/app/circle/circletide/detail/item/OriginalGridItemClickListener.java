/*
 * Opens the picture preview when a cell of the original-share image grid is tapped. The full image
 * list and the sender's account code go into a Bundle, and the tapped position becomes the
 * starting index. The grid's positions must therefore follow the list's order, which holds because
 * OriginalShareItem passes the adapter the same list.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class OriginalGridItemClickListener implements AdapterView.OnItemClickListener {

	final OriginalShareItem owner;
	
	private long sendPersonCode;
	private ArrayList<ChatBaseData> images;
	
	public OriginalGridItemClickListener(OriginalShareItem owner, ArrayList<ChatBaseData> images, long sendPersonCode) {
		this.owner = owner;
		this.sendPersonCode = sendPersonCode;
		this.images = images;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View grid, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_cycle_image_path_list", images);
		bundle.putLong("intent_cycle_rank_send_person_code", sendPersonCode);
		PicturePreviewActivity.start(owner.context, position, CyclePreviewModel.class, bundle);
	}

}
