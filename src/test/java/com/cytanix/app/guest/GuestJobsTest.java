/*
 * Drives the guest manager screens under Robolectric: setUp logs in, opens the manager from More
 * and gives it a one-shop list, and then each test feeds built CytanixMap replies to
 * AppTests.answer and checks the request maps that come out, along with the rows, dialogs and
 * toasts that are shown. Several replies are passed with private adapters and loaders that the
 * field helper reads by reflection, so these tests depend on those field names. The list and shops
 * helpers build the reply maps, and answerSeaters prepares the seated tab for three of the tests.
 */
package com.cytanix.app.guest;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.MoreActivity;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.guest.detail.SeaterDetailActivity;
import com.cytanix.app.guest.detail.StockerDetailActivity;
import com.cytanix.app.ticket.TicketMainActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** The guest jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuestJobsTest {

	/**
	 * (2L << 34) is 34359738368, and OR-ing 81 gives 34359738449, which is above the int range, so
	 * the assertions on key 50 would fail if the shop code were narrowed to 32 bits.
	 */
	private static final long SHOP = (2L << 34) | 81, GUEST = 6001L, TABLE = 9301L;

	/**
	 * Set in setUp to the activity followed out of More; the tests reach its tabs through
	 * fragments, where index 1 is shown after visitor2_rly and index 2 after visitor3_rly.
	 */
	private GuestMainActivity guests;

	/** Logs in, opens the guest manager from More and hands it the shop list the engine answers. */
	@Before
	public void setUp() throws Exception {
		AppTests.login();
		MoreActivity more = AppTests.open(MoreActivity.class);
		// More shows the guest entry only after this shop list; the visibility assertion that
		// follows confirms the reply was taken.
		answer("com.cytanix.app.MoreStatusCallback", 797, shops(SHOP), more);
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_guest_rlyt).getVisibility());
		more.findViewById(R.id.more_guest_rlyt).performClick();
		guests = (GuestMainActivity) AppTests.follow(more);
		// The request sent on the click must carry 2 under -30432 before the manager is handed its
		// own shop list.
		assertEquals(2L, AppTests.lastSent(797).getLong(-30432));
		// The list reaches the manager through a ShopListLoadCallback made for this activity, so
		// every test starts with SHOP chosen.
		answer("com.cytanix.app.ticket.TicketListCallback", 797, shops(SHOP), newInstance("com.cytanix.app.ticket.ShopListLoader",
				new ShopListLoadCallback(guests)), 1);
	}

	// The shop's type, stockholder counts, silver holders and seated tables load for the shop; a silver holder is greeted with a fish.
	@Test
	public void guestManagerLoadsTheShopAndGreetsAGuest() throws Exception {
		// Loading the shop sends requests 1077, 1088, 1120 and 1089, and each of them carries SHOP
		// under key 50.
		assertEquals(SHOP, AppTests.lastSent(1077).getLong(50));
		assertEquals(SHOP, AppTests.lastSent(1088).getLong(50));
		assertEquals(SHOP, AppTests.lastSent(1120).getLong(50));
		CytanixMap counts = AppTests.lastSent(1089);
		assertEquals(SHOP, counts.getLong(50));
		// The stock count request from the main screen asks with 255 under 692; the stock level
		// screen opened later asks with 4.
		assertEquals(255L, counts.getLong(692));
		// The reply reuses the request map with 7 added under 669, and the first fragment renders
		// that count into guest_count.
		counts.put(669, 7L);
		answer("com.cytanix.app.guest.detail.StockCountCallback", 1089, counts, guests.fragments.get(0));
		assertEquals("\u51717\u4e2a\u6301\u80a1\u4eba", text(guests.fragments.get(0), R.id.guest_count));

		// The second tab is opened first so that its fragment has a view before its list reply
		// arrives.
		guests.findViewById(R.id.visitor2_rly).performClick();
		CytanixMap holder = new CytanixMap();
		holder.put(48, GUEST);
		holder.put(698, 5000L);
		Object silver = field(guests.fragments.get(1), "adapter");
		// The one-holder reply is routed through the adapter's dataLoader, a new
		// DetailListCallback wrapping the adapter, and its pageLoader, after which the count text
		// reflects one holder.
		answer("com.cytanix.app.guest.request.ListCallback", 1088, list(holder), field(silver, "dataLoader"),
				newInstance("com.cytanix.app.guest.detail.DetailListCallback", silver), field(silver, "pageLoader"));
		assertEquals("\u51711\u4e2a\u6301\u9c7c\u4eba", text(guests.fragments.get(1), R.id.guest_count));
		ListView lv = (ListView) guests.fragments.get(1).getView().findViewById(R.id.entity_lv);
		// Passing a null convertView makes the adapter build a fresh row for position 0.
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("5g", ((TextView) row.findViewById(R.id.scores_count_tv)).getText().toString());

		row.findViewById(R.id.top_rly).performClick();
		FishCanonDialog greet = (FishCanonDialog) ShadowDialog.getLatestDialog();
		CytanixMap fish = new CytanixMap();
		fish.put(48, 7001L);
		fish.put(698, 10L);
		fish.put(659, 1000L);
		CytanixMap fishes = new CytanixMap();
		fishes.putList_CytanixMap(-30456, new ArrayList<CytanixMap>(Arrays.asList(fish)));
		// canonController is private to FishCanonDialog, so it is read by reflection to receive
		// the 3590 fish list of one fish, 7001.
		Field loader = FishCanonDialog.class.getDeclaredField("canonController");
		loader.setAccessible(true);
		answer("com.cytanix.app.chat.face.fishcanon.FishCanonDataCallback", 3590, fishes, loader.get(greet));
		// The fish grid is the first child of llyt_cannon; clicking position 0 picks fish 7001 and
		// opens the amount dialog.
		GridView grid = (GridView) ((android.view.ViewGroup) greet.findViewById(R.id.llyt_cannon)).getChildAt(0);
		grid.performItemClick(null, 0, 0);
		Dialog grams = ShadowDialog.getLatestDialog();
		((EditText) grams.findViewById(R.id.dialog_input_et)).setText("20");
		grams.findViewById(R.id.dialog_ok_btn).performClick();
		// Posted work has to run before the greeting request can be read back.
		AppTests.idle();
		// Request 1091 carries the shop, GUEST under 51, the typed 20 under 698, fish 7001 under
		// 662 and 1 under 739.
		CytanixMap hello = AppTests.lastSent(1091);
		assertEquals(SHOP, hello.getLong(50));
		assertEquals(GUEST, hello.getLong(51));
		assertEquals(20L, hello.getLong(698));
		assertEquals(7001L, hello.getLong(662));
		assertEquals(1L, hello.getLong(739));
		assertEquals("\u6253\u62db\u547c\u6210\u529f", ShadowToast.getTextOfLatestToast());
	}

	// A seated table opens who sat there (a pull asks again and shows its empty answer), and a stock level opens its holders.
	@Test
	public void tableAndStockLevelOpenTheirGuestLists() throws Exception {
		ListView lv = answerSeaters();
		// Tapping the A1 row opens SeaterDetailActivity, titled with the table name taken from key
		// 256.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_horizol_rly).performClick();
		SeaterDetailActivity seated = (SeaterDetailActivity) AppTests.follow(guests);
		assertEquals("A1", ((TextView) seated.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
		// The detail reuses request number 1120 with TABLE under 48 and 1 under 739.
		CytanixMap who = AppTests.lastSent(1120);
		assertEquals(1L, who.getLong(739));
		assertEquals(SHOP, who.getLong(50));
		assertEquals(TABLE, who.getLong(48));
		CytanixMap sat = new CytanixMap();
		sat.put(48, GUEST);
		sat.put(669, 2L);
		Object adapter = field(seated, "adapter");
		// Routed like the silver list, but through the adapter's loader, a ResponseLoadCallback
		// and its responseLoader.
		answer("com.cytanix.app.guest.request.ResetListCallback", 1120, list(sat), field(adapter, "loader"),
				newInstance("com.cytanix.app.guest.detail.ResponseLoadCallback", adapter), field(adapter, "responseLoader"));
		ListView people = (ListView) seated.findViewById(R.id.lv_cycle);
		assertEquals(View.VISIBLE, people.getVisibility());
		assertEquals("\u5230\u5e972\u6b21", ((TextView) people.getAdapter().getView(0, null, people).findViewById(R.id.time_tv3)).getText().toString());
		// Counting before the pull keeps the check below independent of the 1120 requests already
		// sent.
		int asked = AppTests.sent(1120).size();
		((PullToRefreshBase) seated.findViewById(R.id.refresh_cycle)).doPullRefreshing(false, 0);
		AppTests.idle();
		// The pull sends exactly one more 1120 request; no reply is fed in, yet the list ends with
		// zero rows.
		assertEquals(asked + 1, AppTests.sent(1120).size());
		assertEquals(0, people.getCount());

		((ListView) guests.fragments.get(0).getView().findViewById(R.id.entity_lv)).performItemClick(null, 1, 0);
		StockerDetailActivity level = (StockerDetailActivity) AppTests.follow(guests);
		CytanixMap holders = AppTests.lastSent(1089);
		assertEquals(SHOP, holders.getLong(50));
		assertEquals(4L, holders.getLong(692));
		assertEquals(View.VISIBLE, level.findViewById(R.id.nodata_rly).getVisibility());
	}

	// Orders on a seated table: reset asks first and then sends the reset; a ticket sent to the table goes out for the shop and table.
	@Test
	public void seatedTableIsResetAndSentATicket() throws Exception {
		ListView lv = answerSeaters();
		View row = lv.getAdapter().getView(0, null, lv);
		// center_rly asks for confirmation first, so the reset goes out only after ok on the
		// latest dialog, with 5 under 739 and A1 under 256.
		row.findViewById(R.id.center_rly).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap reset = AppTests.lastSent(1122);
		assertEquals(5L, reset.getLong(739));
		assertEquals(SHOP, reset.getLong(50));
		assertEquals("A1", reset.getString(256));

		// bottom_rly opens TicketMainActivity, which asks 1077 for SHOP again.
		row.findViewById(R.id.bottom_rly).performClick();
		TicketMainActivity send = (TicketMainActivity) AppTests.follow(guests);
		assertEquals(SHOP, AppTests.lastSent(1077).getLong(50));
		((EditText) send.findViewById(R.id.people_edit)).setText("4");
		// Creating the ticket sends 1122 with 6 under 739 and the typed 4 under 669, then finishes
		// with result code 100.
		send.findViewById(R.id.create_qrcode_btn).performClick();
		AppTests.idle();
		CytanixMap ticket = AppTests.lastSent(1122);
		assertEquals(6L, ticket.getLong(739));
		assertEquals(SHOP, ticket.getLong(50));
		assertEquals("A1", ticket.getString(256));
		assertEquals(4L, ticket.getLong(669));
		assertTrue(send.isFinishing());
		assertEquals(100, shadowOf(send).getResultCode());
	}

	// Pulling the seated list down after a page has come asks for the list again from its first record.
	@Test
	public void seatedListPulledDownAsksFromTheFirstRecord() throws Exception {
		guests.findViewById(R.id.visitor3_rly).performClick();
		CytanixMap table = new CytanixMap();
		table.put(48, TABLE);
		table.put(256, "A1");
		CytanixMap page = list(table);
		// 20 under 656 marks the page already received; after the pull the new request carries 0
		// there, so the list restarts from its first record.
		page.put(656, 20L);
		Object seaters = field(guests.fragments.get(2), "adapter");
		answer("com.cytanix.app.guest.request.ListCallback", 1120, page, field(seaters, "dataLoader"),
				newInstance("com.cytanix.app.guest.detail.DetailListCallback", seaters), field(seaters, "pageLoader"));
		((PullToRefreshBase) guests.fragments.get(2).getView().findViewById(R.id.refresh_cycle)).doPullRefreshing(false, 0);
		AppTests.idle();
		assertEquals(0L, AppTests.lastSent(1120).getLong(656));
	}

	// A pull that the engine answers with no tables takes the old row out of the seated list.
	@Test
	public void seatedListPulledEmptyDropsItsRows() throws Exception {
		ListView lv = answerSeaters();
		((PullToRefreshBase) guests.fragments.get(2).getView().findViewById(R.id.refresh_cycle)).doPullRefreshing(false, 0);
		AppTests.idle();
		// Nothing is answered after the pull, and the single A1 row from answerSeaters is gone.
		assertEquals(0, lv.getCount());
	}

	// A shop list that arrives after the guest manager was closed is still taken, and nothing fails.
	@Test
	public void shopListArrivingAfterTheManagerClosedIsTaken() {
		ActivityController<GuestMainActivity> closed = Robolectric.buildActivity(GuestMainActivity.class).setup();
		// The activity is taken through pause, stop and destroy before the callback runs, so the
		// shop list reaches a closed screen.
		closed.pause().stop().destroy();
		// The 651 list is given straight to onDataLoaded instead of through answer, and the
		// activity still records SHOP.
		new ShopListLoadCallback(closed.get()).onDataLoaded(shops(SHOP).getList_CytanixMap(651));
		assertEquals(SHOP, closed.get().getShopCode());
	}

	/** Shows the seated tab and hands its list one table (A1) with 3 people. */
	private ListView answerSeaters() throws Exception {
		guests.findViewById(R.id.visitor3_rly).performClick();
		CytanixMap table = new CytanixMap();
		table.put(48, TABLE);
		table.put(256, "A1");
		table.put(669, 3L);
		Object seaters = field(guests.fragments.get(2), "adapter");
		answer("com.cytanix.app.guest.request.ListCallback", 1120, list(table), field(seaters, "dataLoader"),
				newInstance("com.cytanix.app.guest.detail.DetailListCallback", seaters), field(seaters, "pageLoader"));
		ListView lv = (ListView) guests.fragments.get(2).getView().findViewById(R.id.entity_lv);
		// The 3 under 669 appears at the start of the seat_counts text, which confirms the reply
		// reached the row.
		assertEquals("3\u4eba", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.seat_counts)).getText().toString());
		return lv;
	}

	/**
	 * The fragment must already have a view, or getView returns null.
	 */
	private static String text(Fragment fragment, int id) {
		return ((TextView) fragment.getView().findViewById(id)).getText().toString();
	}

	/** A list answer: key 651 holds these maps. */
	private static CytanixMap list(CytanixMap... items) {
		CytanixMap map = new CytanixMap();
		// The items are copied into a new ArrayList under 651; with no items the list is empty.
		map.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(items)));
		return map;
	}

	/** A shop list answer: one map per shop the account manages (691 code, 714 rights 1 without end). */
	private static CytanixMap shops(long... codes) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// Each code gets its own map, so shops(SHOP) yields a one-element list under 651, and no
		// codes yields an empty list.
		for (long code : codes) {
			CytanixMap shop = new CytanixMap();
			shop.put(691, code);
			shop.put(714, 1L);
			list.add(shop);
		}
		CytanixMap map = new CytanixMap();
		map.putList_CytanixMap(651, list);
		return map;
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class, so a field declared in a superclass
		// throws NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

}
