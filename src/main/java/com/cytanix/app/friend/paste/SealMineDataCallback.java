/*
 * Turns the user's own profile reply into sticker rows for SealMineActivity. The record from key
 * 651 is used only when it belongs to the current account and has a non-empty title. Its fields
 * are copied into the cached CytanixString, and each non-zero sticker byte becomes one row. When
 * rows exist it shows the list and then requests the friend ids; otherwise it shows the empty
 * state.
 */
package com.cytanix.app.friend.paste;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

/**
 * 查看个人信息回调
 */
class SealMineDataCallback extends EngineCallback {

	final SealMineActivity activity;
	
	SealMineDataCallback(SealMineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int erron, CytanixMap map) {
		activity.pullRefresh.refreshComplete();
		if (map != null) {
			byte[] array = map.getByteArray(651);
			if (array != null) {
				ProfileRecord record = new ProfileRecord();
				record.setData(array);
				
				if (activity.mApplication.getAccountCode() == record.createdAt && DataUtil.isNotEmpty(record.title)) {
					CytanixString dr = CytanixApp.getInfoLoader().getCytanixString(activity.mApplication.getAccountCode());
					dr.nameThumb = record.note;
					
					dr.sealArray = record.digest;
					dr.sex = record.accessMode;
					
					dr.setContent(record.title);
					//解析数据
					activity.sealItems.clear();
					// Index 0 is skipped and zero entries are dropped; example digest
					// [x,0,4,0,0,0,0,2] yields the rows (day 2, level 4) and (day 7, level 2).
					for (int i = 1; i < dr.sealArray.length; i++) {
						if (dr.sealArray[i] == 0) {
							continue;
						}
						CytanixMap item = new CytanixMap();
						item.put(1675, i);
						item.put(1676, dr.sealArray[i]);
						activity.sealItems.add(item);
					}
					if (activity.sealItems.size() < 1) {
						activity.showEmptyState(true);
						return;
					}
					activity.showEmptyState(false);
					
					// The ids are fetched only after sealItems is built, so the refresh in
					// FriendListCallback redraws these rows.
					activity.loadSealList();
					return;
				}
			}
		}
		// Reached when the map or the array is missing, the record belongs to another account or
		// the title is empty, not only when the error code is non-zero.
		activity.toast("\u83b7\u53d6\u597d\u53cb\u9c7c\u7ae0\u6570\u636e\u5931\u8d25", erron);
	}
}
