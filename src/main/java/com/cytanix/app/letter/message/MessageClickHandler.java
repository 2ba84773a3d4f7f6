/*
 * Click listener for the accept buttons of CricleWorkAdapter. It reads the LetterMessage from the
 * button tag and, by displayType, opens the apply handling screen for 41 and 49, sends a task
 * agree query for 51, or opens the task accept screen for 54.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.invite.CircleWorkApplyDisposeActivity;
import com.cytanix.app.circle.circlework.task.TaskAcceptActivity;
import com.cytanix.app.letter.data.LetterMessage;

class MessageClickHandler implements View.OnClickListener {

	final CricleWorkAdapter adapter;
	
	MessageClickHandler(CricleWorkAdapter adatper) {
		super();
		this.adapter = adatper;
	}
	
	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		// Views without a LetterMessage tag, and any other type, do nothing.
		if (obj instanceof LetterMessage) {
			LetterMessage message = (LetterMessage) obj;
			switch (message.displayType) {
			case 41:
			case 49:
				Intent gotoAuthenticate = new Intent(adapter.activity, CircleWorkApplyDisposeActivity.class);
				gotoAuthenticate.putExtra("apply", message.targetCode);
				gotoAuthenticate.putExtra("from", message.from);
				gotoAuthenticate.putExtra("company", message.data.getLong(-31731));
				gotoAuthenticate.putExtra("name", message.data.getString(256));
				gotoAuthenticate.putExtra("phone", message.data.getLong(4));
				gotoAuthenticate.putExtra("type", message.verifyValue);
				// resetHolder gives 0 when the message is no longer in the list. Request code 101
				// marks this launch in the activity's result handling.
				gotoAuthenticate.putExtra("position", adapter.resetHolder(message));
				adapter.activity.startActivityForResult(gotoAuthenticate, 101);
				break;
			case 51:
				// The clicked view goes to TaskAgreeCallback so it can swap the button for the
				// result label in the same row.
				adapter.loader.queryHistory(message.data.getLong(-31731), message.targetCode, message.taskCode, new TaskAgreeCallback(this, message, v));
				break;
				
			case 54:

				long companyCode = message.data.getLong(-31731);	//工作圈体号
				long callBack = message.targetCode;
				long cityCode = message.from;
				int power = message.verifyValue;
				int position = adapter.resetHolder(message) ;
				
				CytanixMap maps = null;
				maps = message.data.getCytanixMap(650);
				
				TaskAcceptActivity.start(adapter.activity, companyCode, callBack, cityCode, maps, power, position);
				break;
				
			default:
				break;
			}
		}
	}

}
