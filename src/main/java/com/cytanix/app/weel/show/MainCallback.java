/*
 * Fills the summary screen from the engine's reply. On code 0 with a non-null map, the longs at
 * keys 710, 128, 669 and 129 are written as text into the four counters. A non-zero code shows a
 * failure toast with the code, and a null map at code 0 leaves the screen unchanged.
 */
package com.cytanix.app.weel.show;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MainCallback extends EngineCallback {
	
	final WeelShowMainActivity mainActivity;
	
	MainCallback(WeelShowMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void callbackProcess(int nCode, CytanixMap cytanixMap) {
		if (0 == nCode) {
			if (null != cytanixMap) {
				mainActivity.toast("获取晒鱼数据成功");
				// The value is turned into its decimal text before it is shown, e.g. 42 becomes
				// "42".
				mainActivity.allTv.setText((new StringBuilder()).append(cytanixMap.getLong(710)).toString());
				mainActivity.yearTv.setText((new StringBuilder()).append(cytanixMap.getLong(128)).toString());
				mainActivity.typeTv.setText((new StringBuilder()).append(cytanixMap.getLong(669)).toString());
				mainActivity.fishTv.setText((new StringBuilder()).append(cytanixMap.getLong(129)).toString());
			}
		} else {
			mainActivity.toast("获取晒鱼数据失败", nCode);
		}
	}

}
