/*
 * Caches the child views of one ContactListAdapter row. Person rows fill the first group of
 * fields, while group rows set only nameText and numText and leave the rest null.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class EmployeeViewHolder {
	
	final ContactListAdapter adapter;

	EmployeeViewHolder(ContactListAdapter adapter) {
		this.adapter = adapter;
	}

	// 普通联系人
	View itemLayout;
	ImageView headImage;
	TextView nameText;
	TextView telText;			// 手机号码
	TextView roleText;			// 职务
	View messageLayout;			// 短信布局
	View telLayout;				// 拨号布局
	View moreLayout;			// 更多布局
	
	// 部门联系人
	TextView numText;
}
