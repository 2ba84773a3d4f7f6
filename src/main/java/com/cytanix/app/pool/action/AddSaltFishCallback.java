/*
 * Engine callback that, on a what code of 0 or 65637 with non-null data, runs the activity's
 * selectedItems and the key 651 list through WeelUtils.fillSparseArray and stores the result back.
 * It then sorts that result with sortSparseDescending into fishList and hands it to
 * saltFishAdapter; other codes and null data are ignored.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

class AddSaltFishCallback extends EngineCallback{
	final PoolAddSlatFishActivity activity;
	AddSaltFishCallback(PoolAddSlatFishActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int what, CytanixMap data) {
		if(what == 0 || what == 65637){
			if (data != null) {
				//添加的回调
				activity.selectedItems = WeelUtils.fillSparseArray(activity.selectedItems, data.getList_CytanixMap(651));
				activity.fishList = WeelUtils.sortSparseDescending(activity.selectedItems, (short) 1689);
				activity.saltFishAdapter.setItems(activity.fishList);
			}
			
		}
		
	}

}
