/*
 * Handles the reply to the type request in the same way as the fish callback. On code 0 with a
 * non-null map, it appends the rows under key 698 of sub-maps 696 and 697 to typeList, shows the
 * list's new size in numberTv and refreshes the grid. Other codes show a failure toast with the
 * code.
 */
package com.cytanix.app.weel.show;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class TypeCallback extends EngineCallback {
	
	final WeelShowTypeActivity typeActivity;
	
	TypeCallback(WeelShowTypeActivity typeActivity) {
		this.typeActivity = typeActivity;
	}

	@Override
	public void callbackProcess(int nCode, CytanixMap cytanixMap) {
		if (0 == nCode) {
			if (null != cytanixMap) {
				typeActivity.toast("获取晒鱼数据成功");
				CytanixMap cytanixMap1 = cytanixMap.getCytanixMap(696);
				if (null != cytanixMap1) {
					ArrayList<CytanixMap> list1 = cytanixMap1.getList_CytanixMap(698);
					if (null != list1 && list1.size() > 0) {
						typeActivity.typeList.addAll(list1);
					}
				}	
				CytanixMap cytanixMap2 = cytanixMap.getCytanixMap(697);
				if (null != cytanixMap2) {
					ArrayList<CytanixMap> list2 = cytanixMap2.getList_CytanixMap(698);
					if (null != list2 && list2.size() > 0) {
						typeActivity.typeList.addAll(list2);
					}
				}
				// Shows the total held, not just this reply's share, e.g. 3 rows from 696 plus 2
				// from 697 give "5". It is set before the grid refresh.
				typeActivity.numberTv.setText((new StringBuilder()).append(typeActivity.typeList.size()).toString());
				typeActivity.adapter.refresh();
			}	
		} else {
			typeActivity.toast("获取晒鱼数据失败", nCode);
		}
	}

}
