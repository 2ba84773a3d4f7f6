/*
 * Carries the view references of one pool result row plus its owning PoolResultAdapter. The owner
 * is fixed at construction, while each view field starts null until assigned.
 */
package com.cytanix.app.chat.item;

import android.widget.Button;
import android.widget.TextView;

/**
 * Views of one pool result row: the date, four counts, six role names, the pool name and the
 * button that opens the full result.
 */
class PoolResultHolder {
	final PoolResultAdapter owner;
	TextView time;
	TextView peopleCount;
	TextView downCount;
	TextView fishCount;
	TextView fishSize;
	TextView masterName;
	TextView powerName;
	TextView sadAngleName;
	TextView loserName;
	TextView visitorName;
	TextView goodAngleName;
	Button lookAllButton;
	TextView poolName;

	PoolResultHolder(PoolResultAdapter owner) {
		this.owner = owner;
	}
}
