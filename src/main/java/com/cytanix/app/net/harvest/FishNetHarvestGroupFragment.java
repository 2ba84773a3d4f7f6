/*
 * Shows one harvested group entry, using harvest.userCode as the group id throughout. onCreateView
 * inflates the layout and submits loadGroupInfo and loadGroupDetail before bindViews. bindViews
 * wires the widgets, sets the harvest button from stock and then requests membership data through
 * loadGroupMember. requestJoinGroup and updateGroupInfo are package-visible and are not called
 * within this class; setSign depends on rootView being inflated.
 */
package com.cytanix.app.net.harvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.dialog.VerifyGroupDialog;
import com.cytanix.app.setup.personal.SetupCardActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FishNetHarvestGroupFragment extends FishNetHarvestBaseFragment {

	/**
	 * Passed as the "code" extra when openSetupCard opens the card screen.
	 */
	long entityCode;
	private ImageView headView;
	TextView nameView;
	TextView baiyuCodeView;
	private TextView weightView;
	Button leftButton;
	Button rightButton;
	TextView layoutView;
	private TextView enableView;
	private TextView signView;
	View rootView;
	private VerifyGroupDialog applyRequest;
	/**
	 * subCode and memberRole are read by requestJoinGroup.
	 */
	long subCode;
	long memberRole;
	TextView infoView;

	final void requestJoinGroup() {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(2048, harvest.userCode);
		paramsMap.put(739, 3L);
		paramsMap.put(713, subCode);
		paramsMap.put(-30432, 3L);
		// memberRole 1, 2 or 3 puts 1L under key -30457; any other value, such as 0, puts 2L.
		if(memberRole == 3 || memberRole == 2 || memberRole == 1) {
			paramsMap.put(-30457, 1L);
		} else {
			paramsMap.put(-30457, 2L);
		}
		
		submit(2, InsGroup.GROUP_INFO, paramsMap,
				new GroupMembersCallback(this));
	}
	
	/**
	 * Submits groupId, name and verify text to GROUP_ENTER_ROOM; the reply goes to
	 * JoinGroupCallback.
	 */
	final void updateGroupInfo(long groupId, String groupName, String verify) {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(2048, groupId);
		paramsMap.put(2307, groupName);
		paramsMap.put(718, verify);

		submit(0, InsGroup.GROUP_ENTER_ROOM, paramsMap, 
				new JoinGroupCallback(this));
	}

	private void bindViews(View v) {
		headView = (ImageView) v.findViewById(R.id.head_iv);
		nameView = (TextView) v.findViewById(R.id.name_tv);
		baiyuCodeView = (TextView) v.findViewById(R.id.baiyucode_tv);
		// This fragment always shows the group line.
		v.findViewById(R.id.group_tv).setVisibility(View.VISIBLE);
		weightView = (TextView) v.findViewById(R.id.weight_tv);
		v.findViewById(R.id.group_qrcode_llyt).setOnClickListener(this);
		enableView = (TextView) v.findViewById(R.id.paper_enable_tv);
		// The icon and name are looked up by the group code itself, not by a derived code.
		CytanixApp.getInfoLoader().setIcon(headView, harvest.userCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(nameView, harvest.userCode, 1.0F);
		weightView.setText(harvest.grade + "g");
		leftButton = (Button) v.findViewById(R.id.leftbtn_tv);
		// Same stock rule as the paper fragment: 0 enables the orange button, 1 or more disables
		// it in grey.
		if(harvest.stock == 0) {
			leftButton.setBackgroundResource(R.drawable.btn_fishnet_orange);
			leftButton.setEnabled(true);
			leftButton.setOnClickListener(this);
		} else if(harvest.stock >= 1) {
			leftButton.setBackgroundResource(R.drawable.btn_fishnet_gray);
			leftButton.setEnabled(false);
		}
		layoutView = (TextView) v.findViewById(R.id.layout_tv);
		rightButton = (Button) v.findViewById(R.id.rightbtn_tv);
		rightButton.setText("申请加群");
		rightButton.setOnClickListener(this);
		// Called last, once leftButton, layoutView and rightButton have been assigned.
		loadGroupMember(harvest.userCode);
	}

	/**
	 * Looks up the sign view lazily from rootView, so it works only after onCreateView has
	 * inflated the layout.
	 */
	void setSign(String groupSign) {
		if(signView == null) {
			signView = (TextView) rootView.findViewById(R.id.group_sign_tv);
		}
		signView.setText(groupSign);
	}

	/**
	 * Same group code and operation as loadGroupMember, but with first argument 3 instead of 0 and
	 * a GroupInfoCallback.
	 */
	private void loadGroupInfo() {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(-30432, 2L);
		paramsMap.put(2048, harvest.userCode);

		submit(3, InsGroup.GROUP_TAKE_SINGLE, paramsMap, 
				new GroupInfoCallback(this));
	}
	
	private void loadGroupDetail() {
		CytanixMap paramsMap = new CytanixMap();
		// This request carries the group code under key 5, not 2048 as the others do.
		paramsMap.put(5, harvest.userCode);
		paramsMap.put(-30432, 3L);
		
		submit(0, InsInfo.INFO_SIGN, paramsMap, 
				new GroupTitleCallback(this));
	}
	
	private void openSetupCard() {
		Intent intent = new Intent(hostActivity, SetupCardActivity.class);

		intent.putExtra("groupCode", harvest.userCode);
		// Sends whatever name nameView currently shows, trimmed; this is empty if the name has not
		// loaded yet.
		intent.putExtra("groupName", nameView.getText().toString().trim());
		intent.putExtra("code", entityCode);

		this.startActivity(intent);
	}

	public void loadGroupMember(long groupId) {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(-30432, 2L);
		paramsMap.put(2048, groupId);

		this.submit(0, InsGroup.GROUP_TAKE_SINGLE, 
				paramsMap, new GroupVisibilityCallback(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.leftbtn_tv) {// 收获
			// Harvests with the logged-in account code; the outcome goes to GroupHarvestAction.
			requestHarvest(accountInfo.getAccountCode(), new GroupHarvestAction(this));
		} else if (id == R.id.rightbtn_tv) {// 申请加群
			// The dialog reports back through a GroupNameListener bound to this fragment.
			applyRequest = new VerifyGroupDialog(hostActivity, new GroupNameListener(this));
		} else if (id == R.id.group_qrcode_llyt) {// 群二维码
			openSetupCard();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.fragment_fishnet_hravest_group, null);

		// rootView is assigned before these requests are submitted, so their callbacks can reach
		// it, for example through setSign.
		loadGroupInfo();
		loadGroupDetail();
		bindViews(rootView);
		
		return rootView;
	}

}
