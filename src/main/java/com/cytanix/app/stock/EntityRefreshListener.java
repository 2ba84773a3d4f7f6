/*
 * Pull-down handler for the entity screen: it reloads the entity's icon and name through the
 * shared info loader, then ends the refresh. Pull-up does nothing.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;
import com.cytanix.heshan.jingwu.app.R;

class EntityRefreshListener implements PullRefreshListener {
	final EntityDetailActivity activity;

	EntityRefreshListener(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh() {}

	@Override
	public void onPullDownToRefresh() {
		CytanixApp.getInfoLoader().setIcon(activity.entityHeadIv, activity.entityCode, R.drawable.ic_default, 2);
		CytanixString aString = CytanixApp.getInfoLoader().getName(activity.entityCode, 2);
		// The name's key becomes the content description, while its text is what is shown.
		activity.entityNameTv.setContentDescription(aString.getKey());
		activity.entityNameTv.setText(aString.toString());
		// Called unconditionally once the two loader calls return.
		activity.refreshView.onRefreshComplete();
	}
}
