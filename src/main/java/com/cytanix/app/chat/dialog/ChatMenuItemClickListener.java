/*
 * Routes a tap in the message menu dialog to ChatMessageMenu.handleMenuAction, passing the label
 * found at the tapped position in the same option list the dialog shows.
 */
package com.cytanix.app.chat.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;
import com.cytanix.app.chat.message.ChatCommonData;

import java.util.ArrayList;

class ChatMenuItemClickListener implements AdapterView.OnItemClickListener{
	
	final ChatMessageMenu host;
	final ChatStringListDialog dialog;
	final ChatCommonData message;
	final ArrayList options;
	
	ChatMenuItemClickListener(ChatMessageMenu host, ChatStringListDialog dialog, ChatCommonData message, ArrayList options){
		this.host = host;
		this.dialog = dialog;
		this.message = message;
		this.options = options;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// The menu closes before any action runs, so labels with no handler of their own, such as
		// cancel, still dismiss it.
		dialog.dismiss();
		host.handleMenuAction(message, (String) options.get(position));
	}
}
