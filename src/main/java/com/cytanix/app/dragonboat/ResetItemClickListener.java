/*
 * Handles choices in the reset dialog. Only position 0 does anything; any other position leaves
 * the dialog open.
 */
package com.cytanix.app.dragonboat;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.widgets.dialog.ItemSelectorDialog;

class ResetItemClickListener implements AdapterView.OnItemClickListener {

	final DragonboatPublishActivity activity;
	final ItemSelectorDialog dialog;
	
	ResetItemClickListener(DragonboatPublishActivity activity, ItemSelectorDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		//重新设置背景
		case 0:
			// Clears both the company ad image flag and the picked photo before the redraw. The
			// next publish check then takes the upload path instead of saving at once.
			activity.useCompanyAdImage = false;
			activity.photo = null;
			activity.refreshAdImage();
			dialog.dismiss();
			break;
		}
		
	}

}
