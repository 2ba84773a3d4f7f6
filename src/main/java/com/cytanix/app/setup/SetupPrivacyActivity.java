/*
 * Runs the privacy settings screen. Each switch is an ImageView whose tag holds a Boolean meaning
 * open. onCreate finds the views, starts the general load plus the verify-mode and search-mode
 * queries, and attaches click handling. A tap calls a toggle that sends the inverted value through
 * SetupRequests with a callback carrying the wanted state. The shown callbacks update the tag and
 * redraw only on reply code 0 or 65637. Group setup is picked from a ChatListDialog. Tide and food
 * views are hidden when the entity's flags are 0.
 */
package com.cytanix.app.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.gift.dialog.ChatListDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SetupPrivacyActivity extends CytanixActivity {

	/**
	 * The switch views are package-visible because the callbacks in this package set their tags
	 * and redraw them through refreshSwitch.
	 */
	ImageView cycleIv;
	ImageView tideIv;

	ImageView groupVerifyIv;
	/**
	 * Shows the current group-setup choice; it is written by PrivacyLoadCallback on load and by
	 * GroupSetupCallback after a pick.
	 */
	TextView groupSetupTv;
	
	ImageView phoneAllowIv;
	ImageView phoneRecommendIv;

	ImageView broadIv;
	ImageView guestIv;

	private void loadPrivacy() {
		CytanixMap param = new CytanixMap();
		// An empty map is sent. PrivacyLoadCallback fills the cycle, tide, group verify, group
		// setup and both phone switches from the reply.
		CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_MESSAGE_REMIND_GET, param, new PrivacyLoadCallback(this));
	}

	/**
	 * Draws the open or closed icon from the Boolean tag, so the caller must set the tag before
	 * calling.
	 */
	void refreshSwitch(ImageView v) {
		Boolean open = (Boolean) v.getTag();
		if (open) {
			v.setImageResource(R.drawable.ic_setup_open);
		} else {
			v.setImageResource(R.drawable.ic_setup_close);
		}
	}

	void showGroupSetup(String setupStr) {
		
	}

	private void loadExtraSettings() {
		// broadIv takes its state from the verify-mode query and guestIv from the search-mode
		// query; each counts as open when key 660 reads 0.
		SetupRequests.queryVerifyMode(this, new BroadLoadCallback(this));
		SetupRequests.querySearchMode(this, new GuestLoadCallback(this));
	}

	private void showGroupSetupDialog() {
		// Item order matters. The row index is sent as the mode, and index 0 (anyone) and 1
		// (friend) match the values PrivacyLoadCallback maps back to these labels.
		String[] items = new String[] { getResources().getString(R.string.setup_privacy_group_setup_anyone), getResources().getString(R.string.setup_privacy_group_setup_friend) };
		ChatListDialog dialog = new ChatListDialog(this, 1, items, null, false, true);
		// The listener is given the dialog so it can dismiss it after a pick.
		dialog.setItemClickListener(new GroupSetupItemListener(this, items, dialog));
		dialog.show();
	}

	/**
	 * A tap before the load callback has set the tag is ignored. The same
	 * holds for every toggle below.
	 */
	private void toggleGroupVerify() {
		if (groupVerifyIv.getTag() == null) return;
		boolean isOpen = (Boolean) groupVerifyIv.getTag();
		// Follows the load mapping where key 2569 == 1 means open. For example, open sends 0 and
		// asks for false; closed sends 1 and asks for true.
		SetupRequests.setMessageTip(this, isOpen ? 0 : 1, new PrivacySwitchCallback(this, !isOpen));
	}

	private void toggleGuest() {
		if (guestIv.getTag() == null) return;
		boolean isOpen = (Boolean) guestIv.getTag();
		// The load treats 0 as open, so open sends 1 to close it and closed sends 0 to open it.
		SetupRequests.setPrivacyD(this, isOpen ? 1 : 0, new GuestSwitchCallback(this, !isOpen));
	}

	private void toggleBroad() {
		if (broadIv.getTag() == null) return;
		boolean isOpen = (Boolean) broadIv.getTag();
		// Same direction as guest: open sends 1 and asks for false, closed sends 0 and asks for
		// true.
		SetupRequests.setPrivacyC(this, isOpen ? 1 : 0, new BroadSwitchCallback(this, !isOpen));
	}

	private void togglePhoneRecommend() {
		if (phoneRecommendIv.getTag() == null) return;
		boolean isOpen = (Boolean) phoneRecommendIv.getTag();
		// Matches the load where key 660 == 1 means open: open sends 0, closed sends 1.
		SetupRequests.setPrivacyB(this, isOpen ? 0 : 1, new PhoneRecommendCallback(this, !isOpen));
	}

	private void togglePhoneAllow() {
		if (phoneAllowIv.getTag() == null) return;
		boolean isOpen = (Boolean) phoneAllowIv.getTag();
		// Matches the load where key 4 == 0 means open: open sends 1, closed sends 0.
		SetupRequests.setPrivacyA(this, isOpen ? 1 : 0, new PhoneAllowCallback(this,!isOpen));
	}

	private void toggleTide() {
		if (tideIv.getTag() == null) return;
		boolean isOpen = (Boolean) tideIv.getTag();
		// Tide loads as open when key 2579 is 0. An open switch sends 1 through setSearchMode and
		// asks for false.
		SetupRequests.setSearchMode(this, isOpen ? 1 : 0, new TideSwitchCallback(this, !isOpen));
	}

	private void toggleCycle() {
		if (cycleIv.getTag() == null) return;
		boolean isOpen = (Boolean) cycleIv.getTag();
		// Cycle loads as open when key 292 is 0. An open switch sends 1 through setVerifyMode and
		// asks for false.
		SetupRequests.setVerifyMode(this, isOpen ? 1 : 0, new CycleSwitchCallback(this, !isOpen));
	}

	@Override
	public void onClick(View v) {
		// Switch ids go to their toggle method, the two row layouts open the group dialog or the
		// black list screen, and the back icon calls onBackPressed.
		switch (v.getId()) {
		case R.id.setup_privacy_cycle:
			toggleCycle();
			break;
		case R.id.setup_privacy_tide:
			toggleTide();
			break;
		case R.id.setup_privacy_broad:
			toggleBroad();
			break;
		case R.id.setup_privacy_group_llyt:
			showGroupSetupDialog();
			break;
		case R.id.setup_privacy_group_verify_iv:
			toggleGroupVerify();
			break;
		case R.id.setup_privacy_phone_num_allow:
			togglePhoneAllow();
			break;
		case R.id.setup_privacy_phone_num_recommend:
			togglePhoneRecommend();
			break;
		case R.id.setup_privacy_guest:
			toggleGuest();
			break;
		case R.id.setup_privacy_black_llyt:
			startActivity(new Intent(this, SetupBlackListActivity.class));
			break;
		case R.id.app_common_bar_left_iv:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_privacy);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.setup_privacy_setting));

		cycleIv = (ImageView) findViewById(R.id.setup_privacy_cycle);
		tideIv = (ImageView) findViewById(R.id.setup_privacy_tide);

		groupVerifyIv = (ImageView) findViewById(R.id.setup_privacy_group_verify_iv);
		groupSetupTv = (TextView) findViewById(R.id.setup_security_group_setup_tv);

		phoneAllowIv = (ImageView) findViewById(R.id.setup_privacy_phone_num_allow);
		phoneRecommendIv = (ImageView) findViewById(R.id.setup_privacy_phone_num_recommend);

		broadIv = (ImageView) findViewById(R.id.setup_privacy_broad);
		guestIv = (ImageView) findViewById(R.id.setup_privacy_guest);

		// The entity name fills the about label and is appended to the stranger-view caption.
		String entityName = mApplication.getEntityIssuer().entityName;
		((TextView) findViewById(R.id.tv_about)).setText(entityName);
		((TextView) findViewById(R.id.tv_addr)).setText("允许陌生人查看我的" + entityName);


		// The loads start before listeners are attached. A tap that comes before a reply finds a
		// null tag and is dropped by the toggle guards.
		loadPrivacy();
		loadExtraSettings();

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		cycleIv.setOnClickListener(this);
		tideIv.setOnClickListener(this);
		groupVerifyIv.setOnClickListener(this);
		phoneAllowIv.setOnClickListener(this);
		phoneRecommendIv.setOnClickListener(this);
		broadIv.setOnClickListener(this);
		guestIv.setOnClickListener(this);

		findViewById(R.id.setup_privacy_group_llyt).setOnClickListener(this);
		findViewById(R.id.setup_privacy_black_llyt).setOnClickListener(this);

		EntityInfo entityIssuer = mApplication.getEntityIssuer();
		// tideFlag 0 hides the tide title, row and tip; the tide switch is still loaded and keeps
		// its listener.
		if (entityIssuer.tideFlag == 0) {
			findViewById(R.id.tv_tide).setVisibility(View.GONE);
			findViewById(R.id.llyt_tide).setVisibility(View.GONE);
			findViewById(R.id.tv_tide_tip).setVisibility(View.GONE);
		}

		// foodFlag 0 hides the food title and row, and also the guest row, its title and its tip.
		if (entityIssuer.foodFlag == 0) {
			findViewById(R.id.tv_food).setVisibility(View.GONE);
			findViewById(R.id.llyt_food).setVisibility(View.GONE);
			findViewById(R.id.tv_guest).setVisibility(View.GONE);
			findViewById(R.id.llyt_guest).setVisibility(View.GONE);
			findViewById(R.id.tv_guest_tip).setVisibility(View.GONE);
		}
	}
}
