/*
 * Applies an incoming comment message to the entry it belongs to in the inherited items store.
 * doWork runs handleComment on the message as a CytanixMap. A message with main type 19 and sub
 * type 32 becomes a RankSummary, which mergeRankItem folds into the entry's summaries. Any other
 * message becomes a RankItem, which is added to the entry's votes or replies. handleComment
 * returns true, false or null, and onWorkDone calls refresh for either Boolean but does nothing
 * for null.
 */
package com.cytanix.app.circle.circlerank.message;

import android.os.Bundle;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 广播评论处理
 *
 */
public class CommentHandler extends BaseRankHandler {
	
	/**
	 * 查找回复
	 */
	private RankItem findComment(ArrayList<RankItem> replies, long sendId){
		// Scans the list and returns the first reply whose sendId equals the given one. A null
		// list, an empty list or no match gives null.
		if(replies == null){
			return null;
		}
		int size = replies.size();
		if(size > 0){
			RankItem reply;
			for(int i=0;i<size;i++){
				reply = replies.get(i);
				if(sendId == reply.sendId){
					return reply;
				}
			}
		}
		return null;
	}
	
	private Boolean handleComment(CytanixMap message) {
		// Null is returned for a null message and whenever the entry is missing from items, so
		// onWorkDone stays silent.
		if (message == null) {
			return null;
		}
		long mainType = message.getLong(-30446);
		long subType = message.getLong(-30445);
		if(mainType == 19 && subType == 32){
			RankSummary item = new RankSummary();
			item.mainCode = message.getLong(691);
			item.rawTime = message.getLong(-32750);
			// time derived from the code: low 32 bits scaled, plus bits 32..51
			item.timeMillis = (item.mainCode & 0xFFFFFFFFL) * 1000 * 1000  + (item.mainCode >> 32 & 0xFFFFF);
			item.createCode = message.getLong(-32758);
			item.content = item.createCode + "";
			item.cycle = (int) message.getLong(-30460);
			item.status = 1;
			
			RankEntry entry = (RankEntry) items.get(item.mainCode);//找到该点赞所属广播
			if(entry == null){
				return null;
			}
			if(BaseApp.getApplication().getAccountCode() == item.createCode && entry.extraA != null){
				((HookData)entry.extraA).type = 1;
			}
			if(entry.items == null){
				entry.items = new ArrayList<RankSummary>();
			}

			mergeRankItem(entry.items, item);
			
			// True needs the entry to still be stored under mainCode; removeEntry is called first
			// and the caller then refreshes.
			if(items.get(item.mainCode) != null){
				removeEntry(item.mainCode);
				
				return true;
			}
			return null;
		}else{
			RankItem item = new RankItem();
			item.load(1, message);
			
			RankEntry entry = (RankEntry) items.get(item.groupCode);//找到该评论所属广播
			if(entry == null){
				return null;
			}
			int action = (int) message.getLong(-30453);
			// Action 2 goes to ExtendMessageHandler with the raw main and sub types and returns
			// true without touching votes or replies.
			if(action == 2){
				ExtendMessageHandler.handleActionExtend((int)message.getLong(-30446),(int)message.getLong(-30445), entry, item, message);
				removeEntry(entry.rawTime);
				return true;
			}else if(CytanixApp.getInstance().getAccountCode() !=  item.createCode){
				entry.addVisitedCodeOnce(item.createCode);
			}
			
			// Kind 4 items belong to votes and all other kinds to replies; the list is created on
			// first use so the lookups and the add below never see null.
			if(item.kind == 4){
				if(entry.votes == null){
					entry.votes = new SetArrayList<RankItem>();
				}
			}else{
				if(entry.replies == null){
					entry.replies = new SetArrayList<RankItem>();
				}
			}
			
			// Priority 8192 copies key -30447 into the entry's priority and requests a broadcast,
			// then still falls through to add the item.
			if(item.priority == 8192){
				entry.priority = (int)message.getLong(-30447);
				requestBroadcast(entry.priority, entry.cycle);
			}else if(item.priority == 16){
				// A nonzero sendId that is already stored gets the new times and priority and
				// returns true, so no duplicate is added; otherwise the item is added below.
				if(item.sendId != 0){
					RankItem temp;
					if(item.kind == 4){
						temp = findComment(entry.votes, item.sendId);
					}else{
						temp = findComment(entry.replies, item.sendId);
					}
					if(temp != null){
						temp.rawTime = item.rawTime;
						temp.priority = item.priority;
						temp.timeMillis = item.timeMillis;
						return true;
					}
				}
			}else if(item.priority == 256 || item.priority == 4096){
				// An item whose sendId is already stored is refused with false, which onWorkDone
				// still answers with refresh.
				RankItem temp;
				if(item.kind == 4){
					temp = findComment(entry.votes, item.sendId);
				}else{
					temp = findComment(entry.replies, item.sendId);;
				}
				if(temp != null){
					return false;
				}
			}
			// The list is sorted again after each add, so it keeps RankItem's natural order.
			if(item.kind == 4){
				entry.votes.add(item);
				
				Collections.sort(entry.votes);
			}else{
				entry.replies.add(item);
				
				Collections.sort(entry.replies);
			}
			FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankmsg", "接收到广播过来的评论消息=》"
					+ "\nlogtime:" +DateUtil.getStrDate(System.currentTimeMillis())
	    			+ "\ntype:" +item.kind
	    			+ "\nstatus:" +item.priority
	    			+ "\nmaincode:" +item.groupCode
	    			+ "\nsubcode:" +item.rawTime
	    			+ "\nsendercode:" +item.createCode
	    			+ "\nrecvcode:" +item.parentCode
	    			+ "\ncontent:" +item.content
	    			+ "\nsender:" +item.nickname
	    			+ "\nrecv:" +item.subName
	    			+ "\nsendId:" +item.sendId
	    			+ "\ntime:" +item.timeMillis+ "\n================================");
			if(items.get(entry.rawTime) != null){
				removeEntry(entry.rawTime);
				
				return true;
			}
			return null;
		}
	}
	
	/**
	 * Updates matching summaries in place instead of adding. When the new cycle is 4096, a summary
	 * with the same sendId takes the new times, cycle and status, and the scan goes on. The first
	 * summary with the same createCode takes the new status and times and ends the scan. The item
	 * is appended only when nothing matched, and a null item is ignored.
	 */
	private void mergeRankItem(ArrayList<RankSummary> items, RankSummary item) {
		if(item == null){
			return;
		}
		boolean contain = false;
		for(int i=0;i<items.size();i++){
			RankSummary mItem = items.get(i);
			if(mItem.sendId == item.sendId && item.cycle == 4096){
				mItem.rawTime = item.rawTime;
				mItem.timeMillis = item.timeMillis;
				mItem.cycle = item.cycle;
				mItem.status = item.status;
				contain = true;
			}else if(mItem.createCode == item.createCode){
				mItem.status = item.status;
				mItem.rawTime = item.rawTime;
				mItem.timeMillis = item.timeMillis;
				contain = true;
				break;
			}
		}
		if(!contain){
			items.add(item);
		}
	}

	/**
	 * The data is cast to CytanixMap, so any other type fails with ClassCastException.
	 */
	@Override
	protected Object doWork(int method, Object data, Bundle options) {
		return handleComment((CytanixMap) data);
	}

	@Override
	protected void onWorkDone(int method, Object data, Bundle options, Object result) {
		if (result instanceof Boolean) {
			refresh();
		}
	}
}
