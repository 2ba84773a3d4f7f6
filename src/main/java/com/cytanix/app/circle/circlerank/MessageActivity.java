/*
 * Shows the message list of one cycle, identified by the cycle id and hook id that start() places
 * in the intent. MessageAdapter is built with both ids and drives the list. The title bar's right
 * icon builds a confirmation dialog whose OK listener is ClearClickListener, and onDestroy asks
 * the adapter to reset its open view.
 */
package com.cytanix.app.circle.circlerank;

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

public class MessageActivity extends CytanixActivity {

	private TextView titleView;	

	private ImageView clearView;

	private ListView listView;

	int cycleId;

	/**
	 * The extra keys "cycle" and "hook" must match the ones read in onCreate.
	 */
	public static void start(Context context, int cycleId, int hookId) {
		Intent intent = new Intent(context, MessageActivity.class);
		intent.putExtra("cycle", cycleId);
		intent.putExtra("hook", hookId);
		context.startActivity(intent);
	}

	MessageAdapter adapter;
	private int hookId;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_title_back_iv:
				finish();
				break;
			case R.id.common_title_right_iv:
				ConfigurableDialog dlg = new ConfigurableDialog(MessageActivity.this, 1);
				dlg.setHint("确定清空消息列表？");
				dlg.setOkClickListener(new ClearClickListener(MessageActivity.this, dlg));
				dlg.setCancelClickListener(new DialogDismissListener(MessageActivity.this, dlg));

				break;
		}
		// super.onClick runs after every branch, including after finish().
		super.onClick(v);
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
		clearView.setImageResource(R.drawable.ic_cycle_clear);//清空消息列表按钮

		listView = (ListView) findViewById(R.id.cycle_message_lv);
		// Disables the list's scrolling cache.
		listView.setScrollingCacheEnabled(false);

		// 获取到了两个参数
		cycleId = getIntent().getIntExtra("cycle", 0);
		hookId = getIntent().getIntExtra("hook", 0);

		// Missing extras reach the adapter as 0.
		adapter = new MessageAdapter(this, cycleId, hookId);
		listView.setAdapter(adapter);

	}




	@Override
	protected void onDestroy() {
		// adapter is always assigned in onCreate, so it is non-null by the time onDestroy runs.
		adapter.resetOpenView();
		super.onDestroy();
	}

}
