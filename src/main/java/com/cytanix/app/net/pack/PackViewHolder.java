/*
 * Caches the views of one pack row so that PackAdapter can skip findViewById when a row is
 * recycled.
 */
package com.cytanix.app.net.pack;

import android.widget.ImageView;
import android.widget.TextView;

class PackViewHolder {
	
	final PackAdapter adapter;
	
	PackViewHolder(PackAdapter adapter) {
		this.adapter = adapter;
	}
	
	// 头像
	ImageView headImage;
	// 名称
	TextView nameText;
	// 分割字母
	TextView letterText;
	TextView basktimeText;
	// 耐久度
	TextView weightText;
	// 起网或者删除的选择按钮
	TextView actionText;
}
