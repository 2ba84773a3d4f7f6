/*
 * Drives the gift screens under Robolectric the way a user would: each test logs in, opens a
 * screen, clicks real views and follows the started activity. Requests the screens sent are then
 * read back from AppTests and their keys checked, so the checks go through the outgoing engine
 * traffic rather than screen internals. Server replies are either absent, which leaves lists
 * empty, or fed straight into a callback. The helpers locate requests, build a one-item gift list,
 * find the top dialog and run queued work on worker and main loopers.
 */
package com.cytanix.app.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.HandlerThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.gift.address.GiftAddressEditActivity;
import com.cytanix.app.gift.address.GiftAddressListActivity;
import com.cytanix.app.gift.order.GiftCollectionListActivity;
import com.cytanix.app.gift.order.GiftMineListActivity;
import com.cytanix.app.gift.order.GiftOrderListActivity;
import com.cytanix.app.mall.CytanixMallActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The gift jobs, each run the way the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest {

	/** Gift requests all go to engine command 4614; the router names the kind in key 704. */
	private static CytanixMap giftRequest(long mode) {
		// Every matching request overwrites the previous one, so the last request of that mode
		// wins; null means none was sent, which the assertNull checks rely on.
		CytanixMap found = null;
		for (CytanixMap map : AppTests.sent(4614)) {
			if (map.getLong(704) == mode) {
				found = map;
			}
		}
		return found;
	}

	/** A gift of the logged-in user, growing (state 0), as the gift lists hold it. */
	private static ArrayList<CytanixMap> ownGift(long account, long state) {
		// Key 5 holds the owner's account; passing an account other than the logged-in one makes
		// the detail screen treat the gift as a friend's.
		CytanixMap gift = new CytanixMap();
		gift.put(5, account);
		gift.put(48, 7001L);
		gift.put(682, state);
		gift.put(693, 2L);
		gift.put(25, 1L);
		// Keys 17 and 669 are set to 100 and 20; the feed-cap test expects 80, their difference.
		gift.put(17, 100L);
		gift.put(669, 20L);
		ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
		items.add(gift);
		return items;
	}

	private static GiftDetailActivity openOwnGift(long state) {
		// Logging in must come before opening, since the detail screen compares the gift's key 5
		// with the logged-in account code.
		AppTests.login();
		GiftMainActivity home = AppTests.open(GiftMainActivity.class);
		GiftDetailActivity.start(home, ownGift(home.mApplication.getAccountCode(), state), 7001L);
		// start only fires an intent from home; follow turns that intent into the detail activity.
		return (GiftDetailActivity) AppTests.follow(home);
	}

	/** Lets the named worker thread finish its queue, then runs what it posted to the main thread. */
	private static void idleWorker(String name) {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Threads not yet started have no looper, so they are skipped rather than shadowed.
			if (thread instanceof HandlerThread && name.equals(thread.getName()) && ((HandlerThread) thread).getLooper() != null) {
				shadowOf(((HandlerThread) thread).getLooper()).idle();
			}
		}
		// The main looper is idled after the worker, so results the worker posted to the main
		// thread also run.
		AppTests.idle();
	}

	/** A view of the dialog showing last (loading dialogs come and go beside it). */
	private static View inDialog(int id) {
		Dialog showing = null;
		// Dialogs are scanned in shown order and the last one still showing is kept, so dismissed
		// loading dialogs are passed over.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				showing = dialog;
			}
		}
		// Fails the test at once if no dialog is up, instead of letting findViewById run on null.
		assertNotNull(showing);
		return showing.findViewById(id);
	}

	@Test
	public void giftHomeFromMeLoadsGiftsAndOpensTheShop() {
		AppTests.login();
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		// The gift entry sits in the "mine" fragment of the main screen, so clicking it starts the
		// gift home page.
		main.getMineFragment().getView().findViewById(R.id.mine_main_gift_rlyt).performClick();
		GiftMainActivity home = (GiftMainActivity) AppTests.follow(main);
		// The mode 6 list request carries the account code in key 5.
		assertEquals(home.mApplication.getAccountCode(), giftRequest(6).getLong(5));
		assertNotNull(giftRequest(5));
		assertEquals(View.VISIBLE, home.findViewById(R.id.gift_main_llyt).getVisibility());

		home.findViewById(R.id.gift_main_adopt_btn).performClick();
		Activity shop = AppTests.follow(home);
		assertTrue(shop instanceof CytanixMallActivity);
		// The shop is opened through command 280 with "gift" in key 281.
		assertEquals("gift", AppTests.lastSent(280).getString(281));
	}

	@Test
	public void myGiftsCollectionAndOrdersFromTheAccountPage() {
		AppTests.login();
		GiftMainActivity home = AppTests.open(GiftMainActivity.class);
		home.findViewById(R.id.app_common_bar_right_two_iv).performClick();
		GiftBankActivity bank = (GiftBankActivity) AppTests.follow(home);
		assertNotNull(giftRequest(13));
		assertNotNull(giftRequest(19));

		bank.findViewById(R.id.gift_bank_growing_llyt).performClick();
		Activity mine = AppTests.follow(bank);
		assertTrue(mine instanceof GiftMineListActivity);
		// No server reply is given, so the list shows its empty view.
		assertEquals(View.VISIBLE, mine.findViewById(R.id.gift_common_list_none_llyt).getVisibility());

		bank.findViewById(R.id.gift_bank_mycollection_rlyt).performClick();
		assertTrue(AppTests.follow(bank) instanceof GiftCollectionListActivity);

		bank.findViewById(R.id.gift_bank_receipt).performClick();
		Activity orders = AppTests.follow(bank);
		assertTrue(orders instanceof GiftOrderListActivity);
		assertEquals("我的订单", ((TextView) orders.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
	}

	@Test
	public void feedingOwnGiftSendsTheTypedGrams() {
		GiftDetailActivity detail = openOwnGift(0);
		assertEquals(7001L, giftRequest(6).getLong(48));
		View feed = detail.findViewById(R.id.detail_btn_feed);
		assertEquals(View.VISIBLE, feed.getVisibility());
		// The entered grams are typed into the dialog's edit field before OK is pressed.
		feed.performClick();
		((EditText) inDialog(R.id.dialog_gift_edit_et)).setText("30");
		inDialog(R.id.dialog_gift_ok_btn).performClick();
		// Idling the main looper lets work posted after the click send the request.
		AppTests.idle();
		CytanixMap fed = giftRequest(1);
		assertEquals(7001L, fed.getLong(48));
		assertEquals(30L, fed.getLong(698));

		detail.findViewById(R.id.detail_btn_record).performClick();
		assertTrue(AppTests.follow(detail) instanceof com.cytanix.app.gift.wish.GiftRecordListActivity);
		assertEquals(7001L, giftRequest(3).getLong(48));
	}

	@Test
	public void touchingAFriendsGiftSendsOneTouch() {
		AppTests.login();
		GiftMainActivity home = AppTests.open(GiftMainActivity.class);
		// Account 5001 differs from the logged-in user, so the touch button shows instead of feed.
		GiftDetailActivity.start(home, ownGift(5001L, 0), 7001L);
		GiftDetailActivity detail = (GiftDetailActivity) AppTests.follow(home);
		detail.findViewById(R.id.detail_btn_touch).performClick();
		inDialog(R.id.dialog_gift_ok_btn).performClick();
		AppTests.idle();
		CytanixMap touched = giftRequest(2);
		assertEquals(7001L, touched.getLong(48));
		// The friend's account from key 5 is sent back in key 1536, and key 698 carries a count of
		// one.
		assertEquals(5001L, touched.getLong(1536));
		assertEquals(1L, touched.getLong(698));
	}

	@Test
	public void givingUpAGiftAsksFirstThenSendsIt() {
		GiftDetailActivity detail = openOwnGift(0);
		detail.findViewById(R.id.app_common_bar_right_iv).performClick();
		// The first child of the popup menu is the give-up entry.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) menu.getContentView().findViewById(R.id.menu_pop_llyt)).getChildAt(0).performClick();
		assertEquals(detail.getString(R.string.gift_giveupgift_notice), ((TextView) inDialog(R.id.dialog_hint_tv)).getText().toString());
		// Nothing is sent until the confirmation dialog is accepted.
		assertNull(giftRequest(20));
		inDialog(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap givenUp = giftRequest(20);
		// Key 739 is 0 and the gift value 7001 moves to key 4352 in this request.
		assertEquals(0L, givenUp.getLong(739));
		assertEquals(7001L, givenUp.getLong(4352));
		assertEquals("已弃养鱼崽", ShadowToast.getTextOfLatestToast());
		// After giving up, the detail screen finishes itself.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void orderForAGrownGiftNeedsAnAddress() {
		// State 1 shows the exchange button, which leads to the order screen.
		GiftDetailActivity detail = openOwnGift(1);
		detail.findViewById(R.id.detail_btn_exchange).performClick();
		Activity order = AppTests.follow(detail);
		assertTrue(order instanceof com.cytanix.app.gift.order.GiftSubmitOrderActivity);
		order.findViewById(R.id.gift_order_submit_btn).performClick();
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
		// The address check stops the submit before any mode 16 request is sent.
		assertNull(giftRequest(16));
	}

	@Test
	public void feedRefusesEmptyAndCapsAtWhatTheGiftStillNeeds() {
		GiftDetailActivity detail = openOwnGift(0);
		detail.findViewById(R.id.detail_btn_feed).performClick();
		// Pressing OK with an empty field gives a toast and no request.
		inDialog(R.id.dialog_gift_ok_btn).performClick();
		assertEquals("请输入喂养克数", ShadowToast.getTextOfLatestToast());
		assertNull(giftRequest(1));

		((EditText) inDialog(R.id.dialog_gift_edit_et)).setText("500");
		inDialog(R.id.dialog_gift_ok_btn).performClick();
		AppTests.idle();
		// Typing 500 still sends 80, the amount left before the gift's total is reached.
		assertEquals(80L, giftRequest(1).getLong(698));
	}

	@Test
	public void walkingAGiftToAGroupSendsGroupAndTag() {
		GiftDetailActivity detail = openOwnGift(0);
		detail.findViewById(R.id.detail_btn_walk).performClick();
		// Picking the group option, then OK, opens the walk list, which asks for groups with
		// command 2568.
		inDialog(R.id.dialog_gift_choose_go2group_llyt).performClick();
		inDialog(R.id.dialog_gift_ok_btn).performClick();
		GiftWalkListActivity walk = (GiftWalkListActivity) AppTests.follow(detail);
		assertNotNull(AppTests.lastSent(2568));

		// The server's answer to the group list: one group.
		CytanixMap group = new CytanixMap();
		group.put(48, 9100L);
		group.put(2307, "钓友群");
		CytanixMap record = new CytanixMap();
		record.put(675, group);
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(record);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		// The reply goes straight into the callback with result 0; the callback's work runs on
		// "GroupWorkThread", so that thread must be idled before the list fills.
		new WalkListCallback(walk).callbackProcess(0, reply);
		idleWorker("GroupWorkThread");

		ListView groups = (ListView) walk.findViewById(R.id.gift_walk_list_listview);
		assertEquals(1, groups.getAdapter().getCount());
		// The row view is built by the adapter and clicked directly, which opens the tag dialog.
		groups.getAdapter().getView(0, null, groups).performClick();
		((EditText) inDialog(R.id.dialog_walk_tocycle_et)).setText("小鱼");
		inDialog(R.id.dialog_gift_ok_btn).performClick();
		AppTests.idle();
		CytanixMap walked = giftRequest(10);
		assertEquals(7001L, walked.getLong(4352));
		assertEquals(9100L, walked.getLong(2048));
		// The group key 48 value 9100 is sent in key 2048, and the typed tag in key 658.
		assertEquals("小鱼", walked.getString(658));
	}

	@Test
	public void walkingAGiftWithoutAGrowthTotalOffersTheChoice() {
		AppTests.login();
		GiftMainActivity home = AppTests.open(GiftMainActivity.class);
		ArrayList<CytanixMap> gifts = ownGift(home.mApplication.getAccountCode(), 0);
		// Setting key 17 to 0 checks that walking still offers the group choice without a growth
		// total.
		gifts.get(0).put(17, 0L);
		GiftDetailActivity.start(home, gifts, 7001L);
		GiftDetailActivity detail = (GiftDetailActivity) AppTests.follow(home);
		detail.findViewById(R.id.detail_btn_walk).performClick();
		assertNotNull(inDialog(R.id.dialog_gift_choose_go2group_llyt));
	}

	@Test
	public void newAddressCarriesWhatWasTyped() {
		AppTests.login();
		GiftBankActivity bank = AppTests.open(GiftBankActivity.class);
		bank.findViewById(R.id.gift_bank_address).performClick();
		GiftAddressListActivity list = (GiftAddressListActivity) AppTests.follow(bank);
		CytanixMap listed = giftRequest(14);
		// The address list request is mode 14 with 739 set to 4; saving uses the same mode with
		// 739 set to 1.
		assertEquals(4L, listed.getLong(739));
		list.findViewById(R.id.gift_common_list_tv).performClick();
		GiftAddressEditActivity edit = (GiftAddressEditActivity) AppTests.follow(list);

		((EditText) edit.findViewById(R.id.gift_address_edit_person_et)).setText("张三");
		((EditText) edit.findViewById(R.id.gift_address_edit_phone_et)).setText("138 0000 1111");
		((EditText) edit.findViewById(R.id.gift_address_edit_address_et)).setText("海滨路 8 号");
		edit.findViewById(R.id.app_common_bar_right_iv).performClick();
		// With no region picked, saving is refused with a toast even though the three fields are
		// filled.
		assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());

		edit.findViewById(R.id.gift_address_edit_place_llyt).performClick();
		AppTests.idle();
		// Picking a region goes through the popup opened by the place row.
		pickRegion("广东省深圳市", 4401L);
		edit.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap saved = null;
		// Unlike giftRequest, this filters on key 739 too, so the earlier list request is not
		// matched.
		for (CytanixMap map : AppTests.sent(4614)) {
			if (map.getLong(704) == 14 && map.getLong(739) == 1) {
				saved = map;
			}
		}
		assertEquals("张三", saved.getString(256));
		// Spaces typed in the phone number are dropped before sending.
		assertEquals("13800001111", saved.getString(4));
		assertEquals("海滨路 8 号", saved.getString(658));
		assertEquals(4401L, saved.getLong(145));
		// A successful save finishes the edit screen.
		assertTrue(edit.isFinishing());
	}

	/** The region list comes from the server; the stand-in has none, so the pick is reported as the picker reports it. */
	private static void pickRegion(String name, long code) {
		try {
			Object popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			// The listener sits in a private field of the popup, read here by reflection so the
			// pick is reported through the same callback the popup calls.
			java.lang.reflect.Field field = popup.getClass().getDeclaredField("regionListener");
			field.setAccessible(true);
			((com.cytanix.app.setup.region.OnRegionSelectedListener) field.get(popup)).onRegionSelected(name, code);
		} catch (ReflectiveOperationException e) {
			// A missing or renamed field fails the test loudly instead of leaving the region
			// unset.
			throw new IllegalStateException(e);
		}
	}
}
