package com.cytanix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.APagingViewPager;

import com.cytanix.app.circle.circlerank.CycleMainFragment;
import com.cytanix.app.circle.circlework.CircleWorkEntityDetailActivity;
import com.cytanix.app.cupboard.CupboardMainActivity;
import com.cytanix.app.friend.simplify.FriendActivity;
import com.cytanix.app.friend.picture.click.CytaNixView;
import com.cytanix.app.pool.PoolMainActivity;
import com.cytanix.app.swipe.SwipeMainActivity;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.zxing.activity.CaptureActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen and what it opens, reached the way the app reaches it: logged in
 * through the login screen, then the main screen as the guide opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

	/** Logs in and opens the main screen with the issuer's middle page set to this code. */
	private static MainSimpleActivity main(int managerCode) {
		AppTests.login();
		// Set before the screen opens, because the middle tab's fragment is chosen from this value
		// when the screen is built.
		BaseApp.getApplication().getEntityIssuer().managerCode = managerCode;
		return AppTests.open(MainSimpleActivity.class);
	}

	private static Fragment tab(MainSimpleActivity main, int index) {
		// Clicks the tab widget's child and reads the fragment at the same index, which relies on
		// the tabs and the fragment list being in the same order.
		main.tabWidget.getChildAt(index).performClick();
		AppTests.idle();
		// Idling after the click lets the fragment be shown and send its requests before the
		// caller reads them.
		return main.fragments.get(index);
	}

	private static void click(Fragment fragment, int id) {
		fragment.getView().findViewById(id).performClick();
		AppTests.idle();
	}

	private static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Also removes that Intent, so each call after a click sees only what that click started.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** The tabs switch the pages; the work tab clears its dot with the engine; pushes set badges. */
	@Test
	public void mainScreenTabsSwitchAndTheEngineFeedsTheirBadges() {
		MainSimpleActivity main = main(2);
		// Opening the main screen alone sends request 2085 with key 739 set to 3.
		assertEquals(3L, AppTests.lastSent(2085).getLong(739));
		APagingViewPager pager = (APagingViewPager) main.findViewById(R.id.mainbase_vp);
		// Visits pages out of order so that each check proves a real switch; tab 1 is left for the
		// dot test below.
		for (int i : new int[] { 3, 4, 2, 0 }) {
			tab(main, i);
			assertEquals(i, pager.getCurrentItem());
		}

		View workDot = main.tabWidget.getIndicateImage(1);
		// A push for tip 8216 shows tab 1's dot; selecting tab 1 then sends request 53 with the
		// same tip and hides the dot.
		push(8216, 0, 0);
		awaitVisibility(workDot, View.VISIBLE);
		tab(main, 1);
		assertEquals(8216L, AppTests.lastSent(53).getLong(-30457));
		assertEquals(View.GONE, workDot.getVisibility());

		TextView count = main.tabWidget.getIndicateTextView(3);
		// Count 5 shows "5" on tab 3's badge, and a later count of 0 hides it.
		push(8241, 0, 5);
		awaitVisibility(count, View.VISIBLE);
		assertEquals("5", count.getText().toString());
		push(8241, 0, 0);
		awaitVisibility(count, View.GONE);
	}

	/** The broadcast sender works on its own thread: lets the main looper run until the view shows it. */
	private static void awaitVisibility(View view, int visibility) {
		// At most 500 rounds, each with a one-second looper idle and a 10 ms sleep, so about five
		// seconds of real time. An interrupt ends the wait early, and the assert below reports
		// whatever state was reached.
		for (int i = 0; i < 500 && view.getVisibility() != visibility; i++) {
			AppTests.idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		assertEquals(visibility, view.getVisibility());
	}

	/** A red-point push (kind 104), broadcast as the Transmiter broadcasts it. */
	private static void push(long tip, long level, long count) {
		CytanixMap map = new CytanixMap();
		map.put(692, 104L);
		// Tip, level and count go under keys -30457, 292 and 669; the whole map travels in the
		// bundle under "data".
		map.put(-30457, tip);
		map.put(292, level);
		map.put(669, count);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", map);
		BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionBaseRedPoint, bundle);
		AppTests.idle();
	}

	/** The apps tab opens the circle feed (clearing its dot), the scanner, the games and more. */
	@Test
	public void appsTabOpensTheCircleFeedScannerGamesAndMore() {
		MainSimpleActivity main = main(2);
		Fragment ocean = tab(main, 3);
		// Opening the circle row clears its own dot by sending request 53 with tip 8218.
		click(ocean, R.id.mine_main_circle_rlyt);
		assertEquals(8218L, AppTests.lastSent(53).getLong(-30457));
		// follow consumes the feed's Intent, so the next() after the live row sees only the Intent
		// from that click.
		CommonMainActivity feed = (CommonMainActivity) AppTests.follow(main);
		assertTrue(feed.getCurrentFragment() instanceof CycleMainFragment);
		click(ocean, R.id.mine_main_live_rlyt);
		assertEquals(CommonMainActivity.class.getName(), next(main));

		click(ocean, R.id.mine_main_qrcode_rlyt);
		assertEquals(CaptureActivity.class.getName(), next(main));
		click(ocean, R.id.mine_main_game_rlyt);
		assertEquals(GameActivity.class.getName(), next(main));
		click(ocean, R.id.mine_main_more_rlyt);
		assertEquals(MoreActivity.class.getName(), next(main));
	}

	/** The default middle tab asks for the day's rank when shown, and its tiles open their games. */
	@Test
	public void middleTabAsksForTheDaysRankAndOpensItsTiles() {
		MainSimpleActivity main = main(0);
		Fragment middle = tab(main, 2);
		assertTrue(middle instanceof MiddleFragment);
		CytanixMap rank = AppTests.lastSent(798);
		// The day's rank request 798 carries 3 under key -30432 and the logged-in account code
		// under key 51.
		assertEquals(3L, rank.getLong(-30432));
		assertEquals(BaseApp.getApplication().getAccountCode(), rank.getLong(51));

		click(middle, R.id.geomancy_swipe_rlyt);
		assertEquals(SwipeMainActivity.class.getName(), next(main));
		click(middle, R.id.food_llyt);
		assertEquals(CupboardMainActivity.class.getName(), next(main));
	}

	/** The police map opens the tapped district; the web variant loads the issuer's page. */
	@Test
	public void policeMapOpensTheTappedDistrictAndTheWebTabLoadsTheIssuersPage() {
		MainSimpleActivity main = main(2);
		MiddlePoliceFragment police = (MiddlePoliceFragment) tab(main, 2);
		CytaNixView map = (CytaNixView) police.getView().findViewById(R.id.content_iv);
		// The first district's flag, at (864, 651) of the 1080-wide poster, where the view shows it.
		float scale = map.getDrawable().getIntrinsicWidth() / 1080f;
		// With a 540-wide drawable the scale is 0.5, so the flag becomes (432, 325.5) in drawable
		// pixels before the image matrix maps it into the view.
		float[] flag = { 864 * scale, 651 * scale };
		map.getImageMatrix().mapPoints(flag);
		long now = SystemClock.uptimeMillis();
		// Padding is added because touch coordinates are relative to the view, while the image
		// matrix maps only into the content area; a down and an up at the same point 50 ms apart
		// make a tap.
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, flag[0] + map.getPaddingLeft(), flag[1] + map.getPaddingTop(), 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, flag[0] + map.getPaddingLeft(), flag[1] + map.getPaddingTop(), 0));
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(CircleWorkEntityDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail Intent carries the tapped district's entity code.
		assertEquals(141321603908225L, detail.getLongExtra("key_entity_code", 0));

		// A second login and main screen, this time with managerCode 3, so tab 2 holds the web
		// page.
		MainSimpleActivity webMain = main(3);
		Fragment web = tab(webMain, 2);
		CytanixWebView page = (CytanixWebView) web.getView().findViewById(R.id.cytanix_web_webview);
		assertEquals(BaseApp.getApplication().getEntityIssuer().webUrl, shadowOf(page).getLastLoadedUrl());
	}

	/** The me tab asks for the account's details when shown, and its rows open their screens. */
	@Test
	public void meTabAsksForTheAccountsDetailsAndOpensItsRows() {
		MainSimpleActivity main = main(2);
		Fragment mine = tab(main, 4);
		long account = BaseApp.getApplication().getAccountCode();
		// Showing the me tab sends 778 and 4102 with the account code, and exactly one 812 and one
		// 832, so showing the tab does not repeat them.
		assertEquals(account, AppTests.lastSent(778).getLong(48));
		assertEquals(account, AppTests.lastSent(4102).getLong(5));
		assertEquals(1, AppTests.sent(812).size());
		assertEquals(1, AppTests.sent(832).size());

		click(mine, R.id.mine_main_friend_rlyt);
		assertEquals(FriendActivity.class.getName(), next(main));
		click(mine, R.id.mine_main_group_rlyt);
		Intent group = shadowOf(main).getNextStartedActivity();
		assertEquals(CommonMainActivity.class.getName(), group.getComponent().getClassName());
	}

	/** The games hub opens the fishbowl by class name with the account, and the pool. */
	@Test
	public void gamesHubOpensTheFishbowlWithTheAccountAndThePool() {
		AppTests.login();
		GameActivity games = AppTests.open(GameActivity.class);
		games.findViewById(R.id.game_bowl_rlyt).performClick();
		Intent bowl = shadowOf(games).getNextStartedActivity();
		// The fishbowl screen is checked by its name as a string, with the account code passed as
		// an extra.
		assertEquals("cn.cytanix.fishbowl.FishbowlMainActivity", bowl.getComponent().getClassName());
		assertEquals(BaseApp.getApplication().getAccountCode(), bowl.getLongExtra("intent_cur_account_code", 0));
		games.findViewById(R.id.game_pool_rlyt).performClick();
		assertEquals(PoolMainActivity.class.getName(), next(games));
	}

	/** More asks for the account's memberships and rights, and hides the rows it has none for. */
	@Test
	public void moreAsksForMembershipsAndHidesRowsWithoutThem() {
		AppTests.login();
		MoreActivity more = AppTests.open(MoreActivity.class);
		// Opening More sends 797 and 812, both with 3 under key -30432; afterwards the ticket and
		// guest rows are GONE.
		assertEquals(3L, AppTests.lastSent(797).getLong(-30432));
		assertEquals(3L, AppTests.lastSent(812).getLong(-30432));
		assertEquals(View.GONE, more.findViewById(R.id.more_ticket_rlyt).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.more_guest_rlyt).getVisibility());
		more.findViewById(R.id.more_paper_rlyt).performClick();
		// For the paper row the test checks only that some screen was started.
		assertTrue(next(more) != null);
	}

	/** Back on the main screen sends the app to the background and keeps the main screen. */
	@Test
	public void backKeepsTheMainScreen() {
		MainSimpleActivity main = main(2);
		// A down and an up, like a real key press; the screen must not be finishing afterwards.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppTests.idle();
		assertFalse(main.isFinishing());
	}
}
