/*
 * Builds CytanixMap requests and submits them through the app's engine loader, each with a
 * callback that routes the reply. List requests go to ResetListCallback or ListCallback, which add
 * parsed items to the given SortedItemList and report to a ResultListener. Single actions go to
 * ActionCallback or ConfirmCallback, which run a DoneListener on success. Results reach the caller
 * only through those callbacks.
 */
package com.cytanix.app.guest.request;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.model.TradeRecord;
import com.cytanix.app.guest.model.TradeSummary;
import com.cytanix.app.net.cache.SortedItemList;

public class GuestApi {

	public void queryRecords(long targetId, long locationId, SortedItemList<TradeSummary> itemSet, ResultListener<TradeSummary> listener) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(50, targetId);
		cytanixMap.put(48, locationId);
		CytanixApp.getEngineLoader().submit(1, InsTicket.TICKET_NEARBY_PERSON, cytanixMap, new ResetListCallback(this, listener, itemSet));
	}
	
	/**
	 * boursetype selects the request code and any extra keys. A value of 1 sends only the common
	 * keys, 0 adds amount under key 692, and 2 adds two fixed values. Key 659 is always sent as
	 * 20.
	 */
	public void submitOrder(int type, long targetId, int boursetype, int amount, SortedItemList<TradeRecord> itemSet, ResultListener<TradeRecord> listener) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(50, targetId);
		cytanixMap.put(656, type);
		cytanixMap.put(659, 20L);
		// 按 boursetype 选择请求码
		int code = 0;
		if (boursetype == 1) {
			code = 3211265;
		}else if (boursetype == 0) {
			cytanixMap.put(692, amount);
			code = 3211266;
		}else if (boursetype == 2) {
			cytanixMap.put(739, 0L);
			cytanixMap.put(-30432, 2L);
			code = 2359310;
		}
		CytanixApp.getEngineLoader().submit(1, code, cytanixMap, new ListCallback(this, listener, itemSet));
	}
		
	/**
	 * Uses ActionCallback, which, unlike ConfirmCallback, also toasts for reply code 542.
	 */
	public void confirmDeal(long buyer, long recordId, DoneListener listener) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 2L);
		cytanixMap.put(50, buyer);
		cytanixMap.put(291, recordId);
		CytanixApp.getEngineLoader().submit(1, InsTicket.TICKET_ACCOST, cytanixMap, new ActionCallback(this, listener));
	}
		
	public void createRecord(long targetId, String data, int orderType, DoneListener listener) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(256, data);
		cytanixMap.put(50, targetId);
		cytanixMap.put(739, orderType);
		CytanixApp.getEngineLoader().submit(1, InsTicket.TICKET_TABLE_SETUP, cytanixMap, new ConfirmCallback(this, listener));
	}
		
}
