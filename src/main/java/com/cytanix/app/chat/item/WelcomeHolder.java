/*
 * Keeps the time, fish icon, name and welcome views of one welcome row.
 */
package com.cytanix.app.chat.item;

import android.widget.ImageView;
import android.widget.TextView;

class WelcomeHolder {

	final WelcomeAdapter owner;

	TextView timeTv;
	
	ImageView fishIv;
	
	TextView nameTv, welcomeTv;
	
	WelcomeHolder(WelcomeAdapter owner) {
		this.owner = owner;
	}
}
