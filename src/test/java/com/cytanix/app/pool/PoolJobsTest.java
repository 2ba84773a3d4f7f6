package com.cytanix.app.pool;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.GameActivity;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.app.pool.action.PoolActionListActivity;
import com.cytanix.app.pool.action.PoolAddPersonActivity;
import com.cytanix.app.pool.action.PoolAddSlatFishActivity;
import com.cytanix.app.pool.action.PoolCreateActionActivity;
import com.cytanix.app.pool.action.PoolGameResultRankActivity;
import com.cytanix.app.pool.pack.PoolMyPodFragment;
import com.cytanix.app.pool.pack.PoolPackActivity;
import com.cytanix.app.pool.record.PoolRecordActivity;
import com.cytanix.app.pool.action.PoolShareCycleActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** The fishing-pool jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PoolJobsTest {

	private static final long OTHER = 5001L;
	/** Pool requests reach the engine as: POOL_PUBLIC 5121, POOL_PLAYER 5122, POOL_FAVORITE 5124, POOL_MASTER 5125. */
	private static final int PUBLIC = 5121, PLAYER = 5122, FAVORITE = 5124, MASTER = 5125;

	@Before
	public void setUp() {
		AppTests.login();
	}

	// The games hub opens one's own pool, which loads its totals and activities; an activity arrives as a page.
	@Test
	public void hubOpensOwnPoolWithItsActivities() throws Exception {
		GameActivity games = AppTests.open(GameActivity.class);
		games.findViewById(R.id.game_pool_rlyt).performClick();
		PoolMainActivity pool = (PoolMainActivity) AppTests.follow(games);
		long me = pool.mApplication.getAccountCode();
		assertEquals(me, request(PUBLIC, 25).getLong(58));
		assertEquals(me, request(PUBLIC, 26).getLong(58));
		assertEquals(40L, AppTests.lastSent(FAVORITE).getLong(739));

		actions(pool, action(2000000000L, 0));
		assertEquals(1, pool.pagingViewPager.getAdapter().getCount());
		assertEquals(1, pool.actionCount);
		pool.findViewById(R.id.action_iv).performClick();
		assertEquals("com.cytanix.app.pool.action.PoolActionListActivity", shadowOf(pool).getNextStartedActivity().getComponent().getClassName());
	}

	// When one's last activity is gone, the reloaded pool counts none, and its action button offers to create one.
	@Test
	public void ownPoolWithoutActivitiesOffersToCreateOne() throws Exception {
		PoolMainActivity pool = openOwnPool();
		actions(pool, action(2000000000L, 0));
		actions(pool);
		assertEquals(View.VISIBLE, pool.findViewById(R.id.goto_create_llyt).getVisibility());
		pool.findViewById(R.id.action_iv).performClick();
		assertEquals(PoolCreateActionActivity.class.getName(), shadowOf(pool).getNextStartedActivity().getComponent().getClassName());
	}

	// The activity list reloaded empty shows no rows, and creating is no longer refused for five activities.
	@Test
	public void activityListReloadedEmptyShowsNone() throws Exception {
		PoolActionListActivity list = AppTests.open(PoolActionListActivity.class);
		CytanixMap[] five = new CytanixMap[5];
		for (int i = 0; i < five.length; i++) {
			five[i] = action(2000000000L + i, 0);
		}
		actions(list, five);
		ListView rows = (ListView) list.findViewById(R.id.action_lv);
		assertEquals(5, rows.getAdapter().getCount());
		actions(list);
		assertEquals(0, rows.getAdapter().getCount());
		list.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals(PoolCreateActionActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	// In another's pool a seat is taken with the rod picked: POOL_PLAYER carries the activity and the rod.
	@Test
	public void visitorTakesASeatWithThePickedRod() throws Exception {
		PoolMainActivity pool = openOthersPool(2000000000L);
		assertEquals(8L, request(PLAYER, 8).getLong(739));
		assertEquals(2000000000L, request(PLAYER, 8).getLong(787));

		pool.findViewById(R.id.push_iv).performClick();
		AppTests.idle();
		CytanixMap rod = new CytanixMap();
		rod.put(48, 77L);
		rod.put(692, 1L);
		ArrayList<CytanixMap> rods = new ArrayList<CytanixMap>();
		rods.add(rod);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, rods);
		reply.put(789, new int[12]);
		answer("com.cytanix.app.pool.callback.StructCallback", PLAYER, reply, pool.getEngine(),
				newInstance("com.cytanix.app.pool.callback.FishListCallback", pool.getEngine(), 0, true,
						newInstance("com.cytanix.app.pool.callback.JoinTypedListener", pool.getEngine(), OTHER, 2000000000L,
								new LoadingCallback(pool.fragments.get(0)))));
		Dialog pick = ShadowDialog.getLatestDialog();
		ListView pods = (ListView) pick.findViewById(R.id.pod_lv);
		pods.getAdapter().getView(0, null, pods).findViewById(R.id.pod_check_iv).performClick();
		pick.findViewById(R.id.sure_btn).performClick();
		AppTests.idle();
		CytanixMap seat = request(PLAYER, 1);
		assertEquals(OTHER, seat.getLong(58));
		assertEquals(2000000000L, seat.getLong(787));
		assertEquals(77L, seat.getLong(3074));
		// The seat starts the pool's 10-second reload timer; a finishing pool drops that reload, which
		// would otherwise reach a later test's requests.
		pool.finish();
	}

	// A pool with no activity can be collected: POOL_FAVORITE with the pool's code, and the icon changes.
	@Test
	public void visitorCollectsAPoolWithoutActivities() throws Exception {
		PoolMainActivity pool = openOthersPool(0);
		pool.findViewById(R.id.pool_collect_iv).performClick();
		AppTests.idle();
		CytanixMap collect = AppTests.lastSent(FAVORITE);
		assertEquals(41L, collect.getLong(739));
		assertEquals(OTHER, collect.getLong(48));
		assertTrue(pool.getCollected());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
	}

	// A caught fish (kind 4) that carries a paper shows the paper's title in its dialog.
	@Test
	public void caughtFishShowsItsPaper() throws Exception {
		PoolMainActivity pool = openOthersPool(0);
		CytanixMap fish = new CytanixMap();
		fish.put(2570, 4L);
		fish.put(21, OTHER);
		fish.put(788, 9L);
		pool.getEngine().handleFishResult(0, OTHER, fish, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		CytanixMap base = new CytanixMap();
		base.put(256, "鱼报");
		CytanixMap paper = new CytanixMap();
		paper.put(739, new CytanixMap());
		paper.put(651, base);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(688, new ArrayList<CytanixMap>(Arrays.asList(paper)));
		answer("com.cytanix.app.pool.dialog.PaperCallback", 1179659, reply, dialog);
		assertEquals("鱼报", ((TextView) dialog.findViewById(R.id.paper_tv)).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.paper_llyt).getVisibility());
	}

	// From one's own pool with no activity, create one: POOL_MASTER carries the mode, time and seats chosen.
	@Test
	public void createdActivityCarriesModeTimeAndSeats() throws Exception {
		GameActivity games = AppTests.open(GameActivity.class);
		games.findViewById(R.id.game_pool_rlyt).performClick();
		PoolMainActivity pool = (PoolMainActivity) AppTests.follow(games);
		pool.findViewById(R.id.action_iv).performClick();
		PoolCreateActionActivity create = (PoolCreateActionActivity) AppTests.follow(pool);
		assertEquals(3L, AppTests.lastSent(4102).getLong(-30432));
		balance(create, 50000L * 1000);

		create.findViewById(R.id.mode_llyt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.mode_game_llyt).performClick();
		create.findViewById(R.id.time_rlyt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
		String time = ((TextView) create.findViewById(R.id.time_tv)).getText().toString();
		create.findViewById(R.id.seat_rlyt).performClick();
		Dialog seats = ShadowDialog.getLatestDialog();
		((EditText) seats.findViewById(R.id.seat_et)).setText("40");
		seats.findViewById(R.id.sure_btn).performClick();
		create.findViewById(R.id.action_sure_tv).performClick();
		PoolShareCycleActivity share = (PoolShareCycleActivity) AppTests.follow(create);
		((EditText) share.findViewById(R.id.share_et)).setText("来钓鱼");
		share.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();

		CytanixMap created = AppTests.lastSent(MASTER);
		assertEquals(43L, created.getLong(739));
		assertEquals(1L, created.getLong(660));
		assertEquals(10000L, created.getLong(698));
		assertEquals(time, DateUtil.getStrDateMDHm(created.getLong(787) * 1000));
		assertEquals(40L, created.getLong(669));
		assertEquals("来钓鱼", created.getString(658));
		assertTrue(share.isFinishing());
	}

	// The create screen refuses too few fish for the mode, more than the balance, and no time set.
	@Test
	public void createRefusesLowFishNoBalanceAndNoTime() throws Exception {
		PoolCreateActionActivity create = AppTests.open(PoolCreateActionActivity.class);
		((EditText) create.findViewById(R.id.input_newfish_et)).setText("500");
		create.findViewById(R.id.action_sure_tv).performClick();
		assertEquals("投放鱼量不能小于1000克", ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.input_newfish_et)).setText("2000");
		create.findViewById(R.id.action_sure_tv).performClick();
		assertEquals("对不起，鱼克数不足", ShadowToast.getTextOfLatestToast());
		balance(create, 50000L * 1000);
		create.findViewById(R.id.action_sure_tv).performClick();
		assertEquals("请设置活动时间", ShadowToast.getTextOfLatestToast());
	}

	// Fish digits past the int range are capped at the maximum, and other text is asked for again.
	@Test
	public void createCapsLongFishAndAsksAgainForText() throws Exception {
		PoolCreateActionActivity create = AppTests.open(PoolCreateActionActivity.class);
		EditText fish = (EditText) create.findViewById(R.id.input_newfish_et);
		fish.setText("99999999999");
		assertEquals("99999999", fish.getText().toString());
		fish.setText("5kg");
		create.findViewById(R.id.action_sure_tv).performClick();
		assertEquals("请输入鱼数", ShadowToast.getTextOfLatestToast());
	}

	// A visitor puts fish of his own for the members: POOL_PLAYER carries the count and weight typed.
	@Test
	public void visitorAddsFishForMembers() throws Exception {
		PoolMainActivity pool = openOthersPool(2000000000L);
		pool.findViewById(R.id.addfish_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.person_rlyt).performClick();
		PoolAddPersonActivity add = (PoolAddPersonActivity) AppTests.follow(pool);
		balance("com.cytanix.app.pool.action.PersonAccountCallback", add, 5000L * 1000);
		((EditText) add.findViewById(R.id.count_et)).setText("3");
		((EditText) add.findViewById(R.id.weight_et)).setText("50");
		add.findViewById(R.id.push_tv).performClick();
		AppTests.idle();
		CytanixMap sent = request(PLAYER, 7);
		assertEquals(OTHER, sent.getLong(1536));
		assertEquals(3L, sent.getLong(669));
		assertEquals(50L, sent.getLong(698));
		assertEquals(2000000000L, sent.getLong(787));

		// a news item picked and then removed is not sent
		add.findViewById(R.id.addpaper_rlyt).performClick();
		NetPaperInfo paper = new NetPaperInfo();
		paper.paperCode = 77L;
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 100, new Intent().putExtra("paper", paper));
		add.findViewById(R.id.delete_rly).performClick();
		add.findViewById(R.id.push_tv).performClick();
		AppTests.idle();
		assertFalse(request(PLAYER, 7).isContainTag(59));

		((EditText) add.findViewById(R.id.count_et)).setText("200");
		add.findViewById(R.id.push_tv).performClick();
		assertEquals("您的鱼数不够", ShadowToast.getTextOfLatestToast());
	}

	// The owner puts salt fish picked from the farm into his activity (WEEL_LOAD_GETSALT, then 4118 with the fish).
	@Test
	public void ownerPutsPickedSaltFish() throws Exception {
		GameActivity games = AppTests.open(GameActivity.class);
		games.findViewById(R.id.game_pool_rlyt).performClick();
		PoolMainActivity pool = (PoolMainActivity) AppTests.follow(games);
		actions(pool, action(2000000000L, 0));
		pool.fragments.get(0).getView().findViewById(R.id.pool_colect_flyt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.salt_rlyt).performClick();
		PoolAddSlatFishActivity salt = (PoolAddSlatFishActivity) AppTests.follow(pool);
		assertEquals(2L, AppTests.lastSent(4111).getLong(-30432));
		ArrayList<CytanixMap> fish = new ArrayList<CytanixMap>();
		for (long code = 801; code <= 802; code++) {
			CytanixMap one = new CytanixMap();
			one.put(48, code);
			one.put(4866, 3000L);
			one.put(1689, code);
			fish.add(one);
		}
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, fish);
		answer("com.cytanix.app.pool.action.AddSaltFishCallback", 4111, reply, salt);
		salt.findViewById(R.id.sure_tv).performClick();
		assertEquals("请选择要投放的银鱼", ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) salt.findViewById(R.id.addsalt_gv);
		grid.performItemClick(null, 1, 0);
		salt.findViewById(R.id.sure_tv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap put = AppTests.lastSent(4118);
		assertEquals(pool.mApplication.getAccountCode(), put.getLong(1536));
		assertEquals(Arrays.asList(801L), put.getList_Long(677));
		assertEquals(2000000000L, put.getLong(787));
	}

	// The pack lists one's rods; a rod under repair is sped up with the glue picked (POOL_SET_POD 60).
	@Test
	public void packRepairsARodWithTheGluePicked() throws Exception {
		PoolPackActivity pack = openPack();
		assertEquals(2L, request(PLAYER, 5).getLong(-30432));
		ListView rods = pods(pack, 66L, pack.getServerTime() + 3600);
		assertEquals("1支", ((TextView) pack.findViewById(R.id.pod_num_tv)).getText().toString());
		rods.getAdapter().getView(0, null, rods).findViewById(R.id.btn_tv).performClick();
		Dialog repair = ShadowDialog.getLatestDialog();
		repair.findViewById(R.id.plus_iv).performClick();
		repair.findViewById(R.id.plus_iv).performClick();
		repair.findViewById(R.id.sure_btn).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(5127);
		assertEquals(60L, sent.getLong(739));
		assertEquals(2L, sent.getLong(669));
		assertEquals(66L, sent.getLong(3074));
	}

	// A repair with under five minutes left is refused, and nothing is sent.
	@Test
	public void shortRepairIsRefused() throws Exception {
		PoolPackActivity pack = openPack();
		ListView rods = pods(pack, 66L, pack.getServerTime() + 200);
		rods.getAdapter().getView(0, null, rods).findViewById(R.id.btn_tv).performClick();
		assertEquals("修复时间小于五分钟不能使用道具修复", ShadowToast.getTextOfLatestToast());
		assertNull(AppTests.lastSent(5127));
	}

	// When the last rod is gone, the reloaded pack shows no rods instead of the old one.
	@Test
	public void packWithoutRodsShowsNone() throws Exception {
		PoolPackActivity pack = openPack();
		ListView rods = pods(pack, 66L, pack.getServerTime() + 3600);
		CytanixMap none = new CytanixMap();
		none.put(789, new int[] { 3 });
		answerPods(pack, none);
		assertEquals("0支", ((TextView) pack.findViewById(R.id.pod_num_tv)).getText().toString());
		assertEquals(0, rods.getAdapter().getCount());
	}

	// One's own pool records list the activities; "more" opens that activity's hook history.
	@Test
	public void recordsOpenAnActivitysHistory() throws Exception {
		PoolMainActivity pool = openOwnPool();
		pool.findViewById(R.id.record_iv).performClick();
		PoolRecordActivity records = (PoolRecordActivity) AppTests.follow(pool);
		long me = pool.mApplication.getAccountCode();
		assertEquals(me, request(PUBLIC, 33).getLong(58));
		assertEquals(100L, AppTests.lastSent(5128).getLong(669));
		CytanixMap record = new CytanixMap();
		record.put(48, 1800000000L);
		record.put(777, new long[] { OTHER });
		record.put(698, new int[] { 350 });
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(record);
		CytanixMap reply = new CytanixMap();
		reply.put(674, 1L);
		reply.putList_CytanixMap(688, list);
		Object page = records.getSupportFragmentManager().getFragments().get(0);
		answer("com.cytanix.app.pool.callback.FishInfoCallback", PUBLIC, reply, records.getHelper(),
				newInstance("com.cytanix.app.pool.record.PoolMyPoolCallback", page));
		ListView lv = (ListView) records.findViewById(R.id.pool_lv);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("350g", ((TextView) row.findViewById(R.id.fish1_tv)).getText().toString());
		row.findViewById(R.id.more_tv).performClick();
		AppTests.follow(records);
		CytanixMap history = request(PUBLIC, 27);
		assertEquals(me, history.getLong(58));
		assertEquals(1800000000L, history.getLong(787));
	}

	// The pool records page, shown again after a page of records came, asks for them from the first one.
	@Test
	public void recordsShownAgainAskFromTheFirst() throws Exception {
		PoolMainActivity pool = openOwnPool();
		pool.findViewById(R.id.record_iv).performClick();
		PoolRecordActivity records = (PoolRecordActivity) AppTests.follow(pool);
		CytanixMap record = new CytanixMap();
		record.put(48, 1800000000L);
		record.put(777, new long[] { OTHER });
		record.put(698, new int[] { 350 });
		CytanixMap reply = new CytanixMap();
		reply.put(674, 1L);
		reply.putList_CytanixMap(688, new ArrayList<CytanixMap>(Arrays.asList(record)));
		Fragment page = records.getSupportFragmentManager().getFragments().get(0);
		answer("com.cytanix.app.pool.callback.FishInfoCallback", PUBLIC, reply, records.getHelper(),
				newInstance("com.cytanix.app.pool.record.PoolMyPoolCallback", page));
		records.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
		records.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
		assertEquals(0L, request(PUBLIC, 33).getLong(647));
	}

	// One's own pool records, recreated as on a rotation, still take the delete tap on the "my records" page.
	@Test
	public void recreatedRecordsStillTakeTheDeleteTap() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoolRecordActivity.class);
		intent.putExtra("PoolCode", BaseApp.getApplication().getAccountCode());
		ActivityController<PoolRecordActivity> records = Robolectric.buildActivity(PoolRecordActivity.class, intent).setup();
		records.recreate();
		AppTests.idle();
		((ViewPager) records.get().findViewById(R.id.record_vp)).setCurrentItem(1);
		records.get().findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("本地暂无记录", ShadowToast.getTextOfLatestToast());
	}

	// A match result opens six rank tabs; rows without a player are dropped; no data closes the screen.
	@Test
	public void resultRanksShowTheirRows() {
		GameActivity games = AppTests.open(GameActivity.class);
		ArrayList<ArrayList<CytanixMap>> ranks = new ArrayList<ArrayList<CytanixMap>>();
		for (int i = 0; i < 6; i++) {
			ranks.add(new ArrayList<CytanixMap>());
		}
		CytanixMap big = new CytanixMap();
		big.put(48, OTHER);
		big.put(662, 1L);
		big.put(669, 900L);
		ranks.get(0).add(big);
		ranks.get(0).add(new CytanixMap());
		PoolGameResultRankActivity.start(games, ranks);
		Activity rank = AppTests.follow(games);
		ViewPager pager = (ViewPager) rank.findViewById(R.id.rank_vp);
		assertEquals(6, pager.getAdapter().getCount());
		ListView first = (ListView) pager.getChildAt(0);
		assertEquals(1, first.getAdapter().getCount());
		assertEquals("最大鱼900g", ((TextView) first.getAdapter().getView(0, null, first).findViewById(R.id.desc_tv)).getText().toString());

		Activity none = AppTests.open(PoolGameResultRankActivity.class);
		assertEquals("没有活动数据", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}

	// A fish count that is not a number is refused in the add-fish dialog, which stays open.
	@Test
	public void addFishRefusesACountThatIsNotANumber() throws Exception {
		PoolMainActivity pool = openOthersPool(2000000000L);
		pool.findViewById(R.id.addfish_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.fish_rlyt).performClick();
		Dialog add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(R.id.addfish_et)).setText("5kg");
		add.findViewById(R.id.sure_btn).performClick();
		AppTests.idle();
		assertEquals("请输入鱼数", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isShowing());
	}

	private static PoolMainActivity openOwnPool() throws Exception {
		GameActivity games = AppTests.open(GameActivity.class);
		games.findViewById(R.id.game_pool_rlyt).performClick();
		return (PoolMainActivity) AppTests.follow(games);
	}

	private static PoolPackActivity openPack() throws Exception {
		PoolMainActivity pool = openOwnPool();
		pool.findViewById(R.id.package_iv).performClick();
		return (PoolPackActivity) AppTests.follow(pool);
	}

	/** The engine's answer to the pack's rod list: one rod under repair until repairEnd, and three glues. */
	private static ListView pods(PoolPackActivity pack, long rod, long repairEnd) throws Exception {
		CytanixMap pod = new CytanixMap();
		pod.put(48, rod);
		pod.put(692, 1L);
		pod.put(772, 1L);
		pod.put(670, repairEnd);
		pod.put(3075, 50L);
		pod.put(4866, 100L);
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(pod);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		reply.put(789, new int[] { 3 });
		return answerPods(pack, reply);
	}

	/** Hands this answer to the pack's rod page, as the engine's rod list reply, and returns its list. */
	private static ListView answerPods(PoolPackActivity pack, CytanixMap reply) throws Exception {
		Object page = null;
		for (Object fragment : pack.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof PoolMyPodFragment) {
				page = fragment;
			}
		}
		answer("com.cytanix.app.pool.callback.StructCallback", PLAYER, reply, pack.getPoolManager(),
				newInstance("com.cytanix.app.pool.pack.MyPodCallback", page));
		return (ListView) ((PoolMyPodFragment) page).getView().findViewById(R.id.pod_lv);
	}

	private static PoolMainActivity openOthersPool(long actionId) throws Exception {
		GameActivity games = AppTests.open(GameActivity.class);
		PoolMainActivity.start(games, OTHER, actionId, 0, 0);
		PoolMainActivity pool = (PoolMainActivity) AppTests.follow(games);
		if (actionId != 0) {
			actions(pool, action(actionId, 0));
		} else {
			actions(pool);
		}
		return pool;
	}

	/** An activity of a pool as the activity list holds it: its start time (the id) and its state (680). */
	private static CytanixMap action(long start, long state) {
		CytanixMap action = new CytanixMap();
		action.put(48, start);
		action.put(680, state);
		return action;
	}

	/** The engine's answer to the pool's activity list (server time in 794). */
	private static void actions(PoolMainActivity pool, CytanixMap... items) throws Exception {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		for (CytanixMap item : items) {
			list.add(item);
		}
		CytanixMap reply = new CytanixMap();
		reply.put(794, 1900000000L);
		if (!list.isEmpty()) {
			reply.putList_CytanixMap(787, list);
		}
		answer("com.cytanix.app.pool.callback.ActivityListCallback", PUBLIC, reply, pool.getEngine(), new ActionListCallback(pool));
	}

	/** The same answer, to the activity list screen's own list callback. */
	private static void actions(PoolActionListActivity list, CytanixMap... items) throws Exception {
		CytanixMap reply = new CytanixMap();
		reply.put(794, 1900000000L);
		reply.putList_CytanixMap(787, new ArrayList<CytanixMap>(Arrays.asList(items)));
		Field service = PoolActionListActivity.class.getDeclaredField("poolService");
		service.setAccessible(true);
		answer("com.cytanix.app.pool.callback.ActivityListCallback", PUBLIC, reply, service.get(list),
				newInstance("com.cytanix.app.pool.action.ActionListCallback", list));
	}

	/** The engine's answer to the farm account query: the balance in milligrams under 651/698. */
	private static void balance(Activity create, long balance) throws Exception {
		balance("com.cytanix.app.pool.action.PersonalAccountCallback", create, balance);
	}

	private static void balance(String callbackClass, Activity create, long balance) throws Exception {
		CytanixMap account = new CytanixMap();
		account.put(698, balance);
		CytanixMap reply = new CytanixMap();
		reply.put(651, account);
		answer(callbackClass, 4102, reply, create);
	}

	/** The last request of this engine command with this sub-request (739). */
	private static CytanixMap request(int cmd, long sub) {
		CytanixMap found = null;
		for (CytanixMap map : AppTests.sent(cmd)) {
			if (map.getLong(739) == sub) {
				found = map;
			}
		}
		return found;
	}

}
