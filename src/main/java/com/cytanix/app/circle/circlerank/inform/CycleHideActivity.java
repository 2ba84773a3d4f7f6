/*
 * Screen listing module names from a string array resource, with a checkbox per row, a hide switch
 * and a check-all toggle. onCreate loads moduleNames before initViews builds the adapter, which
 * reads that array for its count and rows. Check-all flips allChecked and redraws the list; the
 * hide button swaps between two switch drawables.
 */
package com.cytanix.app.circle.circlerank.inform;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CycleHideActivity extends CytanixActivity {
	
	private ImageView backButton;
	private TextView titleText;
	private ImageView titleRightIcon;
	private Button hideButton;
	private TextView checkAllText;
	private ListView hideListView;
	private CycleHideAdapter adapter;
	
	String[] moduleNames;
	/**
	 * Starts true; a hide-button click shows the pressed switch drawable and clears it, and the
	 * next click restores the normal drawable and sets it again.
	 */
	private boolean hidden = true;
	boolean allChecked = false;
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back_iv);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.common_title_name_tv);
		titleText.setText(getString(R.string.cycle_hide_title));
		titleRightIcon = (ImageView) findViewById(R.id.common_title_right_iv);
		titleRightIcon.setImageResource(R.drawable.btn_register_ok_nor);
		titleRightIcon.setOnClickListener(this);
		hideButton = (Button) findViewById(R.id.cycle_hide_btn);
		hideButton.setOnClickListener(this);
		checkAllText = (TextView) findViewById(R.id.cycle_hide_checkall_tv);
		checkAllText.setOnClickListener(this);
		hideListView = (ListView) findViewById(R.id.cycle_hide_listview);
		hideListView.setScrollingCacheEnabled(false);
		adapter = new CycleHideAdapter(this);
		hideListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cycle_hide_btn:
			if (hidden) {
				hideButton.setBackgroundResource(R.drawable.ic_setup_switcher_press);
				hidden = false;
			} else {
				hideButton.setBackgroundResource(R.drawable.ic_setup_switcher_normal);
				hidden = true;
			}
			break;
		case R.id.cycle_hide_checkall_tv:
			allChecked = !allChecked;
			adapter.notifyDataSetChanged();
			break;
		case R.id.common_title_back_iv:
			finish();
			break;
		}
		// The base activity's onClick runs after the local cases for every click, including back
		// after finish has been called.
		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle_hide);
		moduleNames = getResources().getStringArray(R.array.module);
		initViews();
	}
	
}
