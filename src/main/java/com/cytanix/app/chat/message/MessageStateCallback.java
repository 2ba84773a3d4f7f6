/*
 * Handles the result of the update sent by MessageSender.sendMessageState. On a zero result code
 * it writes the sent state into the message's status and broadcasts the message as a chat update
 * of type 12. Other codes are ignored.
 */
package com.cytanix.app.chat.message;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MessageStateCallback extends EngineCallback{

	final MessageSender owner;
	
	final ChatCommonData message;
	final int state;
	
	MessageStateCallback(MessageSender owner, ChatCommonData message, int state){
		
		this.owner = owner;
		this.message = message;
		this.state = state;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){
		
		if(resultCode == 0) {
			
			ChatCommonData message = this.message;
			
			// The object passed to sendMessageState is changed in place, so every holder of that
			// reference sees the new status.
			message.status = state;
			
			Intent intent = new Intent();
			intent.putExtra("chat_msg_data", message);
			intent.putExtra("chat_reveice_type", 12);
			
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
			
		}
		
	}

}
