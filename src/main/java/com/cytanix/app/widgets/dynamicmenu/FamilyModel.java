/*
 * Web model whose menu click reloads the current web view through the inherited refreshWebView;
 * its constructor arguments go straight to BaseWebModel.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.content.Context;
import android.content.Intent;

import com.cytanix.app.widgets.webview.IWebView;
import com.cytanix.app.widgets.webview.model.BaseWebModel;

public class FamilyModel extends BaseWebModel {
	
	public FamilyModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);
	}

	@Override
	public void doClickMenu() {
		refreshWebView();
	}

}
