/*
 * Turns a tap on a row's delete area into a delete request for that row's entity.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

class DeleteClickListener implements View.OnClickListener {
	final EntitySelectAdapter adapter;

	DeleteClickListener(EntitySelectAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.closeOpenedItem();
		// The tag holds the row position, which the adapter sets each time it binds the row.
		int position = (Integer) v.getTag();
		TypeInfo info = adapter.activity.entities.get(position);
		adapter.deleteEntity(info.code);
	}
}
