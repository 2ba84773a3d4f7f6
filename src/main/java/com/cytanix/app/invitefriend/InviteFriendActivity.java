/*
 * Entry screen for adding friends, with search, address-book invite, QR scan and own-QR targets,
 * all handled in onClick by view id. initViews sends an invite-info request, and
 * InviteInfoCallback fills myScanText and entityCode. If that reply has no code, requestInviteCode
 * sends a second request handled by InviteQueryCallback. The own-QR dialog is created on the first
 * tap and reused.
 */
package com.cytanix.app.invitefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.invitefriend.Contacts.InviteContactsActivity;
import com.cytanix.app.invitefriend.search.SearchDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.zxing.activity.CaptureActivity;
import com.cytanix.heshan.jingwu.app.R;

/**<添加好友入口界面
 */
public class InviteFriendActivity extends CytanixActivity {

	private Button searchButton;
	private RelativeLayout phoneLayout;
	private RelativeLayout scanLayout;
	
	private ImageView barLeftIcon;
	private TextView barTitle;
	
	/**
	 * Built on the first tap and reused afterwards, so it keeps the entityCode known at that first
	 * tap.
	 */
	private MyScanDialog myScanDialog;
	
	/**
	 * Written by both InviteInfoCallback and InviteQueryCallback.
	 */
	TextView myScanText;
	/**
	 * Zero until InviteInfoCallback sets it. MyScanDialog skips its city lookup when given zero.
	 */
	long entityCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_main);
		initViews();

	}
	private void initViews()
	{
		barLeftIcon = (ImageView)findViewById(R.id.app_common_bar_left_iv);
		barLeftIcon.setOnClickListener(this);
		barTitle = (TextView) findViewById(R.id.app_common_bar_title_tv);
		barTitle.setText(R.string.invite_contacts_add);
		
		// One label is used for both the "my ..." caption and the search button hint.
		String issuerName =  mApplication.getEntityIssuer().accountLabel;
		TextView textView = (TextView) findViewById(R.id.tv_about);
		textView.setText("我的"+issuerName+"：");
		searchButton  = (Button) findViewById(R.id.invitefriend_search_btn);
		searchButton.setText("搜索手机号/"+issuerName);
		searchButton.setOnClickListener(this);
		findViewById(R.id.invitefriend_myscan_llyt).setOnClickListener(this);
		myScanText = (TextView) findViewById(R.id.invitefriend_myscan_tv);
		
		phoneLayout = (RelativeLayout) findViewById(R.id.invitefriend_phone_rlyt);
		phoneLayout.setOnClickListener(this);
		scanLayout = (RelativeLayout) findViewById(R.id.invitefriend_scan_rlyt);
		scanLayout.setOnClickListener(this);
		
		// 先查询邀请信息，邀请码为空时再单独请求邀请码
		loadInviteInfo();
	}
	
	final void requestInviteCode()
	{
		// Sends no data map. InviteQueryCallback reads the code from key 4 of the reply.
		submit(0, InsInfo.INFO_MYPHONE, null, new InviteQueryCallback(this));
		
	}
	
	private void loadInviteInfo()
	{
		CytanixMap dataMap = new CytanixMap();
		dataMap.put(48, mApplication.getAccountCode());
		// Key -30432 is the same key InviteRequests uses for its query type, here given the value
		// 3L.
		dataMap.put(-30432, 3L);
		submit(0, InsInfo.INFO_ANYFISHCODE, dataMap, new InviteInfoCallback(this));
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.invitefriend_search_btn:
			// Mode 0 with no list.
			new SearchDialog(this, 0, null).show();
			break;
		case R.id.invitefriend_myscan_llyt:
			// A tap while the dialog is already showing does nothing.
			if (myScanDialog == null) {
				myScanDialog = new MyScanDialog(InviteFriendActivity.this, entityCode);
				myScanDialog.show();
			}
			else if (myScanDialog.isShowing() == false) {
				myScanDialog.show();
			}
			break;
		case R.id.invitefriend_phone_rlyt:
			startActivity(new Intent(mApplication, InviteContactsActivity.class));
			break;
		case R.id.invitefriend_scan_rlyt:
			startActivity(new Intent(mApplication, CaptureActivity.class));
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		default:
			break;
		}
		// super.onClick runs after the switch, even after finish().
		super.onClick(view);
	}
}
