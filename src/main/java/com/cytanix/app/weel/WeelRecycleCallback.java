/*
 * For result codes 0 or 65637, shows a dialog on WeelMainActivity. A nonzero key 669 gives a
 * message naming that many grams, so 250 names 250 grams; otherwise the weel_recycle_nothing
 * string is shown. Other codes show nothing.
 */
package com.cytanix.app.weel;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class WeelRecycleCallback extends EngineCallback {

	final WeelMainActivity activity;

	WeelRecycleCallback(WeelMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 || resultCode == 65637) {
			if (data != null && data.getLong(669) != 0) {
				activity.showMessageDialog("恭喜您，本次回收获得" + data.getLong(669)
						+ "克鱼！");
			} else {
				activity.showMessageDialog(activity.getString(R.string.weel_recycle_nothing));
			}
		}
	}

}
