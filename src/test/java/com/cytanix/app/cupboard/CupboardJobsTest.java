/*
 * Robolectric tests that drive the cupboard screens the way a user would. Each test opens a
 * screen, reads the request it sent with `AppTests.lastSent` or `AppTests.sent`, and hands it a
 * reply with `AppTests.answer`, naming the callback class, the request code and the receiver. Only
 * after that reply does the test tap views and catch the next screen with `AppTests.follow`. Login
 * happens once per test in `setUp`, and a location set through a system property is cleared in
 * `tearDown`. The steal game runs on the main looper, which `tick()` advances. Results from child
 * screens are handed back by hand with `receiveResult`.
 */
package com.cytanix.app.cupboard;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.location.AMapLocationClient;
import com.cytanix.app.AppTests;
import com.cytanix.app.GameActivity;
import com.cytanix.app.cupboard.game.CupboardStealActivity;
import com.cytanix.app.cupboard.game.CupboardStealMainActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The cupboard jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CupboardJobsTest {

	/**
	 * SHOP works out as 2·2^34 + 101 = 34359738469. The tests use it only as an opaque code that
	 * must come back unchanged in extras and requests.
	 */
	private static final long SHOP = (2L << 34) | 101, FRIEND = 5101L, ASSOC = 3301L;

	@Before
	public void setUp() {
		AppTests.login();
		// Draining every started activity here means that later `getNextStartedActivity` calls,
		// and the `assertNull` checks, see only what the test itself started.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// the screen the login opened (guide or main) is not part of these jobs
		}
	}

	@After
	public void tearDown() {
		// Only `nearbyRestaurantsAndPeople` sets this property. Clearing it keeps its position
		// from leaking into the other tests.
		System.clearProperty(AMapLocationClient.SETTING);
	}

	// The cupboard, opened from the games hub, shows one's tables and the signed restaurant; a friend's shows no sign entry.
	@Test
	public void cupboardShowsOwnTablesAndAFriends() throws Exception {
		CupboardMainActivity home = home();
		ListView lv = (ListView) home.findViewById(R.id.cupboard_lv);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("Lv.2", ((TextView) row.findViewById(R.id.place_num_tv)).getText().toString());
		// The "3" matches the first value of the int array that `cupboard()` stores under 50.
		assertEquals("3", ((TextView) row.findViewById(R.id.chopsticks_num_tv)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.chopsticks_unread_iv).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.entity_sign_llyt).getVisibility());
		home.findViewById(R.id.entity_sign_llyt).performClick();
		Intent sign = shadowOf(home).getNextStartedActivity();
		assertEquals(EntityDetailActivity.class.getName(), sign.getComponent().getClassName());
		// The sign entry passes the signed restaurant under extra "48". Here it is SHOP, taken
		// from the answer's key 50.
		assertEquals(SHOP, sign.getLongExtra("48", 0));
		home.findViewById(R.id.friend_iv).performClick();
		assertEquals(SelectFriendActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		CupboardMainActivity friends = AppTests.open(CupboardMainActivity.class, new Intent().putExtra("code", FRIEND));
		assertEquals(FRIEND, AppTests.lastSent(815).getLong(1536));
		answer("com.cytanix.app.cupboard.MainDataCallback", 815, cupboard(), friends);
		// The answer is the same one `home()` gives, SHOP included, so the sign entry is hidden
		// because the cupboard belongs to someone else, not because of the data.
		assertEquals(View.GONE, friends.findViewById(R.id.entity_sign_llyt).getVisibility());
		friends.findViewById(R.id.person_iv).performClick();
		// In a friend's cupboard, `person_iv` starts nothing.
		assertNull(shadowOf(friends).getNextStartedActivity());
	}

	// A table's dish opens where it was eaten (CUPBOARD_RESTAURANT), its unread mark goes on return; the rank page
	// lists the dishes and one opens its food record (CUPBOARD_COOKIE_Record).
	@Test
	public void consumptionRankAndFoodRecords() throws Exception {
		CupboardMainActivity home = home();
		ListView lv = (ListView) home.findViewById(R.id.cupboard_lv);
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.table01_rlyt).performClick();
		CupboardConsumeDetailActivity eaten = (CupboardConsumeDetailActivity) AppTests.follow(home);
		// Opening a table sends 2 under 739, where `home()` sent 1. It also sends the table's
		// ASSOC and the table's value 1 under 662.
		CytanixMap asked = AppTests.lastSent(815);
		assertEquals(2L, asked.getLong(739));
		assertEquals(ASSOC, asked.getLong(339));
		assertEquals(1L, asked.getLong(662));
		CytanixMap places = new CytanixMap();
		places.putList_CytanixMap(50, new ArrayList<CytanixMap>(Arrays.asList(restaurant())));
		answer("com.cytanix.app.cupboard.ConsumeListCallback", 815, places, eaten);
		ListView where = (ListView) eaten.findViewById(R.id.consume_lv);
		assertEquals(1, where.getAdapter().getCount());
		where.performItemClick(null, 0, 0);
		assertEquals(SHOP, shadowOf(eaten).getNextStartedActivity().getLongExtra("48", 0));
		eaten.findViewById(R.id.app_common_bar_left_iv).performClick();
		// Robolectric does not pass results back on its own, so the back button's result code and
		// intent are delivered to `home` here.
		shadowOf(home).receiveResult(eaten.getIntent(), shadowOf(eaten).getResultCode(), shadowOf(eaten).getResultIntent());
		// A freshly built row shows the unread mark gone, so the returned result changed the
		// adapter's data.
		assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.chopsticks_unread_iv).getVisibility());

		lv.getAdapter().getView(0, null, lv).findViewById(R.id.association_iv).performClick();
		CupboardRankActivity rank = (CupboardRankActivity) AppTests.follow(home);
		// The rank page asks with 4 under 739. Its grade "Lv.2" comes from the table's level 2,
		// stored under 820.
		assertEquals(4L, AppTests.lastSent(815).getLong(739));
		assertEquals("Lv.2", ((TextView) rank.findViewById(R.id.grade_tv)).getText().toString());
		CytanixMap dish = new CytanixMap();
		dish.put(48, 50021L);
		CytanixMap dishes = new CytanixMap();
		dishes.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(dish)));
		answer("com.cytanix.app.cupboard.RankCallback", 815, dishes, rank);
		((GridView) rank.findViewById(R.id.food_gv)).performItemClick(null, 0, 0);
		CupboardFoodRecordActivity record = (CupboardFoodRecordActivity) AppTests.follow(rank);
		// Picking the dish sends request 816. It carries the table's association and the dish's
		// code, 50021 from key 48, now under 820.
		CytanixMap records = AppTests.lastSent(816);
		assertEquals(ASSOC, records.getLong(339));
		assertEquals(50021L, records.getLong(820));
		CytanixMap eater = new CytanixMap();
		eater.put(48, FRIEND);
		CytanixMap eaters = new CytanixMap();
		eaters.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(eater)));
		answer("com.cytanix.app.cupboard.FoodRecordCallback", 816, eaters, record);
		ListView rlv = (ListView) record.findViewById(R.id.record_lv);
		// The record list has header views, so headers are subtracted to count the one eater.
		assertEquals(1, rlv.getAdapter().getCount() - rlv.getHeaderViewsCount());
	}

	// Nearby restaurants: the position found asks for the nearest association, then its restaurants; one opens,
	// and the franchise line dials out. People at the next tables are listed for the signed restaurant and greeted with a fish.
	@Test
	public void nearbyRestaurantsAndPeople() throws Exception {
		// A position for `AMapLocationClient`: latitude, longitude, then address parts separated
		// by commas.
		System.setProperty(AMapLocationClient.SETTING, "24.479,118.089,\u4e2d\u56fd,\u798f\u5efa\u7701,\u53a6\u95e8\u5e02,\u601d\u660e\u533a,\u4e2d\u5c71\u8def,");
		CupboardMainActivity home = home();
		home.findViewById(R.id.entity_iv).performClick();
		CupboardEntityActivity nearby = (CupboardEntityActivity) AppTests.follow(home);
		CytanixMap near = AppTests.lastSent(1079);
		// The position goes out in millionths of a degree, so 24.479 becomes 24479000 and 118.089
		// becomes 118089000.
		assertEquals(24479000L, near.getLong(178));
		assertEquals(118089000L, near.getLong(177));
		CytanixMap association = new CytanixMap();
		association.put(339, ASSOC);
		association.put(178, 24479000L);
		association.put(177, 118089000L);
		answer("com.cytanix.app.cupboard.NearestAssociationCallback", 1079, association, nearby);
		// The nearest-association answer triggers a second request, 1078, for that association's
		// restaurants.
		assertEquals(ASSOC, AppTests.lastSent(1078).getLong(339));
		CytanixMap merchants = new CytanixMap();
		merchants.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(restaurant())));
		answer("com.cytanix.app.cupboard.MerchantListCallback", 1078, merchants, nearby);
		ListView lv = (ListView) nearby.findViewById(R.id.person_lv);
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		assertEquals(SHOP, shadowOf(nearby).getNextStartedActivity().getLongExtra("48", 0));
		nearby.findViewById(R.id.app_common_bar_right_iv).performClick();
		Activity join = AppTests.follow(nearby);
		join.findViewById(R.id.chengdu_phone_tv).performClick();
		Intent dial = shadowOf(join).getNextStartedActivity();
		// `ACTION_DIAL` only opens the dialer with the number filled in. The test checks the
		// action and the number.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:020-55500101", dial.getDataString());

		home.findViewById(R.id.person_iv).performClick();
		CupboardNearbyActivity tables = (CupboardNearbyActivity) AppTests.follow(home);
		// Opening the next tables sends 1120 twice. The second-to-last carries SHOP with 1 under
		// 739, and the last carries 0 under 739, so the order of the two matters.
		ArrayList<CytanixMap> asked = AppTests.sent(1120);
		CytanixMap people = asked.get(asked.size() - 2);
		assertEquals(SHOP, people.getLong(50));
		assertEquals(1L, people.getLong(739));
		assertEquals(0L, asked.get(asked.size() - 1).getLong(739));
		greetWithAFish(tables);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_et)).setText("Hello from table 3");
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		// Lets the work posted by the OK button run before the sent request is read.
		AppTests.idle();
		CytanixMap accost = AppTests.lastSent(1123);
		assertEquals(1L, accost.getLong(739));
		assertEquals(SHOP, accost.getLong(50));
		assertEquals(FRIEND, accost.getLong(291));
		// The weight field is left untouched in this test, yet 10 goes out under 669. The fish
		// 7001 picked in `greetWithAFish` goes under 706.
		assertEquals(7001L, accost.getLong(706));
		assertEquals(10L, accost.getLong(669));
		assertEquals("Hello from table 3", accost.getString(718));
		assertEquals("\u642d\u8baa\u6210\u529f", ShadowToast.getTextOfLatestToast());
	}

	// A steal offered in a food letter: picking a food starts the game, the taps in its 10 s are counted,
	// and the result goes out with CUPBOARD_STEAL.
	@Test
	public void stealGameCountsTheTapsAndSendsTheResult() throws Exception {
		Intent offer = new Intent().putExtra("Entity", SHOP).putExtra("Token", 77L).putExtra("Code", FRIEND)
				.putExtra("Association", ASSOC).putExtra("position", 2);
		// The offer carries no food list. The screen asks for one with request 820, using the
		// Token extra under 713.
		CupboardStealMainActivity steal = AppTests.open(CupboardStealMainActivity.class, offer);
		CytanixMap info = AppTests.lastSent(820);
		assertEquals(1L, info.getLong(739));
		assertEquals(SHOP, info.getLong(50));
		assertEquals(77L, info.getLong(713));
		// Twelve empty foods are enough. The game screen later gets their count, 12, as its "num"
		// extra.
		ArrayList<CytanixMap> foods = new ArrayList<CytanixMap>();
		for (int i = 0; i < 12; i++) {
			foods.add(new CytanixMap());
		}
		CytanixMap list = new CytanixMap();
		list.putList_CytanixMap(651, foods);
		answer("com.cytanix.app.cupboard.game.FoodCountCallback", 816, list, steal);

		((GridView) steal.findViewById(R.id.food_gv)).performItemClick(null, 3, 0);
		// The food code sent later follows the picked cell: cell 3 gives 50021 here, and cell 0
		// gives 50018 in the next test.
		CupboardStealActivity game = (CupboardStealActivity) AppTests.follow(steal);
		assertEquals(12, game.getIntent().getIntExtra("num", 0));
		View guard = game.findViewById(R.id.guard_iv);
		// Game time runs only as `tick()` runs tasks. Tapping starts once the guard is visible.
		while (guard.getVisibility() != View.VISIBLE) {
			tick();
		}
		int taps = 0;
		// At most 150 ticks, or 15 s of game time, with two taps each. The loop stops as soon as
		// the game finishes.
		for (int i = 0; i < 150 && !game.isFinishing(); i++) {
			game.findViewById(R.id.cheer_btn).performClick();
			game.findViewById(R.id.cheer_btn).performClick();
			taps += 2;
			tick();
		}
		// At least 190 taps means the game ran about 95 ticks before finishing, close to its full
		// 10 s.
		assertTrue(taps >= 190);
		// The game returns taps divided by 10 with integer division. For example, 200 taps returns
		// 20.
		assertEquals(taps / 10, shadowOf(game).getResultIntent().getIntExtra("num", -1));

		shadowOf(steal).receiveResult(game.getIntent(), shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
		AppTests.idle();
		CytanixMap result = AppTests.lastSent(820);
		// The result request has 0 under 739, where the opening request had 1. It also carries the
		// tap score under 804.
		assertEquals(0L, result.getLong(739));
		assertEquals(taps / 10, result.getLong(804));
		assertEquals(50021L, result.getLong(820));
		assertEquals(ASSOC, result.getLong(339));
		CytanixMap won = new CytanixMap();
		won.put(2570, 1L);
		won.put(820, 50021L);
		won.put(698, 30L);
		// The extra grid view argument is passed on to the result callback, which shows a popup.
		// The 30 under 698 appears as "30g".
		answer("com.cytanix.app.cupboard.game.StealResultCallback", 820, won, steal, steal.findViewById(R.id.food_gv));
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertTrue(((TextView) popup.findViewById(R.id.result_tv)).getText().toString().contains("30g"));
		popup.findViewById(R.id.recreation_circle_iv).performClick();
		AppTests.idle();
		// The popup's circle button sends request 826 with the won food's code.
		assertEquals(50021L, AppTests.lastSent(826).getLong(820));
		popup.findViewById(R.id.close_iv).performClick();
		// Closing the popup returns the offer's "position" extra, 2, as the steal screen's result.
		assertEquals(2, shadowOf(steal).getResultIntent().getIntExtra("position", -1));
	}

	// Without taps the guard catches the thief before the 10 s are up and 0 is sent; the game is played once a visit.
	@Test
	public void stealGameWithoutTapsIsCaughtAndPlaysOnce() throws Exception {
		// No "position" extra and no food list answer here. Picking cell 0 still starts the game.
		CupboardStealMainActivity steal = AppTests.open(CupboardStealMainActivity.class, new Intent().putExtra("Entity", SHOP)
				.putExtra("Token", 77L).putExtra("Code", FRIEND).putExtra("Association", ASSOC));
		GridView foods = (GridView) steal.findViewById(R.id.food_gv);
		foods.performItemClick(null, 0, 0);
		CupboardStealActivity game = (CupboardStealActivity) AppTests.follow(steal);
		for (int i = 0; i < 150 && !game.isFinishing(); i++) {
			tick();
		}
		assertTrue(game.isFinishing());
		// `progress` is read by reflection. Below 100 means the guard ended the game before it ran
		// out.
		assertTrue((Integer) field(game, "progress") < 100);
		assertEquals(0, shadowOf(game).getResultIntent().getIntExtra("num", -1));
		shadowOf(steal).receiveResult(game.getIntent(), shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
		AppTests.idle();
		assertEquals(0L, AppTests.lastSent(820).getLong(804));
		assertEquals(50018L, AppTests.lastSent(820).getLong(820));

		// A second pick in the same visit is refused with a toast and starts nothing.
		foods.performItemClick(null, 1, 0);
		assertEquals("\u60a8\u5df2\u73a9\u8fc7\u6e38\u620f\u4e86", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(steal).getNextStartedActivity());
	}

	// A fish weight that is not a number is refused with the weight hint, the dialog stays, and nothing is sent.
	@Test
	public void greetingRefusesAWeightThatIsNotANumber() throws Exception {
		CupboardMainActivity home = home();
		home.findViewById(R.id.person_iv).performClick();
		CupboardNearbyActivity tables = (CupboardNearbyActivity) AppTests.follow(home);
		greetWithAFish(tables);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_et)).setText("5kg");
		// The count of 1123 requests is taken before OK, so equal counts afterwards show that
		// nothing was sent.
		int sent = AppTests.sent(1123).size();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals("\u8f93\u5165\u9c7c\u514b\u6570\u8fc7\u5927", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(sent, AppTests.sent(1123).size());
	}

	/** Opens one's cupboard from the games hub and hands it the engine's answer: signed with SHOP, one table. */
	/** Answers the people list with her at SHOP, taps her greet button and picks fish 7001 from the fish dialog. */
	private static void greetWithAFish(CupboardNearbyActivity tables) throws Exception {
		// Her code FRIEND and SHOP reappear in the greeting request under 291 and 50.
		CytanixMap her = new CytanixMap();
		her.put(48, FRIEND);
		her.put(706, SHOP);
		CytanixMap next = new CytanixMap();
		next.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(her)));
		answer("com.cytanix.app.cupboard.CupboardNearbyListCallback", 1120, next, tables);
		ListView plv = (ListView) tables.findViewById(R.id.person_lv);
		plv.getAdapter().getView(0, null, plv).findViewById(R.id.accost_btn).performClick();
		// The greet button shows a fish dialog that asks for its own data with request 3591. The
		// dialog itself is the receiver of that answer.
		FishCannonDialog fishes = (FishCannonDialog) ShadowDialog.getLatestDialog();
		CytanixMap fish = new CytanixMap();
		fish.put(48, 7001L);
		CytanixMap dict = new CytanixMap();
		// The fish list goes under key -30456, and each fish's code under 48.
		dict.putList_CytanixMap(-30456, new ArrayList<CytanixMap>(Arrays.asList(fish)));
		answer("com.cytanix.app.cupboard.FishDictCallback", 3591, dict, fishes);
		((GridView) ((ViewGroup) fishes.findViewById(R.id.llyt_cannon)).getChildAt(0)).performItemClick(null, 0, 0);
	}

	/**
	 * Opens one's cupboard by tapping the games hub's taste entry. It checks that the request asks
	 * with 1 under 739 for the logged-in account, then answers it with `cupboard()`.
	 */
	private static CupboardMainActivity home() throws Exception {
		GameActivity games = AppTests.open(GameActivity.class);
		games.findViewById(R.id.game_taste_rlyt).performClick();
		CupboardMainActivity home = (CupboardMainActivity) AppTests.follow(games);
		CytanixMap asked = AppTests.lastSent(815);
		assertEquals(1L, asked.getLong(739));
		assertEquals(home.mApplication.getAccountCode(), asked.getLong(1536));
		answer("com.cytanix.app.cupboard.MainDataCallback", 815, cupboard(), home);
		return home;
	}

	/** A cupboard answer: signed restaurant SHOP, one table of association ASSOC at level 2 with 3 chopsticks dishes, unread. */
	private static CytanixMap cupboard() {
		CytanixMap table = new CytanixMap();
		table.put(339, ASSOC);
		table.put(820, 2L);
		// The table's values under 50 are an int array rather than a long. Its first value is the
		// 3 shown on the row.
		table.put(50, new int[] { 3, 0, 1, 0 });
		table.put(662, 1L);
		// Together with the value under 662, this is what the table's row shows as unread on first
		// display.
		table.put(128, 1L);
		CytanixMap map = new CytanixMap();
		map.put(50, SHOP);
		map.putList_CytanixMap(339, new ArrayList<CytanixMap>(Arrays.asList(table)));
		return map;
	}

	/** A restaurant as the lists hold it: code, position and address. */
	private static CytanixMap restaurant() {
		CytanixMap shop = new CytanixMap();
		shop.put(50, SHOP);
		shop.put(178, 24480000L);
		shop.put(177, 118090000L);
		shop.put(278, "1 Harbour Road");
		return shop;
	}

	/**
	 * Lets 100 ms of the game pass (one tick of its clock), task by task: the game's animations post a frame
	 * every 15 ms, and each frame is run at its own time.
	 */
	private static void tick() {
		// Stops after 100 ms of looper time, or sooner if nothing is scheduled. That way a game
		// with no posted work does not loop forever.
		long end = SystemClock.uptimeMillis() + 100;
		while (SystemClock.uptimeMillis() < end && !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
			// Each task runs at its own scheduled time, so animation frames posted 15 ms apart run
			// one by one instead of all at once.
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	private static Object field(Object owner, String name) throws Exception {
		// `getDeclaredField` looks only at the object's own class, so the field must be declared
		// there and not in a superclass.
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

}
