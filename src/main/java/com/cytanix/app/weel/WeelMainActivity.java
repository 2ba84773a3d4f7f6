/*
 * Shows remaining, income, pay and share fish amounts, and routes taps to the bank, seal, prop,
 * silver, harvest and fish bowl screens. The extras set by start supply the starting fish value
 * and the two red dot flags. Each onResume asks WeelRequest for fresh figures, and
 * WeelMainInfoCallback passes the reply to showInfo.
 */
package com.cytanix.app.weel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.bank.WeelBankMainActivity;
import com.cytanix.app.weel.havst.WeelHavstActivity;
import com.cytanix.app.weel.prop.WeelPropMainActivity;
import com.cytanix.app.weel.seal.WeelSealMainActivity;
import com.cytanix.app.weel.silver.WeelSilverMainActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 养鱼游戏主界面
 */
public class WeelMainActivity extends CytanixActivity {

	private final String logTag = "WeelMainActivity";

	private TextView leaveText;
	private TextView shareText;
	private TextView incomeText;
	private TextView payText;
	private ImageView sealUnreadImage;
	private ImageView havstUnreadImage;

	/**
	 * Red dot flags from the intent; updateRedDots shows or hides each dot based on them.
	 */
	private boolean sealRed;
	private boolean havstRed;
	/**
	 * The fish amount as last shown (raw value / 1000), or the intent's value before any reply
	 * arrives; it is passed on to the harvest screen.
	 */
	private long fishValue;

	/**
	 * The context must be an CytanixActivity, or the cast throws. The result is returned with
	 * request code 1.
	 */
	public static void start(Context context, long fish, boolean seal, boolean havst) {
		Intent intent = new Intent(context, WeelMainActivity.class);
		intent.putExtra("fish", fish);
		intent.putExtra("sealRed", seal);
		intent.putExtra("havstRed", havst);
		((CytanixActivity) context).startActivityForResult(intent, 1);
	}

	void showInfo(CytanixMap data) {
		// Every amount is divided by 1000 in long arithmetic, dropping the remainder, so 12345
		// shows as 12.
		fishValue = data.getLong(698) / 1000;
		leaveText.setText("" + fishValue);
		incomeText.setText("" + data.getLong(672) / 1000);
		payText.setText("" + data.getLong(673) / 1000);
		// When key 710 is 0, only the share amount is shown. Any other value appends a second
		// amount from key 695, also divided by 1000.
		if (data.getLong(710) == 0) {
			shareText.setText("分享鱼：" + data.getLong(4613) / 1000 + "g");
		} else {
			shareText.setText("分享鱼：" + data.getLong(4613) / 1000 + "g " + "新手鱼："
					+ data.getLong(695) / 1000 + "g");
		}
	}

	void showMessageDialog(String hint) {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 0);
		dialog.setHint(hint);
		dialog.show();
	}

	private void initView() {
		((TextView) findViewById(R.id.app_common_bar_title_tv))
				.setText(R.string.weel_title_main);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		leaveText = (TextView) findViewById(R.id.weel_main_leave_tv);
		leaveText.setText("" + fishValue);
		shareText = (TextView) findViewById(R.id.weel_main_share_tv);
		incomeText = (TextView) findViewById(R.id.weel_main_income_tv);
		payText = (TextView) findViewById(R.id.weel_main_pay_tv);
		sealUnreadImage = (ImageView) findViewById(R.id.weel_main_seal_unread_iv);
		havstUnreadImage = (ImageView) findViewById(R.id.weel_main_havst_unread_iv);
		findViewById(R.id.weel_main_recyle_tv).setVisibility(View.GONE);
		findViewById(R.id.weel_main_income_llyt).setOnClickListener(this);
		findViewById(R.id.weel_main_pay_llyt).setOnClickListener(this);
		findViewById(R.id.weel_main_seal_flyt).setOnClickListener(this);
		findViewById(R.id.weel_main_prop_flyt).setOnClickListener(this);
		findViewById(R.id.weel_main_farm_flyt).setOnClickListener(this);
		findViewById(R.id.weel_main_salt_flyt).setOnClickListener(this);
		findViewById(R.id.weel_main_havst_flyt).setOnClickListener(this);
		updateRedDots();
	}

	private void requestInfo() {
		// Any exception while sending is dropped, so the screen keeps its current figures and
		// onResume carries on.
		try {
			WeelRequest.submitWeelUpdate(this, mApplication.getAccountCode(), 0,
					3, new WeelMainInfoCallback(this));
		} catch (Exception e) {
		}
	}

	private void requestRecycle() {
		WeelRequest.submitWeelLookup(this, mApplication.getAccountCode(),
				new WeelRecycleCallback(this));
	}

	public void updateRedDots() {
		if (sealRed) {
			sealUnreadImage.setVisibility(View.VISIBLE);
		} else {
			sealUnreadImage.setVisibility(View.GONE);
		}
		if (havstRed) {
			havstUnreadImage.setVisibility(View.VISIBLE);
		} else {
			havstUnreadImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weel_main_recyle_tv:
			requestRecycle();
			break;
		case R.id.weel_main_income_llyt: {
			Intent intent = new Intent(this, WeelBankMainActivity.class);
			// Income and pay open the same bank screen and are told apart by param 0 or 1.
			intent.putExtra("param", 0);
			startActivity(intent);
		}
			break;
		case R.id.weel_main_pay_llyt: {
			Intent intent = new Intent(this, WeelBankMainActivity.class);
			intent.putExtra("param", 1);
			startActivity(intent);
		}
			break;
		case R.id.weel_main_farm_flyt: {
			Bundle bundle = new Bundle();
			// The fish bowl screen is started by class name within this package, with the account
			// code passed in a bundle.
			bundle.putLong("intent_cur_account_code", BaseApp.getApplication()
					.getAccountCode());
			AndroidUtil.goToActivity(this, getPackageName(),
					"cn.cytanix.fishbowl.FishbowlMainActivity", bundle);
		}
			break;
		case R.id.weel_main_salt_flyt:
			startActivity(new Intent(this, WeelSilverMainActivity.class));
			break;
		case R.id.weel_main_seal_flyt: {
			// The dot is hidden without clearing sealRed, so a later updateRedDots call shows it
			// again; the harvest case below works the same way.
			sealUnreadImage.setVisibility(View.GONE);
			Intent intent = new Intent(this, WeelSealMainActivity.class);
			// If a seal screen is already in the task, the activities above it are closed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
			break;
		case R.id.weel_main_prop_flyt:
			startActivity(new Intent(this, WeelPropMainActivity.class));
			break;
		case R.id.weel_main_havst_flyt: {
			havstUnreadImage.setVisibility(View.GONE);
			Intent intent = new Intent(this, WeelHavstActivity.class);
			// Passes the amount from the latest showInfo call, or the intent value if no reply has
			// arrived yet.
			intent.putExtra("fish", fishValue);
			startActivity(intent);
		}
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
		// The superclass handler runs after every click, including after finish().
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_mainbank);
		// Extras are read before initView, which shows fishValue and the red dots; missing extras
		// give 0 and false.
		fishValue = getIntent().getLongExtra("fish", 0);
		sealRed = getIntent().getBooleanExtra("sealRed", false);
		havstRed = getIntent().getBooleanExtra("havstRed", false);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so the figures refresh after coming back from
		// the bank or harvest screens.
		requestInfo();
	}

}
