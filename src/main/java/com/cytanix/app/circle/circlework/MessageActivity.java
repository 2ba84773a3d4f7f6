/*
 * Screen that shows the work message list for the cycle and hook given to start(), which builds
 * the launch intent. onCreate wires the back and clear buttons in the title bar and builds
 * CircleMessageAdapter from those two extras. The clear button sets up a ConfigurableDialog whose
 * OK button runs ClearListClickListener and whose cancel button runs DismissClickListener.
 * onDestroy asks the adapter to clear its expanded view before the activity is torn down.
 */
package com.cytanix.app.circle.circlework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 	查看消息 activity, 调用 CircleMessageAdapter 展示工作消息列表
 */
public class MessageActivity extends CytanixActivity {

	private TextView titleView;
	private ImageView clearView;

	private ListView listView;
	CircleMessageAdapter adapter;
	int cycle;
	private int hook;

	public static void start(Context c, int cycle, int hook) {
		Intent intent = new Intent(c, MessageActivity.class);
		intent.putExtra("cycle", cycle);
		intent.putExtra("hook", hook);
		c.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle_message);

		findViewById(R.id.common_title_back_iv).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title_name_tv);
		titleView.setText(getResources().getString(R.string.message));

		clearView = (ImageView) findViewById(R.id.common_title_right_iv);
		clearView.setOnClickListener(this);
		clearView.setImageResource(R.drawable.ic_cycle_clear);

		listView = (ListView) findViewById(R.id.cycle_message_lv);
		listView.setScrollingCacheEnabled(false);

		// Extras written by start(); if either is missing it reads as 0.
		cycle = getIntent().getIntExtra("cycle", 0);
		hook = getIntent().getIntExtra("hook", 0);
		adapter = new CircleMessageAdapter(this, cycle, hook);

		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_title_back_iv:
				finish();
				break;
			case R.id.common_title_right_iv:
				ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
				dialog.setHint("确定清空消息列表？");
				dialog.setOkClickListener(new ClearListClickListener(this, dialog));
				dialog.setCancelClickListener(new DismissClickListener(this, dialog));
				break;
			default:
				break;
		}
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		// adapter is assigned in onCreate, so it is non-null here once onCreate has completed.
		adapter.clearExpandedView();
		super.onDestroy();
	}
}
