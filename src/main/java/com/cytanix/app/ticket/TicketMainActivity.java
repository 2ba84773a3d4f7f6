/*
 * Builds and submits a ticket request for one shop. With the "ticket_send" extra, the shop comes
 * from the intent, the right title icon toggles between mode 0 and selectedMode, and the button
 * sends TICKET_TABLE_SETUP. Otherwise a ShopListLoader fetches shops, the icon opens a
 * MenuPopupWindow, and the button sends TICKET_ROLEPRINT. Tapping the shop name opens
 * ShopsListActivity with request code 1, and a new code from it resets the form and reloads the
 * shop data. refreshExpend shows the cost from the counts and the current ticket mode.
 */
package com.cytanix.app.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.ticket.card.CardSelectActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TicketMainActivity extends CytanixActivity {

	ArrayList<CytanixMap> shopList;
	
	// 发送码模式
	private boolean sendMode = false;
	
	TextView shopNameTv;
	private EditText fishNumEdit;
	private EditText validityEdit;
	private ImageView freshSelectIv, saltSelectIv;
	private int selectType;
	
	// 当前选择的商家编号
	long shopCode;
	
	private String shopName;
	private long presetCode;
	
	// 人数、库存、金额乘数
	int peopleNum, stockNum, moneyAmount;
	// 有效期
	int validDays = 1;
	// 单人鱼数
	int fishCount = 10;
	
	// 给选择模式记录一个值，方便切换
	int selectedMode;
	int ticketMode;
	
	private MenuPopupWindow menuPopup;
	
	private ShopListLoader shopLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden on entry and resizes the layout when it opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_ticket_main);
		initTitleBar();
		initEditors();
		shopNameTv = (TextView) findViewById(R.id.title_tv);
		freshSelectIv = (ImageView) findViewById(R.id.fresh_select_iv);
		saltSelectIv = (ImageView) findViewById(R.id.salt_select_iv);
		findViewById(R.id.fresh_select_llyt).setOnClickListener(this);
		findViewById(R.id.salt_select_llyt).setOnClickListener(this);
		findViewById(R.id.add_card_iv).setOnClickListener(this);
		findViewById(R.id.create_qrcode_btn).setOnClickListener(this);
		shopNameTv.setOnClickListener(this);
		
		if (getIntent() != null) {
			sendMode = getIntent().getBooleanExtra("ticket_send", false);
			if (sendMode) {
				((Button) findViewById(R.id.create_qrcode_btn)).setText("赠 送");
			}
			// Send mode uses only the intent's shop and never builds a ShopListLoader, so
			// shopLoader stays null there.
			if (sendMode) {
				loadShopFromIntent();
			} else {
				loadShopList();
			}
		}
	}
	

	private void loadShopFromIntent() {
		shopCode = getIntent().getLongExtra("entityCode", 0);
		// A missing or zero entityCode leaves the screen without a shop, and a later submit stops
		// at the shop check.
		if (shopCode != 0) {
			shopName = getIntent().getStringExtra("name");
			presetCode = getIntent().getLongExtra("code", 0);
			// The name, account info and ticket class are all requested for the preset shop.
			CytanixApp.getInfoLoader().setName(shopNameTv, shopCode, 0f);
			requestShopInfo(shopCode);
			loadShopDetail();
			((ImageView) findViewById(R.id.app_common_bar_right_iv)).setImageResource(R.drawable.ic_menu_pop_qrcode_change_black);
		}
	}
	
	private void loadShopList() {
		shopLoader = new ShopListLoader(new ShopsLoadListener(this));
		// Mode 2 with bill 0; ShopsListActivity requests mode 3 instead.
		shopLoader.loadShops(2, 0);
	}
	
	@Override
	protected void onDestroy() {
		// Null in send mode, where no loader is created.
		if (shopLoader != null) {
			shopLoader.destroy();
		}
		super.onDestroy();
	}

	private void initEditors() {
		EditText peopleEdit = (EditText) findViewById(R.id.people_edit);
		peopleEdit.addTextChangedListener(new PeopleCountWatcher(this, peopleEdit, 3000));
		
		fishNumEdit = (EditText) findViewById(R.id.fishnum_edit);
		fishNumEdit.addTextChangedListener(new FishPerPersonWatcher(this, fishNumEdit, 100000));
		
		EditText stockEdit = (EditText) findViewById(R.id.stock_edit);
		stockEdit.addTextChangedListener(new StockPerPersonWatcher(this, stockEdit, 100));
		validityEdit = (EditText) findViewById(R.id.validity_edit);
		validityEdit.addTextChangedListener(new DaysLimitWatcher(this, validityEdit, 365));
		EditText moneyEdit = (EditText) findViewById(R.id.money_edit);
		moneyEdit.addTextChangedListener(new TicketCountWatcher(this, moneyEdit, 0));
	}

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.category_bill);
		ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setImageResource(R.drawable.ic_titlebar_more);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setOnClickListener(this);
		// Taps on the title text go to OpenScanResultListener, not to onClick.
		titleTv.setOnClickListener(new OpenScanResultListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == RESULT_OK && data != null) {
				long newShopCode = data.getLongExtra("code", 0);
				// Only a real change of shop resets the form; choosing the same shop or getting 0
				// changes nothing.
				if (newShopCode != 0 && newShopCode != shopCode) {
					shopCode = newShopCode;
					CytanixApp.getInfoLoader().setName(shopNameTv, shopCode, 0f);
					requestShopInfo(shopCode);
					resetForm();
					loadShopDetail();
					// The chosen code is saved under "ticket_shopCode" in the account preferences.
					AccountSPUtil.putLong("ticket_shopCode", shopCode);
				}
			}
		}
		// Request code 2 only refreshes the account info for the current shop, whatever the
		// result.
		if (requestCode == 2) {
			requestShopInfo(shopCode);
		}
	}
	
	private void resetForm() {
		ticketMode = selectedMode = 0;
		((EditText) findViewById(R.id.people_edit)).setText("");
		((EditText) findViewById(R.id.stock_edit)).setText("");
		((EditText) findViewById(R.id.fishnum_edit)).setText("");
		((EditText) findViewById(R.id.validity_edit)).setText("");
		((EditText) findViewById(R.id.money_edit)).setText("");
		// The fresh/salt choice is reset only when salt was chosen, and the cost text is refreshed
		// only in that case.
		if (selectType == 1) {
			selectType = 0;
			freshSelectIv.setImageResource(R.drawable.chb_photo_original_choose_checked);
			saltSelectIv.setImageResource(R.drawable.chb_photo_original_choose_normal);
			refreshExpend();
		}
	}
	
	final void refreshExpend() {
		TextView expendTv = (TextView) findViewById(R.id.expend_tv);
		TextView promptTv = (TextView) findViewById(R.id.prompt_tv);
		switch (ticketMode) {
		case 0:
			// Mode 0 costs twice people times the per-person count: 3 people × 10 gives 60g, of
			// which 30g is shown as shared.
			expendTv.setText(peopleNum*fishCount*2 + "g");
			promptTv.setText("其中用户分享到娱乐圈为" + peopleNum*fishCount + "g");
			break;
		case 1:
			// Mode 1 costs ten times the amount: 5 gives 50g, with 5g shown as shared. Any other
			// mode blanks both texts.
			expendTv.setText(moneyAmount * 10 + "g");
			promptTv.setText("其中用户分享到娱乐圈为" + moneyAmount + "g");
			break;
		default:
			expendTv.setText("");
			promptTv.setText("");
			break;
		}
	}
	
	final void requestShopInfo(long code) {
		CytanixMap request = new CytanixMap();
		// Key 5 carries the shop code; ServerTimeCallback handles the reply.
		request.put(5, code);
		submit(0, InsWeel.WEEL_GET_SHOPACCOUNT, request, new ServerTimeCallback(this));
	}
	
	final void loadShopDetail() {
		CytanixMap request = new CytanixMap();
		request.put(50, shopCode);
		submit(2, InsTicket.TICKET_GET_CLASS, request, new TicketTypeCallback(this));
	}
	
	private void submitTicket() {
		// The checks run in order and the first failure shows a toast and stops: shop, people
		// count, validity, then the amount for the mode.
		if (shopCode == 0) {
			toast("获取商家数据失败");
			return;
		}
		if (peopleNum < 1) {
			toast("设定人数不能低于1人");
			return;
		}
		// A typed "0" is refused by its text as well as through validDays.
		if (validDays < 1 || validityEdit.getText().toString().trim().equals("0")) {
			toast("鱼票有效期至少一天");
			return;
		}
		String shopname = shopNameTv.getText().toString();
		if (DataUtil.isEmpty(shopname)) {
			// Without a name, the code's digits are used, e.g. code 1234 gives "1234".
			shopname = "" + shopCode;
		}
		String groupName = shopname;
		// The group name keeps at most 8 characters of the shop name before the suffix, so a
		// 10-character name is cut to its first 8.
		if (groupName.length() > 8) {
			groupName = groupName.substring(0, 8);
		}
		groupName += "的群";
		String macstr = NetUtil.getMacAddrStrFromWifiInfo(mApplication);
		CytanixMap request = new CytanixMap();
		request.put(774, macstr);
		// Days are sent as minutes: 1 day gives 1440, and 365 days give 525600.
		request.put(705, validDays * 1440);
		request.put(368, shopCode);
		request.put(669, peopleNum);
		request.put(805, stockNum);
		request.put(2307, groupName);
		request.put(662, ticketMode);
		switch (ticketMode) {
		case 1:
			if (moneyAmount < 1) {
				toast("消费金额不能为0");
				return;
			}
			// Mode 1 sends the amount times 100, e.g. 5 becomes 500. Other modes send the
			// per-person count and selectType.
			request.put(698, moneyAmount * 100);
			break;
		default:
			if (fishCount < 1 || fishNumEdit.getText().toString().trim().equals("0")) {
				toast("赠送的鱼数不能低于1克");
				return;
			}
			request.put(698, fishCount);
			request.put(775, selectType);
			break;
		}
		// Sent only after every check passes; QrCodeCallback handles the reply.
		submit(2, InsTicket.TICKET_ROLEPRINT, request, new QrCodeCallback(this));
	}
	
	private void submitSendTicket() {
		if (shopCode == 0) {
			toast("获取商家数据失败");
			return;
		}
		if (peopleNum < 1) {
			toast("设定人数不能低于1人");
			return;
		}
		if (validDays < 1 || validityEdit.getText().toString().trim().equals("0")) {
			toast("鱼票有效期至少一天");
			return;
		}
		String shopname = shopNameTv.getText().toString();
		if (DataUtil.isEmpty(shopname)) {
			shopname = "" + shopCode;
		}
		String groupName = shopname;
		if (groupName.length() > 8) {
			groupName = groupName.substring(0, 8);
		}
		groupName += "的群";
		String macstr = NetUtil.getMacAddrStrFromWifiInfo(mApplication);

		CytanixMap request = new CytanixMap();
		// Unlike submitTicket, this uses the name from the intent, sends the shop code at key 50,
		// and adds 6 at key 739.
		request.put(256, shopName);
		request.put(50, shopCode);
		request.put(739, 6L);
		request.put(774, macstr);
		request.put(669, peopleNum);
		request.put(698, fishCount);
		request.put(805, stockNum);
		request.put(2307, groupName);
		request.put(705, validDays * 1440);
		request.put(662, ticketMode);
		
		switch (ticketMode) {
		case 1:
			if (moneyAmount < 1) {
				toast("消费金额不能为0");
				return;
			}
			// Key 698 is set again here for each mode, so the earlier per-person value stays only
			// in modes other than 1.
			request.put(698, moneyAmount * 100);
			break;
		default:
			if (fishCount < 1 || fishNumEdit.getText().toString().trim().equals("0")) {
				toast("赠送的鱼数不能低于1克");
				return;
			}
			request.put(698, fishCount);
			request.put(775, selectType);
			break;
		}

		// Sent through the engine loader with SendTicketCallback rather than through this
		// activity's submit.
		CytanixApp.getEngineLoader().submit(1, InsTicket.TICKET_TABLE_SETUP, request, new SendTicketCallback(this));
	}

	final void showLeftover(long leftover) {
		((TextView) findViewById(R.id.leftover_tv)).setText(leftover + "g");
	}
	
	private void showMenu(View view) {
		int[] mMenuIcon = new int[] { 
				R.drawable.ic_menu_pop_qrcode_black, R.drawable.ic_menu_pop_history_black,
		};
		int[] mMenuStr = new int[] { 
				R.string.ticket_menu01, R.string.ticket_menu02,
		};
		ArrayList<Integer> iconList = new ArrayList<Integer>();
		ArrayList<Integer> strList = new ArrayList<Integer>();
		
		// An extra first row for switching mode appears only when selectedMode is 1 or 4, and its
		// label depends on whether that mode is already active. That row moves every later row
		// down by one index, and TicketMenuClickListener receives that index as the position.
		switch (selectedMode) {
		case 1:
			iconList.add(R.drawable.ic_menu_pop_qrcode_change_black);
			if (ticketMode == selectedMode) {
				strList.add(R.string.ticket_normal_qr);
			} else {
				strList.add(R.string.ticket_normal_food_qr);
			}
			break;
			
		case 4:
			iconList.add(R.drawable.ic_menu_pop_qrcode_change_black);
			if (ticketMode == selectedMode) {
				strList.add(R.string.ticket_normal_qr);
			} else {
				strList.add(R.string.ticket_normal_clothes_qr);
			}
			break;
			
		default:
			break;
		}
		
		for (int i = 0; i < mMenuIcon.length; i++) {
			iconList.add(mMenuIcon[i]);
			strList.add(mMenuStr[i]);
		}
		
		iconList.add(R.drawable.ic_menu_pop_invitecode_black);
		strList.add(R.string.ticket_menu04);

		// Shop selection is offered only when more than one shop has been loaded.
		if (shopList != null && shopList.size() > 1) {
			iconList.add(R.drawable.ic_menu_pop_shopselect_black);
			strList.add(R.string.ticket_menu05);
		}

		// New lists are built on every call because setMenuItems empties them.
		if (menuPopup == null) {
			menuPopup = new MenuPopupWindow(this, new TicketMenuClickListener(this));
			menuPopup.setMenuItems(iconList, strList);
			menuPopup.showAnchoredTo(view);
		} else {
			// The icon works as a toggle: a showing menu is closed; otherwise the rows are rebuilt
			// for the current modes and the popup is shown.
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
			} else {
				// 菜单项每次都在刷新
				menuPopup.setMenuItems(iconList, strList);
				menuPopup.showAnchoredTo(view);
			}
		}
	}
	
	final void switchTicketType(int ticketMode) {
		// Mode 1 shows the money rows, 4 shows the clothes rows, and any other mode shows the fish
		// rows; each case hides the other groups.
		switch (ticketMode) {
		case 1:
			// The title icon is reset here only in send mode.
			if (sendMode) {
				((ImageView) findViewById(R.id.app_common_bar_right_iv)).setImageResource(R.drawable.ic_menu_pop_qrcode_change_black);
			}
			findViewById(R.id.money_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.money_divider).setVisibility(View.VISIBLE);
			findViewById(R.id.clothes_llyt).setVisibility(View.GONE);
			findViewById(R.id.clothes_divider).setVisibility(View.GONE);
			findViewById(R.id.fish_get_llyt).setVisibility(View.GONE);
			findViewById(R.id.fish_select_llyt).setVisibility(View.GONE);
			findViewById(R.id.fish_get_divider).setVisibility(View.GONE);
			break;
		case 4:
			findViewById(R.id.money_llyt).setVisibility(View.GONE);
			findViewById(R.id.money_divider).setVisibility(View.GONE);
			findViewById(R.id.clothes_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.clothes_divider).setVisibility(View.VISIBLE);
			findViewById(R.id.fish_get_llyt).setVisibility(View.GONE);
			findViewById(R.id.fish_select_llyt).setVisibility(View.GONE);
			findViewById(R.id.fish_get_divider).setVisibility(View.GONE);
			break;
		default:
			findViewById(R.id.money_llyt).setVisibility(View.GONE);
			findViewById(R.id.money_divider).setVisibility(View.GONE);
			findViewById(R.id.clothes_llyt).setVisibility(View.GONE);
			findViewById(R.id.clothes_divider).setVisibility(View.GONE);
			findViewById(R.id.fish_get_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.fish_select_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.fish_get_divider).setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Any nonzero mode switches back to 0; mode 0 switches to selectedMode, so it stays at 0 while
	 * selectedMode is 0.
	 */
	private void toggleMode(View view) {
		if (ticketMode != 0) {
			ticketMode = 0;
		} else {
			ticketMode = selectedMode;
		}
		switchTicketType(ticketMode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_tv:
		{
			Intent intent = new Intent(this, ShopsListActivity.class);
			// onActivityResult matches request code 1 to take the chosen shop.
			startActivityForResult(intent, 1);
		}
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			if (sendMode) {
				toggleMode(v);
			} else {
				showMenu(v);
			}
			break;
		case R.id.create_qrcode_btn:
			if (sendMode) {
				submitSendTicket();
			} else {
				submitTicket();
			}
			break;
		case R.id.add_card_iv:
		{
			Intent intent = new Intent(this, CardSelectActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.fresh_select_llyt:
			// A tap on the option already chosen does nothing; otherwise both icons swap and the
			// cost text is refreshed.
			if (selectType != 0) {
				selectType = 0;
				freshSelectIv.setImageResource(R.drawable.chb_photo_original_choose_checked);
				saltSelectIv.setImageResource(R.drawable.chb_photo_original_choose_normal);
				refreshExpend();
			}
			break;
		case R.id.salt_select_llyt:
			if (selectType != 1) {
				selectType = 1;
				saltSelectIv.setImageResource(R.drawable.chb_photo_original_choose_checked);
				freshSelectIv.setImageResource(R.drawable.chb_photo_original_choose_normal);
				refreshExpend();
			}
			break;
		default:
			break;
		}
	}
}
