/*
 * Two switches for one friend: one hides my posts from them and one blocks their posts from me.
 * Each tap flips the local value, changes its icon at once and submits the new value. Both values
 * start from the launching intent's extras. The on values differ, 1 for my side and 15 for the
 * friend's side. onCreate shows the open icon only for exactly those values.
 */
package com.cytanix.app.friend.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FriendEditCycleActivity extends CytanixActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * The friend whose settings are edited, taken from the "code" extra, or 0 if it is absent.
	 */
	private long friendCode;
	private long sendCycle;
	private long recvCycle;
	private ImageView myCycleIcon;
	private ImageView friendCycleIcon;
	
	private void toggleMyCycle() {
		// Any non-zero value, not only 1, counts as on here and toggles to 0.
		if(sendCycle == 0) {
			sendCycle = 1;
			myCycleIcon.setImageResource(R.drawable.ic_setup_open);
		} else {
			sendCycle = 0;
			myCycleIcon.setImageResource(R.drawable.ic_setup_close);
		}
		// The icon changes before the request is submitted, so it shows the new state while the
		// request is pending.
		saveMyCycle();
	}
	
	private void saveMyCycle() {
		CytanixMap map = new CytanixMap();
		map.put(1536, friendCode);
		map.put(673, sendCycle);
		submit(2, InsFriend.FRIEND_CYCLE_MINE, map,
				new MyRankSettingCallback(this));
	}
	
	private void toggleFriendCycle() {
		// Turning this switch on writes 15, the value onCreate checks to show it as on.
		if(recvCycle == 0) {
			recvCycle = 15;
			friendCycleIcon.setImageResource(R.drawable.ic_setup_open);
		} else {
			recvCycle = 0;
			friendCycleIcon.setImageResource(R.drawable.ic_setup_close);
		}
		saveFriendCycle();
	}
	
	private void saveFriendCycle() {
		CytanixMap map = new CytanixMap();
		map.put(1536, friendCode);
		map.put(672, recvCycle);
		submit(2, InsFriend.FRIEND_CYCLE_FRIEND, map,
				new FriendRankSettingCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.my_cycle_edit_llyt:
			toggleMyCycle();
			break;
		case R.id.friend_cycle_edit_llyt:
			toggleFriendCycle();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			saveFriendCycle();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		friendCode = intent.getLongExtra("code", 0);
		sendCycle = intent.getLongExtra("sendcycle", 0);
		recvCycle = intent.getLongExtra("recvcycle", 0);
		
		setContentView(R.layout.activity_friend_edit_cycle);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		// The label texts are built from the issuer's unit name, so their wording changes with the
		// issuer.
		String unitName = mApplication.getEntityIssuer().unitName;
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText("隐藏"+unitName+"动态");
		
		TextView hideMyCycleTv = (TextView) findViewById(R.id.tv_hide_mycycle);
		hideMyCycleTv.setText("隐藏我的"+unitName+"动态");
		TextView hideMyCycleTipTv = (TextView) findViewById(R.id.tv_hide_mycycle_tip);
		hideMyCycleTipTv.setText("开启后，对方将无法看到您在"+unitName+"发布的消息");
		
		TextView hideFriendCycleTv = (TextView) findViewById(R.id.tv_hide_friendcycle);
		hideFriendCycleTv.setText("屏蔽他/她"+unitName+"动态");
		TextView hideFriendCycleTipTv = (TextView) findViewById(R.id.tv_hide_friendcycle_tip);
		hideFriendCycleTipTv.setText("开启后，您将无法看到对方在"+unitName+"发布的消息");
		
		friendCycleIcon = (ImageView) findViewById(R.id.hidFriendCycleIv);
		myCycleIcon = (ImageView) findViewById(R.id.hidMyCycleIv);
		findViewById(R.id.my_cycle_edit_llyt).setOnClickListener(this);
		findViewById(R.id.friend_cycle_edit_llyt).setOnClickListener(this);
		
		// A send value other than 0 or 1 keeps the layout's default icon, yet it still toggles to
		// 0 on the first tap.
		if(sendCycle == 1) {
			myCycleIcon.setImageResource(R.drawable.ic_setup_open);
		}
		if(recvCycle == 15) {
			friendCycleIcon.setImageResource(R.drawable.ic_setup_open);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
}
