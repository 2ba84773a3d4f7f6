/*
 * Handles a tap in the chat string list dialog. The dialog is always dismissed first, and only
 * position 0 does anything more: it starts saving the image on a background thread.
 */
package com.cytanix.app;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.LoadingWindow;

import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;

class DismissItemClickListener implements AdapterView.OnItemClickListener {
	
	final MiddleWebFragment fragment;

	final ChatStringListDialog chatDialog;
	final String title;

	DismissItemClickListener(MiddleWebFragment fragment,
			ChatStringListDialog chatDialog, String title) {
		this.fragment = fragment;
		this.chatDialog = chatDialog;
		this.title = title;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		chatDialog.dismiss();

		switch (position) {
		case 0:
			// The loading window appears before the thread starts, so progress shows while the
			// save runs off the UI thread. The task receives this listener, which carries the
			// fragment, dialog and title.
			LoadingWindow.getInstance().showLoading(3, null);

			new Thread(new SaveImageTask(this)).start();
			break;
		}
	}
}
