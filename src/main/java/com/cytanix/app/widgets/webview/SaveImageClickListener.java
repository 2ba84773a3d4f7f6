/*
 * Handles a choice in the save-image dialog. The dialog is dismissed for every choice. Picking the
 * save entry also shows loading and starts SaveImageTask on a new thread, so the download stays
 * off the UI thread.
 */
package com.cytanix.app.widgets.webview;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;

class SaveImageClickListener implements AdapterView.OnItemClickListener {
	final CytanixWebActivity activity;
	final ChatStringListDialog dialog;
	final String url;

	SaveImageClickListener(CytanixWebActivity activity, ChatStringListDialog dialog, String url) {
		this.activity = activity;
		this.dialog = dialog;
		this.url = url;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		
		if (0 == position) {
			activity.showLoading(3);
			new Thread(new SaveImageTask(SaveImageClickListener.this)).start();
        }
	}
}
