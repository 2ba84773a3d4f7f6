/*
 * Puts a loaded list into the dialog's grid, building the grid into the container only on the
 * first result.
 */
package com.cytanix.app.cupboard;

import android.widget.LinearLayout;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class CupboardListCallback implements FishInfoListener {
	
	final FishCannonDialog dialog;
	final LinearLayout container;
	
	CupboardListCallback(FishCannonDialog dialog, LinearLayout layout) {
		this.dialog = dialog;
		container = layout;
	}
	
	@Override
	public void onResult(ArrayList<CytanixMap> result) {
		// A null adapter means no grid exists yet; the setItems call after this relies on
		// buildGrid having set dialog.adapter.
		if(dialog.adapter == null) {
			container.removeAllViews();
			container.addView(dialog.buildGrid());
		}
		dialog.adapter.setItems(result);
	}
	
}
