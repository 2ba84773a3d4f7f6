/*
 * Handles a tap on a view whose tag holds a row position in the nearby list. Tapping one's own row
 * opens a reused confirm dialog whose OK button requests entity info. Tapping any other row opens
 * a reused cannon dialog aimed at that account and labelled with its entity's name.
 */
package com.cytanix.app.cupboard;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FoodClickListener implements View.OnClickListener {

	final CupboardNearbyAdapter owner;
	
	FoodClickListener(CupboardNearbyAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		Integer pos = (Integer) view.getTag();
		CytanixMap data = owner.getMap(pos);
		long code = data.getLong(48);
		if (code == owner.activity.mApplication.getAccountCode()) {
			// The confirm dialog is built once and reused; on the first tap it is created here and
			// shows itself.
			if (null == owner.confirmDialog) {
				owner.confirmDialog = new ConfigurableDialog(owner.activity, 1);
				owner.confirmDialog.setHint("退出后需重新扫描桌号二维码\n才可进入旁桌的Ta");
				owner.confirmDialog.setOkClickListener(new ScanHintConfirmListener(this));
			} else {
				if (!owner.confirmDialog.isShowing()) {
					owner.confirmDialog.show();
				}
			}
			return;
		}
		if (null == owner.dialog) {
			owner.dialog = new FishCannonDialog(owner.activity);
		}
		long entityCode = data.getLong(706);
		// Falls back to an empty name when the entity under key 706 is not in the activity's map.
		String entityName = "";
		CytanixMap map = owner.activity.entityMaps.get(entityCode);
		if (null != map) {
			entityName = map.getString(256);
		}
		owner.dialog.setTarget(code, owner.activity.entityCode, entityName);
		owner.dialog.show();
	}

}
