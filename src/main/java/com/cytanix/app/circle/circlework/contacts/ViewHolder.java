/*
 * Holds the views of one list row; employee rows fill every field except numText, and department
 * rows fill only nameText and numText.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	
	final EmployeeAdapter adapter;
	
	ViewHolder(EmployeeAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView headIcon;
	TextView nameText;
	TextView telText;
	View messageRow;
	View telRow;
	View itemRow;
	
	TextView numText;
}
