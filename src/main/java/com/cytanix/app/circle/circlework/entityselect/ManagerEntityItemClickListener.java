/*
 * On a row tap, takes the entity at the same position in the select's list and asks for the user's
 * manage power over it.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

class ManagerEntityItemClickListener implements AdapterView.OnItemClickListener {
	final ManagerEntitySelect select;

	ManagerEntityItemClickListener(ManagerEntitySelect select) {
		this.select = select;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TypeInfo info = select.mEntitys.get(position);
		select.getMyManagePower(info);
	}
}
