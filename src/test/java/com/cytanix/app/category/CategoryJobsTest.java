package com.cytanix.app.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.EngineCallback2;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/** The ranking jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

	/**
	 * TARGET is the letter target every rankDay carries, which the ranking must hand back on
	 * leaving. ANN is the friend's account code in the ranked records. DAY is the time under key
	 * 656, in seconds, since the delete test adds 86400 for the next day.
	 */
	private static final long TARGET = 4401L, ANN = 5002L, DAY = 1700000000L;

	@Before
	public void setUp() {
		AppTests.login();
	}

	// Opened from its letter, the ranking asks for the day's five-flavour ranks and the praise letters after
	// them, shows each rank's leader value, opens a rank's detail (ranked list of friends), and hands the letter
	// target back on leaving.
	@Test
	public void rankingListsTheDayAndOpensItsDetail() {
		// The Intent's extra is 1, but the result must later carry TARGET, taken from the loaded
		// day.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankFiveActivity.class).putExtra("letter_target", 1L);
		RankFiveActivity ranking = AppTests.open(RankFiveActivity.class, intent);
		CytanixMap asked = AppTests.lastSent(800);
		// The first load asks with 10 under key 706 and 0 under key -30432.
		assertEquals(10L, asked.getLong(706));
		assertEquals(0L, asked.getLong(-30432));
		answer(new RankFiveLoadCallback(ranking), rankList(rankDay(DAY)));
		// Once the day list is answered, the screen asks for praise letters (802) for that day's
		// time.
		assertEquals(DAY, AppTests.lastSent(802).getLong(656));
		ListView list = (ListView) ranking.findViewById(R.id.road_rank_lv);
		View row = list.getAdapter().getView(0, null, list);
		// Of the values 100..500 that rankDay packs, the row's first count cell shows 500.
		assertEquals("500 \u514b", ((TextView) row.findViewById(R.id.count_tv00)).getText().toString());

		row.findViewById(R.id.date_llyt).performClick();
		// follow opens the detail with the Intent the row sent; the detail then asks 800 with 3
		// under key -30432 and the row's time.
		RankFiveDetailActivity detail = (RankFiveDetailActivity) AppTests.follow(ranking);
		CytanixMap day = AppTests.lastSent(800);
		assertEquals(3L, day.getLong(-30432));
		assertEquals(DAY, day.getLong(656));
		ListView friends = loadDetail(detail);
		assertEquals(CytanixApp.getInstance().getAccountCode(), AppTests.lastSent(798).getLong(51));
		// Position 1 holds the first ranked record from loadDetail, whose value is 900.
		View first = friends.getAdapter().getView(1, null, friends);
		assertEquals("900", ((TextView) first.findViewById(R.id.count_tv)).getText().toString());
		CytanixMap praised = AppTests.lastSent(802);
		// The detail's praise request uses 1 under key -30432 and 4 under key 739.
		assertEquals(1L, praised.getLong(-30432));
		assertEquals(4L, praised.getLong(739));

		// Leaving through the bar's left button sets RESULT_OK and hands back the day's TARGET.
		ranking.findViewById(R.id.app_common_bar_left_iv).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(ranking).getResultCode());
		assertEquals(TARGET, shadowOf(ranking).getResultIntent().getLongExtra("letter_target", 0));
	}

	// A ranked friend's page asks for that friend's omen rank and shows the covers and total; praising the
	// friend's rank sends it and counts it; one's own row opens who praised one, for that rank only.
	@Test
	public void rankedFriendPageAndPraise() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankFiveDetailActivity.class).putExtra("time", DAY).putExtra("position", 0);
		RankFiveDetailActivity detail = AppTests.open(RankFiveDetailActivity.class, intent);
		ListView friends = loadDetail(detail);
		// Item 1 is the friend's row, so the page it opens asks 798 for ANN's code.
		friends.performItemClick(null, 1, 0);
		RankFivePersonalActivity page = (RankFivePersonalActivity) AppTests.follow(detail);
		assertEquals(ANN, AppTests.lastSent(798).getLong(51));
		CytanixMap mine = new CytanixMap();
		mine.put(697, 3L);
		mine.put(696, 900L);
		mine.put(131, new int[] { 1, 2, 3, 4, 5, 6, 7 });
		CytanixMap ranks = new CytanixMap();
		// Only the fifth entry of list 762 carries data, and the page reads its 697 (3) and 696
		// (900) into the two texts checked below.
		ranks.putList_CytanixMap(762, new ArrayList<CytanixMap>(Arrays.asList(new CytanixMap(), new CytanixMap(), new CytanixMap(), new CytanixMap(), mine)));
		CytanixMap answer = new CytanixMap();
		answer.put(651, ranks);
		answer(new RankFivePersonalLoadCallback(page), answer);
		assertEquals("\u5df2\u5360\u9886" + "3\u4f4d\u670b\u53cb\u7684\u5c01\u9762", ((TextView) page.findViewById(R.id.envelop_tv)).getText().toString());
		assertEquals("900\u514b", ((TextView) page.findViewById(R.id.count_tv)).getText().toString());

		// Praising the friend's row sends 799 with ANN, 4 under key 662 and DAY; afterwards the
		// row's praise count reads 3.
		friends.getAdapter().getView(1, null, friends).findViewById(R.id.praise_llyt).performClick();
		AppTests.idle();
		CytanixMap praise = AppTests.lastSent(799);
		assertEquals(ANN, praise.getLong(1536));
		assertEquals(4L, praise.getLong(662));
		assertEquals(DAY, praise.getLong(656));
		assertEquals("3", ((TextView) friends.getAdapter().getView(1, null, friends).findViewById(R.id.praisenum_tv)).getText().toString());

		// Row 2 holds one's own account code (offset 56 in loadDetail), so its praise button opens
		// the praisers screen instead of sending a praise.
		friends.getAdapter().getView(2, null, friends).findViewById(R.id.praise_llyt).performClick();
		RankFivePraiseActivity praisers = (RankFivePraiseActivity) AppTests.follow(detail);
		assertEquals(0L, AppTests.lastSent(802).getLong(-30432));
		// Two praisers are answered, but only byAnn has 4 under key 662, matching the opened rank,
		// so the list keeps one.
		CytanixMap byAnn = new CytanixMap();
		byAnn.put(662, 4L);
		byAnn.put(-32758, ANN);
		CytanixMap other = new CytanixMap();
		other.put(662, 1L);
		CytanixMap praisedBy = new CytanixMap();
		praisedBy.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(byAnn, other)));
		answer(new RankFivePraiseLoadCallback(praisers), praisedBy);
		assertEquals(1, ((ListView) praisers.findViewById(R.id.praise_lv)).getAdapter().getCount());
	}

	// Delete: the day deleted is the one long-pressed, also after the menu was opened and closed on another day;
	// the row goes once the engine has deleted it.
	@Test
	public void deleteRemovesTheDayLongPressed() {
		RankFiveActivity ranking = AppTests.open(RankFiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), RankFiveActivity.class));
		// Two days, 86400 apart.
		answer(new RankFiveLoadCallback(ranking), rankList(rankDay(DAY), rankDay(DAY + 86400)));
		ListView list = (ListView) ranking.findViewById(R.id.road_rank_lv);
		list.getAdapter().getView(0, null, list).findViewById(R.id.date_llyt).performLongClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Opening the menu on row 0 and closing it via its content view must not leave row 0
		// selected for the later delete.
		menu.getContentView().performClick();
		list.getAdapter().getView(1, null, list).findViewById(R.id.date_llyt).performLongClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_tv).performClick();
		AppTests.idle();
		// The delete request carries 1 under key -30432 and the second day's time, and only the
		// first day is left in the list.
		CytanixMap delete = AppTests.lastSent(800);
		assertEquals(1L, delete.getLong(-30432));
		assertEquals(DAY + 86400, delete.getLong(656));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(DAY, ((CytanixMap) list.getAdapter().getItem(0)).getLong(656));
	}

	// Detail: turned (recreated), the screen loads its day again, takes a pull and still switches between the ranks.
	@Test
	public void detailTurnedStillLoadsAndSwitchesRanks() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankFiveDetailActivity.class).putExtra("time", DAY).putExtra("position", 0);
		// The controller is kept so that the screen can be recreated below.
		ActivityController<RankFiveDetailActivity> controller = Robolectric.buildActivity(RankFiveDetailActivity.class, intent).setup();
		AppTests.idle();
		loadDetail(controller.get());
		// recreate replaces the activity, so the answer must go to a callback bound to the new
		// instance returned by controller.get().
		controller.recreate();
		AppTests.idle();
		RankFiveDetailActivity turned = controller.get();
		// One ranked record: count 1 at offset 8, value 900 at offset 16, and ANN's code at offset
		// 24.
		ByteBuffer ranked = struct(32).putInt(8, 1).putInt(16, 900).putLong(24, ANN);
		CytanixMap day = new CytanixMap();
		day.put(655, ranked.array());
		day.put(790, new int[] { 1, 2, 3, 4, 5 });
		answer(new RankFiveDetailDataCallback(turned), rankList(day));
		long now = SystemClock.uptimeMillis();
		// A downward drag from y 100 to y 400 of 300 pixels, the pull that the refresh view takes.
		turned.refreshBase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		turned.refreshBase.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		turned.refreshBase.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
		AppTests.idle();
		((ViewPager) turned.findViewById(R.id.rank_vp)).setCurrentItem(1);
		AppTests.idle();
		// Switching to page 1 must set the bar title to that page's title, also on the recreated
		// screen.
		assertEquals(turned.titles[1], ((TextView) turned.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
	}

	/** Answers the detail's day load with Ann's and one's own rank on the first page; returns that page's list. */
	private static ListView loadDetail(RankFiveDetailActivity detail) {
		// Two records, 32 bytes apart after the count at offset 8: ANN with 900 at offsets 16 and
		// 24, and one's own account with 800 at offsets 48 and 56.
		ByteBuffer ranked = struct(64).putInt(8, 2).putInt(16, 900).putLong(24, ANN);
		ranked.putInt(48, 800).putLong(56, CytanixApp.getInstance().getAccountCode());
		CytanixMap day = new CytanixMap();
		day.put(655, ranked.array());
		day.put(790, new int[] { 1, 2, 3, 4, 5 });
		answer(new RankFiveDetailDataCallback(detail), rankList(day));
		// The list lives in the first page's fragment, which exists only once the pager has
		// created it.
		return (ListView) detail.pagerAdapter.getFragment(0).getView().findViewById(R.id.rank_lv);
	}

	/** One day's rank entry: the letter target, its time, and the five ranks' leader values. */
	private static CytanixMap rankDay(long time) {
		// Five 24-byte records, each with its value at offset 16: 100 at byte 16, 200 at byte 40,
		// through 500 at byte 112.
		ByteBuffer ranks = struct(5 * 24);
		for (int i = 0; i < 5; i++) {
			ranks.putInt(i * 24 + 16, (i + 1) * 100);
		}
		CytanixMap day = new CytanixMap();
		day.put(290, TARGET);
		day.put(656, time);
		day.put(662, 1L);
		day.put(647, new int[] { 0, 1, 2, 3, 4 });
		day.put(696, ranks.array());
		return day;
	}

	private static CytanixMap rankList(CytanixMap... days) {
		CytanixMap map = new CytanixMap();
		// The days go into one list under key 697, in the order they are passed.
		map.putList_CytanixMap(697, new ArrayList<CytanixMap>(Arrays.asList(days)));
		return map;
	}

	/** A zeroed little-endian record of this size, as the engine packs its structs. */
	private static ByteBuffer struct(int size) {
		// ByteBuffer.allocate fills the buffer with zeros, so only the fields that are put are
		// non-zero.
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** Hands an engine answer (status 0) to this callback, the way the engine path delivers it. */
	private static void answer(EngineCallback2 callback, CytanixMap answer) {
		byte[] data = answer.toByteArray();
		// Command and status are both 0. The answer goes straight to the callback, so
		// EngineStandIn records nothing for it, and the idle lets what the callback posted reach
		// the views.
		callback.engineCallBack(0, 0, 0L, 0, data, data.length);
		AppTests.idle();
	}
}
