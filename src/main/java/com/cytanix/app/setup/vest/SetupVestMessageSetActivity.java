/*
 * Lists related accounts, each with a reminder switch, passed in from SetupVestActivity as the
 * subAccountList extra. On creation it sends one reminder query per account, then builds the list
 * adapter with the main code. Each switch tap sends a request to flip that account's reminder
 * setting and hands the row position to ToggleMessageCallback.
 */
package com.cytanix.app.setup.vest;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SetupVestMessageSetActivity extends CytanixActivity implements OnSwitchClickListener{
	
	private ListView listView;
	VestSubAccountAdapter adapter;
	ArrayList<VestAccount> subAccountList = new ArrayList<VestAccount>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setup_vest_remind);
		
		loadSubAccounts();
		initList();
		bindBack();
	}
	
	private void bindBack() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new FinishClickListener(this));
	}

	private void loadSubAccounts() {
		// This replaces the field's initial empty list; without the extra it becomes null, which
		// loadRemindStates tolerates by sending nothing.
		subAccountList = (ArrayList<VestAccount>) this.getIntent().getSerializableExtra("subAccountList");
		loadRemindStates();
	}
	
	private void initList() {
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(this.getResources().getString(R.string.setup_vest_message_set));

		listView = (ListView) findViewById(R.id.setup_vest_set_lv);
		listView.setScrollingCacheEnabled(false);
		
		adapter = new VestSubAccountAdapter(this, subAccountList, mApplication.getMainCode());
		adapter.setSwitchClickListener(this);
		listView.setAdapter(adapter);
	}
	
	private void loadRemindStates()  {
		// Queries are sent in list order, one per account, and each gets its own callback
		// instance.
		if(subAccountList != null && subAccountList.size() > 0) {
			for(int i = 0; i < subAccountList.size(); i++) {
				CytanixMap par = new CytanixMap();
				par.put(5, subAccountList.get(i).accountCode);
				par.put(-30442, 1L);
				submit(2, InsGeneral.GENERAL_VEST_INFO_REMIND, par, new VestMessageStateCallback(this));
			}
		}
	}
	
	@Override
	public void onSwitchClick(View v, int position) {
		CytanixMap map = new CytanixMap();
		// The row position indexes subAccountList, so the adapter must show the same list in the
		// same order.
		map.put(5, subAccountList.get(position).accountCode);
		map.put(-30442, 0L);
		// 660：消息提醒开关，取反当前状态
		if(subAccountList.get(position).open) map.put(660, 0L);
		else map.put(660, 1L);
		submit(2, InsGeneral.GENERAL_VEST_INFO_REMIND, map, new ToggleMessageCallback(this, position));
	}
	
	
}
