/*
 * Shows a fixed list of four sample cards. initData builds one CytanixMap per card from parallel
 * arrays. initViews then sets up the title bar and binds BuscardManageAdapter, which reads the
 * cards field directly. initData runs first so the list already exists when the adapter is
 * attached.
 */
package com.cytanix.app.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WalletBuscardMangeActivity extends CytanixActivity {

	/**
	 * Package-visible because BuscardManageAdapter reads it on every getCount and getView.
	 */
	ArrayList<CytanixMap> cards;
	private ListView listView;

	private BuscardManageAdapter adapter;

	/**
	 * The title bar's back icon is the only view handled here; it closes the screen.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_buscard_manage);

		initData();
		initViews();
	}

	/**
	 * 设置界面显示
	 */
	private void initViews() {
		// 顶部标题栏
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTextView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTextView.setText("蓝牙卡");
		ImageView rightImageView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightImageView.setImageResource(R.drawable.ic_leftmenu_setting);
		rightImageView.setVisibility(View.VISIBLE);
		rightImageView.setOnClickListener(this);
		// 界面显示
		listView = (ListView) findViewById(R.id.buscard_manage_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new BuscardManageAdapter(WalletBuscardMangeActivity.this);
		View v = getLayoutInflater().inflate(R.layout.include_buscard_manage, null);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(v);
		listView.setAdapter(adapter);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		cards = new ArrayList<CytanixMap>();

		// The arrays are parallel; the loop runs over name's length, so each other array needs at
		// least that many entries.
		int[] icon_res = { R.drawable.ic_wallet_card_01, R.drawable.ic_wallet_card_02, R.drawable.ic_wallet_card_03, R.drawable.ic_wallet_card_04 };
		String[] name = { "厦门e通卡", "建设银行", "农业银行", "招商银行" };
		String[] type = { "", "储蓄卡", "储蓄卡", "储蓄卡" };
		String[] number = { "￥48.6", "**** **** **** 3129", "**** **** **** 9836", "**** **** **** 7577" };
		int[] selector = { -3714984, -15047260, -16675721, -3714984 };
		for (int index = 0; index < name.length; index++) {
			CytanixMap card = new CytanixMap();
			// Key 3 gets the index, so in the adapter card 0 shows its money text, card 1 its tag
			// icon, and cards 2 and 3 neither.
			card.put(3, index);
			card.put(711, icon_res[index]);
			card.put(256, name[index]);
			card.put(17, type[index]);
			card.put(2818, number[index]);
			card.put(766, selector[index]);
			if (index == 1) {
				card.put(21, 1L);
			}
			cards.add(card);
		}
	}
}
