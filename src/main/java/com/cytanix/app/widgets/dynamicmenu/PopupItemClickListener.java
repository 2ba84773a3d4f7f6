/*
 * Opens the URL of the tapped sub-menu row in a CytanixWebActivity with ChatUrlWebModel. The item
 * is read by position from the popup's current items list.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final MenuPopup popup;

	PopupItemClickListener(MenuPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItem menuItem = popup.items.get(position);
		// The launch uses the application context, not the popup's context.
		CytanixWebActivity.launch(BaseApp.getApplication().getApplicationContext(), 
				ChatUrlWebModel.class, menuItem.url, null);
	}

}
