package com.cytanix.app.guest.request;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Fills LevelManager.levels from a level-settings reply: each entry of the list under key 651
 * contributes its key-807 value as one level, in list order.
 */
class LevelCallback extends EngineCallback {

	final LevelManager manager;
	
	LevelCallback(LevelManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void callbackProcess(int apiCode, CytanixMap context) {
		// On a nonzero code or a missing context, the toast is shown and any previously loaded
		// levels stay untouched.
		if (apiCode !=0 || context == null) {
			ToastUtil.toast("获取商户股票等级设置失败");
			return;
		}
		ArrayList<CytanixMap> list = context.getList_CytanixMap(651);
		// The list object is reused and cleared rather than replaced, so the manager keeps the
		// same instance after each reload.
		if (manager.levels == null) {
			manager.levels = new ArrayList<Integer>();
		}else {
			manager.levels.clear();
		}
		// getList_CytanixMap never returns null: a response with no list under key 651 leaves the
		// levels empty.
		for (int i = 0; i < list.size(); i++) {
			CytanixMap data = list.get(i);
			manager.levels.add((int) data.getLong(807));
		}
	}

}
