/*
 * Merges an incoming praise message into the summaries of the entry it belongs to in the inherited
 * items store. handlePraise loads a RankSummary and finds the entry by mainCode. It records the
 * sender as a visitor unless the sender is the current account, merges through mergePraise, and
 * logs to the rankmsg file. It returns true only when the entry is still stored under its rawTime,
 * in which case onWorkDone calls sortEntries; null does nothing.
 */
package com.cytanix.app.circle.circlerank.message;

import android.os.Bundle;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

import java.util.ArrayList;

/**
 * 广播点赞处理
 *
 */
public class PraiseHandler extends BaseRankHandler {

	private Boolean handlePraise(CytanixMap message) {
		if (message == null) {
			return null;
		}
		RankSummary item = new RankSummary();
		item.load(0, message);

		RankEntry entry = (RankEntry) items.get(item.mainCode);//找到该点赞所属广播
		if(entry == null){
			return null;
		}
		if(CytanixApp.getInstance().getAccountCode() !=  item.createCode){
			entry.addVisitedCodeOnce(item.createCode);
		}

		if(entry.items == null){
			entry.items = new ArrayList<RankSummary>();
		}
		
		// mergePraise returns false on every path, so the logged result is always false.
		boolean compress = mergePraise(entry.items, item);
		
		FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankmsg", "接收到广播过来的点赞消息=》"
				+ "\n logtime:" +DateUtil.getStrDate(System.currentTimeMillis())
    			+ "\ntype:" +item.type
    			+ "\nstatus:" +item.cycle
    			+ "\nresult:" +compress
    			+ "\nmaincode:" +item.mainCode
    			+ "\nsubcode:" +item.rawTime
    			+ "\nsendercode:" +item.createCode
    			+ "\ncount:" +item.status
    			+ "\nsendId:" +item.sendId
    			+ "\ntime:" +item.timeMillis
    			+ "\nsender:" +item.content+ "\n================================");
		
		// The same entry is put back under the same rawTime after removeEntry, so items holds it
		// there whatever removeEntry did.
		if(items.get(entry.rawTime) != null){
			removeEntry(entry.rawTime);
			items.put(entry.rawTime, entry);
			return true;
		}
		return null;
	}

	/**
	 * 合并点赞
	 */
	private boolean mergePraise(ArrayList<RankSummary> items, RankSummary item) {
		// A null item is ignored. Praises from one createCode on one mainCode are folded into a
		// single summary whose status counts them.
		if (item == null) {
			return false;
		}
		
		boolean contain = false;
		for(int i=0;i<items.size();i++){
			RankSummary mItem = items.get(i);
			// Cycle 8192 requests a broadcast and adds nothing. With an empty list the loop body
			// never runs, so no request is made.
			if(item.cycle == 8192){
				requestBroadcast(0, 0);
				break;
			}else if(item.cycle == 16 || item.cycle == 4096){
				// The matching summary takes the new times. The same nonzero sendId is a repeat
				// and leaves the count alone; otherwise status goes up by one and the sendId is
				// stored. For example, status 2 with stored sendId 5 and incoming 6 becomes status
				// 3 with sendId 6.
				if (mItem.mainCode == item.mainCode && mItem.createCode == item.createCode) {
					mItem.rawTime = item.rawTime;
					mItem.timeMillis = item.timeMillis;
					if(item.sendId != 0 && mItem.sendId == item.sendId){
						contain = true;
					}else{
						mItem.status += 1;
						mItem.sendId = item.sendId;
						contain = true;
					}
					break;
				}
			}else{
				// Any cycle other than 8192, 16 or 4096 stops the scan and adds nothing.
				break;
			}
		}
		// Only cycle 16 or 4096 with no matching summary appends the item as a new summary.
		if((item.cycle == 16 || item.cycle == 4096) && !contain){
			items.add(item);
			return false;
		}
		return false;
	}

	@Override
	protected Object doWork(int method, Object data, Bundle options) {
		return handlePraise((CytanixMap) data);
	}

	@Override
	protected void onWorkDone(int method, Object data, Bundle options, Object result) {
		if (result instanceof Boolean) {
			sortEntries();
		}
	}
}
