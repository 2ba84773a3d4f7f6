/*
 * Shows one silver entry passed in by the main list: its owner icon and name, a weight fetched
 * from the server, and an expiry time computed from the entry. The QR button requests a token, and
 * the reply opens a popup. The give button opens the friend picker with request code 19. When the
 * picker returns RESULT_OK, or the bar's back button is pressed, this page finishes with RESULT_OK
 * so that the main list reloads.
 */
package com.cytanix.app.weel.silver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.weel.SaltQrCodePopup;
import com.cytanix.app.weel.WeelBaseActivity;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 单个银鱼详情页
 */
public class WeelSilverDetailActivity extends WeelBaseActivity {

	/** 有效期相对起始时间的偏移量（29天） */
	private final long baseTime = 29*24*3600000L;

	private TextView weightView;
	private TextView validityView;
	private CytanixMap entityMap;

	private SaltQrCodePopup silverDialog;

	private final int requestCode = 19;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_silver_detail);

		// Expects the bundle that start() puts; without extras getExtras() returns null and this
		// line throws.
		entityMap = (CytanixMap) getIntent().getExtras().getSerializable("Weel_Key_Map");

		initViews();
	}

	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("银鱼");

		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.silver_detail_entity_head_iv), entityMap.getLong(48));
		CytanixApp.getInfoLoader().setName(((TextView) findViewById(R.id.silver_detail_entity_name_tv)), entityMap.getLong(48), 0.0F);

		findViewById(R.id.silver_detail_qrcode_iv).setOnClickListener(this);//二维码显示

		weightView = (TextView) findViewById(R.id.silver_detail_weight_tv);
		// The weight arrives asynchronously, and WeightCallback writes it into weightView.
		loadWeight(weightView, entityMap.getLong(48), mApplication.getAccountCode());

		validityView = (TextView) findViewById(R.id.silver_detail_time_tv);
		// The value under key 1689 is scaled by 1000 and the 29-day offset is added: a value of
		// 1,000,000 gives 1,000,000,000 + 2,505,600,000 = 3,505,600,000 ms.
		long time = (baseTime + entityMap.getLong(1689)*1000);
		validityView.setText("有效期：" + WeelUtils.formatTime("yyyy-MM-dd HH:mm", time));

		findViewById(R.id.silver_detail_give).setOnClickListener(this);
	}

	/**
	 * The popup is built again with each new token unless it is still showing.
	 */
	void showPopup(int token) {
		if(silverDialog == null || !silverDialog.isShowing()) {
			silverDialog = new SaltQrCodePopup(this, entityMap.getLong(48), mApplication.getAccountCode(), token);
		}
		// False only when an old popup is still open, which is then left as it is.
		if(!silverDialog.isShowing()) {
			silverDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * The context must be an CytanixActivity, or the cast throws.
	 */
	public static void start(Context context, CytanixMap map, int requestCode) {
		Intent intent = new Intent(context, WeelSilverDetailActivity.class);
		Bundle bundle = new Bundle();
		// onCreate reads this map back under the same key, so both must change together.
		bundle.putSerializable("Weel_Key_Map", map);
		intent.putExtras(bundle);
		((CytanixActivity) context).startActivityForResult(intent, requestCode);
	}

	private void loadWeight(final TextView textView, long entity, long account) {
		submitPair(entity, account, new WeightCallback(this, textView));
	}
	
	/**
	 * Set by WeightCallback on a successful weight reply, and 0 before that.
	 */
	int weightGrams;

	private void submitQrcode() {
		CytanixMap content = new CytanixMap();
		// Keys 50 and 51 carry the entity and the current account, and DetailTokenCallback handles
		// the reply.
		content.put(50, entityMap.getLong(48));
		content.put(51, mApplication.getAccountCode());
		submit(2, InsTicket.TICKET_PLAYER_TOKEN, content, new DetailTokenCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the friend picker's success is passed on; a cancelled pick keeps this page open.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			setResult(RESULT_OK);
			finish();
			break;

		case R.id.silver_detail_qrcode_iv:
			submitQrcode();
			break;
			
		case R.id.silver_detail_give:
			WeelSilverFriendActivity.start(this, entityMap.getLong(48), requestCode);
			break;
			

		default:
			break;
		}
		// super.onClick runs for every click, including after finish().
		super.onClick(v);
	}
}
