/*
 * Turns the seat-status response requested by PoolMyEqFragment into equipment rows and installs a
 * new MyEqAdapter on the fragment's list. Each non-zero entry of the int array at key 789 becomes
 * a row, and the entry's index picks its name and icon from PoolEquipConfig. A null map, or a null
 * or empty array, returns early and leaves the list's adapter as it was.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolEquipConfig;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class MyEqCallback extends EngineCallback {
	
	final PoolMyEqFragment fragment;
	
	MyEqCallback(PoolMyEqFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int id, CytanixMap map) {
		if (map == null) return;
		
		int[] ids = map.getIntArray(789);
		
		if (ids == null || ids.length == 0) {
			return;
		}
		
		ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
		
		for (int i=0; i<ids.length; i++) {
			// Example: ids {3, 0, 5} yields two rows, index 0 with count 3 and index 2 with count
			// 5.
			if (ids[i] != 0) {
				CytanixMap item = new CytanixMap();
				// Only the length of equipNames is checked, so equipIcons must be at least as
				// long.
				if(i < PoolEquipConfig.equipNames.length) {
					item.put(256, PoolEquipConfig.equipNames[i]);
					item.put(261, PoolEquipConfig.equipIcons[i]);
				} else {
					//若该道具大于当前服务支持最大数组下标，绑定默认值(此时破坏区别关系，只有道具数量有效...)
					item.put(256, "新道具");
					item.put(261, (long) R.drawable.app_about_main_bg);
				}
				
				item.put(669, ids[i]);
				
				items.add(item);
			}
		}
		
		MyEqAdapter adapter = new MyEqAdapter(fragment.activity, items);
		fragment.listView.setAdapter(adapter);
	}

}
