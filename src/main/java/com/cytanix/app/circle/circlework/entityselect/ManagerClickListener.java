/*
 * Opens the studio page from the owning select's activity on any tap; the tapped view is not read.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;

import com.cytanix.app.mall.MallUrls;

class ManagerClickListener implements View.OnClickListener {
	final ManagerEntitySelect select;

	ManagerClickListener(ManagerEntitySelect select) {
		this.select = select;
	}

	@Override
	public void onClick(View v) {
		MallUrls.openStudio(select.mActivity);
	}
}
