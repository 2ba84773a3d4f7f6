/*
 * Reads the caller's group membership from an engine reply. When it is found, the group's sub code
 * and member role are stored on the fragment, and the fragment is then asked to join that group.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupInfoCallback extends EngineCallback {
	
	final FishNetHarvestGroupFragment groupFragment;
	
	GroupInfoCallback(FishNetHarvestGroupFragment groupFragment) {
		this.groupFragment = groupFragment;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap Resultmap) {
		if (responseCode == 0 && Resultmap != null) {
			CytanixMap resultMap = Resultmap.getCytanixMap(651);// 获取所有相关实体记录
			if (resultMap != null) {
				CytanixMap mapGroup = resultMap.getCytanixMap(675);// 获得自己所在群成员对应的实体
				// A missing map or a zero value at key 713 ends here, so requestJoinGroup is only
				// reached with a nonzero subCode.
				if (mapGroup != null && mapGroup.getLong(713) != 0) {
					groupFragment.subCode = mapGroup.getLong(713);
					groupFragment.memberRole = mapGroup.getLong(714);
					// 请求加入到群组
					groupFragment.requestJoinGroup();
				}
			}
		}
	}
	
}
