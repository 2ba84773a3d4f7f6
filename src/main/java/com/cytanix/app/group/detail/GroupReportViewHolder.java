/*
 * Holds the name text and checkbox of a report row, cached in the row's tag by GroupReportAdapter.
 */
package com.cytanix.app.group.detail;

import android.widget.CheckBox;
import android.widget.TextView;

class GroupReportViewHolder {

	TextView nameView;
	CheckBox checkBox;
	
	final GroupReportAdapter adapter;
	
	GroupReportViewHolder(GroupReportAdapter adapter) {
		this.adapter = adapter;
	}
	
}
