/*
 * Turns a grid tap into a fish type. The tapped item's name is matched against the three names set
 * in initFishTypes; fishType is set to the matching constant and the input dialog opens. A tap
 * does nothing if the adapter does not exist yet, the item is null, or the name is anything else.
 */
package com.cytanix.app.chat.face.fish;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishTypeClickListener implements AdapterView.OnItemClickListener {
	
	final FishFacePanel panel;
	
	FishTypeClickListener(FishFacePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (panel.gridAdapter != null) {
			CytanixMap item = panel.gridAdapter.getMap(position);
			if (item != null) {
				String name = item.getString(256);
				if (!DataUtil.isEmpty(name)) {
					// Emptiness was already checked above, so only the equals comparison decides
					// each branch.
					if (DataUtil.isNotEmpty(name) && name.equals("广播鱼")) {
						panel.fishType = FishFacePanel.TYPE_BROADCAST;
						panel.showInputDialog();
					} else if (DataUtil.isNotEmpty(name) && name.equals("土豪鱼")) {
						panel.fishType = FishFacePanel.TYPE_RICH;
						panel.showInputDialog();
					} else if (DataUtil.isNotEmpty(name) && name.equals("颁奖鱼")) {
						panel.fishType = FishFacePanel.TYPE_AWARD;
						panel.showInputDialog();
					}
				}
			}
		}
	}
}
