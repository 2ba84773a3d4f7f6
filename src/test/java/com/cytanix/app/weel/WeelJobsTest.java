/*
 * Runs the fish-farm screens under Robolectric from a logged-in start, opening most of them from
 * the Me tab's farm row and clicking through the app's own entries. A test asserts the request a
 * screen sent for a farm command, then hands a hand-built reply map to the named callback and
 * checks the text, list rows and next screen that result. Small builders make replies in the
 * shapes the screens read: a goldfish list, a seal, and a one-friend list. Amounts in replies are
 * in mg and are expected on screen in grams, e.g. 12345000 shown as 12345. Day and month
 * boundaries are computed from the local calendar at run time.
 */
package com.cytanix.app.weel;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.weel.bank.WeelBankMainActivity;
import com.cytanix.app.weel.havst.WeelHavstActivity;
import com.cytanix.app.weel.havst.WeelHavstPersonActivity;
import com.cytanix.app.weel.prop.WeelPropMainActivity;
import com.cytanix.app.weel.prop.WeelPropRecordActivity;
import com.cytanix.app.weel.search.WeelSearchActivity;
import com.cytanix.app.weel.search.WeelSearchObjectActivity;
import com.cytanix.app.weel.seal.WeelSealMainActivity;
import com.cytanix.app.weel.show.WeelShowMainActivity;
import com.cytanix.app.weel.show.WeelShowTypeActivity;
import com.cytanix.app.weel.silver.WeelSilverDetailActivity;
import com.cytanix.app.weel.silver.WeelSilverFriendActivity;
import com.cytanix.app.weel.silver.WeelSilverMainActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** The fish-farm jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeelJobsTest {

	/**
	 * The friend code used whenever a test picks a friend, checked again in the request that
	 * follows.
	 */
	private static final long BOB = 5001L;
	/** Farm requests reach the engine as: WEEL_HARVEST 4098, WEEL_LIST 4097, WEEL_GETFECORD 4099, WEEL_GETSETTLE 4102, show 4104. */
	private static final int HARVEST = 4098, LIST = 4097, RECORD = 4099, SETTLE = 4102;

	@Before
	public void setUp() {
		// Each test starts logged in; openFarm still drains the screens this login started.
		AppTests.login();
	}

	// The Me tab opens the farm, which shows the settled amounts and opens its entries.
	@Test
	public void farmFromMeShowsTheSettlementAndOpensItsEntries() throws Exception {
		WeelMainActivity farm = openFarm();
		CytanixMap settle = AppTests.lastSent(SETTLE);
		// The settlement request carries the account code under 5 and 3 under -30432.
		assertEquals(farm.mApplication.getAccountCode(), settle.getLong(5));
		assertEquals(3L, settle.getLong(-30432));
		CytanixMap account = new CytanixMap();
		// 698 = 12345000 is expected as "12345" and 672 = 2000000 as "2000", each divided by 1000.
		// 4613 = 30000 is expected as 30g of shared fish.
		account.put(698, 12345000L);
		account.put(672, 2000000L);
		account.put(673, 500000L);
		account.put(4613, 30000L);
		CytanixMap reply = new CytanixMap();
		reply.put(651, account);
		answer("com.cytanix.app.weel.WeelMainInfoCallback", SETTLE, reply, farm);
		assertEquals("12345", text(farm, R.id.weel_main_leave_tv));
		assertEquals("2000", text(farm, R.id.weel_main_income_tv));
		assertEquals("分享鱼：30g", text(farm, R.id.weel_main_share_tv));

		farm.findViewById(R.id.weel_main_havst_flyt).performClick();
		Intent havst = shadowOf(farm).getNextStartedActivity();
		assertEquals(WeelHavstActivity.class.getName(), havst.getComponent().getClassName());
		// The harvest entry is handed the same divided figure, 12345.
		assertEquals(12345L, havst.getLongExtra("fish", 0));
		farm.findViewById(R.id.weel_main_pay_llyt).performClick();
		Intent pay = shadowOf(farm).getNextStartedActivity();
		assertEquals(WeelBankMainActivity.class.getName(), pay.getComponent().getClassName());
		// The pay entry opens the bank screen with param 1.
		assertEquals(1, pay.getIntExtra("param", 0));
	}

	// Income records load from the bank; a search for today and then for a picked friend carries the range and the friend.
	@Test
	public void bankSearchCarriesTheRangeAndTheFriendPicked() throws Exception {
		WeelMainActivity farm = openFarm();
		farm.findViewById(R.id.weel_main_income_llyt).performClick();
		WeelBankMainActivity bank = (WeelBankMainActivity) AppTests.follow(farm);
		CytanixMap records = AppTests.lastSent(RECORD);
		// The bank screen's first records request: 739 = 0 and 10 under 659.
		assertEquals(0L, records.getLong(739));
		assertEquals(10L, records.getLong(659));

		bank.findViewById(R.id.weel_bank_search_llyt).performClick();
		WeelSearchActivity search = (WeelSearchActivity) AppTests.follow(bank);
		search.findViewById(R.id.weel_search_time_today_rbtn).performClick();
		search.findViewById(R.id.weel_search_tv).performClick();
		AppTests.idle();
		Calendar midnight = Calendar.getInstance();
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		CytanixMap today = AppTests.lastSent(RECORD);
		// "Today" starts at local midnight in seconds (700) and ends 24 · 3600 = 86400 seconds
		// later (680).
		assertEquals(midnight.getTimeInMillis() / 1000, today.getLong(700));
		assertEquals(today.getLong(700) + 24 * 3600, today.getLong(680));

		search.findViewById(R.id.weel_search_object_llyt).performClick();
		WeelSearchObjectActivity object = (WeelSearchObjectActivity) AppTests.follow(search);
		// The friend picker asks its list with 739 = 2.
		assertEquals(2L, AppTests.lastSent(3841).getLong(739));
		answer("com.cytanix.app.weel.search.FriendListCallback", 3841, friends(BOB, "Bob"), object);
		ListView friends = (ListView) object.findViewById(R.id.inflater_invite_contacts_lv);
		friends.performItemClick(null, 0, 0);
		// The picker's result is delivered back to the search screen by hand, with the intent the
		// picker set.
		shadowOf(search).receiveResult(object.getIntent(), Activity.RESULT_OK, shadowOf(object).getResultIntent());
		AppTests.idle();
		CytanixMap byFriend = AppTests.lastSent(RECORD);
		// The new search adds the friend under 672 and keeps today's start.
		assertEquals(BOB, byFriend.getLong(672));
		assertEquals(today.getLong(700), byFriend.getLong(700));

		// the last half year runs to the end of today, as "today" does
		search.findViewById(R.id.weel_search_time_halfyear_rbtn).performClick();
		search.findViewById(R.id.weel_search_tv).performClick();
		// The half-year range ends at the same second as today's range.
		assertEquals(today.getLong(680), AppTests.lastSent(RECORD).getLong(680));
	}

	// The goldfish listed are counted; the one tapped opens on its own page and a manual harvest sends that fish;
	// with ropes in the account, one key harvests the rest (with its sound).
	@Test
	public void manualHarvestSendsTheFishTapped() throws Exception {
		WeelMainActivity farm = openFarm();
		farm.findViewById(R.id.weel_main_havst_flyt).performClick();
		WeelHavstActivity havst = (WeelHavstActivity) AppTests.follow(farm);
		// The harvest screen asks the fish list (4097) with -30432 = 3.
		assertEquals(3L, AppTests.lastSent(LIST).getLong(-30432));
		CytanixMap fish = goldfish(7101L, 7102L);
		answer("com.cytanix.app.weel.havst.FishListCallback", LIST, fish, havst);
		// Two fish of 2500 each are expected to read as "2条/4g".
		assertEquals("金鱼：2条/4g", text(havst, R.id.weel_havst_inflater_title_tv));
		GridView grid = (GridView) havst.findViewById(R.id.weel_havst_inflater_gv);
		// The second row's fish code is kept so the page shown and the harvest sent can be matched
		// against it.
		long tapped = ((CytanixMap) grid.getAdapter().getItem(1)).getLong(48);
		grid.performItemClick(null, 1, 0);
		WeelHavstPersonActivity person = (WeelHavstPersonActivity) AppTests.follow(havst);
		// The single-fish screen asks the same list with -30432 = 1.
		assertEquals(1L, AppTests.lastSent(LIST).getLong(-30432));
		answer("com.cytanix.app.weel.havst.WeelHavstPersonInfoCallback", LIST, fish, person);
		ViewPager pager = (ViewPager) person.findViewById(R.id.weel_havst_person_vp);
		// The pager opens at position 1, the row that was tapped.
		assertEquals(1, pager.getCurrentItem());
		Fragment shown = null;
		for (Fragment fragment : person.getSupportFragmentManager().getFragments()) {
			// Fragments are matched by the fish in their "item" argument rather than by position;
			// if none matches, shown stays null and the next line fails.
			if (((CytanixMap) fragment.getArguments().getSerializable("item")).getLong(48) == tapped) {
				shown = fragment;
			}
		}
		View page = shown.getView();
		page.findViewById(R.id.weel_havst_person_havst_iv).performClick();
		AppTests.idle();
		CytanixMap harvest = AppTests.lastSent(HARVEST);
		assertEquals(tapped, harvest.getLong(48));
		// A manual harvest sends the tapped fish with 785 = 0.
		assertEquals(0L, harvest.getLong(785));

		CytanixMap ropes = new CytanixMap();
		// Index 10 of the prop counts is 2 here; the other counts are zero.
		ropes.put(651, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2 });
		answer("com.cytanix.app.weel.havst.WeelHavstPersonCallback", SETTLE, ropes, shown);
		page.findViewById(R.id.weel_havst_person_havst_all_iv).performClick();
		AppTests.idle();
		// With the prop counts answered, harvest-all sends 785 = 1.
		assertEquals(1L, AppTests.lastSent(HARVEST).getLong(785));
	}

	// The props page shows the counts the engine gives; the record page asks for prop records.
	@Test
	public void propCountsAndRecords() throws Exception {
		WeelMainActivity farm = openFarm();
		farm.findViewById(R.id.weel_main_prop_flyt).performClick();
		WeelPropMainActivity props = (WeelPropMainActivity) AppTests.follow(farm);
		CytanixMap load = AppTests.lastSent(SETTLE);
		// The props page reuses the settlement command (4102), sent with 739 = 1 and -30432 = 2.
		assertEquals(1L, load.getLong(739));
		assertEquals(2L, load.getLong(-30432));
		CytanixMap reply = new CytanixMap();
		// Index 5 (6) is expected on the wind line and index 10 (8) on the rope line as "8条".
		reply.put(651, new int[] { 1, 2, 3, 4, 5, 6, 0, 0, 0, 7, 8, 9 });
		answer("com.cytanix.app.weel.prop.WeelPropInfoCallback", SETTLE, reply, props);
		assertEquals("6", text(props, R.id.weelbank_geomancy_wind_tv));
		assertEquals("8条", text(props, R.id.weelbank_collection_rope_tv));

		props.findViewById(R.id.common_title_right_iv).performClick();
		assertTrue(AppTests.follow(props) instanceof WeelPropRecordActivity);
		CytanixMap records = AppTests.lastSent(RECORD);
		// The record page asks 4099 with 739 = 3, where the bank asked with 0.
		assertEquals(3L, records.getLong(739));
		assertEquals(10L, records.getLong(659));
	}

	// The seals are listed from today's weekday on; collecting a ready seal sends it (WEEL_UPLOAD_GETSEAL).
	@Test
	public void readySealIsCollected() throws Exception {
		WeelMainActivity farm = openFarm();
		farm.findViewById(R.id.weel_main_seal_flyt).performClick();
		WeelSealMainActivity seals = (WeelSealMainActivity) AppTests.follow(farm);
		assertTrue(AppTests.lastSent(4123) != null);
		// Calendar's Sunday..Saturday (1..7) minus one gives 0..6. Sunday's 0 then becomes 7, so
		// Monday is 1 as the seal weekday key expects.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		today = today == 0 ? 7 : today;
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// today % 7 + 1 is tomorrow's weekday (7 → 1, 3 → 4). Tomorrow's seal is listed first in
		// the reply so the row order shows the screen's own sorting.
		list.add(seal(8801L, today % 7 + 1, 0));
		list.add(seal(8802L, today, 1));
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		answer("com.cytanix.app.weel.seal.WeelSealMainCallback", 4123, reply, seals);
		ListView lv = (ListView) seals.findViewById(R.id.weelseal_lv);
		// Row 0 is expected to be today's ready seal, 8802, even though it came second.
		View first = lv.getAdapter().getView(0, null, lv);
		first.findViewById(R.id.listitem_weelseal_click_iv).performClick();
		AppTests.idle();
		CytanixMap collect = AppTests.lastSent(4112);
		// Collecting sends 4112 with the seal's code under 5 and 739 = 1.
		assertEquals(8802L, collect.getLong(5));
		assertEquals(1L, collect.getLong(739));
		assertEquals("收章成功，本次收益：0", ShadowToast.getTextOfLatestToast());
	}

	// The seals' incomes (698, in mg as the history shows them) are shown and totalled in grams; a collected
	// gain (2562) is added to its row and to this visit's income in grams.
	@Test
	public void sealIncomesShowInGrams() throws Exception {
		// Opened directly, without the farm, since only the seal list is needed.
		WeelSealMainActivity seals = AppTests.open(WeelSealMainActivity.class);
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		today = today == 0 ? 7 : today;
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(seal(8801L, today, 1));
		list.add(seal(8802L, today % 7 + 1, 0));
		list.get(0).put(698, 5000L);
		list.get(1).put(698, 2000L);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		answer("com.cytanix.app.weel.seal.WeelSealMainCallback", 4123, reply, seals);
		// 5000 + 2000 = 7000 mg is expected in the total as "7g"; today's row 8801 shows its 5000
		// as "5g".
		assertEquals("7g", text(seals, R.id.weelseal_all_weight));
		ListView lv = (ListView) seals.findViewById(R.id.weelseal_lv);
		View row = lv.getAdapter().getView(0, null, lv);
		TextView income = (TextView) row.findViewById(R.id.listitem_weelseal_income_tv);
		assertEquals("5g", income.getText().toString());

		row.findViewById(R.id.listitem_weelseal_click_iv).performClick();
		CytanixMap gain = new CytanixMap();
		gain.put(2562, 3000L);
		// The gain reaches the callback with the row's tag, which ties it to that row.
		answer("com.cytanix.app.weel.seal.WeelSealCollectCallback", 4112, gain, seals, row.getTag());
		// The row becomes 5 + 3 = 8g, and this visit's income shows 3000 mg as 3g.
		assertEquals("8g", income.getText().toString());
		assertEquals("3g", text(seals, R.id.weelseal_this_weight));
	}

	// A silver fish is given to the friend picked (WEEL_FISH_INS_SALTEX with the fish and the friend).
	@Test
	public void silverFishIsGivenToThePickedFriend() throws Exception {
		WeelMainActivity farm = openFarm();
		farm.findViewById(R.id.weel_main_salt_flyt).performClick();
		WeelSilverMainActivity silver = (WeelSilverMainActivity) AppTests.follow(farm);
		// The silver screen asks 4111 with -30432 = 2.
		assertEquals(2L, AppTests.lastSent(4111).getLong(-30432));
		CytanixMap entry = new CytanixMap();
		entry.put(48, 6601L);
		// A time (1689) beside the code, as the list rows hold it.
		entry.put(1689, 1700000000L);
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(entry);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		answer("com.cytanix.app.weel.silver.MainDataCallback", 4111, reply, silver);
		((ListView) silver.findViewById(R.id.silver_main_lv)).performItemClick(null, 0, 0);
		WeelSilverDetailActivity detail = (WeelSilverDetailActivity) AppTests.follow(silver);
		detail.findViewById(R.id.silver_detail_give).performClick();
		WeelSilverFriendActivity give = (WeelSilverFriendActivity) AppTests.follow(detail);
		answer("com.cytanix.app.weel.silver.FriendListResultCallback", 3841, friends(BOB, "Bob"), give);
		((ListView) give.findViewById(R.id.friend_lv)).performItemClick(null, 0, 0);
		AppTests.idle();
		CytanixMap given = AppTests.lastSent(4118);
		// The gift (4118) carries the fish under 50, the friend under 124 and 739 = 4, then closes
		// the friend screen with a success toast.
		assertEquals(6601L, given.getLong(50));
		assertEquals(BOB, given.getLong(124));
		assertEquals(4L, given.getLong(739));
		assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(give.isFinishing());
	}

	// No screen opens it: by its Intent, the display page shows the counts and opens the type list.
	@Test
	public void displayCountsByItsIntent() throws Exception {
		WeelShowMainActivity show = AppTests.open(WeelShowMainActivity.class);
		// The display page asks 4104 with 739 = 0 and 3 under -30442.
		CytanixMap sent = AppTests.lastSent(4104);
		assertEquals(0L, sent.getLong(739));
		assertEquals(3L, sent.getLong(-30442));
		CytanixMap reply = new CytanixMap();
		reply.put(710, 42L);
		reply.put(669, 5L);
		answer("com.cytanix.app.weel.show.MainCallback", 4104, reply, show);
		// 710 and 669 are shown as given, with no unit division.
		assertEquals("42", text(show, R.id.weelshow_all_tv));
		assertEquals("5", text(show, R.id.weelshow_type_tv));
		show.findViewById(R.id.weelshow_type_llyt).performClick();
		assertTrue(AppTests.follow(show) instanceof WeelShowTypeActivity);
	}

	// The bank groups its records by year and month: a record of this month a year ago gets its own month header.
	@Test
	public void bankHeadsTheSameMonthOfLastYearApart() throws Exception {
		WeelMainActivity farm = openFarm();
		farm.findViewById(R.id.weel_main_income_llyt).performClick();
		WeelBankMainActivity bank = (WeelBankMainActivity) AppTests.follow(farm);
		Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.YEAR, -1);
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// Two records, now and a year ago, fall in the same calendar month but different years,
		// both in seconds.
		for (long seconds : new long[] { System.currentTimeMillis() / 1000, lastYear.getTimeInMillis() / 1000 }) {
			CytanixMap record = new CytanixMap();
			record.put(48, seconds);
			record.put(1689, seconds);
			list.add(record);
		}
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		answer("com.cytanix.app.weel.bank.WeelBankCallback", RECORD, reply, bank);
		ListView lv = (ListView) bank.findViewById(R.id.weel_bank_listview);
		// The current month is headed "本月"; the year-old record must get a plain month header
		// instead of sharing it.
		assertEquals("本月", monthHeader(lv, 0));
		assertEquals((lastYear.get(Calendar.MONTH) + 1) + "月", monthHeader(lv, 1));
	}

	// Switching the harvest to auto before any fish has loaded stores the setting (there is no page to tell yet).
	@Test
	public void autoHarvestCanBeSwitchedOnBeforeTheFishLoad() {
		// The fish list is never answered here, so no page exists when auto is switched on.
		Intent intent = new Intent().putExtra("code", 7101L).putExtra("fish", 7101L);
		WeelHavstPersonActivity person = AppTests.open(WeelHavstPersonActivity.class, intent);
		person.findViewById(R.id.app_common_bar_right_iv).performClick();
		long me = person.mApplication.getAccountCode();
		// The setting is stored under "autohavst" plus the account code, with the account code as
		// its value; a missing key would read as 0.
		assertEquals(me, person.prefs.getLong("autohavst" + me, 0));
	}

	private static String monthHeader(ListView lv, int position) {
		// A fresh row view is built for the position, and its month header is read only when
		// visible.
		TextView month = (TextView) lv.getAdapter().getView(position, null, lv).findViewById(R.id.listitem_weelbank_month_tv);
		// Rows without their own header give null.
		return month.getVisibility() == View.VISIBLE ? month.getText().toString() : null;
	}

	/** The farm row of the Me tab shows when the issuer's data switches the farm on (the stand-in's login answer holds none). */
	private static WeelMainActivity openFarm() {
		// The farm row appears only when weelFlag is 1, so it is set before the main screen builds
		// the Me tab.
		BaseApp.getApplication().getEntityIssuer().weelFlag = 1;
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		// Drains the screens started before the main screen so follow below returns the farm.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// the screens the login opened before the main screen
		}
		main.getMineFragment().getView().findViewById(R.id.mine_main_weel_rlyt).performClick();
		// follow is expected to return the farm opened by the row click.
		return (WeelMainActivity) AppTests.follow(main);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Two goldfish as the farm list holds them: code (48), time (1689) and weight in mg (4866). */
	private static CytanixMap goldfish(long first, long second) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		long[] codes = { first, second };
		for (int i = 0; i < codes.length; i++) {
			CytanixMap one = new CytanixMap();
			one.put(48, codes[i]);
			// Times differ by one second per fish, and each weighs 2500.
			one.put(1689, 1700000000L + i);
			one.put(4866, 2500L);
			list.add(one);
		}
		CytanixMap reply = new CytanixMap();
		// The fish go under 698, the key the fish-list reply uses.
		reply.putList_CytanixMap(698, list);
		return reply;
	}

	/** A seal on a friend's slot: friend code, weekday (1675, 1 = Monday) and state (1287, 1 = ready to collect). */
	private static CytanixMap seal(long code, int weekday, long state) {
		// The friend code goes under 48, the same key the collect request's code is read back
		// from.
		CytanixMap seal = new CytanixMap();
		seal.put(48, code);
		seal.put(1675, weekday);
		seal.put(1287, state);
		return seal;
	}

	private static CytanixMap friends(long code, String name) {
		CytanixMap friend = new CytanixMap();
		friend.put(48, code);
		friend.put(256, name);
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(friend);
		CytanixMap map = new CytanixMap();
		// The one friend is wrapped under 1536, as the friend-list callbacks read it.
		map.putList_CytanixMap(1536, list);
		return map;
	}

}
