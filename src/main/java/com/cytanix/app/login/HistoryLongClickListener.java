/*
 * Handles a long press on a login-history row by revealing that row's delete icon.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.cytanix.heshan.jingwu.app.R;

class HistoryLongClickListener implements AdapterView.OnItemLongClickListener {

	final LoginHistoryDialog dialog;
	
	HistoryLongClickListener(LoginHistoryDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		ImageView deleteView = (ImageView) view.findViewById(R.id.login_history_delete_iv);
		deleteView.setVisibility(View.VISIBLE);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	};

}
