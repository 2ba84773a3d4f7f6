/*
 * Screen where a user claims a scanned ticket. onCreate takes the scan bytes either from a
 * ticket-send intent or from a CytanixMap under key 651, registers FishNameReceiver and sends a
 * query-only scan request. It then decodes the same bytes locally through RoomSettingsRequest to
 * fill the name, fish amount, stock and type-specific sections. Five check rows hold their checked
 * state as Boolean view tags, and the bottom button sends the claim with the scan bytes and two of
 * those flags. The callbacks read fishCode, ticketType, fromTicketSend and content and call
 * disableBottomButton, which is why those members are package-visible.
 */
package com.cytanix.app.ticket.scan;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.RoomSettingsRequest;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 用户扫码领取
 */
public class UserScanResultActivity extends CytanixActivity {

	/**
	 * Holds the five clickable rows. Each row's tag is a Boolean checked flag, set in initChecks
	 * and flipped by toggleCheckbox.
	 */
	private View[] checkLayouts;
	private Button bottomButton;
	
	/**
	 * Raw scan payload, sent with both the query and the claim request and also parsed locally in
	 * onCreate.
	 */
	private byte[] scanInfo;
	
	/**
	 * groupCode and code are read only from ticket-send intents; otherwise they stay 0 and are
	 * still sent with the claim.
	 */
	private long groupCode;
	private long code;
	
	/**
	 * Set by UserScanInfoCallback and matched by FishNameReceiver.
	 */
	long fishCode;
	int ticketType;
	
	private RatingBar ratingBar1, ratingBar2, ratingBar3, ratingBar4, ratingBar5;
	
	/**
	 * When true, ReceiveResultCallback hands the result back to the caller instead of showing it
	 * on this screen.
	 */
	boolean fromTicketSend;
	ChatCommonData content;
	
