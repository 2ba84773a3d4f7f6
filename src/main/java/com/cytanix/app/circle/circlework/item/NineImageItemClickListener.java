/*
 * Opens the picture preview at the tapped grid position, passing the image list and the sender's
 * person code in a Bundle for CyclePreviewModel.
 */
package com.cytanix.app.circle.circlework.item;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class NineImageItemClickListener implements OnItemClickListener {

    final WorkNineImageLayout layout;

	private ArrayList<ChatBaseData> pathList;
	
	private long sendPersonCode;
	
	/**
	 * The raw list is assigned to the typed field unchecked; because it is an ArrayList, it can go
	 * into the Bundle as a Serializable.
	 */
	public NineImageItemClickListener(WorkNineImageLayout layout, ArrayList imageCache, long sPersonCode){
	    this.layout = layout;
		sendPersonCode = sPersonCode;
		pathList = imageCache;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DebugUtil.printe("ImageOnItemClickListener", "onItemClick ");
		
		Bundle data = new Bundle();
		data.putSerializable("intent_cycle_image_path_list", pathList);
		data.putLong("intent_cycle_rank_send_person_code", sendPersonCode);
		// position indexes the list passed in, so the list order must match the order of the grid
		// adapter.
		PicturePreviewActivity.start(layout.mActivity, position, CyclePreviewModel.class, data);
	}

}
