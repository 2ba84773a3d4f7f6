/*
 * Row view cache stored in each row's tag. record is the map bound in the latest getView, and the
 * click listener opens it.
 */
package com.cytanix.app.weel.bank;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class WeelBankViewHolder {
	
	final WeelBankAdapter adapter;
	CytanixMap record;
	
	WeelBankViewHolder(WeelBankAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView headIcon;
	ImageView tagIcon;
	TextView typeNameView;
	TextView timeView;
	TextView weightView;
	TextView monthView;
}
