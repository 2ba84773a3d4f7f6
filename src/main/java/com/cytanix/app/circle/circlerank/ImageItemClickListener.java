/*
 * Opens the picture preview for a tapped grid cell. It passes the whole image list and the creator
 * code in a Bundle, together with the tapped position. The position matches an index in images
 * because CycleAdapter fills the grid from that same list in order.
 */
package com.cytanix.app.circle.circlerank;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

/**
 * 图片加载预览
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final CycleAdapter adapter;
	private ArrayList<ChatBaseData> images;
	private long sendPersonCode;// 发送人

	public ImageItemClickListener(CycleAdapter adapter, ArrayList images, long sendPersonCode) {
		this.adapter = adapter;
		this.images = images;
		this.sendPersonCode = sendPersonCode;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_cycle_image_path_list", images);
		bundle.putLong("intent_cycle_rank_send_person_code", sendPersonCode);

		PicturePreviewActivity.launchPreview(adapter.context2, position, CyclePreviewModel.class, bundle);
	}

}
