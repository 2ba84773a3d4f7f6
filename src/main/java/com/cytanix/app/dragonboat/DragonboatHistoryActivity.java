/*
 * Lists dragon boat history with a HistoryAdapter, starting with a stage 0 request whose reply
 * goes to HistoryCallback. The title bar's right icon opens a confirmation dialog, and its OK
 * button is wired to HistoryDismissListener.
 */
package com.cytanix.app.dragonboat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.dragonboat.model.HistoryItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 划龙舟 - 历史记录页面
 */
public class DragonboatHistoryActivity extends CytanixActivity {

	private TextView titleView;
	private ImageView backImageView;
	private ImageView clearImageView;
	private ListView listView;

	/**
	 * Created on the first tap of the clear icon and reused on later taps.
	 */
	ConfigurableDialog clearDialog;
	
	HistoryAdapter adapter;
	
	ArrayList<HistoryItem> historyList = new ArrayList<HistoryItem>();
	
	private void initViews() {
		backImageView = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		clearImageView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		// The shared title bar's right icon is turned into a visible clear button for this screen.
		clearImageView.setImageResource(R.drawable.ic_titlebar_clean);
		clearImageView.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.dragon_boat_team_history_lv);

		titleView.setText("历史记录");
		backImageView.setOnClickListener(this);
		clearImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, then the title bar icons are matched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			if (clearDialog == null) {
				clearDialog = new ConfigurableDialog(this, 1);
				clearDialog.setHint("是否清空历史数据？");
				clearDialog.setOkClickListener(new HistoryDismissListener(this));
			}
			// Stops the same dialog from being shown a second time while it is already open.
			if (!clearDialog.isShowing()) {
				clearDialog.show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dragon_boat_history);
		initViews();
		initData();
	}

	private void initData() {
		// The adapter is attached before the first request, so the callback can fill it when the
		// reply arrives.
		adapter = new HistoryAdapter(this);
		listView.setAdapter(adapter);
		requestHistory(0);
	}

	/**
	 * The stage goes under key -30442, and the same stage is handed to HistoryCallback. The method
	 * is package-visible so later stages can be requested.
	 */
	final void requestHistory(int stage) {
		CytanixMap input = new CytanixMap();
		input.put(-30442, stage);
		submit(1, InsBoat.BOAT_GAME_BOAT_HISTORY_OPERATE, input, new HistoryCallback(this, stage));
	}
}
