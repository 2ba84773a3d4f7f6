/*
 * Drives the stock screens end to end under Robolectric. Each test opens a screen and checks the
 * request it queued through AppTests.lastSent. It then feeds a reply into the named callback class
 * with answer, and clicks views to read what they show or start. setUp logs in and empties the
 * queue of started activities, so each getNextStartedActivity or AppTests.follow sees only Intents
 * the test itself caused. The shared holdings map supplies two shops, and most pages end up on
 * shop B, so requests are checked against SHOP_B.
 */
package com.cytanix.app.stock;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.chat.media.map.FixedMapActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.stock.view.StockEntityActivity;
import com.cytanix.app.stock.view.StockEntitySearch;
import com.cytanix.app.wallet.money.WalletMainActivityNew;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The stock jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

	/**
	 * Two shop codes that differ only in their low bits: 2L << 34 is 34359738368, so SHOP_A is
	 * 34359738459 and SHOP_B is 34359738460. Because 91 and 92 sit far below bit 34, the OR simply
	 * adds them.
	 */
	private static final long SHOP_A = (2L << 34) | 91, SHOP_B = (2L << 34) | 92;

	@Before
	public void setUp() {
		AppTests.login();
		// getNextStartedActivity removes one queued Intent per call, so looping until it returns
		// null empties the queue. Without this, the first follow or getNextStartedActivity in a
		// test could return the screen login opened instead of the one the test clicked.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// the screen the login opened (guide or main) is not part of these jobs
		}
	}

	// My stock, opened from the wallet home (the Me tab's row is off in this build: CONFIG_STOCK 0), lists the
	// holdings the engine answers, highest rank first (also 32 holdings with tied ranks); search gets the list.
	@Test
	public void myStockListsHoldingsAndSearches() throws Exception {
		WalletMainActivityNew wallet = AppTests.open(WalletMainActivityNew.class);
		// Clicking the wallet row starts the stock list, and follow builds that activity from the
		// started Intent; its creation queues the list request checked next.
		wallet.findViewById(R.id.stock_llyt).performClick();
		StockMainActivity stock = (StockMainActivity) AppTests.follow(wallet);
		// The list request must already have gone out, carrying 6 under key 739, before any answer
		// is fed in.
		assertEquals(6L, AppTests.lastSent(773).getLong(739));
		// The two-holding answer is fed in. The first row is then shop B at rank 3, not shop A at
		// rank 1, although A comes first in the answer, so the list is ordered by rank, highest
		// first.
		answer("com.cytanix.app.stock.StockMainCallback", 773, holdings(), stock);
		ListView lv = (ListView) stock.findViewById(R.id.message_lv);
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("\u91d1\u724c\u80a1\u4e1c", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.count_tv)).getText().toString());
		assertEquals(View.VISIBLE, stock.findViewById(R.id.search_lly).getVisibility());
		stock.findViewById(R.id.search_lly).performClick();
		Intent search = shadowOf(stock).getNextStartedActivity();
		assertEquals(StockEntitySearch.class.getName(), search.getComponent().getClassName());
		// The search screen receives the whole loaded list as a serializable extra, so its size
		// matches the 2 rows.
		assertEquals(2, ((ArrayList<?>) search.getSerializableExtra("list")).size());

		ArrayList<CytanixMap> many = new ArrayList<CytanixMap>();
		for (int i = 0; i < 32; i++) {
			// Each pass calls holdings() anew, so every entry is a separate map, and setting key
			// 692 on one leaves the others alone.
			many.add(holdings().getList_CytanixMap(651).get(0));
			// Ranks cycle 0, 2, 4. i = 0, 3, …, 30 give 0 (11 entries), i = 1, 4, …, 31 give 2 (11
			// entries) and i = 2, 5, …, 29 give 4 (10 entries), so many holdings tie on each rank.
			many.get(i).put(692, (long) (i % 3 * 2));
		}
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, many);
		// A second answer to the same page replaces the list instead of adding to it: the count
		// becomes 32, not 34.
		answer("com.cytanix.app.stock.StockMainCallback", 773, answer, stock);
		assertEquals(32, lv.getAdapter().getCount());
		// The top row now shows a level text different from the rank-3 one, which fits the rank-4
		// entries sorting first despite the ties.
		assertEquals("\u94bb\u77f3\u80a1\u4e1c", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.count_tv)).getText().toString());
	}

	// A holding opens its page with the count and level; signing in, the award draw, cheering and the boat race go out for that shop.
	@Test
	public void holdingPageSignsInDrawsCheersAndJoinsTheBoat() throws Exception {
		StockMainActivity stock = AppTests.open(StockMainActivity.class);
		answer("com.cytanix.app.stock.StockMainCallback", 773, holdings(), stock);
		ListView lv = (ListView) stock.findViewById(R.id.message_lv);
		// The click goes to R.id.item inside a freshly built row view, not through the ListView's
		// item click.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.item).performClick();
		// The page opened is for shop B, the first row after sorting; its creation sends the two
		// requests checked below with SHOP_B.
		StockEntityActivity page = (StockEntityActivity) AppTests.follow(stock);
		// The 300 comes from key 805 of shop B in holdings().
		assertEquals("300\u80a1", ((TextView) page.findViewById(R.id.stockcount_tv)).getText().toString());
		assertEquals("\u91d1\u724c\u80a1\u4e1c", ((TextView) page.findViewById(R.id.entity_level_tv)).getText().toString());
		assertEquals(SHOP_B, AppTests.lastSent(1059).getLong(50));
		assertEquals(SHOP_B, AppTests.lastSent(4934).getLong(48));

		page.findViewById(R.id.stock_entity_sign_able_btn).performClick();
		// idle runs the main looper, so work posted by the click, including the send, finishes
		// before the checks.
		AppTests.idle();
		assertEquals(SHOP_B, AppTests.lastSent(1063).getLong(50));
		assertEquals(View.GONE, page.findViewById(R.id.stock_entity_sign_able_btn).getVisibility());
		page.findViewById(R.id.stock_entity_awards_able_btn).performClick();
		AppTests.idle();
		assertEquals(SHOP_B, AppTests.lastSent(1064).getLong(50));
		page.findViewById(R.id.stock_entity_hitair_able_btn).performClick();
		// Cheering asks for confirmation first; only the dialog's OK sends the request and shows
		// the toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(SHOP_B, AppTests.lastSent(813).getLong(50));
		assertEquals("\u6253\u6c14\u6210\u529f", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.stock_entity_boat_able_btn).performClick();
		AppTests.idle();
		// The boat action sends one query and then shows a dialog; only confirming that dialog
		// sends the join request checked after.
		assertEquals(1, AppTests.sent(6914).size());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(SHOP_B, AppTests.lastSent(6921).getLong(50));
	}

	// The merchant's detail, opened from its holding page, loads the shop and shows its address and stock levels;
	// the address opens the map, the phone dials, share opens the friend picker.
	@Test
	public void merchantDetailShowsTheShopAndActsOnIt() throws Exception {
		// Shop B's entry is passed as extra "651", with a level text as extra "692".
		CytanixMap holding = holdings().getList_CytanixMap(651).get(1);
		StockEntityActivity page = AppTests.open(StockEntityActivity.class, new Intent().putExtra("651", holding).putExtra("692", "\u91d1\u724c\u80a1\u4e1c"));
		page.findViewById(R.id.entity_llyt).performClick();
		// Opening the detail sends four requests at once, each naming shop B under a different
		// key.
		EntityDetailActivity detail = (EntityDetailActivity) AppTests.follow(page);
		assertEquals(SHOP_B, AppTests.lastSent(1042).getLong(368));
		assertEquals(SHOP_B, AppTests.lastSent(33).getLong(48));
		assertEquals(SHOP_B, AppTests.lastSent(2314).getLong(5));
		assertEquals(SHOP_B, AppTests.lastSent(773).getLong(50));

		CytanixMap base = new CytanixMap();
		base.put(278, "1 Harbour Road");
		base.put(4, "02012345678");
		// Coordinates travel as micro-degrees: the 113264385 stored here comes back as 113.264385
		// in the map Intent checked further down.
		base.put(177, 113264385L);
		base.put(178, 23129110L);
		answer("com.cytanix.app.stock.EntityBaseInfoCallback", 1042, base, detail);
		assertEquals("1 Harbour Road", ((TextView) detail.findViewById(R.id.address_tv)).getText().toString());
		CytanixMap place = new CytanixMap();
		place.put(783, 23129110L);
		place.put(259, 113264385L);
		place.put(25, 500L);
		CytanixMap shown = new CytanixMap();
		shown.put(651, place);
		// The show-data answer nests the place under 651. Handling it sends a level request with
		// shop B under 50 and the 23129110 from key 783 under 696.
		answer("com.cytanix.app.stock.ShowDataCallback", 773, shown, detail);
		CytanixMap located = AppTests.lastSent(1059);
		assertEquals(SHOP_B, located.getLong(50));
		assertEquals(23129110L, located.getLong(696));
		ArrayList<CytanixMap> levels = new ArrayList<CytanixMap>();
		// There are six thresholds in ascending order, and stock_num3 shows 1000, the fourth
		// value, which pins how list positions map onto the numbered labels.
		for (long need : new long[] { 0, 10, 100, 1000, 5000, 10000 }) {
			CytanixMap level = new CytanixMap();
			level.put(807, need);
			levels.add(level);
		}
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, levels);
		answer("com.cytanix.app.stock.StockLevelCallback", 1059, answer, detail);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.stock_level_llyt).getVisibility());
		assertEquals("1000", ((TextView) detail.findViewById(R.id.stock_num3)).getText().toString());

		detail.findViewById(R.id.address_tv).performClick();
		Intent map = shadowOf(detail).getNextStartedActivity();
		assertEquals(FixedMapActivity.class.getName(), map.getComponent().getClassName());
		// The tolerance is needed because the longitude arrives as a double extra.
		assertEquals(113.264385, map.getDoubleExtra("double_lng", 0), 1e-9);
		detail.findViewById(R.id.entity_phone).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
		// a call.
		assertEquals("tel:02012345678", dial.getDataString());
		detail.findViewById(R.id.app_common_bar_right_iv).performClick();
		SelectFriendActivity picker = (SelectFriendActivity) AppTests.follow(detail);
		// In the friend picker started from share, the right bar icon is not shown.
		assertFalse(picker.findViewById(R.id.app_common_bar_right_iv).isShown());
	}

	// What the holding page refuses: no silver shows no detail, a second sign-in and a closed draw turn their buttons off.
	@Test
	public void holdingPageRefusals() throws Exception {
		CytanixMap holding = holdings().getList_CytanixMap(651).get(1);
		StockEntityActivity page = AppTests.open(StockEntityActivity.class, new Intent().putExtra("651", holding).putExtra("692", "\u91d1\u724c\u80a1\u4e1c"));
		// Tapping the silver row on shop B's page gives the refusal toast, and no screen starts.
		page.findViewById(R.id.silver_detail_weight_rlyt).performClick();
		assertEquals("\u8be5\u5546\u5bb6\u60a8\u6ca1\u6709\u94f6\u9c7c\u54e6\uff01", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedActivity());
		// A sign-in reply with status 532 shows a toast and hides the sign-in button, just as a
		// success does.
		answer("com.cytanix.app.stock.view.SignInCallback", 1063, 532, new CytanixMap(), page);
		assertEquals("\u4eca\u5929\u5df2\u7b7e\u5230\u8fc7", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, page.findViewById(R.id.stock_entity_sign_able_btn).getVisibility());
		// A draw reply with status 1687 shows a toast and switches to the disabled draw button.
		answer("com.cytanix.app.stock.view.LotteryCallback", 1064, 1687, new CytanixMap(), page);
		assertEquals("\u5546\u5bb6\u672a\u5f00\u542f\u62bd\u5956", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, page.findViewById(R.id.stock_entity_awards_unable_btn).getVisibility());
	}

	// A paper reply whose later entry has no info map still titles the page from the first entry.
	@Test
	public void paperEntryWithoutInfoStillTitlesThePage() throws Exception {
		CytanixMap holding = holdings().getList_CytanixMap(651).get(1);
		StockEntityActivity page = AppTests.open(StockEntityActivity.class, new Intent().putExtra("651", holding).putExtra("692", "\u91d1\u724c\u80a1\u4e1c"));
		CytanixMap info = new CytanixMap();
		info.put(59, 3301L);
		info.put(48, SHOP_B);
		CytanixMap first = new CytanixMap();
		first.put(739, info);
		CytanixMap reply = new CytanixMap();
		// The list under 688 holds one entry with info under 739 and a second, empty entry;
		// handling must get past the empty one.
		reply.putList_CytanixMap(688, new ArrayList<CytanixMap>(Arrays.asList(first, new CytanixMap())));
		answer("com.cytanix.app.stock.view.PaperTitleCallback", 0, reply, page);
		// The title request sent afterwards carries 3301, taken from key 59 of the first entry's
		// info.
		assertEquals(3301L, AppTests.lastSent(413).getLong(59));
	}

	/** Two holdings: shop A at rank 1 (bronze), shop B at rank 3 (gold). */
	private static CytanixMap holdings() {
		CytanixMap a = new CytanixMap();
		a.put(48, SHOP_A);
		a.put(692, 1L);
		a.put(805, 12L);
		CytanixMap b = new CytanixMap();
		b.put(48, SHOP_B);
		b.put(692, 3L);
		b.put(805, 300L);
		// Only shop B carries the extra keys 1690, 259, 2561 and 25, and the holding-page tests
		// open shop B.
		b.put(1690, 1L);
		b.put(259, 1L);
		b.put(2561, 1L);
		b.put(25, 1L);
		CytanixMap map = new CytanixMap();
		// Shop A is stored first, so a list that shows shop B on top has reordered it.
		map.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(a, b)));
		return map;
	}

}
