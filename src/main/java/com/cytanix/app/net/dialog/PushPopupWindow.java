/*
 * Popup with two entries, using the activity, content view and popup window fields from BasePopup:
 * one opens the person visitor screen, the other the entity list.
 */
package com.cytanix.app.net.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.push.FishNetPushEntityListActivity;
import com.cytanix.app.net.visitor.FishNetPersonVisitorActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class PushPopupWindow extends BasePopup {
	private TextView personView, entityView;
	private FishNetApi service;

	public PushPopupWindow(CytanixActivity activity) {
		this.activity = activity;
		this.service = new FishNetApi();

		contentView = View.inflate(activity, R.layout.popuwin_fishnet_push, null);

		personView = (TextView) contentView.findViewById(R.id.person_tv);
		// The group entry is hidden, so only the person and entity entries are shown and wired.
		contentView.findViewById(R.id.group_tv).setVisibility(View.GONE);
		entityView = (TextView) contentView.findViewById(R.id.entity_tv);
		
		personView.setOnClickListener(this);
		entityView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Dismissed before the switch so the popup closes for either entry before the next screen
		// starts.
		popupWindow.dismiss();
		
		switch (view.getId()) {
		case R.id.person_tv:
			Intent person = new Intent(activity, FishNetPersonVisitorActivity.class);
			activity.startActivity(person);
			break;
		case R.id.entity_tv:
			Intent entity = new Intent(activity, FishNetPushEntityListActivity.class);
			// The entity list is opened with key_visitor_type set to 1.
			entity.putExtra("key_visitor_type", 1);
			activity.startActivity(entity);
			break;
		}
	}

}
