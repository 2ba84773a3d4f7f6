/*
 * Turns the server's reply to a clear-history request into UI feedback. Flag 0 shows the count and
 * notifies chat screens through a broadcast. Flags 1414 and 1412 show a not-member toast and close
 * the detail activity. Any other flag shows a failure toast with the code. The callback reaches
 * the activity only through the click listener that created it.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

/**
 * Handles the clear-history reply. On success it reports how many records were cleared and
 * broadcasts a chat update.
 */
class TaskClearChatCallback extends EngineCallback {

	final TaskClearChatClickListener clickListener;
	
	TaskClearChatCallback(TaskClearChatClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void callbackProcess(int flag, CytanixMap resp) {
		if (flag == 0) {
			// If resp is null, the toast reports 0 records rather than failing.
			long num = 0;
			if(resp != null){
				// The cleared-record count is read from key 669 of the reply.
				num = resp.getLong(669);
			}
			clickListener.activity.toast("清空聊天记录成功," + "共清除" + num+ "条记录");
			
			//广播聊天更新命令
			Intent intent = new Intent();
            // The broadcast carries the group code in extraLongD5 with receive type 8, so chat
            // screens can tell which conversation was cleared.
            ChatCommonData chatMsgData = new ChatCommonData();
            chatMsgData.extraLongD5 = clickListener.activity.groupCode;
             
            intent.putExtra("chat_msg_data",chatMsgData);
            intent.putExtra("chat_reveice_type",8);
            
            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
			
			return;
		}
		
		// 1414 and 1412 are handled the same way, and each returns early so the generic failure
		// toast never follows.
		if (flag == 1414) {
			clickListener.activity.toast("不是群成员", flag);
			
			clickListener.activity.finish();
			return;
		}
		
		if (flag == 1412) {
			clickListener.activity.toast("不是群成员", flag);

			clickListener.activity.finish();
			return;
		}
		
		clickListener.activity.toast("清除失败", flag);
		return;
	}
}
