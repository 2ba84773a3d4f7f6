/*
 * Web page model whose menu button opens a ChatPopupMenu for the page's initial URL, and which
 * reloads the page when asked through MenuActionListener.
 */
package com.cytanix.app.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.cytanix.app.widgets.webview.IWebView;
import com.cytanix.app.widgets.webview.model.CycleWebModel;

public class ChatUrlWebModel  extends CycleWebModel implements MenuActionListener {
	
	@Override
	public void doClickMenu() {
		// The popup is built on the first click and reused afterwards, so later clicks only toggle
		// it between shown and hidden.
		if (mPopupWindow == null) {
			ChatPopupMenu popup = new ChatPopupMenu(mContext, getInitUrl(), mUrlBundle);
			popup.setRefreshListener(this);
			mPopupWindow = popup.getPopupWindow();
		}
		if (mPopupWindow != null) {
			if(mPopupWindow.isShowing()){
				mPopupWindow.dismiss();
			} else {
				// Shown at the bottom of the window that holds rightView.
				mPopupWindow.showAtLocation(rightView, Gravity.BOTTOM, 0, 0);
			}
		}
		
	}
	
	private Bundle mUrlBundle;
	

	public ChatUrlWebModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);
		// May be null if the extra is absent; ChatPopupMenu then substitutes an empty Bundle.
		mUrlBundle = intent.getBundleExtra("inent_web_view_bundel_key");
	}

	@Override
	public void webRefresh() {
		refreshWebView();
	}

}
