/*
 * Handles the friend-profile reply requested by loadFriendSeals. It first ends the pull-refresh
 * spinner and then decodes the profile bytes. Only when the record's createdAt equals the friend
 * code and its title is not empty does it update the shared CytanixString for that friend and pass
 * the seal bytes to submitSealData. Every other outcome ends in a failure toast carrying the code.
 */
package com.cytanix.app.friend.paste;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class FriendSealCallback extends EngineCallback{
	
	final FriendPasteActivity activity;

	FriendSealCallback(FriendPasteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap prlt) {
		
		activity.pullRefresh.onPullDownRefreshComplete();
		
		if(prlt != null) {
			
			byte[] value = prlt.getByteArray(651);
			
			if(value != null) {
				
				ProfileRecord record = new ProfileRecord();
				record.setData(value);
				
				// A record whose code differs from the requested friend is ignored and reaches the
				// failure toast.
				if (activity.friendCode == record.createdAt && DataUtil.isNotEmpty(record.title)) {
							
					// The cache entry is written in place, so other screens reading this friend's
					// CytanixString see the new name, seals and sex.
					CytanixString cytanixString = CytanixApp.getInfoLoader().getCytanixString(activity.friendCode);
					
					cytanixString.nameThumb = record.note;
					cytanixString.sealArray = record.digest;
					cytanixString.sex = record.accessMode;
					
					cytanixString.setContent(record.title);
					
					byte[] sealBytes = record.digest;
					
					// Empty seal bytes skip the relation request and leave the grid unchanged.
					if(sealBytes != null && sealBytes.length > 0) {
						activity.submitSealData(sealBytes);
					}
					
					// Returning here is the only path that skips the failure toast.
					return;
				}
			}
								
			
		}
		
		activity.toast("获取好友鱼章数据失败", code);
	}
	
}
