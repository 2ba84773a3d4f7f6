/*
 * Turns a tap in the choose grid into the dialog's current fish: its code, name and count limits
 * are copied over and the dialog switches to edit mode.
 */
package com.cytanix.app.circle;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class PersonItemClickListener implements AdapterView.OnItemClickListener {

	final PresentFishDialog dialog;
	
	PersonItemClickListener(PresentFishDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap choose = dialog.chooseAdapter.getItemMap(position);
		if(choose!=null){
			dialog.fishCode=choose.getLong(48);
			dialog.fishName=choose.getString(256);
			dialog.minCount=(int) choose.getLong(698);
			dialog.maxCount=(int) choose.getLong(659);
			// A minimum of 0 starts a separate limit query; edit mode still opens at once, and
			// LoadFishLimitCallback fills in the limits when the reply arrives.
			if(dialog.minCount==0){
				// 没有鱼克限制时单独查询
				dialog.loadFishLimit(dialog.fishCode);
			}
			dialog.showEditMode();
		}
	}
}