	/**
	 * Stays null when scan data is missing, which is why onDestroy checks it before unregistering.
	 */
	private BroadcastReceiver fishReceiver;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each row id is paired with the checkbox image of the same number.
		switch (v.getId()) {
		case R.id.check01_llyt:
			toggleCheckbox((ImageView) findViewById(R.id.checkbox01_iv), v);
			break;
		case R.id.check02_llyt:
			toggleCheckbox((ImageView) findViewById(R.id.checkbox02_iv), v);
			break;
		case R.id.check03_llyt:
			toggleCheckbox((ImageView) findViewById(R.id.checkbox03_iv), v);
			break;
		case R.id.check04_llyt:
			toggleCheckbox((ImageView) findViewById(R.id.checkbox04_iv), v);
			break;
		case R.id.check05_llyt:
			toggleCheckbox((ImageView) findViewById(R.id.checkbox05_iv), v);
			break;
		case R.id.bottom_get_btn:
			submitReceive();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// There are two intent shapes: ticket send passes raw bytes plus codes and content, while
		// a plain scan passes a CytanixMap. The null check below covers both.
		fromTicketSend = getIntent().getBooleanExtra("ticket_send", false);
		if (fromTicketSend) {
			scanInfo = getIntent().getByteArrayExtra("info");
			code = getIntent().getLongExtra("code", 0);
			groupCode = getIntent().getLongExtra("groupCode", 0);
			content = (ChatCommonData) getIntent().getSerializableExtra("content");
		} else {
			CytanixMap data = (CytanixMap) getIntent().getSerializableExtra("info");
			if (data == null) {
				toast("扫描数据获取失败");
				finish();
				return;
			}
			scanInfo = data.getByteArray(651);
		}
		if (scanInfo == null) {
			toast("扫描数据获取失败");
			finish();
		} else {
			fishReceiver = new FishNameReceiver(this);
			// The receiver is registered on mApplication rather than the activity, so onDestroy
			// unregisters it there.
			mApplication.registerReceiver(fishReceiver, new IntentFilter("com.cytanix.app.CytanixString"));
			submitScanInfo();
			setContentView(R.layout.activity_user_scan_result);
			initTitleBar();
			initChecks();
			bottomButton = (Button) findViewById(R.id.bottom_get_btn);
			bottomButton.setOnClickListener(this);
			RoomSettingsRequest request = new RoomSettingsRequest();
			request.setData(scanInfo);
			CytanixMap map = request.getMap();
			// ticketType must be set before showFishCount, which switches on it.
			ticketType = (int) map.getLong(692);
			showName(map.getLong(368));
			showFishCount(map.getLong(775), map.getLong(698));
			showStock(map.getLong(805));
			if (ticketType == 1) {
				initRatingBars();
			} else if (ticketType == 4) {
				long precent = 0;
				showClothes(precent);
			}
			long pigCode = map.getLong(55);
			// Without a code, row index 1 is hidden and tagged unchecked.
			if (pigCode != 0) {
				showCard(pigCode);
			} else {
				checkLayouts[1].setTag(false);
				checkLayouts[1].setVisibility(View.GONE);
			}
		}
	}
	
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.ticket_scan_result);
	}
	
	private void showName(long code) {
		if (code != 0) {
			TextView nameTv = (TextView) findViewById(R.id.name_tv);
			CytanixApp.getInfoLoader().setName(nameTv, code, 0.0F);
		}
	}
	
	private void showFishCount(long fishType, long fishCount) {
		findViewById(R.id.fish_num_rlyt).setVisibility(View.VISIBLE);
		TextView fishTypeTv = (TextView) findViewById(R.id.fish_type_tv);
		TextView fishNumTv = (TextView) findViewById(R.id.fish_num_tv);
		switch (ticketType) {
		case 0:
			// Integer division: for type 0, a count of 301 shows "150g"; for type 1, 301 shows
			// "30g". Type 4 and other types show the raw count.
			fishCount = fishCount/2;
			if (fishType == 0) {
				fishTypeTv.setText(R.string.ticket_expense_fish);
			} else {
				fishTypeTv.setText(R.string.ticket_silver_fish);
			}
			break;
		case 1:
			fishCount = fishCount/10;
			break;
		case 4:
			fishTypeTv.setText(R.string.ticket_fashion_fish);
			break;
		}
		fishNumTv.setText(fishCount + "g");
	}
	
	private void showStock(long stock) {
		// A zero or negative stock leaves the stock row as the layout defines it.
		if (stock > 0) {
			findViewById(R.id.stock_rlyt).setVisibility(View.VISIBLE);
			TextView stockNumTv = (TextView) findViewById(R.id.stock_num_tv);
			stockNumTv.setText(stock + "股");
		}
	}
	
	private void showClothes(long clothesCount) {
		if (clothesCount > 0) {
			findViewById(R.id.clothes_rlyt).setVisibility(View.VISIBLE);
			TextView clothesNumTv = (TextView) findViewById(R.id.clothes_num_tv);
			clothesNumTv.setText(clothesCount + "件");
		}
	}
	
	/**
	 * Shows a fixed placeholder image and the invalid-result text.
	 */
	private void showCard(long pigCode) {
		findViewById(R.id.card_llyt).setVisibility(View.VISIBLE);
		ImageView cardIv = (ImageView) findViewById(R.id.icon_iv);
		TextView idTv = (TextView) findViewById(R.id.card_name_tv);
		cardIv.setImageResource(R.drawable.ic_ticket_card_null);
		idTv.setText(R.string.ticket_result_invalid);
	}
	
	/**
	 * Called only for ticket type 1; it reveals the rating section and binds its five bars.
	 */
	private void initRatingBars() {
		findViewById(R.id.rating_llyt).setVisibility(View.VISIBLE);
		ratingBar1 = (RatingBar) findViewById(R.id.rating_bar_01);
		ratingBar2 = (RatingBar) findViewById(R.id.rating_bar_02);
		ratingBar3 = (RatingBar) findViewById(R.id.rating_bar_03);
		ratingBar4 = (RatingBar) findViewById(R.id.rating_bar_04);
		ratingBar5 = (RatingBar) findViewById(R.id.rating_bar_05);
	}
	
	private void initChecks() {
		checkLayouts = new View[5];
		checkLayouts[0] = findViewById(R.id.check01_llyt);
		checkLayouts[1] = findViewById(R.id.check02_llyt);
		checkLayouts[2] = findViewById(R.id.check03_llyt);
		checkLayouts[3] = findViewById(R.id.check04_llyt);
		checkLayouts[4] = findViewById(R.id.check05_llyt);
		for (int i = 0; i < checkLayouts.length; i++) {
			// Index 2 starts unchecked and the rest start checked; submitReceive reads indexes 2
			// and 4.
			if (i == 2) {
				checkLayouts[i].setTag(false);
			} else {
				checkLayouts[i].setTag(true);
			}
			checkLayouts[i].setOnClickListener(this);
		}
	}
	
	private void toggleCheckbox(ImageView iv, View clickLayout) {
		// Every tag is a Boolean, because initChecks sets each one before attaching its click
		// listener.
		boolean isChecked = (Boolean) clickLayout.getTag();
		if (isChecked) {
			iv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		} else {
			iv.setImageResource(R.drawable.btn_chat_checkbox_pre);
		}
		// Storing the flipped value makes the next click undo this one.
		clickLayout.setTag(!isChecked);
	}
	
	/**
	 * Called by the callbacks when the ticket cannot be claimed. Only the visuals and clickability
	 * change: the button, the five titles and the five checkbox images are greyed, but the Boolean
	 * tags keep their values.
	 */
	void disableBottomButton(String name) {
		bottomButton.setText(name);
		bottomButton.setBackgroundResource(R.drawable.btn_chat_gray);
		bottomButton.setClickable(false);
		TextView check01Tv = (TextView) findViewById(R.id.checktitle01_tv);
		TextView check02Tv = (TextView) findViewById(R.id.checktitle02_tv);
		TextView check03Tv = (TextView) findViewById(R.id.checktitle03_tv);
		TextView check04Tv = (TextView) findViewById(R.id.checktitle04_tv);
		TextView check05Tv = (TextView) findViewById(R.id.checktitle05_tv);
		int textColor = getResources().getColor(R.color.common_text_unable_color);
		check01Tv.setTextColor(textColor);
		check02Tv.setTextColor(textColor);
		check03Tv.setTextColor(textColor);
		check04Tv.setTextColor(textColor);
		check05Tv.setTextColor(textColor);
		ImageView check01Iv = (ImageView) findViewById(R.id.checkbox01_iv);
		ImageView check02Iv = (ImageView) findViewById(R.id.checkbox02_iv);
		ImageView check03Iv = (ImageView) findViewById(R.id.checkbox03_iv);
		ImageView check04Iv = (ImageView) findViewById(R.id.checkbox04_iv);
		ImageView check05Iv = (ImageView) findViewById(R.id.checkbox05_iv);
		check01Iv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		check02Iv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		check03Iv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		check04Iv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		check05Iv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		// Making the rows unclickable stops toggleCheckbox from changing images after the disable.
		for (int i = 0; i < checkLayouts.length; i++) {
			checkLayouts[i].setClickable(false);
		}
	}
	
	/**
	 * 获取用户扫码后信息(info)
	 */
	private void submitScanInfo() {
		CytanixMap data = new CytanixMap();
		data.put(651, scanInfo);
		// Key 739 is 1 here and 0 in submitReceive; that flag is the only thing separating this
		// query from the claim on the same TICKET_SCAN instruction.
		data.put(739, 1L);
		this.submit(2, InsTicket.TICKET_SCAN, data, new UserScanInfoCallback(this));
	}
	
	/**
	 * 用户执行领取
	 */
	private void submitReceive() {
		// Example: a checked row 3 sends 1, and an unchecked row 5 sends 0.
		int buy = ((Boolean) checkLayouts[2].getTag()) ? 1 : 0;
		// The double negation gives the same result as tag ? 1 : 0.
		int clothestIsTrue = !((Boolean) checkLayouts[4].getTag()) ? 0 : 1;
		CytanixMap data = new CytanixMap();
		data.put(651, scanInfo);
		data.put(739, 0L);
		data.put(-30451, buy);
		data.put(-30457, clothestIsTrue);
		data.put(691, code);
		data.put(2048, groupCode);
		// The claim's outcome is handled by ReceiveResultCallback, which either reports to the
		// caller or updates this screen.
		this.submit(2, InsTicket.TICKET_SCAN, data, new ReceiveResultCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The guard covers activities that finished in onCreate before registering; clearing the
		// field keeps a second call from unregistering again.
		if (fishReceiver != null) {
			mApplication.unregisterReceiver(fishReceiver);
			fishReceiver = null;
		}
	}
}
