/*
 * Caches one row's head icon and name views, set by MemberListAdapter right after inflation.
 */
package com.cytanix.app.circle.circlehook;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder {
	
	final NoConfirmActivity activity;
	ImageView headIcon;
	TextView nameView;
	
	MemberViewHolder(NoConfirmActivity activity) {
		this.activity = activity;
	}

}
