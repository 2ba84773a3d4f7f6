/*
 * Removes a whole entry or one of its replies from the inherited items store when a delete message
 * arrives. doWork runs handleDelete, which picks the lookup key by action: action 1 reads key
 * -30461 and action 3 reads key -32757. Removing an entry returns true, which onWorkDone answers
 * with sortEntries. Removing a reply returns false, which triggers refresh, and null does nothing.
 */
package com.cytanix.app.circle.circlerank.message;

import android.os.Bundle;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

import java.util.ArrayList;

/**
 * 删除广播或评论处理
 *
 */
public class DeleteHandler extends BaseRankHandler {
	
	/**
	 * Returns the index of the first reply whose rawTime matches. A null list, an empty list or no
	 * match gives -1.
	 */
	private int indexOfComment(ArrayList<RankItem>replies,long rawTime){
		if(replies == null){
			return -1;
		}
		int size = replies.size();
		RankItem reply;
		if(size > 0){
			for(int i=0;i<size;i++){
				reply = replies.get(i);
				if(rawTime == reply.rawTime){
					return i;
				}
			}
			return -1;
		}
		return -1;
	}
	
	private Boolean handleDelete(CytanixMap message) {
		int action = (int) message.getLong(-30453);
		// Any action other than 1 or 3 leaves dataCode at 0, so the lookup uses key 0 and ends in
		// the final null.
		long dataCode = 0;
		if(action == 1){//广播
			dataCode = message.getLong(-30461);
		}else if(action == 3){//评论
			dataCode = message.getLong(-32757);
		}
		// The reply to delete is matched by rawTime against key -30461.
		long messageCode = message.getLong(-30461);
		RankEntry entry = (RankEntry) items.get(dataCode);//找到该删除动作所属广播
		if(entry == null){
			return null;
		}
		if(action == 1){//广播
			// The entry is removed under its own rawTime rather than the looked-up code.
			items.remove(entry.rawTime);//本地删除
			int mainType = (int) message.getLong(-30446);
			int subType = (int) message.getLong(-30445);
			
			// Main type 18 with sub type 38 or 39 is also written to the exception log.
			if(mainType == 18 && (subType == 38 || subType == 39)){
				FileUtil.writeException("msgCode = " + entry.rawTime + ",简报删除消息");
			}

			return true;
		}else if(action == 3){//评论
			int index = indexOfComment(entry.replies, messageCode);
			if(index == -1){
				return null;
			}
			if(entry.replies != null && entry.replies.size() > 0){
				entry.replies.remove(index);
			}

			return false;
		}
		return null;
	}

	@Override
	protected Object doWork(int method, Object data, Bundle options) {
		return handleDelete((CytanixMap) data);
	}

	@Override
	protected void onWorkDone(int method, Object data, Bundle options, Object result) {
		if (result instanceof Boolean) {
			if((Boolean)result){
				sortEntries();
			}else{
				refresh();
			}
		}
	}
}
