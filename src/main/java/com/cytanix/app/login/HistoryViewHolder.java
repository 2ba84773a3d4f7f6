/*
 * Caches the three views of one history row; LoginHistoryAdapter stores it as the row's tag for
 * reuse.
 */
package com.cytanix.app.login;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder {

	final LoginHistoryDialog dialog;
	
	HistoryViewHolder(LoginHistoryDialog dialog) {
		this.dialog = dialog;
	}
	
	public ImageView headView;
	public TextView accountView;
	public ImageView deleteView;
}
