/*
 * Holds the views of one task row, the detail map loaded for it, and the adapter that created it.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskInfoHolder {

	ImageView iconView;
	TextView nameView, titleView, remarkView, levelView, companyView, subView;
	/**
	 * TaskInfoCallback sets this on a successful reply; until then it stays null.
	 */
	CytanixMap info;
	View rootView;
	
	final TaskMainAdapter owner;

	TaskInfoHolder(TaskMainAdapter owner) {
		this.owner = owner;
	}

}
