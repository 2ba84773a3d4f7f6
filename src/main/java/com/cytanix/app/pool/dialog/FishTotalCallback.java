/*
 * Processes the engine's quota reply for AddFishDialog: on a success code it reads the nested map
 * under 651, stores its 698 value divided by 1000 in the dialog's totalFish, and shows it with a
 * "g" suffix; other codes show a toast.
 */
package com.cytanix.app.pool.dialog;

import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class FishTotalCallback extends EngineCallback {
	
	final AddFishDialog dialog;
	
	FishTotalCallback(AddFishDialog dialog) {
	    this.dialog = dialog;
    }

	@Override
	public void callbackProcess(int code, CytanixMap root) {
		// Both codes are treated as success.
		if (code == 0 || code == 65637) {
			if (root != null) {
				CytanixMap msg1150 = root.getCytanixMap(651);
				if (msg1150 != null) {
					// Integer division truncates, e.g. 12345 becomes 12.
					dialog.totalFish = msg1150.getLong(698) / 1000; // 鱼的额度余量
					((TextView)dialog.findViewById(R.id.allfish_tv)).setText(dialog.totalFish + "g");
				}
			}
		} else {
			ToastUtil.toast("取个人账户失败", code);
		}
	}
}
