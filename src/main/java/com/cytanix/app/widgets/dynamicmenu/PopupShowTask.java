/*
 * The background thread loops until the popup's window exists and is showing, and fitWidth then
 * runs on the main thread.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.os.AsyncTask;

/**
 * 当popupWindow显示之后，改变listView的宽度以适应最大的那一项
 */
class PopupShowTask extends AsyncTask<Void, Void, Void> {

	final MenuPopup popup;

	PopupShowTask(MenuPopup popup) {
		this.popup = popup;
	}

	@Override
	protected Void doInBackground(Void... params) {
		while (popup.popupWindow == null || !popup.popupWindow.isShowing()) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		popup.adapter.fitWidth(popup.listView);
	}

}
