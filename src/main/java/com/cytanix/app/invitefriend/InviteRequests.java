/*
 * Static helpers that each build one CytanixMap and submit it through CytanixApp's engine loader
 * with first argument 2. queryByType sends a phone-get request with the type under key -30432.
 * uploadContacts sends a phone-set request with the list under key 651 and the count under key
 * 749. The reply goes to the given callback.
 */
package com.cytanix.app.invitefriend;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

/**<添加好友功能的请求操作
 */
public class InviteRequests {

	/**
	 * <按类型查询通讯录好友
	 * 
	 * @param requestCodeQuery 查询类型
	 * @param callback
	 */
	public static void queryByType(CytanixActivity activity, int requestCodeQuery, EngineCallback callback) {
		CytanixMap dataMapQuery = new CytanixMap();
		// Stored as passed; the callers shown use 0, 2 and 3.
		dataMapQuery.put(-30432, requestCodeQuery);
		CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_PHONE_GET, dataMapQuery, callback);
	}

	/**
	 * <上传通讯录>
	 */
	public static void uploadContacts(CytanixActivity activity, ArrayList<CytanixMap> sendlist, int count, int openMode,
			EngineCallback callback) {
		CytanixMap dataMapUploadContacts = new CytanixMap();
		dataMapUploadContacts.putList_CytanixMap(651, sendlist);
		// The count travels separately from the list; the callers pass the list's size.
		dataMapUploadContacts.put(749, count);
		// Key 289 is added only for openMode 1, so a mode 0 upload omits the field instead of
		// sending 0.
		if (openMode == 1) {
			dataMapUploadContacts.put(289, openMode);
		}
		CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_PHONE_SET, dataMapUploadContacts, callback);
	}
}
