package com.cytanix.app.net;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cytanix.app.AppTests;
import com.cytanix.app.GameActivity;
import com.cytanix.app.net.boat.NetFishInfo;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.harvest.FishNetHarvestActivity;
import com.cytanix.app.net.pack.FishNetPackActivity;
import com.cytanix.app.net.push.FishNetPushEntityActivity;
import com.cytanix.app.net.push.FishNetPushEntitySettingActivity;
import com.cytanix.app.net.push.FishNetPushPersonActivity;
import com.cytanix.app.net.visitor.FishNetEntityVisitorActivity;
import com.cytanix.app.net.visitor.FishNetFishmanSetUpActivity;
import com.cytanix.app.net.visitor.FishNetPersonVisitorActivity;
import com.cytanix.app.net.visitor.FishNetVisitorEntityTreasureFragment;
import com.cytanix.app.net.visitor.FishNetVisitorTreasureFragment;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The fish-net jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetJobsTest {

	private static final String PLACE = "23.129,113.264,中国,广东省,广州市,天河区,体育西路,天河城";
	private static final long OTHER = 5001L;
	/** Net requests reach the engine as: NET_START 5895, NET_FINAL 5896, NET_LIST 5899, NET_ROB 5903, harvest 5904, NET_GAME_NET_SET 5921. */
	private static final int START = 5895, FINAL = 5896, LIST = 5899, ROB = 5903, HARVEST = 5904, SET = 5921;

	@Before
	public void setUp() {
		System.setProperty("amap.location", PLACE);
		AppTests.login();
	}

	@After
	public void clearLocation() {
		System.clearProperty("amap.location");
	}

	// The hub opens the map, which locates and lists one's nets; a net in the water shows as a marker, and tapping it pulls it up (NET_FINAL).
	@Test
	public void mapShowsNetsAndTappingOnePullsItUp() throws Exception {
		FishNetActivity map = openMap();
		assertEquals("广东省广州市天河区体育西路靠近天河城附近", ((TextView) map.findViewById(R.id.address_tv)).getText().toString());
		assertEquals(3L, AppTests.lastSent(LIST).getLong(-30432));
		nets(map.netRequester, new FishNetRefreshCallback(map), map.visitorList, net(901, 1, 30, 23129000L, 113264000L));
		AMap amap = map.mapView.getAMap();
		assertEquals(1, amap.getMarkers().size());
		Marker marker = amap.getMarkers().get(0);
		assertEquals(901L, ((NetOrderInfo) marker.getObject()).orderId);

		PointF at = amap.toScreen(marker.getPosition());
		long t = SystemClock.uptimeMillis();
		map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
		map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
		AppTests.idle();
		assertEquals(901L, AppTests.lastSent(FINAL).getLong(48));
		assertEquals("打捞到0件宝贝", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.count_tv)).getText().toString());
	}

	// A net picked from the map's list is laid at the located point (NET_START), and the map asks for its nets again.
	@Test
	public void pickedNetIsLaidAtTheLocatedPoint() throws Exception {
		FishNetActivity map = openMap();
		int lists = AppTests.sent(LIST).size();
		map.findViewById(R.id.start_rly).performClick();
		AppTests.idle();
		nets(map.netRequester, new FishNetListCallback(map), map.startList, net(902, 0, 40, 0, 0));
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.fishnet_lv);
		list.getAdapter().getView(0, null, list).findViewById(R.id.select_tv).performClick();
		AppTests.idle();
		CytanixMap laid = AppTests.lastSent(START);
		assertEquals(902L, laid.getLong(48));
		assertEquals(23129000L, laid.getLong(178));
		assertEquals(113264000L, laid.getLong(177));
		assertTrue(ShadowToast.showedToast("下网成功,10s后可起网"));
		assertEquals(lists + 2, AppTests.sent(LIST).size());
	}

	// A net in the pack is sunned for the minutes chosen (NET_GAME_NET_SET), and the pack is told.
	@Test
	public void packNetIsSunnedForTheMinutesChosen() throws Exception {
		FishNetPackActivity pack = openPack(openMap());
		NetOrderInfo drying = net(903, 2, 20, 0, 0);
		drying.maxLevel = (int) (System.currentTimeMillis() / 1000) + 30;
		packNets(pack, drying);
		row(pack, 0).findViewById(R.id.select_tv).performClick();
		FishNetSunActivity sun = (FishNetSunActivity) AppTests.follow(pack);
		assertEquals("60", ((EditText) sun.findViewById(R.id.weight_et)).getText().toString());
		sun.findViewById(R.id.singleweight_tv).performClick();
		sun.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap set = AppTests.lastSent(SET);
		assertEquals(2L, set.getLong(739));
		assertEquals(903L, set.getLong(48));
		assertEquals(59L, set.getLong(133));
		assertEquals(100, shadowOf(sun).getResultCode());
		assertTrue(sun.isFinishing());
	}

	// A sunning the server takes without a reply map still hands the minutes to the pack and closes.
	@Test
	public void sunningWithoutAReplyMapStillReturnsTheMinutes() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FishNetSunActivity.class)
				.putExtra("netcode", 903L).putExtra("sunalltime", 3600000L).putExtra("netlevel", 2);
		FishNetSunActivity sun = AppTests.open(FishNetSunActivity.class, intent);
		answer("com.cytanix.app.net.SubmitSunCallback", SET, new CytanixMap(), sun, 5);
		assertEquals("晒网成功", ShadowToast.getTextOfLatestToast());
		assertEquals(100, shadowOf(sun).getResultCode());
		assertEquals(5, shadowOf(sun).getResultIntent().getIntExtra("key_time", 0));
		assertTrue(sun.isFinishing());
	}

	// The entity push screen's location row opens the setting screen, whose push comes back as a row.
	@Test
	public void entityPushSetFromTheLocationRowIsListed() {
		FishNetPushEntityActivity push = AppTests.open(FishNetPushEntityActivity.class);
		push.findViewById(R.id.location_rly).performClick();
		ShadowActivity.IntentForResult setting = shadowOf(push).getNextStartedActivityForResult();
		assertEquals(FishNetPushEntitySettingActivity.class.getName(), setting.intent.getComponent().getClassName());
		// Android hands a screen's result back only to a request code of 0 or more.
		assertTrue(setting.requestCode >= 0);
		shadowOf(push).receiveResult(setting.intent, 101, new Intent());
		assertEquals(1, ((ListView) push.findViewById(R.id.entity_lv)).getAdapter().getCount());
	}

	// A drying net in the map's list can be picked again once its countdown has run out.
	@Test
	public void dryingNetCanBePickedWhenItsCountdownEnds() throws Exception {
		CytanixMap drying = toMap(net(907, 2, 40, 0, 0));
		drying.put(692, 1L);
		drying.put(1689, System.currentTimeMillis() / 1000 - 3570);
		ListView rows = listedNet(openMap(), drying);
		View select = rows.getChildAt(0).findViewById(R.id.select_tv);
		assertEquals(View.GONE, select.getVisibility());
		// The wall clock passes the countdown's end (its start moves 30 s back); the next poll sees it.
		((NetOrderInfo) rows.getAdapter().getItem(0)).maxLevel -= 30;
		AppTests.idle();
		assertEquals(View.VISIBLE, select.getVisibility());
	}

	// A net laid long ago (1687) and pulled up a minute ago (1689) still counts its drying hour from the pull.
	@Test
	public void dryingNetCountsItsDryingFromWhenItWasPulledUp() throws Exception {
		CytanixMap drying = toMap(net(908, 2, 40, 0, 0));
		drying.put(692, 1L);
		long now = System.currentTimeMillis() / 1000;
		drying.put(1687, now - 7200);
		drying.put(1689, now - 60);
		FishNetActivity map = openMap();
		ListView rows = listedNet(map, drying);
		assertEquals(map.getString(R.string.string_suning_net),
				((TextView) rows.getChildAt(0).findViewById(R.id.select_tv)).getText().toString());
	}

	// The net picked in the pack is harvested; a person caught is robbed with NET_ROB for that catch.
	@Test
	public void harvestSendsThePickedNetAndRobsTheCatch() throws Exception {
		FishNetPackActivity pack = openPack(openMap());
		NetOrderInfo second = net(905, 1, 30, 0, 0);
		second.landCode = 7705L;
		packNets(pack, net(904, 1, 30, 0, 0), second);
		@SuppressWarnings("unchecked")
		int row = ((ArrayList<NetOrderInfo>) field(pack, "packList")).get(0).orderId == 905 ? 0 : 1;
		View picked = row(pack, row).findViewById(R.id.select_tv);
		picked.performClick();
		AppTests.idle();
		CytanixMap harvest = AppTests.lastSent(HARVEST);
		assertEquals(905L, harvest.getLong(48));
		assertEquals(7705L, harvest.getLong(338));

		CytanixMap person = new CytanixMap();
		person.put(48, OTHER);
		person.put(338, 8801L);
		person.put(706, 25L);
		person.put(692, 0L);
		CytanixMap reply = oneRecord(person);
		answer("com.cytanix.app.net.pack.StartNetCallback", HARVEST, reply, field(pack, "startNetClickListener"), picked.getTag());
		ShadowDialog.getLatestDialog().findViewById(R.id.detail_tv).performClick();
		FishNetHarvestActivity catchPage = (FishNetHarvestActivity) AppTests.follow(pack);
		assertEquals("25g", ((TextView) catchPage.findViewById(R.id.weight_tv)).getText().toString());
		catchPage.findViewById(R.id.leftbtn_tv).performClick();
		AppTests.idle();
		CytanixMap status = new CytanixMap();
		status.put(651, new byte[104]);
		Object fragment = catchPage.getSupportFragmentManager().getFragments().get(0);
		answer("com.cytanix.app.net.harvest.StatusByteCallback", 33, status, fragment,
				newInstance("com.cytanix.app.net.harvest.PersonHarvestAction", fragment));
		CytanixMap rob = AppTests.lastSent(ROB);
		assertEquals(OTHER, rob.getLong(48));
		assertEquals(8801L, rob.getLong(338));
		assertEquals(25L, rob.getLong(706));
		// the catch is now collected: back hands it to the caller as such
		AppTests.idle();
		catchPage.findViewById(R.id.app_common_bar_left_iv).performClick();
		assertEquals(102, shadowOf(catchPage).getResultCode());
	}

	// When the pack's last net is harvested, the reload holds no net and the rows give way to the empty layout.
	@Test
	public void harvestingTheLastNetLeavesTheEmptyPack() throws Exception {
		FishNetPackActivity pack = openPack(openMap());
		packNets(pack, net(906, 1, 30, 0, 0));
		ListView list = (ListView) pack.findViewById(R.id.pack_lv);
		assertEquals(View.VISIBLE, list.getVisibility());
		View picked = row(pack, 0).findViewById(R.id.select_tv);
		picked.performClick();
		AppTests.idle();
		CytanixMap reply = new CytanixMap();
		reply.put(656, 0L);
		answer("com.cytanix.app.net.pack.StartNetCallback", HARVEST, reply, field(pack, "startNetClickListener"), picked.getTag());
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, pack.findViewById(R.id.nodata_rly).getVisibility());
	}

	// A harvest record of a level that has no page (3) opens as a record and in a list, without its page.
	@Test
	public void harvestOfALevelWithoutAPageStillOpens() {
		FishNetActivity map = openMap();
		NetFishInfo odd = new NetFishInfo();
		odd.level = 3;
		FishNetHarvestActivity.startHarvest(map, odd);
		FishNetHarvestActivity record = (FishNetHarvestActivity) AppTests.follow(map);
		assertEquals("记录", ((TextView) record.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
		ArrayList<NetFishInfo> caught = new ArrayList<NetFishInfo>();
		caught.add(new NetFishInfo());
		caught.add(odd);
		FishNetHarvestActivity.startHarvestList(map, caught);
		FishNetHarvestActivity pages = (FishNetHarvestActivity) AppTests.follow(map);
		assertEquals(1, ((ViewPager) pages.findViewById(R.id.aviewpager)).getAdapter().getCount());
	}

	// Fish put for oneself at the map's point: the land is asked for, and the count and weight typed go out with it.
	@Test
	public void fishPutAtTheMapPointCarryCountAndWeight() throws Exception {
		FishNetActivity map = openMap();
		map.findViewById(R.id.push_rly).performClick();
		shadowOf(map.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.person_tv).performClick();
		FishNetPushPersonActivity push = (FishNetPushPersonActivity) AppTests.follow(map);
		CytanixMap land = AppTests.lastSent(353);
		assertEquals(23129000L, land.getLong(178));
		CytanixMap landReply = new CytanixMap();
		landReply.put(338, 4401L);
		answer("com.cytanix.app.net.push.LandCodeCallback", 353, landReply, push);

		((EditText) push.findViewById(R.id.count_et)).setText("20");
		((EditText) push.findViewById(R.id.weight_et)).setText("5");
		push.findViewById(R.id.push_tv).performClick();
		AppTests.idle();
		CytanixMap status = new CytanixMap();
		status.put(651, new byte[104]);
		answer("com.cytanix.app.net.push.HarvestDataCallback", 33, status, push,
				newInstance("com.cytanix.app.net.push.PersonHarvestSelectListener", push, "20", "5"));
		CytanixMap put = AppTests.lastSent(369);
		assertEquals(4401L, put.getLong(338));
		assertEquals(20L, put.getLong(669));
		assertEquals(5L, put.getLong(710));
		assertEquals(113264000L, put.getLong(177));
		assertEquals("投放成功", ShadowToast.getTextOfLatestToast());
	}

	// The map's visitor entry loads the nets' business and opens the visitor records, whose harvest record opens;
	// the fishman reminder switch is saved.
	@Test
	public void visitorRecordsAndFishmanReminder() throws Exception {
		FishNetActivity map = openMap();
		map.findViewById(R.id.visitor_rly).performClick();
		AppTests.idle();
		assertEquals(2L, AppTests.lastSent(797).getLong(-30432));
		FishNetPersonVisitorActivity visitors = (FishNetPersonVisitorActivity) AppTests.follow(map);
		assertEquals(1L, AppTests.sent(5902).get(0).getLong(739));
		// A harvest record of the list opens on its own page.
		FishNetHarvestActivity.startHarvest(visitors, new NetFishInfo());
		FishNetHarvestActivity record = (FishNetHarvestActivity) AppTests.follow(visitors);
		assertEquals("记录", ((TextView) record.findViewById(R.id.app_common_bar_title_tv)).getText().toString());

		visitors.findViewById(R.id.app_common_bar_right_iv).performClick();
		FishNetFishmanSetUpActivity setup = (FishNetFishmanSetUpActivity) AppTests.follow(visitors);
		setup.findViewById(R.id.fishman_remind).performClick();
		AppTests.idle();
		CytanixMap remind = AppTests.lastSent(SET);
		assertEquals(4L, remind.getLong(739));
		assertEquals(1L, remind.getLong(289));
	}

	// An entity's treasure record asks for what is left of it by the paper the record carries (59).
	@Test
	public void entityTreasureIsAskedForByItsPaper() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FishNetEntityVisitorActivity.class);
		intent.putExtra("key_entitycode", 3301L);
		FishNetEntityVisitorActivity entity = AppTests.open(FishNetEntityVisitorActivity.class, intent);
		FishNetVisitorEntityTreasureFragment treasure = fragment(entity, FishNetVisitorEntityTreasureFragment.class);
		CytanixMap record = new CytanixMap();
		record.put(48, 4401L);
		record.put(338, 7701L);
		record.put(59, 9901L);
		CytanixMap reply = oneRecord(record);
		answer("com.cytanix.app.net.cache.TypedListCallback", 1060, reply, field(treasure, "request"),
				newInstance("com.cytanix.app.net.visitor.TreasureDataCallback", treasure), 2, field(treasure, "records"));
		ListView rows = (ListView) treasure.getView().findViewById(R.id.visitor_lv);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.weight_tv).performClick();
		AppTests.idle();
		CytanixMap left = AppTests.lastSent(338);
		assertEquals(256L, left.getLong(739));
		assertEquals(9901L, left.getLong(48));
		assertEquals(7701L, left.getLong(338));
	}

	// A treasure record without a quantity still opens the push screen from its add button.
	@Test
	public void treasureWithoutAQuantityOpensThePushScreen() throws Exception {
		FishNetActivity map = openMap();
		map.findViewById(R.id.visitor_rly).performClick();
		AppTests.idle();
		FishNetPersonVisitorActivity visitors = (FishNetPersonVisitorActivity) AppTests.follow(map);
		FishNetVisitorTreasureFragment treasure = fragment(visitors, FishNetVisitorTreasureFragment.class);
		CytanixMap record = new CytanixMap();
		record.put(698, 50L);
		CytanixMap reply = oneRecord(record);
		answer("com.cytanix.app.net.cache.VisitorListCallback", 5902, reply, field(treasure, "request"),
				newInstance("com.cytanix.app.net.visitor.TreasureLoadCallback", treasure), field(treasure, "records"));
		ListView rows = (ListView) treasure.getView().findViewById(R.id.visitor_lv);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.add_tv).performClick();
		assertEquals(FishNetPushPersonActivity.class.getName(), shadowOf(visitors).getNextStartedActivity().getComponent().getClassName());
	}

	// The entity's visitor screen, recreated by the system (as on a rotation), asks for the same entity's lists again.
	@Test
	public void recreatedEntityVisitorsAskForTheSameEntity() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FishNetEntityVisitorActivity.class);
		intent.putExtra("key_entitycode", 3301L);
		ActivityController<FishNetEntityVisitorActivity> entity = Robolectric.buildActivity(FishNetEntityVisitorActivity.class, intent).setup();
		int asked = AppTests.sent(1060).size();
		entity.recreate();
		AppTests.idle();
		List<CytanixMap> again = AppTests.sent(1060).subList(asked, AppTests.sent(1060).size());
		assertEquals(2, again.size());
		for (CytanixMap list : again) {
			assertEquals(3301L, list.getLong(50));
		}
	}

	private static FishNetActivity openMap() {
		GameActivity games = AppTests.open(GameActivity.class);
		games.findViewById(R.id.game_net_rlyt).performClick();
		FishNetActivity map = (FishNetActivity) AppTests.follow(games);
		AppTests.idle();
		return map;
	}

	private static FishNetPackActivity openPack(FishNetActivity map) {
		map.findViewById(R.id.pack_rly).performClick();
		return (FishNetPackActivity) AppTests.follow(map);
	}

	private static View row(FishNetPackActivity pack, int position) {
		ListView list = (ListView) pack.findViewById(R.id.pack_lv);
		return list.getAdapter().getView(position, null, list);
	}

	/** A net as the net list holds it: code, state (682: 0 in the pack, 1 in the water, 2 drying), durability and place. */
	private static NetOrderInfo net(long code, int level, int durability, long lat, long lng) {
		NetOrderInfo net = new NetOrderInfo();
		net.orderId = code;
		net.level = level;
		net.quantity = durability;
		net.landCode = lat;
		net.entityCode = lng;
		return net;
	}

	private static CytanixMap toMap(NetOrderInfo net) {
		CytanixMap map = new CytanixMap();
		map.put(48, net.orderId);
		map.put(178, net.landCode);
		map.put(177, net.entityCode);
		map.put(674, net.quantity);
		map.put(682, net.level);
		map.put(1689, net.maxLevel);
		return map;
	}

	/** The engine's answer to NET_LIST, handed to the list callback the screen gave. */
	private static void nets(Object api, Object parser, Object items, NetOrderInfo... nets) throws Exception {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		for (NetOrderInfo net : nets) {
			list.add(toMap(net));
		}
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		answer("com.cytanix.app.net.cache.PushListCallback", LIST, reply, api, parser, items);
	}

	private static void packNets(FishNetPackActivity pack, NetOrderInfo... nets) throws Exception {
		nets(field(pack, "packManager"), newInstance("com.cytanix.app.net.pack.PackLoadCallback", pack), field(pack, "packStore"), nets);
	}

	/** The screen's page of the given class. */
	private static <T> T fragment(FragmentActivity screen, Class<T> type) {
		for (Object fragment : screen.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		return null;
	}

	/** Opens the map's net list and answers it with this one net; returns the list's rows. */
	private static ListView listedNet(FishNetActivity map, CytanixMap net) throws Exception {
		map.findViewById(R.id.start_rly).performClick();
		AppTests.idle();
		answer("com.cytanix.app.net.cache.PushListCallback", LIST, oneRecord(net), map.netRequester, new FishNetListCallback(map), map.startList);
		ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.fishnet_lv);
		AppTests.idle();
		return rows;
	}

	/** A list reply (651) with one record. */
	private static CytanixMap oneRecord(CytanixMap record) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(record);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(651, list);
		return reply;
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

}
