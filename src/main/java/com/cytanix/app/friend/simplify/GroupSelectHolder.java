/*
 * Plain view holder that GroupSelectAdapter fills once per inflated row and keeps in the row's
 * tag, so recycled rows skip view lookups.
 */
package com.cytanix.app.friend.simplify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** 群选择的holder */
class GroupSelectHolder {

	final GroupSelectAdapter adapter;
	/** 头像 */
	ImageView icon;
	/** 名字 */
	TextView name;
	/** 群人数 */
	TextView count;
	/** 头条 */
	TextView headline;
	/** 分割线 */
	View divider;

	GroupSelectHolder(GroupSelectAdapter adapter) {
		this.adapter = adapter;
	}

}
