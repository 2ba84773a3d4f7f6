/*
 * Handles an option from the member menu, read from key 662. Option 0 opens the add-person screen
 * and option 2 the add-slat-fish screen, each with the pool code and action id as extras. Option 1
 * opens the pool help dialog, whose pick joins the pool through SelectHandler, and other values do
 * nothing.
 */
package com.cytanix.app.pool.callback;

import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.action.PoolAddPersonActivity;
import com.cytanix.app.pool.action.PoolAddSlatFishActivity;

class MemberOptionsHandler implements ResultHandler {
	
	final PoolController pool;
	final long poolCode;
	final long actionId;
	final ResultCallback dispatcher;
	
	MemberOptionsHandler(PoolController pool, long poolCode, long actionId, ResultCallback dispatcher) {
		this.pool = pool;
		this.poolCode = poolCode;
		this.actionId = actionId;
		this.dispatcher = dispatcher;
	}

	@Override
	public void handle(CytanixMap responses) {
		int m = (int) responses.getLong(662);
		Intent intent = null;
		switch (m) {
		case 0: // 增加
			intent = new Intent(pool.activity, PoolAddPersonActivity.class);
			// Both extras are put as longs, so the started screens must read them as long.
			intent.putExtra("PoolCode", poolCode);
			intent.putExtra("ActionId", actionId);
			pool.activity.startActivity(intent);
			break;
		case 1: // 加入
			pool.showPoolHelpDialog(new SelectHandler(this));
			break;
		case 2:
			intent = new Intent(pool.activity, PoolAddSlatFishActivity.class);
			intent.putExtra("PoolCode", poolCode);
			intent.putExtra("ActionId", actionId);
			pool.activity.startActivity(intent);
			break;
		}
	}
	
}
