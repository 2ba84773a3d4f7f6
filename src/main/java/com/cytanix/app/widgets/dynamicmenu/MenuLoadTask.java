/*
 * Loads menu JSON with getMenuJson on a background thread, then hands it to bindMenus on the main
 * thread, where views can be added.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.os.AsyncTask;
import android.text.TextUtils;

class MenuLoadTask extends AsyncTask<Void, Void, String> {

	final DynamicMenuLayout layout;

	MenuLoadTask(DynamicMenuLayout layout) {
		this.layout = layout;
	}

	@Override
	protected String doInBackground(Void... params) {
		return layout.getMenuJson();
	}
	
	@Override
	protected void onPostExecute(String json) {
		applyMenuJson(json);
	}

	protected void  applyMenuJson(String json) {
		// Null or empty JSON leaves the layout without items.
		if (!TextUtils.isEmpty(json)) {
			layout.bindMenus(json);
		}
	}
	
}
