/*
 * Reports the result of a menu action on GiftDetailActivity. On success it shows a toast and
 * either closes the screen or swaps the menu; on failure it shows a toast with the code.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Result of a menu action on the shown gift: giving it up (0) closes the screen, hiding or showing
 * it (1) switches the menu to the other variant.
 */
class GiftActionCallback extends EngineCallback {

	final GiftDetailActivity activity;
	/**
	 * Only 0 is tested. Any other value takes the show/hide branch.
	 */
	final int action;
	final long giftCode;

	GiftActionCallback(GiftDetailActivity activity, int action, long giftCode) {
		this.activity = activity;
		this.action = action;
		this.giftCode = giftCode;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Codes 0 and 65637 both count as success.
		if (code == 0 || code == 65637) {
			if (action == 0) {
				activity.toast("已弃养鱼崽");
				activity.finish();
			} else if (activity.showEgift) {
				activity.toast("已显示鱼崽");
				activity.setHideMenu();
			} else {
				activity.toast("已隐藏鱼崽");
				activity.setShowMenu();
			}
		} else {
			// On failure the screen and menu stay as they were.
			activity.toast("操作失败", code);
		}
	}

}
