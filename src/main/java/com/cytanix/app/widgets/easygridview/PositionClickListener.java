/*
 * Click handler bound to one grid cell. It keeps the position it was created for and passes it to
 * the adapter's listener as onItemSelected when the cell is tapped.
 */
package com.cytanix.app.widgets.easygridview;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

	final EasyGridAdapter adapter;

	final int position;

	PositionClickListener(EasyGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemSelected(position);
		}
	}

}
