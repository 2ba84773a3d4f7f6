/*
 * Engine callback that fills in the personal account balance. On what 0 or 65637, it reads key 698
 * from the nested key 651 map, divides it by 1000 and stores it as fishBalance. Any other code
 * shows a failure toast with that code.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PersonalAccountCallback extends EngineCallback{
	final PoolCreateActionActivity activity;
	PersonalAccountCallback(PoolCreateActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int what, CytanixMap data) {
		if (what == 0 || what == 65637) {
			if (data != null) {
				CytanixMap subData = data.getCytanixMap(651);
				if (subData != null) {
					// Integer division drops the remainder, so 2500 becomes 2 and 999 becomes 0.
					activity.fishBalance = subData.getLong(698) / 1000;
				}
			}
		} else {
			ToastUtil.toast("取个人账户失败", what);
		}
		
	}

}
