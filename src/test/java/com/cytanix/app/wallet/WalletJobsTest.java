/*
 * Drives the wallet screens under Robolectric and checks what each user step leaves behind: the
 * requests recorded per engine command, the toast or dialog hint shown, and the next screen
 * started. Each test logs in, opens a screen through AppTests (or builds the intent a previous
 * screen would send) and clicks views. It then reads the recorded request maps by their numeric
 * keys. Helpers press the pay-password grid, locate the keyboard panel or topmost dialog a screen
 * shows, and draw on the gesture lock. Tests that need a paid reply turn EngineStandIn to paid
 * around one click and back right after. Amounts go in as cents (12345 shows as 123.45), and typed
 * yuan text is expected in requests multiplied by 100.
 */
package com.cytanix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.stand.EngineStandIn;
import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.MineFragment;
import com.cytanix.app.wallet.bank.WalletAddBankActivity;
import com.cytanix.app.wallet.bank.WalletBankCardListActivity;
import com.cytanix.app.wallet.bank.WalletBankNameListActivity;
import com.cytanix.app.wallet.bluetooth.BluetoothLeService;
import com.cytanix.app.wallet.certification.WalletCertificationActivity;
import com.cytanix.app.wallet.certification.WalletIdEgDetailActivity;
import com.cytanix.app.wallet.chargefish.WalletChargeFishActivity;
import com.cytanix.app.wallet.money.WalletChargeActivity;
import com.cytanix.app.wallet.money.WalletChargePwdActivity;
import com.cytanix.app.wallet.money.WalletMainActivityNew;
import com.cytanix.app.wallet.money.WalletMoneyActivityNew;
import com.cytanix.app.wallet.money.WalletWithdrawActivity;
import com.cytanix.app.wallet.safemanager.WalletForgetPwdActivity;
import com.cytanix.app.wallet.safemanager.WalletSafeManagerActivity;
import com.cytanix.app.wallet.safemanager.WalletSetGesturePwdActivity;
import com.cytanix.app.wallet.safemanager.WalletSetPwdActivity;
import com.cytanix.app.wallet.trade.WalletTradeListActivity;
import com.cytanix.app.wallet.trade.WalletTradeListDetailActivity;
import com.cytanix.app.wallet.transfer.WalletTransferActivity;
import com.cytanix.app.wallet.transfer.WalletTransferFriendActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The wallet jobs. The engine stand-in answers the wallet requests (engine
 * commands 4132–4153) unpaid (3072) unless a test sets it paid; payments stay unpaid here.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

	/**
	 * The toast most unpaid wallet replies are expected to produce; several tests assert it right
	 * after the request they trigger.
	 */
	private static final String UNREACHABLE = "支付系统暂时无法访问";

	/** Logs in; the screens the login opened are not followed. */
	private static void login() {
		// The started-activity queue is popped until empty, so a later getNextStartedActivity or
		// follow in the test sees only screens its own clicks open.
		Activity screen = AppTests.login();
		while (shadowOf(screen).getNextStartedActivity() != null) {
		}
	}

	/**
	 * An explicit intent on the application context; callers chain putExtra onto it for the
	 * screen's inputs.
	 */
	private static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** Presses the digits on a pay-password keyboard (keys 1–9, blank, 0, del). */
	private static void type(GridView keys, String digits) {
		// Each character becomes one key press, so a six-digit string presses six keys and lets
		// the screen submit on its own where it does.
		for (char c : digits.toCharArray()) {
			// Keys 1–9 sit at positions 0–8 (c - '1') and 0 at position 10, skipping the blank at
			// 9: "135790" clicks 0, 2, 4, 6, 8, 10. A fresh item view is built for each press, so
			// the click reaches the screen only through a listener the adapter sets on that view.
			keys.getAdapter().getView(c == '0' ? 10 : c - '1', null, keys).performClick();
		}
		// Queued main-thread work, such as the request sent after the last digit, runs before the
		// caller reads lastSent.
		AppTests.idle();
	}

	/** The keyboard panel a password screen adds to its window. */
	private static GridView windowKeyboard(Activity activity) {
		// The last match wins, so when a screen adds a second keyboard (the confirm entry) the
		// newest panel is returned.
		GridView last = null;
		// Every view added to this activity's window manager is searched, not the activity's own
		// layout, because the keyboard is a separate window.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
			View keys = view.findViewById(R.id.num_gv);
			// Views whose context is another activity are skipped, so a panel left by an earlier
			// screen in the same test is not picked up.
			if (keys != null && view.getContext() == activity) {
				last = (GridView) keys;
			}
		}
		// The test fails here rather than with a null pointer when no keyboard was added.
		assertNotNull("no keyboard shown", last);
		return last;
	}

	/** A view of the dialog showing last (loading dialogs come and go beside it). */
	private static View inDialog(int id) {
		// Dialogs are checked in the order they were shown, and only the last one still showing is
		// kept; loading dialogs already dismissed drop out.
		Dialog showing = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				showing = dialog;
			}
		}
		// If no dialog is showing, this assertion fails before findViewById can throw.
		assertNotNull(showing);
		return showing.findViewById(id);
	}

	/**
	 * Reads the hint line of the topmost showing dialog; tests compare it with the refusal text
	 * they expect.
	 */
	private static String hint() {
		return ((TextView) inDialog(R.id.dialog_hint_tv)).getText().toString();
	}

	/**
	 * The text of the newest toast, or null if none has been shown in the test.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Draws a gesture through the given dots (0–8, row by row) on the gesture lock. */
	private static void draw(View lock, int... dots) {
		// Integer division runs before the widening: a 700-wide lock gives unitW 100. Columns sit
		// at 1.5, 3.5 and 5.5 units and rows at 1, 3 and 5.
		float unitW = lock.getWidth() / 7, unitH = lock.getHeight() / 6;
		// One timestamp serves as both down time and event time for every event in the stroke.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < dots.length; i++) {
			// Dot 5 is column 2, row 1: with 100-pixel units, x = 100·5.5 + 0.5 = 550.5 and y =
			// 100·3 + 0.5 = 300.5.
			float x = unitW * (1.5f + (dots[i] % 3) * 2) + 0.5f, y = unitH * (1 + 2 * (dots[i] / 3)) + 0.5f;
			// The first dot starts the stroke with DOWN and every later dot extends it with MOVE.
			lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The stroke ends with an UP at (0, 0) after the last MOVE.
		lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		AppTests.idle();
	}

	@Test
	public void walletFromMeAfterTheGestureCheck() throws Exception {
		login();
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		MineFragment mine = main.getMineFragment();
		// The purse row must be visible for the click below to reach the wallet flow.
		View purse = mine.getView().findViewById(R.id.mine_main_purse_rlyt);
		assertEquals(View.VISIBLE, purse.getVisibility());
		purse.performClick();
		AppTests.idle();
		// The purse click sends command 4153; its key 739 is 0 here, while the gesture screen
		// later sends 2.
		assertEquals(0L, AppTests.lastSent(4153).getLong(739));
		assertEquals(2L, AppTests.lastSent(4153).getLong(-30432));
		assertEquals(UNREACHABLE, toast());
		// The unpaid reply stops the flow with a toast and starts no screen.
		assertNull(shadowOf(main).getNextStartedActivity());

		// A gesture password is set (5124 = 1): the gesture check screen comes first.
		CytanixMap gestureOn = new CytanixMap();
		gestureOn.put(5124, 1L);
		// The reply is passed to the gesture callback with the Me fragment as its owner, as the
		// engine would deliver it.
		AppTests.answer("com.cytanix.app.GesturePwdCallback", 4153, gestureOn, mine);
		Activity check = AppTests.follow(main);
		assertTrue(check instanceof WalletSetGesturePwdActivity);
		// opeare_type 10 is the same mode the gesture test below opens the screen with.
		assertEquals(10, check.getIntent().getIntExtra("opeare_type", 0));

		// Paid is switched on for this one click only. The started intent is read after switching
		// back, since the start was already queued.
		EngineStandIn.setPaid(true);
		purse.performClick();
		AppTests.idle();
		EngineStandIn.setPaid(false);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(WalletMainActivityNew.class.getName(), next.getComponent().getClassName());

		WalletMainActivityNew home = AppTests.open(WalletMainActivityNew.class, next);
		// Opening the wallet home sends 4132, which meets the unpaid reply.
		assertEquals(2L, AppTests.lastSent(4132).getLong(-30432));
		assertEquals(UNREACHABLE, toast());
		home.findViewById(R.id.money_llyt).performClick();
		// Without the wallet info, the money row refuses with a toast and opens nothing.
		assertEquals("钱包信息获取失败，无法进行更多操作", toast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void rechargeSendsCardAmountAndPasswordAndEndsUnpaid() {
		login();
		WalletMoneyActivityNew money = AppTests.open(WalletMoneyActivityNew.class,
				intent(WalletMoneyActivityNew.class).putExtra("wallet_money", 12345L));
		// 12345 cents shown with the fullwidth yuan sign: ¥123.45.
		assertEquals("\uffe5123.45", ((TextView) money.findViewById(R.id.mine_account_tv)).getText().toString());
		money.findViewById(R.id.recharge_btn).performClick();
		WalletChargeActivity charge = (WalletChargeActivity) AppTests.follow(money);
		// The charge screen's first request, 4147 with -30432 = 4, matches what the card list
		// screen sends at open.
		assertEquals(4L, AppTests.lastSent(4147).getLong(-30432));
		assertEquals(UNREACHABLE, toast());

		// The password step, as the charge screen opens it once a card and an amount are in.
		WalletChargePwdActivity pwd = AppTests.open(WalletChargePwdActivity.class, new Intent(charge, WalletChargePwdActivity.class)
				.putExtra("wallet_money", 50).putExtra("wallet_bank_code", "6222020200001234")
				.putExtra("wallet_bank_name", "工商银行(1234)").putExtra("wallet_bank_name2", "工商银行"));
		// The six digits submit the recharge with no further click.
		type(windowKeyboard(pwd), "135790");
		CytanixMap recharge = AppTests.lastSent(4139);
		assertEquals("135790", recharge.getString(5137));
		assertEquals("6222020200001234", recharge.getString(5153));
		assertEquals("工商银行", recharge.getString(5161));
		// The int extra 50 reaches the request as 5000, i.e. multiplied by 100; wallet_bank_name2
		// is the name sent under 5161.
		assertEquals(5000L, recharge.getLong(5203));
		assertEquals(UNREACHABLE, toast());
		// On the unpaid reply, the password screen finishes and opens nothing further.
		assertTrue(pwd.isFinishing());
		assertNull(shadowOf(pwd).getNextStartedActivity());
	}

	@Test
	public void withdrawRefusesWithoutACard() {
		login();
		WalletWithdrawActivity withdraw = AppTests.open(WalletWithdrawActivity.class,
				intent(WalletWithdrawActivity.class).putExtra("wallet_money", 12345L));
		// Withdraw-all copies the whole balance: 12345 cents fill in as "123.45".
		withdraw.findViewById(R.id.widthdraw_all_tv).performClick();
		assertEquals("123.45", ((EditText) withdraw.findViewById(R.id.input_et)).getText().toString());
		withdraw.findViewById(R.id.next_btn).performClick();
		// The next step is refused with a card-selection toast because no card list was answered.
		assertEquals("请选择银行卡", toast());
		assertNull(shadowOf(withdraw).getNextStartedActivity());
	}

	/** The card list as the server answers it: one savings card. */
	private static CytanixMap oneCard() {
		// One card keeps the same number (5153) and bank name (5161) keys that the recharge
		// request uses.
		CytanixMap card = new CytanixMap();
		card.put(5153, "6222020200001234");
		card.put(5161, "工商银行");
		ArrayList<CytanixMap> cards = new ArrayList<CytanixMap>();
		cards.add(card);
		CytanixMap reply = new CytanixMap();
		// The card list is carried under 5152 in the reply map.
		reply.putList_CytanixMap(5152, cards);
		return reply;
	}

	/**
	 * Shared setup for withdraw tests: it logs in and opens withdraw with 12345 cents. It answers
	 * the card list so a card is chosen before Next is pressed.
	 */
	private static WalletWithdrawActivity withdrawWithACard() throws Exception {
		login();
		WalletWithdrawActivity withdraw = AppTests.open(WalletWithdrawActivity.class,
				intent(WalletWithdrawActivity.class).putExtra("wallet_money", 12345L));
		AppTests.answer("com.cytanix.app.wallet.money.WalletWithdrawCallback", 4147, oneCard(), withdraw);
		return withdraw;
	}

	@Test
	public void withdrawOfALoneDotIsRefused() throws Exception {
		WalletWithdrawActivity withdraw = withdrawWithACard();
		((EditText) withdraw.findViewById(R.id.input_et)).setText(".");
		withdraw.findViewById(R.id.next_btn).performClick();
		assertEquals("请输入提现金额", toast());
		assertNull(shadowOf(withdraw).getNextStartedActivity());
	}

	@Test
	public void withdrawSendsTheTypedAmountToTheCent() throws Exception {
		WalletWithdrawActivity withdraw = withdrawWithACard();
		((EditText) withdraw.findViewById(R.id.input_et)).setText("2.10");
		withdraw.findViewById(R.id.next_btn).performClick();
		WalletChargePwdActivity pwd = (WalletChargePwdActivity) AppTests.follow(withdraw);
		type(windowKeyboard(pwd), "135790");
		// "2.10" yuan arrives under 5203 of command 4140 as exactly 210 cents.
		assertEquals(210L, AppTests.lastSent(4140).getLong(5203));
	}

	@Test
	public void rechargeWithTooLittleOnTheCardOffersANewCard() throws Exception {
		login();
		WalletChargePwdActivity pwd = AppTests.open(WalletChargePwdActivity.class, intent(WalletChargePwdActivity.class)
				.putExtra("wallet_money", 50).putExtra("wallet_bank_code", "6222020200001234"));
		CytanixMap reply = new CytanixMap();
		// Result code 2212 under 5120 is what this test pairs with the card-balance refusal hint.
		reply.put(5120, 2212L);
		AppTests.answer("com.cytanix.app.wallet.money.ChargeResultCallback", 4139, reply, pwd);
		assertEquals("银行卡可用余额不足，请核实后再试", hint());
		// The password screen stays open while the dialog offers the next step.
		assertFalse(pwd.isFinishing());
		// Confirming the dialog leads to adding a card.
		inDialog(R.id.dialog_ok_btn).performClick();
		assertTrue(AppTests.follow(pwd) instanceof WalletAddBankActivity);
	}

	@Test
	public void buyingFishCoinsOrdersTheTypedAmountAndEndsUnpaid() {
		login();
		// The wallet home stores this flag from its reply when a payment password is set.
		SettingSPUtil.putBoolean("wallet_pwd_set", true);
		WalletChargeFishActivity fish = AppTests.open(WalletChargeFishActivity.class,
				intent(WalletChargeFishActivity.class).putExtra("wallet_money", 10000L));
		((EditText) fish.findViewById(R.id.input_et)).setText("10");
		assertEquals("1000g", ((TextView) fish.findViewById(R.id.fish_tv)).getText().toString());
		EngineStandIn.setPaid(true); // the card list answers (no cards)
		fish.findViewById(R.id.next_btn).performClick();
		AppTests.idle();
		EngineStandIn.setPaid(false);
		// Tapping the password row in the dialog reveals the keyboard inside that dialog, so the
		// grid comes from inDialog, not from the window.
		inDialog(R.id.pwdshow_llyt).performClick();
		type((GridView) inDialog(R.id.num_gv), "112233");
		CytanixMap order = AppTests.lastSent(4151);
		// The order (4151) carries 236 under key 10, the account code under 51 and the typed
		// amount under 669.
		assertEquals(236L, order.getLong(10));
		assertEquals(fish.mApplication.getAccountCode(), order.getLong(51));
		assertEquals(10L, order.getLong(669));
		// The unpaid order ends with a recharge-failed toast and no next screen.
		assertEquals("充值失败,请稍后再操作", toast());
		assertNull(shadowOf(fish).getNextStartedActivity());
	}

	@Test
	public void withoutAPaymentPasswordBuyingLeadsToSettingOne() {
		login();
		WalletChargeFishActivity fish = AppTests.open(WalletChargeFishActivity.class,
				intent(WalletChargeFishActivity.class).putExtra("wallet_money", 10000L));
		((EditText) fish.findViewById(R.id.input_et)).setText("10");
		// No wallet_pwd_set flag is stored in this test, so Next sends the user to set a password
		// first.
		fish.findViewById(R.id.next_btn).performClick();
		assertTrue(AppTests.follow(fish) instanceof WalletSetPwdActivity);
		// The card list (4147) is never requested on this path.
		assertTrue(AppTests.sent(4147).isEmpty());
	}

	@Test
	public void transferSendsFriendAmountAndNoteAndEndsUnpaid() {
		login();
		WalletTransferFriendActivity friends = AppTests.open(WalletTransferFriendActivity.class,
				intent(WalletTransferFriendActivity.class).putExtra("opeare_type", 4).putExtra("wallet_money", 10000L));
		// The transfer friend list asks 3841 with 739 = 3; the farm's friend picker asks with 2.
		assertEquals(3L, AppTests.lastSent(3841).getLong(739));

		SettingSPUtil.putBoolean("wallet_pwd_set", true);
		// The friend's wallet map is passed the way the friend screen would pass it.
		WalletTransferActivity transfer = AppTests.open(WalletTransferActivity.class, new Intent(friends, WalletTransferActivity.class)
				.putExtra("wallet_value", friendWallet()));
		((EditText) transfer.findViewById(R.id.input_et)).setText("12.5");
		((EditText) transfer.findViewById(R.id.desc_et)).setText("午饭");
		transfer.findViewById(R.id.next_btn).performClick();
		inDialog(R.id.pwdshow_llyt).performClick();
		type((GridView) inDialog(R.id.num_gv), "246810");
		CytanixMap sent = AppTests.lastSent(4141);
		// The friend code from key 48 of the wallet map goes out under 5147. "12.5" becomes 1250
		// cents under 5203, and the password and note go out under 5137 and 5204.
		assertEquals(5550001L, sent.getLong(5147));
		assertEquals(1250L, sent.getLong(5203));
		assertEquals("246810", sent.getString(5137));
		assertEquals("午饭", sent.getString(5204));
		// The transfer path shows its own unreachable wording, different from UNREACHABLE.
		assertEquals("支付系统无法访问,请稍后再操作", toast());
		assertNull(shadowOf(transfer).getNextStartedActivity());
	}

	/** The friend's wallet as FriendWalletCallback hands it on: opened, real-named, own balance 100.00. */
	private static CytanixMap friendWallet() {
		// 5145 = 10000 is the balance in cents, shown as 100.0 in the refusal hint of the test
		// below.
		CytanixMap wallet = new CytanixMap();
		wallet.put(5122, 1L);
		wallet.put(5176, 1L);
		wallet.put(48, 5550001L);
		wallet.put(5145, 10000L);
		wallet.put(5136, "acct-1");
		return wallet;
	}

	@Test
	public void transferAboveTheBalanceIsRefused() {
		login();
		SettingSPUtil.putBoolean("wallet_pwd_set", true);
		WalletTransferActivity transfer = AppTests.open(WalletTransferActivity.class,
				intent(WalletTransferActivity.class).putExtra("wallet_value", friendWallet()));
		((EditText) transfer.findViewById(R.id.input_et)).setText("100.01");
		transfer.findViewById(R.id.next_btn).performClick();
		// The remaining balance prints as 10000 / 100 in double form, "100.0".
		assertEquals("您零钱(剩余100.0)余额不足", hint());
		// Refused before the password dialog, so no transfer request goes out.
		assertTrue(AppTests.sent(4141).isEmpty());
	}

	@Test
	public void transferRefusesALoneDotAndSendsTheAmountToTheCent() {
		login();
		SettingSPUtil.putBoolean("wallet_pwd_set", true);
		WalletTransferActivity transfer = AppTests.open(WalletTransferActivity.class,
				intent(WalletTransferActivity.class).putExtra("wallet_value", friendWallet()));
		EditText amount = (EditText) transfer.findViewById(R.id.input_et);
		amount.setText(".");
		transfer.findViewById(R.id.next_btn).performClick();
		// The same screen is reused after the refusal; the second amount must still pass.
		assertEquals("请输入转账金额", toast());
		amount.setText("2.10");
		transfer.findViewById(R.id.next_btn).performClick();
		inDialog(R.id.pwdshow_llyt).performClick();
		type((GridView) inDialog(R.id.num_gv), "246810");
		// "2.10" again arrives as exactly 210 cents.
		assertEquals(210L, AppTests.lastSent(4141).getLong(5203));
	}

	@Test
	public void bindingACardSendsTheCardWithThePasswordAndEndsUnpaid() {
		login();
		WalletBankCardListActivity cards = AppTests.open(WalletBankCardListActivity.class);
		// Opening the card list sends 4147 with -30432 = 4 and meets the unpaid reply.
		assertEquals(4L, AppTests.lastSent(4147).getLong(-30432));
		assertEquals(UNREACHABLE, toast());

		// The password step, as the add-card screen opens it with the typed card.
		CytanixMap sms = new CytanixMap();
		// The SMS step's result: 5140 and 5141, of which 5141 is sent on as the code.
		sms.put(5140, "token-1");
		sms.put(5141, "654321");
		CytanixMap card = new CytanixMap();
		card.put(5153, "6222020200001234");
		card.put(5160, "13800001111");
		// opeare_type 6 puts the password screen in card-binding mode, with the SMS result and the
		// card as its two map extras.
		WalletSetPwdActivity pwd = AppTests.open(WalletSetPwdActivity.class, new Intent(cards, WalletSetPwdActivity.class)
				.putExtra("opeare_type", 6).putExtra("wallet_value", sms).putExtra("wallet_value2", card));
		// The first entry and the confirm entry; the keyboard is looked up again because the
		// screen may add a fresh panel for the confirm step.
		type(windowKeyboard(pwd), "102938");
		type(windowKeyboard(pwd), "102938");
		pwd.findViewById(R.id.next_btn).performClick();
		AppTests.idle();
		CytanixMap bind = AppTests.lastSent(4137);
		assertEquals("102938", bind.getString(5137));
		assertEquals("654321", bind.getString(5141));
		// The card travels nested under 5152 of the bind request, beside the password (5137) and
		// the SMS code (5141).
		assertEquals("6222020200001234", bind.getCytanixMap(5152).getString(5153));
		assertEquals(UNREACHABLE, toast());
	}

	@Test
	public void addingACardIsRefusedUntilCertifiedAndComplete() {
		login();
		WalletBankCardListActivity cards = AppTests.open(WalletBankCardListActivity.class);
		cards.findViewById(R.id.add_btn).performClick();
		// Adding a card before real-name certification shows the not-certified hint and opens
		// nothing.
		assertEquals(cards.getString(R.string.wallet_norealname_dialog_hint), hint());
		assertNull(shadowOf(cards).getNextStartedActivity());

		WalletAddBankActivity add = AppTests.open(WalletAddBankActivity.class);
		add.findViewById(R.id.getcode_tv).performClick();
		// The add-card screen's code request (4136) carries "99" under 5139; the
		// forgotten-password screen sends "31".
		assertEquals("99", AppTests.lastSent(4136).getString(5139));
		add.findViewById(R.id.check_tv).performClick();
		add.findViewById(R.id.next_btn).performClick();
		// Each refusal below is checked in order, and each needs the previous gap filled: card
		// number, then holder details.
		assertEquals("请输入银行卡号", toast());
		((EditText) add.findViewById(R.id.bank_et)).setText("6222020200001234");
		add.findViewById(R.id.next_btn).performClick();
		assertEquals("持卡人信息错误", toast());
		add.findViewById(R.id.card_address_tv).performClick();
		// The card address can only be picked after the card type.
		assertEquals("请先完成卡类型选择", toast());
		assertNull(shadowOf(add).getNextStartedActivity());

		add.findViewById(R.id.card_type_tv).performClick();
		assertTrue(AppTests.follow(add) instanceof WalletBankNameListActivity);
		// Picking the card type opens the bank list and sends 4144 exactly once.
		assertEquals(1, AppTests.sent(4144).size());
	}

	@Test
	public void cardAddedAfterAnEmptyListIsShown() throws Exception {
		login();
		WalletBankCardListActivity cards = AppTests.open(WalletBankCardListActivity.class);
		// Before any reply the empty-list panel is visible.
		assertEquals(View.VISIBLE, cards.findViewById(R.id.no_bank_llyt).getVisibility());
		// The refresh callback receives the one-card reply and swaps the empty panel for the list.
		AppTests.answer("com.cytanix.app.wallet.bank.BankCardRefreshCallback", 4147, oneCard(), cards);
		assertEquals(View.GONE, cards.findViewById(R.id.no_bank_llyt).getVisibility());
		ListView list = (ListView) cards.findViewById(R.id.buscard_manage_lv);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void certificationUploadsThePhotosAndEndsUnpaid() throws IOException {
		login();
		WalletCertificationActivity cert = AppTests.open(WalletCertificationActivity.class);
		cert.findViewById(R.id.app_common_bar_right_tv).performClick();
		// Submitting with no photos is refused first.
		assertEquals("请完善证件照", toast());

		cert.findViewById(R.id.eg1_iv).performClick();
		// The first example image opens its detail screen.
		assertTrue(AppTests.follow(cert) instanceof WalletIdEgDetailActivity);

		pickPhotos(cert);
		((EditText) cert.findViewById(R.id.name_et)).setText("李四");
		cert.findViewById(R.id.app_common_bar_right_tv).performClick();
		// With photos and a name but no ID number, the ID number is the next check.
		assertEquals("证件号不能为空", toast());
		((EditText) cert.findViewById(R.id.id_num_et)).setText("440301199001011234");
		// Each date field opens a bottom popup, and confirming takes the popup's preselected date.
		for (int id : new int[] { R.id.start_tv, R.id.end_tv }) {
			cert.findViewById(id).performClick();
			PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			dates.getContentView().findViewById(R.id.popwin_bottom_roll_ok).performClick();
		}
		((EditText) cert.findViewById(R.id.communication_et)).setText("海滨路 8 号");
		cert.findViewById(R.id.app_common_bar_right_tv).performClick();
		AppTests.idle();
		// Unpaid, only the first photo upload (4148) goes out, with 5178 = "1" and the image bytes
		// under 5180.
		CytanixMap upload = AppTests.lastSent(4148);
		assertEquals("1", upload.getString(5178));
		assertTrue(upload.getByteArray(5180).length > 0);
		assertEquals(UNREACHABLE, toast());
		// The details request (4143) is never sent after a failed upload.
		assertTrue(AppTests.sent(4143).isEmpty());
	}

	// Paid, the three photos go up in turn, each under the file type (5179) of its own slot, then the details.
	@Test
	public void certificationSendsEachPhotoUnderItsOwnType() throws IOException {
		login();
		WalletCertificationActivity cert = AppTests.open(WalletCertificationActivity.class);
		pickPhotos(cert);
		// Every required text field gets the same string, which is enough to pass the screen's
		// checks.
		for (int id : new int[] { R.id.name_et, R.id.id_num_et, R.id.start_tv, R.id.end_tv, R.id.communication_et }) {
			((TextView) cert.findViewById(id)).setText("20150101");
		}
		EngineStandIn.setPaid(true);
		cert.findViewById(R.id.app_common_bar_right_tv).performClick();
		// idleAll keeps running work until all three uploads and the details request have gone
		// out.
		AppTests.idleAll();
		EngineStandIn.setPaid(false);
		ArrayList<CytanixMap> uploads = AppTests.sent(4148);
		// The slots upload in front, back, hand-held order, each with its own type text under
		// 5179.
		assertEquals("身份证正面", uploads.get(0).getString(5179));
		assertEquals("身份证反面", uploads.get(1).getString(5179));
		assertEquals("手持身份证", uploads.get(2).getString(5179));
		assertEquals(1, AppTests.sent(4143).size());
	}

	/** Picks the same photo for the front, back and hand-held slots, as the album hands it back. */
	private static void pickPhotos(WalletCertificationActivity cert) throws IOException {
		// One temp image serves all three slots.
		String photo = photoFile();
		for (int id : new int[] { R.id.id1_iv, R.id.id2_iv, R.id.id3_iv }) {
			cert.findViewById(id).performClick();
			// Each slot click starts the album; that started intent is answered as the album's
			// result.
			Intent album = shadowOf(cert).getNextStartedActivity();
			ArrayList<AlbumLabels> picked = new ArrayList<AlbumLabels>();
			AlbumLabels label = new AlbumLabels();
			label.path = photo;
			picked.add(label);
			// The picked list travels under photo_album_choose_result, with each label's path
			// pointing to the file.
			shadowOf(cert).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo_album_choose_result", picked));
		}
	}

	private static String photoFile() throws IOException {
		// The file is removed when the JVM exits.
		File file = File.createTempFile("idphoto", ".png");
		file.deleteOnExit();
		// A 40×30 PNG at full quality yields a non-empty file, so upload bytes can be checked as
		// longer than zero.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	@Test
	public void paymentPasswordIsSetOnlyWhenBothEntriesMatch() {
		login();
		WalletSetPwdActivity pwd = AppTests.open(WalletSetPwdActivity.class);
		type(windowKeyboard(pwd), "112233");
		// The second entry differs in its last digit, so the confirm check must refuse it.
		type(windowKeyboard(pwd), "112234");
		pwd.findViewById(R.id.next_btn).performClick();
		assertEquals("两次输入的密码不一致", hint());
		// No set-password request (4134) is sent on a mismatch.
		assertTrue(AppTests.sent(4134).isEmpty());

		// A new screen instance starts the matching attempt from scratch.
		pwd = AppTests.open(WalletSetPwdActivity.class);
		type(windowKeyboard(pwd), "112233");
		type(windowKeyboard(pwd), "112233");
		pwd.findViewById(R.id.next_btn).performClick();
		AppTests.idle();
		// The set-password request carries the password under 5138, not 5137 as the pay requests
		// do.
		assertEquals("112233", AppTests.lastSent(4134).getString(5138));
		assertEquals(UNREACHABLE, toast());
		assertTrue(pwd.isFinishing());
	}

	@Test
	public void gestureCheckSendsTheGestureAndAShortOneIsRefused() {
		login();
		Intent enter = intent(WalletSetGesturePwdActivity.class).putExtra("opeare_type", 10);
		WalletSetGesturePwdActivity gesture = AppTests.open(WalletSetGesturePwdActivity.class, enter);
		// Two dots, below the four-dot minimum the hint names.
		draw(gesture.findViewById(R.id.pwd_glv), 0, 1);
		assertEquals(gesture.getString(R.string.wallet_safe_set_gesture_limit, "4"),
				((TextView) gesture.findViewById(R.id.pwd_tv)).getText().toString());
		// A short gesture sends no check request.
		assertTrue(AppTests.sent(4153).isEmpty());

		gesture = AppTests.open(WalletSetGesturePwdActivity.class, enter);
		// Dots 0, 1, 2, 5 run along the top row and then down to the middle right.
		draw(gesture.findViewById(R.id.pwd_glv), 0, 1, 2, 5);
		CytanixMap check = AppTests.lastSent(4153);
		assertEquals(2L, check.getLong(739));
		// The gesture goes out as its dot indexes in order, "0125", with 739 = 2 on command 4153.
		assertEquals("0125", check.getString(5137));
		assertEquals(UNREACHABLE, toast());
		// After the unpaid reply the gesture screen finishes.
		assertTrue(gesture.isFinishing());
	}

	@Test
	public void forgottenPasswordNeedsTheSmsCodeFirst() {
		login();
		WalletSafeManagerActivity safe = AppTests.open(WalletSafeManagerActivity.class);
		// The safety screen sends 4153 with 739 = 0 at open, as the purse click does.
		assertEquals(0L, AppTests.lastSent(4153).getLong(739));
		assertEquals(UNREACHABLE, toast());
		safe.findViewById(R.id.forget_llyt).performClick();
		WalletForgetPwdActivity forget = (WalletForgetPwdActivity) AppTests.follow(safe);
		((EditText) forget.findViewById(R.id.code_et)).setText("1234");
		forget.findViewById(R.id.next_btn).performClick();
		// A typed code is refused until a code has been requested.
		assertEquals("请先获取验证码", toast());
		forget.findViewById(R.id.getcode_tv).performClick();
		AppTests.idle();
		// The code request (4136) carries "31" under 5139 on this screen.
		assertEquals("31", AppTests.lastSent(4136).getString(5139));
		assertEquals("支付系统无法访问,请稍后再操作", toast());
		assertNull(shadowOf(forget).getNextStartedActivity());
	}

	@Test
	public void tradeRecordsAndDetailAskTheServerAndEndUnpaid() {
		login();
		WalletTradeListActivity trades = AppTests.open(WalletTradeListActivity.class);
		CytanixMap list = AppTests.lastSent(4149);
		// The trade list asks with 30 under 5214 and 0 under 5215, and a start time under 5208 at
		// midnight on the first of January.
		assertEquals(30L, list.getLong(5214));
		assertEquals(0L, list.getLong(5215));
		assertTrue(list.getString(5208).endsWith("-01-01 00:00:00"));
		assertEquals(UNREACHABLE, toast());

		CytanixMap row = new CytanixMap();
		row.put(5201, "T20240101001");
		AppTests.open(WalletTradeListDetailActivity.class, new Intent(trades, WalletTradeListDetailActivity.class).putExtra("wallet_value", row));
		// The detail screen asks 4150 for the trade number from the row it was given.
		assertEquals("T20240101001", AppTests.lastSent(4150).getString(5201));
	}

	@Test
	public void busCardScanListsTheReaderAndItsServiceConnectsToNothing() {
		login();
		WalletMainActivityNew home = AppTests.open(WalletMainActivityNew.class);
		home.findViewById(R.id.buscard_llyt).performClick();
		WalletBlueToothcardActivity scan = (WalletBlueToothcardActivity) AppTests.follow(home);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:44:55");
		// Each scan callback the screen registered is fed one result: the reader at -40 dBm with
		// an empty advertisement.
		for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
			callback.onLeScan(reader, -40, new byte[0]);
		}
		AppTests.idle();
		ListView devices = (ListView) scan.findViewById(R.id.bluetooth_device_lv);
		// The reader appears as the single list entry.
		assertEquals(1, devices.getAdapter().getCount());

		// The real service is created and its binder registered, so the card list screen's
		// bindService connects to it.
		BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(scan, BluetoothLeService.class), service.onBind(null));
		// Tapping the reader opens the card list with its address and stops the scan.
		devices.performItemClick(null, 0, 0);
		WalletBlueToothAllCardListActivity cards = (WalletBlueToothAllCardListActivity) AppTests.follow(scan);
		assertEquals("00:11:22:33:44:55", cards.deviceAddress);
		// Stopping the scan leaves no scan callback registered.
		assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
		assertNotNull(cards.bluetoothService);
		// The reader stand-in connects to nothing and shows no services, so no card is read.
		cards.sendBroadcast(new Intent("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"));
		AppTests.idle();
		assertFalse(cards.readable);
		assertEquals(0, ((ListView) cards.findViewById(R.id.buscard_manage_lv)).getAdapter().getCount());
	}

	@Test
	public void scanThatFindsNoReaderSaysSo() {
		login();
		WalletBlueToothcardActivity scan = AppTests.open(WalletBlueToothcardActivity.class);
		// Ten seconds of main-looper time pass with no scan result.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
		assertEquals("没有扫描到相关设备", toast());
		// The timeout both tells the user and marks the scan stopped.
		assertFalse(scan.scanning);
	}
}
