/*
 * Handles the result of the update sent by MessageSender.sendMessageCount. On a zero result code
 * it writes the sent grade into the message's readState and broadcasts the message as a chat
 * update of type 12. Any other code is ignored.
 */
package com.cytanix.app.chat.message;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MessageGradeCallback extends EngineCallback{

	final MessageSender owner;
	
	final ChatCommonData message;
	final int grade;
	
	MessageGradeCallback(MessageSender owner, ChatCommonData message, int grade){
		
		this.owner = owner;
		this.message = message;
		this.grade = grade;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){
		
		if(resultCode == 0) {
			
			ChatCommonData message = this.message;
			
			// The object passed to sendMessageCount is changed in place, so every holder of that
			// reference sees the new value.
			message.readState = grade;
			
			Intent intent = new Intent();
			intent.putExtra("chat_msg_data", message);
			intent.putExtra("chat_reveice_type", 12);
			
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
			
		}
		
	}

}
