/*
 * Holds one row's name view and check box together with the PersonListAdapter that created it.
 */
package com.cytanix.app.circle;

import android.widget.CheckBox;
import android.widget.TextView;

class RankCheckHolder {
	TextView nameView;
	CheckBox checkBox;
	final PersonListAdapter outer;

	RankCheckHolder(PersonListAdapter host) {
		this.outer = host;
	}
}
