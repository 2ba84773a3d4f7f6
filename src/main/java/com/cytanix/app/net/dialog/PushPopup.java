/*
 * Popup with three push choices shown above an anchor through BasePopup.show. Each click first
 * dismisses the popup, then calls FishNetHelper.startPushActivity with the code 0, 5 or 2, for the
 * person, group and entity choices.
 */
package com.cytanix.app.net.dialog;

import android.view.View;
import android.widget.TextView;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class PushPopup extends BasePopup {

	private TextView personText;
	private TextView groupText;
	private TextView entityText;

	private FishNetPushInfo pushInfo;

	public PushPopup(CytanixActivity activity, FishNetPushInfo pushInfo) {
		// Sets the activity and contentView that BasePopup.show needs before it can create the
		// window.
		this.activity = activity;
		this.pushInfo = pushInfo;
		contentView = View.inflate(activity, R.layout.popuwin_fishnet_push, null);
		personText = (TextView) contentView.findViewById(R.id.person_tv);
		groupText = (TextView) contentView.findViewById(R.id.group_tv);
		entityText = (TextView) contentView.findViewById(R.id.entity_tv);
		personText.setOnClickListener(this);
		groupText.setOnClickListener(this);
		entityText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks can only come from a shown popup, so popupWindow already exists here.
		popupWindow.dismiss();
		int i = v.getId();
		if (i == R.id.person_tv) {
			FishNetHelper.startPushActivity(activity, 0, pushInfo);
		} else if (i == R.id.group_tv) {
			FishNetHelper.startPushActivity(activity, 5, pushInfo);
		} else if (i == R.id.entity_tv) {
			FishNetHelper.startPushActivity(activity, 2, pushInfo);
		}
	}
}
