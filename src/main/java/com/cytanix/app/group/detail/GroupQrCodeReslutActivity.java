/*
 * Group card reached from a group QR code. onCreate reads the group code and related codes from
 * the intent, shows the cached icon and name, and asks for group info through
 * GroupQrCodeStateCallback. The add button works in one of two modes set by setDirectEnter or
 * setApplyEnter: join at once with an enter-room request, or open GroupApplyEnterActivity to
 * apply. Returning from the apply screen closes this screen.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 
 * 群二维码结果页面 
 * 
 * 群名片非本群成员信息包含头像，群名称，群成员人数，申请入群按钮
 * 
 *
 */

public class GroupQrCodeReslutActivity extends CytanixActivity {

	private Button addButton;
	
	/** 是否直接入群 */
	private Boolean directEnter = false;
	
	long groupCode;
	int comeFrom;
	String groupName = "";
	TextView countTv;
	
	private long groupMsgCode;

	private long inviteCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_qrcode_result);
		
		Intent intent = getIntent();
		if (intent != null) {
			groupCode = intent.getLongExtra("groupCode", 0L);
			comeFrom = intent.getIntExtra("comeFrom", 0);
			groupMsgCode = intent.getLongExtra("groupmsgcode", 0);
			inviteCode = intent.getLongExtra("code",0);
		}
		initViews();
		loadGroupInfo();
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.group_detail));
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		ImageView groupIcon = (ImageView) findViewById(R.id.group_head_iv);
		// The icon and name come from the shared InfoLoader keyed by groupCode, so groupCode must
		// be read from the intent before this runs, as onCreate does.
		CytanixApp.getInfoLoader().setIcon(groupIcon, groupCode, R.drawable.ic_letter_listitem_group);
		TextView groupNameTv = (TextView) findViewById(R.id.group_name_tv);
		CytanixApp.getInfoLoader().setName(groupNameTv, groupCode, 0.0F);
		
		countTv = (TextView) findViewById(R.id.group_count_tv);
		addButton = (Button) findViewById(R.id.group_add_btn);
		addButton.setOnClickListener(this);
		
	}
	
	/** 从引擎获取群信息 */
	private void loadGroupInfo() {
		CytanixMap params = new CytanixMap();
		params.put(2048, groupCode);
		params.put(739, 1L);
		params.put(-30432, 2L);
		submit(2, InsGroup.GROUP_INFO, params, new GroupQrCodeStateCallback(this));
	}
	
	/** 直接加入群或者申请加入群 */
	private void joinGroup() {
		if (directEnter) {
			// 群设置为群名片直接入群，则该用户不经过群主同意直接入群
			CytanixMap params = new CytanixMap();
			params.put(2048, groupCode);
			params.put(2307, groupName);
			// groupMsgCode from the intent is sent under -30444, alongside the group code and
			// name.
			params.put(-30444, groupMsgCode);
			submit(2, InsGroup.GROUP_ENTER_ROOM, params, new GroupQrCodeJoinCallback(this));
		} else {
			Intent intent = new Intent(this, GroupApplyEnterActivity.class);
			intent.putExtra("groupCode", groupCode);
			intent.putExtra("groupName", groupName);
			// Request code 0x1017 is not checked on return; onActivityResult treats every result
			// the same way.
			startActivityForResult(intent, 0x1017);
		}
	}
	
	final void setDirectEnter() {
		this.directEnter = true;
		// Both setters also relabel the button and make it visible, so its label matches the mode
		// joinGroup will use.
		addButton.setText(this.getString(R.string.group_direct_enter));
		addButton.setVisibility(View.VISIBLE);
	}
	
	/** 申请入群 */
	final void setApplyEnter() {
		this.directEnter = false;
		addButton.setText(this.getString(R.string.group_apply_enter));
		addButton.setVisibility(View.VISIBLE);
	}
	
	/** 申请入群过来，立马退出本界面 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request or result code, including a cancelled apply screen, reports RESULT_OK to the
		// caller and closes this screen.
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_add_btn:
			joinGroup();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}
	
}
