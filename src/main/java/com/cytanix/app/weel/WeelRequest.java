/*
 * Builds one request map per call and submits it through the app's engine loader. Each static
 * method puts its arguments into a CytanixMap under fixed integer keys. It then passes that map,
 * engine code 2, an InsWeel instruction constant and the caller's EngineCallback to
 * CytanixApp.getEngineLoader().submit. Nothing is kept between calls; the keys and the instruction
 * constant together select what is asked for.
 */
package com.cytanix.app.weel;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;

public class WeelRequest {

	/**
	 * Used by WeelBankMainActivity for paged bank records: startPosition is the offset and
	 * queryCount the page size, with the other values sent as given. Keys 647 and 659 carry the
	 * same paging pair in submitWeelQuery.
	 */
	public static void queryBankRecords(CytanixActivity activity, int bankType, int category,
			long uid, int startPosition, int queryCount, long lastUpdateTime, int flag,
			EngineCallback callback) {
		CytanixMap send = new CytanixMap();
		send.put(700, bankType);
		send.put(680, category);
		send.put(48, uid);
		send.put(647, startPosition);
		send.put(659, queryCount);
		send.put(672, lastUpdateTime);
		send.put(739, flag);
		// The result goes only to the supplied callback; this method returns nothing.
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_GETFECORD, send, callback);
	}
	
	/** 网兜池查询
	 * @param tagId 标签id
	 */
	public static void submitWeelQuery(CytanixActivity activity, long weelId, int category, int startPosition, int queryCount, int tagId, EngineCallback callback) {
		CytanixMap send = new CytanixMap();
		send.put(656, category);
		send.put(647, startPosition);
		send.put(659, queryCount);
		send.put(5, weelId);
		// The negative key -30432 carries tagId here and in the update and delete requests,
		// alongside weelId under key 5.
		send.put(-30432, tagId);
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_LIST, send, callback);
	}

	/**
	 * @param flag not sent with the request
	 * @param tagId 标签id
	 */
	public static void submitWeelUpdate(CytanixActivity activity, long weelId, int flag, int tagId, EngineCallback callback) {
		CytanixMap send = new CytanixMap();
		send.put(5, weelId);
		send.put(-30432, tagId);
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_GETSETTLE, send, callback);
	}

	/**
	 * 删除网兜
	 * @param tagId 标签id
	 */
	public static void submitWeelDelete(CytanixActivity activity, long weelId, int tagId, EngineCallback callback) {
		CytanixMap send = new CytanixMap();
		send.put(5, weelId);
		send.put(-30432, tagId);
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_LOAD_PROP, send, callback);
	}

	/**
	 * Sends only weelId under key 5, the same key the other weel requests use for it.
	 */
	public static void submitWeelLookup(CytanixActivity activity, long weelId, EngineCallback callback) {
		CytanixMap send = new CytanixMap();
		send.put(5, weelId);
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_RECYCLE, send, callback);
	}

	/**
	 * The map is sent empty, so the instruction constant alone selects the request.
	 */
	public static void submitWeelSync(CytanixActivity activity, EngineCallback callback) {
		CytanixMap send = new CytanixMap();
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_LOAD_SEAL_LIST, send, callback);
	}
}
