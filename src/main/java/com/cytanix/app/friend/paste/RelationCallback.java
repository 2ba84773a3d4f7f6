/*
 * Completes the grid load. On success it passes the friend's seal bytes to the adapter along with
 * the relation value from the reply, falling back to 0 when the reply or its nested map is absent.
 * On failure it only toasts, and the grid keeps its previous data.
 */
package com.cytanix.app.friend.paste;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RelationCallback extends EngineCallback {
	
	final FriendPasteActivity activity;
	/**
	 * Seal bytes from the profile reply, carried here because this request does not return them.
	 */
	final byte[] sealBytes;
	
	RelationCallback(FriendPasteActivity activity, byte[] sealBytes) {
		super();
		this.activity = activity;
		this.sealBytes = sealBytes;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap prlt) {
		
		if (code == 0) {
			
			if (prlt != null) {
				
				CytanixMap relMap = prlt.getCytanixMap(1536);
				
				if (relMap != null) {
					          
					long type = relMap.getLong(1675);
					
					if (activity.gridAdapter != null) {
						activity.gridAdapter.setData(sealBytes, type);
						return;
					}
				}
			}
			
			if (activity.gridAdapter != null) 
				activity.gridAdapter.setData(sealBytes, 0L);
			
		} else {
			activity.toast("获取与好友关联数据失败", code);
		}
		
	}
	
}
