/*
 * Reads a result map and, only when key 662 holds 1, passes the key 651 value, cast to int, to the
 * activity's setMode; any other status changes nothing.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;

class ActionStatusCallback implements ResultHandler{
	final PoolCreateActionActivity activity;
	ActionStatusCallback(PoolCreateActionActivity activity){
		this.activity = activity;
	}
	@Override
	public void handle(CytanixMap data) {
		int status = (int) data.getLong(662);
		if(status == 1){
			int mode = (int) data.getLong(651);
			//设置游戏模式
			activity.setMode(mode);
		}
	}

}
