/*
 * Member picker used to give a fish to up to nine selected members. onCreate reads the user code,
 * info id and display name from the intent. When a selection arrives through onSearchResult, the
 * fish count for the info id is requested and the amount dialog is configured or shown again.
 * confirmSend builds a confirmation dialog whose OK listener calls sendFish. sendFish submits the
 * gift for every selected member, and FishSendCallback reports the result.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.group.common.MemberMultiBaseActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

public class FishDictionaryMemberActivity extends MemberMultiBaseActivity {

	private long userCode;
	private String displayName = "";
	long infoId;

	/**
	 * Set only by onSearchResult after the size checks, so it holds between 1 and 9 members.
	 */
	ArrayList<CytanixMap> selectedMembers;

	ChatActionDialog inputDialog;
	int pendingRequest;
	int fishNum;

	/**
	 * The first call only creates and configures the dialog. Later calls refresh the title, icon
	 * and empty input, and show the dialog only when it is not already showing.
	 */
	private void initTitleBar() {
		if (inputDialog == null) {
			inputDialog = new ChatActionDialog(this, 0);
			inputDialog.setInputHint("输入鱼克数（10克）");
			inputDialog.setHintTwoText("克");
			inputDialog.addInputWatcher(new FishCountWatcher(this));
			inputDialog.setOkListener(new ConfirmClickListener(this));
			inputDialog.setTitleText(displayName);
			
			ImageView iconView = inputDialog.getIconIv();
			if (iconView != null) {
				CytanixApp.getInfoLoader().setIcon(iconView, userCode);
			}

		} else {
			if (!inputDialog.isShowing()) {
				inputDialog.setTitleText(displayName);
				ImageView iconView = inputDialog.getIconIv();
				if (iconView != null) {
					CytanixApp.getInfoLoader().setIcon(iconView, userCode);
				}
				inputDialog.setInputText("");
				inputDialog.show();
			}
		}
	}

	/**
	 * Clears pendingRequest, then requests the dictionary fish count for entity;
	 * MemberInfoCallback receives the reply.
	 */
	private void addAvatar(long entity) {
		pendingRequest = 0;
		CytanixMap map = new CytanixMap();
		map.put(786, entity);
		CytanixApp.getEngineLoader().submit(0, InsWeel.WEEL_GET_DICTIONARY_FISHNUM, map, new MemberInfoCallback(this));
	}

	/**
	 * targetCodes keeps each member's key-48 code in selection order. groupCode comes from the
	 * base activity, and the request also carries displayName and the per-member count.
	 */
	final void sendFish(long fishCode, int count, ArrayList<CytanixMap> members) {
		CytanixMap map = new CytanixMap();
		long[] targetCodes = new long[members.size()];
		long[] sortList = new long[members.size()];
		long sort = System.currentTimeMillis() * 1000L;
		for (int i = 0; i < targetCodes.length; i++) {
			targetCodes[i] = members.get(i).getLong(48);
			sortList[i] = sort + i;
		}
		map.put(291, targetCodes);
		map.put(290, groupCode);
		map.put(706, fishCode);
		map.put(256, displayName);
		map.put(710, count);
		CytanixApp.getEngineLoader().submit(3, InsMsg.MSG_SENDDICTIONARYFISH, map, new FishSendCallback(this));
	}

	/**
	 * With one recipient, the hint names that member as looked up in groupCode. With several, it
	 * shows the total, count0 * count; for example, 3 members at 10 each gives 30.
	 */
	final void confirmSend(long fishCode, int count, final ArrayList<CytanixMap> members) {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		if (members.size() == 1) {
			long send = members.get(0).getLong(48);
			TextView hint = dialog.getHintView();
			CytanixString name = CytanixApp.getInfoLoader().getMemberName(groupCode, send);
			if (hint != null) {
				hint.setText("将送给\b" + name + "\b" + count + "克鱼");
			}
		} else {
			int count0 = members.size();
			dialog.setHint("赠送" + displayName + "给" + count0 + "位鱼友需支付" + (count0 * count) + "克鱼");
		}
		dialog.setOkClickListener(new FishSendConfirmListener(this, dialog, fishCode, count, members));
	}

	/**
	 * A null or empty selection, or one with more than nine members, only shows a toast and keeps
	 * nothing. For example, a 10-member selection is rejected. A valid selection is stored before
	 * the count request and the dialog step.
	 */
	@Override
	protected void onSearchResult(ArrayList<CytanixMap> searchResultMap) {
		if (searchResultMap == null || searchResultMap.size() < 1) {
			toast("请选择联系人");
			return;
		}
		if (searchResultMap.size() > 9) {
			toast("最多选择9个");
			return;
		}
		this.selectedMembers = searchResultMap;
		addAvatar(infoId);
		initTitleBar();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing extra leaves the code or id at 0; a missing name makes displayName null.
		userCode = intent.getLongExtra("code", 0L);
		infoId = intent.getLongExtra("info", 0L);
		displayName = intent.getStringExtra("name");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the drawer open only closes the drawer and consumes nothing further; any other
		// key goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && drawerUtil != null && drawerUtil.isDrawerOpen()) {
			drawerUtil.closeDrawer();
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
}
