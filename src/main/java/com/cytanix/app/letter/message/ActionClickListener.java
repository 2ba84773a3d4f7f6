/*
 * Dispatches clicks on action buttons whose tag is a LetterMessage, choosing by displayType. Type
 * 101 starts CupboardStealMainActivity for a result with request code 102, passing four longs read
 * from the message data and a position from the adapter. Type 105 builds a SwipeAcceptDialog and
 * makes two loader queries keyed by senderCode: GreetCallback fills the dialog hint and
 * AcceptCallback updates the message and the clicked row. Other types and untagged views do
 * nothing.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.cupboard.game.CupboardStealMainActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.SwipeAcceptDialog;

class ActionClickListener implements View.OnClickListener {

	final FoodMessageAdapter adapter;
	
	ActionClickListener(FoodMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			LetterMessage message = (LetterMessage) tag;
			Intent intent = new Intent();
			
			switch (message.displayType) {
			
			case 101:
				intent.setClass(adapter.activity, CupboardStealMainActivity.class);
				intent.putExtra("Entity", message.data.getLong(50));
				intent.putExtra("Token", message.data.getLong(713));
				intent.putExtra("Code", message.data.getLong(48));
				intent.putExtra("Association", message.data.getLong(339));
				intent.putExtra("position", FoodMessageAdapter.accessResetHolder(adapter, message));
				adapter.activity.startActivityForResult(intent, 102);
				break;
			
			case 105:
				long userCode = message.data.getLong(662);
				// The converted code, not the raw one, is used for both the name lookup and the
				// dialog.
				userCode = CodeUtil.getRealFishCode(userCode);
				
				// The cast keeps only the low 32 bits, so a value outside int range wraps.
				int amount = (int) message.data.getLong(698);
				CytanixString name = CytanixApp.getInfoLoader().getName(userCode);
				final SwipeAcceptDialog dialog = new SwipeAcceptDialog(adapter.activity, userCode);
				
				adapter.loader.queryUnreadCount(message.senderCode, new GreetCallback(this, dialog, amount, name));
				adapter.loader.queryRecord(message.senderCode, (int) message.data.getLong(778), 
						message.data.getLong(-31722), new AcceptCallback(this, message, v));
				break;
				
			default:
			}
			
		}
	}
	
}
