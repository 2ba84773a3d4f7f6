/*
 * Shows the fish number returned for one add-friend row, but only while that row still belongs to
 * the request.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 获取百鱼号
 */
class FishCountCallback extends EngineCallback {
	
	final ContactAddAdapter owner;
	final TextView countView;
	
	FishCountCallback(ContactAddAdapter owner, TextView countView) {
		this.owner = owner;
		this.countView = countView;
		// Tagging the view with this callback marks it as the latest request. A later bind of the
		// same view replaces the tag.
		countView.setTag(this);
	}

	@Override
	public void callbackProcess(int op, CytanixMap returns) {
		if (op == 0 ||
				op == 65637) {
			// A stale reply for a recycled row stops here. A null result hides the view but keeps
			// its space in the layout.
			if (countView.getTag() != this) {
				return;
			}
			if (returns != null) {
				String eFishId = returns.getString(3);
				countView.setText("百鱼：" + eFishId);
				countView.setVisibility(View.VISIBLE);
			} else {
				countView.setVisibility(View.INVISIBLE);
			}
		}
	}
}
