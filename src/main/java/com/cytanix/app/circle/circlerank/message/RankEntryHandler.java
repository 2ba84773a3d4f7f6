/*
 * Turns an incoming entry message into a RankEntry and stores it in the inherited items store,
 * keyed by its rawTime. handleRankEntry chooses the entry class and lets ExtendMessageHandler
 * apply extensions. Then, depending on the method code, it inserts, replaces or skips the entry.
 * Its integer result drives onWorkDone: 1 calls refresh, 2 calls sortEntries, and 3 calls
 * sortEntries and then finish.
 */
package com.cytanix.app.circle.circlerank.message;

import android.os.Bundle;
import android.text.TextUtils;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

/**
 * 广播消息处理
 *
 */
public class RankEntryHandler extends BaseRankHandler {

	/**
	 * These are compared with doWork's method argument; any other method code simply stores the
	 * entry and returns 3.
	 */
	private static final int NEW = 3;
	private static final int APPEND = 2;

	private int handleRankEntry(int method, CytanixMap message) {
		if (message == null) {
			// A null message yields 1, so the list is only refreshed.
			return 1;
		}
		int mainType = (int) message.getLong(-30446);
		
		CytanixMap extend = message.getCytanixMap(650);
		String gname = extend != null ? extend.getString(266) : null;
		
		RankEntry messageEntry = null;
		
		// A nonempty name under key 266 of map 650, or main type 7, makes a RankQrEntry: type 21
		// for main type 7, otherwise type 1. For example, main type 7 with no name gives type 21.
		// All other messages become a RankBroadcast of type 0.
		if(!TextUtils.isEmpty(gname)
				|| mainType == 7){     
			messageEntry = new RankQrEntry();
			messageEntry.type = 1;
			if(mainType == 7){
				messageEntry.type = 21;
			}
			messageEntry.load(messageEntry.type, message);
		} else {
			messageEntry = new RankBroadcast();
			messageEntry.type = 0;
			messageEntry.load(messageEntry.type, message);
		}
		messageEntry.priority = (int) message.getLong(-30447);
		
		int subType = (int) message.getLong(-30445);
		ExtendMessageHandler.handleExtend(mainType, subType, messageEntry, message);
		
		if (method == APPEND) {
			// Status 4096 or 8192 replaces an entry already known by sendId, and 8192 first
			// requests a broadcast. With no known entry, the message falls through to a plain
			// insert.
			if(messageEntry.status == 4096 || messageEntry.status == 8192){
				if(messageEntry.status == 8192){
					requestBroadcast(messageEntry.priority, messageEntry.cycle);
				}
				RankEntry tempEntry = findEntryByCode(messageEntry.sendId);//消息已存在则替换
				if(tempEntry != null){
					// The old key is removed before rawTime changes, so the entry is never held
					// under both times.
					items.remove(tempEntry.rawTime);
					
					tempEntry.status = messageEntry.status;
					tempEntry.rawTime = messageEntry.rawTime;
					tempEntry.timeMillis = messageEntry.timeMillis;
					tempEntry.score = messageEntry.score;
					
					// The updated tempEntry is stored under the new time, keeping its replies,
					// votes and summaries.
					items.put(messageEntry.rawTime, tempEntry);  //广播消息放入本地
					
					return 2;
				}
			}else if(messageEntry.status == 256){
				// already known entries with this status are ignored
				if(findEntryByCode(messageEntry.sendId) != null){
					return 1;
				}
			}
		}
		if (method == NEW) {
			items.put(messageEntry.rawTime, messageEntry);  //广播消息放入本地
			removeEntry(messageEntry.rawTime);
			// Announces a new message only when getEntryCount() is below 1; otherwise it just
			// refreshes the list.
			return getEntryCount() < 1 ? 3 : 2;
		}
		// Reached by APPEND messages that matched nothing above and by methods other than NEW and
		// APPEND.
		items.put(messageEntry.rawTime, messageEntry);  //广播消息放入本地
		return 3;
	}
	
	/**
	 * Scans the values of items and returns the first entry with the given sendId, or null.
	 */
	private RankEntry findEntryByCode(long sendId){
		RankEntry entry;
		int size = items.size();
		if(size > 0){
			for(int i=0;i<size;i++){
				entry = (RankEntry) items.valueAt(i);
				if(sendId == entry.sendId){
					return entry;
				}
			}
		}
		return null;
	}

	@Override
	protected Object doWork(int method, Object data, Bundle options) {
		return handleRankEntry(method, (CytanixMap) data);
	}

	@Override
	protected void onWorkDone(int method, Object data,
			Bundle options, Object result) {
		// Non-Integer results, and values other than 1, 2 or 3, do nothing.
		if (result instanceof Integer) {
			switch ((Integer) result) {
			case 1:
				refresh();
				break;
			case 2:
				sortEntries();
				break;
			case 3:
				sortEntries();
				finish();
				break;
			}
		}
	}
}
