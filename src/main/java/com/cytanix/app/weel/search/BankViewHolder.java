/*
 * Holds the views of one bank record row so BankRecordAdapter can refill a recycled row without
 * looking them up again.
 */
package com.cytanix.app.weel.search;

import android.widget.ImageView;
import android.widget.TextView;

class BankViewHolder {

	final BankRecordAdapter owner;

	ImageView icon;
	TextView typeName;
	TextView timeText;
	TextView weightText;
	TextView monthText;

	BankViewHolder(BankRecordAdapter adapter) {
		this.owner = adapter;
	}

}
