/*
 * Caches a department row's name and level TextViews so recycled rows skip the lookups.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.TextView;

class DepartmentViewHolder {
	
	TextView nameView;
	TextView levelView;
	
	final DepartmentAdapter adapter;
	
	DepartmentViewHolder(DepartmentAdapter adapter) {
		this.adapter = adapter;
	}
}
