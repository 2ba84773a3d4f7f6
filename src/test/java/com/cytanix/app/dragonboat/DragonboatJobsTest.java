/*
 * Exercises the dragon boat screens by feeding hand-built engine answers to their callbacks and
 * checking what each screen sends and shows. Records are packed as zeroed little-endian byte
 * buffers by struct, wrapped as byte-array lists by list, and delivered by answer. answer
 * serializes the map, calls engineCallBack, then lets queued work run. openRace and openResult
 * build the Intent the race screen opens with, carrying either no race or a finished one; every
 * test starts logged in.
 */
package com.cytanix.app.dragonboat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.EngineCallback2;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.DragonboatInfo;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dragon boat jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DragonboatJobsTest {

	/**
	 * Distinct codes used as a race, another member, a joinable boat and a merchant; the
	 * assertions compare sent values against them.
	 */
	private static final long RACE = 6001L, ANN = 5002L, BOAT = 6101L, SHOP = 6201L;

	@Before
	public void setUp() {
		AppTests.login();
	}

	// The race screen uploads the steps and asks for the races; each race's boats are asked for and shown
	// with their distance; a boat tapped asks for its crew; the history lists the awards won.
	@Test
	public void raceShowsTheBoatsAndTheHistory() throws Exception {
		// The last upload (at login) is long past, so the race screen's own upload is not held back.
		Field last = CytanixApp.class.getDeclaredField("lastStepSubmitTime");
		last.setAccessible(true);
		// Setting the private field to 0 makes the last upload look long past; getDeclaredField
		// throws if the field is renamed.
		last.setLong(CytanixApp.getInstance(), 0L);
		// Counted before opening, so the assert below sees exactly one new 3605 request.
		int uploads = AppTests.sent(3605).size();
		DragonboatActivity race = openRace();
		assertEquals(uploads + 1, AppTests.sent(3605).size());
		assertEquals(1L, AppTests.lastSent(3605).getLong(739));
		assertTrue(AppTests.lastSent(6914) != null);
		// A 32-byte race record: the race code at offset 0 and the int 4102 at offset 8, that is 3
		// << 1 (6) plus 2 << 11 (4096). The request checked below carries RACE and the 3 packed
		// from bit 1.
		ByteBuffer config = struct(32).putLong(0, RACE).putInt(8, (3 << 1) | (2 << 11));
		answer(new BoatListCallback(race), 0, list(696, config));
		CytanixMap page = AppTests.lastSent(6918);
		assertEquals(RACE, page.getLong(50));
		assertEquals(3L, page.getLong(696));

		// A 104-byte layout: the long 64 (2 << 5) at offset 8, and the name bytes written at
		// offset 68 by the relative put after position(68). The absolute puts leave the position
		// untouched.
		ByteBuffer layout = struct(104).putLong(8, 2L << 5);
		layout.position(68);
		layout.put("Spring".getBytes());
		// A 37-byte boat record: leader ANN at 0, the int 12345 at 20, which the card shows as
		// 123m, and the byte 32 (2 << 4) at 36.
		ByteBuffer boat = struct(37).putLong(0, ANN).putInt(20, 12345).put(36, (byte) (2 << 4));
		CytanixMap detail = list(738, boat);
		detail.put(651, layout.array());
		answer(new MatchDetailCallback(race, RACE, 1), 0, detail);
		ViewPager pager = (ViewPager) race.findViewById(R.id.dragon_boat_match_vp);
		assertEquals(1, pager.getAdapter().getCount());
		View shown = pager.getChildAt(0);
		assertEquals("Spring", ((TextView) shown.findViewById(R.id.dragon_boat_match_name_tv)).getText().toString().trim());
		assertEquals("123m", ((TextView) shown.findViewById(R.id.dragon_boat_match_count_tv)).getText().toString());
		shown.findViewById(R.id.dragon_boat_match_boat_iv).performClick();
		AppTests.idle();
		CytanixMap crew = AppTests.lastSent(6918);
		assertEquals(3L, crew.getLong(739));
		assertEquals(ANN, crew.getLong(48));
		assertEquals(RACE, crew.getLong(50));

		race.findViewById(R.id.dragon_boat_more_iv).performClick();
		race.findViewById(R.id.dragon_boat_history_iv).performClick();
		DragonboatHistoryActivity history = (DragonboatHistoryActivity) AppTests.follow(race);
		// Loading the history sends 0 under -30442; clearing it through the dialog's OK later
		// sends 1 and leaves no rows.
		assertEquals(0L, AppTests.lastSent(6925).getLong(-30442));
		// A 16-byte award record: RACE, then the int 20 at offset 8 ((2 << 1) | (1 << 4) = 4 +
		// 16), and a further int at 12; the row's award text is asserted below.
		ByteBuffer won = struct(16).putLong(0, RACE).putInt(8, (2 << 1) | (1 << 4)).putInt(12, 1700000000);
		answer(new HistoryCallback(history, 0), 0, list(651, won));
		ListView rows = (ListView) history.findViewById(R.id.dragon_boat_team_history_lv);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("+888g", ((TextView) row.findViewById(R.id.item_dragon_boat_history_award_tv)).getText().toString());
		history.findViewById(R.id.app_common_bar_right_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(1L, AppTests.lastSent(6925).getLong(-30442));
		assertEquals(0, rows.getAdapter().getCount());
	}

	// A finished race from a chat result shows the boats it carries; tapping one's own finished boat opens the
	// final rank with one's place, award and distance.
	@Test
	public void finishedRaceOpensTheTeamRankWithOwnPlace() {
		long me = CytanixApp.getInstance().getAccountCode();
		// Only the two non-zero seats of the eight become boats, which the child count of 2 below
		// confirms; the account holds the second seat, with 12345 against ANN's 5000.
		List<Long> seats = new ArrayList<Long>(Arrays.asList(ANN, me, 0L, 0L, 0L, 0L, 0L, 0L));
		List<Integer> meters = new ArrayList<Integer>(Arrays.asList(5000, 12345, 0, 0, 0, 0, 0, 0));
		DragonboatInfo result = new DragonboatInfo(RACE, 1, 2, 2, 3, seats, meters, new ArrayList<Long>(), new ArrayList<Integer>());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DragonboatActivity.class);
		intent.putExtra("intent_result_data", result);
		intent.putExtra("intent_element_code", 0L);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		DragonboatActivity race = AppTests.open(DragonboatActivity.class, intent);
		ViewGroup boats = (ViewGroup) ((ViewPager) race.findViewById(R.id.dragon_boat_match_vp)).getChildAt(0).findViewById(R.id.dragon_boat_match_view);
		assertEquals(2, boats.getChildCount());
		// Child 1 is the account's own boat, so the rank screen opens showing the account's place.
		boats.getChildAt(1).findViewById(R.id.dragon_boat_match_boat_iv).performClick();
		DragonTeamRankActivity rank = (DragonTeamRankActivity) AppTests.follow(race);
		assertEquals("1", ((TextView) rank.findViewById(R.id.item_dragon_boat_team_rank_tv)).getText().toString());
		assertEquals("\u5956\u91d1\uff1a77g", ((TextView) rank.findViewById(R.id.item_dragon_boat_team_award_tv)).getText().toString());
		assertEquals("123m", ((TextView) rank.findViewById(R.id.item_dragon_boat_team_count_tv)).getText().toString());
		assertEquals(2, ((ListView) rank.findViewById(R.id.dragon_boat_team_rank_lv)).getAdapter().getCount());
	}

	// The join screen lists the merchants' boats with their free seats; joining one sends the boat picked to
	// BOAT_GAME_BOAT_JOIN_CHECK, then grabs a seat on it; the race screen reloads when the join screen closes.
	@Test
	public void joiningABoatSendsTheBoatPicked() {
		DragonboatActivity race = openRace();
		race.findViewById(R.id.dragon_boat_join_iv).performClick();
		DragonboatJoinActivity join = (DragonboatJoinActivity) AppTests.follow(race);
		assertTrue(AppTests.lastSent(6916) != null);
		// A 60-byte boat record: BOAT at 0, the int 32770 at 8 ((1 << 1) + (8 << 12) = 2 + 32768),
		// with the 8 appearing as the row's seat total, and 3 at offset 12.
		ByteBuffer boat = struct(60).putLong(0, BOAT).putInt(8, (1 << 1) | (8 << 12)).putInt(12, 3);
		answer(new JoinListCallback(join), 0, list(651, boat));
		ListView boats = (ListView) join.findViewById(R.id.dragon_boat_join_lv);
		View row = boats.getAdapter().getView(0, null, boats);
		assertEquals("5/8", ((TextView) row.findViewById(R.id.item_dragon_boat_join_count_tv)).getText().toString());

		row.findViewById(R.id.item_dragon_boat_join_iv).performClick();
		AppTests.idle();
		assertEquals(BOAT, AppTests.lastSent(6913).getLong(50));
		assertEquals(BOAT, AppTests.lastSent(6921).getLong(50));
		assertEquals("\u606d\u559c\u60a8\u6210\u529f\u62a2\u5230\u4e00\u8258\u8239",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_tv)).getText().toString());
		// A new row is built from the adapter to see the state after the join: one more seat taken
		// and the join button disabled.
		row = boats.getAdapter().getView(0, null, boats);
		assertEquals("6/8", ((TextView) row.findViewById(R.id.item_dragon_boat_join_count_tv)).getText().toString());
		assertFalse(row.findViewById(R.id.item_dragon_boat_join_iv).isEnabled());

		// Counted before closing the join screen, so the assert below sees exactly the one reload
		// that the returned result causes.
		int lists = AppTests.sent(6914).size();
		join.findViewById(R.id.app_common_bar_left_iv).performClick();
		// Robolectric does not pass results between activities by itself, so the join screen's
		// result is delivered to the race screen by hand.
		shadowOf(race).receiveResult(join.getIntent(), shadowOf(join).getResultCode(), null);
		AppTests.idle();
		assertEquals(lists + 1, AppTests.sent(6914).size());
	}

	// A merchant publishes a race: picks the merchant role, whose own ad image is used, the level and the number
	// of races; the check for a running race comes first, then BOAT_ENTITY_BOAT_ADD carries what was picked.
	@Test
	public void merchantPublishesARace() {
		DragonboatPublishActivity publish = AppTests.open(DragonboatPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), DragonboatPublishActivity.class));
		((EditText) publish.findViewById(R.id.dragon_boat_publish_name_et)).setText("Spring race");
		publish.findViewById(R.id.dragon_boat_publish_lv_high_tv).performClick();
		((EditText) publish.findViewById(R.id.dragon_boat_publish_count_et)).setText("3");
		publish.findViewById(R.id.dragon_boat_publish_company_lly).performClick();
		ElementRoleListActivity roles = (ElementRoleListActivity) AppTests.follow(publish);
		CytanixMap role = new CytanixMap();
		// One role with 7 under 714 and the merchant code under 691; that code is later sent under
		// key 5 of 2314 and key 50 of 6915.
		role.put(714, 7L);
		role.put(691, SHOP);
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(role)));
		RoleListCallback first = new RoleListCallback(roles);
		answer(first, 0, answer);
		// A second, empty answer goes to RoleListRetryCallback, which wraps the first callback;
		// the one role must still be listed for the item click below.
		answer(new RoleListRetryCallback(first), 0, list(651));
		ListView list = (ListView) roles.findViewById(R.id.entity_lv);
		// Tapping position 0 picks the only role; its result is then handed back to the publish
		// screen by hand.
		list.performItemClick(null, 0, 0);
		shadowOf(publish).receiveResult(roles.getIntent(), shadowOf(roles).getResultCode(), shadowOf(roles).getResultIntent());
		AppTests.idle();
		assertEquals(SHOP, AppTests.lastSent(2314).getLong(5));
		CytanixMap ad = new CytanixMap();
		// One byte under -32761, fed to PublishLogicCallback as the answer for the merchant's own
		// ad image; publishing comes only after it.
		ad.put(-32761, new byte[] { 1 });
		answer(new PublishLogicCallback(publish), 0, ad);

		publish.findViewById(R.id.dragon_boat_publish_btn).performClick();
		AppTests.idle();
		// Publishing first sends 6918 with 16 under 739, then 6915 carrying the picks: level 2
		// under 737 from the high-level tap, and 3 races under 696.
		assertEquals(16L, AppTests.lastSent(6918).getLong(739));
		CytanixMap added = AppTests.lastSent(6915);
		assertEquals(SHOP, added.getLong(50));
		assertEquals("Spring race", added.getString(256));
		assertEquals(2L, added.getLong(737));
		assertEquals(3L, added.getLong(696));
		assertEquals(1L, added.getLong(131));
		assertEquals("\u53d1\u5e03\u6210\u529f", ShadowToast.getTextOfLatestToast());
		assertTrue(publish.isFinishing());
	}

	// What publishing refuses before asking the engine: no name, no merchant, zero or more than 500 races.
	@Test
	public void publishRefusesIncompleteInput() {
		DragonboatPublishActivity publish = AppTests.open(DragonboatPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), DragonboatPublishActivity.class));
		View button = publish.findViewById(R.id.dragon_boat_publish_btn);
		button.performClick();
		assertEquals("\u8bf7\u8f93\u5165\u6bd4\u8d5b\u540d\u79f0", ShadowToast.getTextOfLatestToast());
		((EditText) publish.findViewById(R.id.dragon_boat_publish_name_et)).setText("Spring race");
		button.performClick();
		assertEquals("\u8bf7\u9009\u62e9\u5546\u6237", ShadowToast.getTextOfLatestToast());

		publish.findViewById(R.id.dragon_boat_publish_company_lly).performClick();
		Intent picker = shadowOf(publish).getNextStartedActivity();
		Intent picked = new Intent().putExtra("result_intent_element_code", SHOP).putExtra("result_intent_element_role", 7L);
		// This time the picker's result is built by hand instead of going through the role list.
		shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, picked);
		AppTests.idle();
		CytanixMap ad = new CytanixMap();
		ad.put(-32761, new byte[] { 1 });
		answer(new PublishLogicCallback(publish), 0, ad);
		EditText count = (EditText) publish.findViewById(R.id.dragon_boat_publish_count_et);
		// 0 and 501 fall just outside the range from 1 to 500, and each value brings up its own
		// toast.
		count.setText("0");
		button.performClick();
		assertEquals("\u8bf7\u8f93\u5165\u6b63\u5e38\u7684\u573a\u6b21", ShadowToast.getTextOfLatestToast());
		count.setText("501");
		button.performClick();
		assertEquals("\u6bcf\u5929\u6700\u591a\u53d1\u5e03500\u573a\u6bd4\u8d5b", ShadowToast.getTextOfLatestToast());
		// Null means no race check was sent, so every refusal stopped before reaching the engine.
		assertTrue(AppTests.lastSent(6918) == null);
	}

	// A finished race from a chat on another member's boat: its lane shows that member's own head.
	@Test
	public void finishedLaneShowsItsOwnMembersHead() {
		long me = CytanixApp.getInstance().getAccountCode();
		DragonboatActivity race = openResult(Arrays.asList(ANN, me, 0L, 0L, 0L, 0L, 0L, 0L), 1);
		ViewGroup boats = (ViewGroup) ((ViewPager) race.findViewById(R.id.dragon_boat_match_vp)).getChildAt(0).findViewById(R.id.dragon_boat_match_view);
		View head = boats.getChildAt(0).findViewById(R.id.dragon_boat_match_boat_person_head_iv);
		// The head view's content description is expected to read 0- followed by the seat leader's
		// code.
		assertEquals("0-" + ANN, head.getContentDescription().toString());
	}

	// The final rank of a race one holds no seat in opens with the ranked boats.
	@Test
	public void finishedRaceWithoutOwnSeatOpensTheTeamRank() {
		// Neither ANN nor BOAT is the account's code, so the account holds no seat in this race.
		DragonboatActivity race = openResult(Arrays.asList(ANN, BOAT, 0L, 0L, 0L, 0L, 0L, 0L), 1);
		ViewGroup boats = (ViewGroup) ((ViewPager) race.findViewById(R.id.dragon_boat_match_vp)).getChildAt(0).findViewById(R.id.dragon_boat_match_view);
		boats.getChildAt(0).findViewById(R.id.dragon_boat_match_boat_iv).performClick();
		DragonTeamRankActivity rank = (DragonTeamRankActivity) AppTests.follow(race);
		assertEquals(2, ((ListView) rank.findViewById(R.id.dragon_boat_team_rank_lv)).getAdapter().getCount());
	}

	/** Opens the race screen with the Intent the middle tab's dragon boat tile sends. */
	private static DragonboatActivity openRace() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DragonboatActivity.class);
		// The cast picks which putExtra overload receives the null, so the extra is present with a
		// null value.
		intent.putExtra("intent_result_data", (DragonboatInfo) null);
		intent.putExtra("intent_element_code", 0L);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return AppTests.open(DragonboatActivity.class, intent);
	}

	/** Opens the race screen with a finished race from a chat: these seats' leaders, the chat's boat at this seat. */
	private static DragonboatActivity openResult(List<Long> seats, int seat) {
		List<Integer> meters = new ArrayList<Integer>(Arrays.asList(5000, 12345, 0, 0, 0, 0, 0, 0));
		// Only the seat list and seat position vary; distances 5000 and 12345 belong to the first
		// two seats, and the last two lists are empty.
		DragonboatInfo result = new DragonboatInfo(RACE, 1, 2, seat, 3, new ArrayList<Long>(seats), meters, new ArrayList<Long>(), new ArrayList<Integer>());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DragonboatActivity.class);
		intent.putExtra("intent_result_data", result);
		intent.putExtra("intent_element_code", 0L);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return AppTests.open(DragonboatActivity.class, intent);
	}

	/** A zeroed little-endian record of this size, as the engine packs its structs. */
	private static ByteBuffer struct(int size) {
		// ByteBuffer.allocate zero-fills, so every field that is not written stays 0.
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** An answer holding these records as a list of byte arrays under this key. */
	private static CytanixMap list(int key, ByteBuffer... records) {
		ArrayList<byte[]> bytes = new ArrayList<byte[]>();
		for (ByteBuffer record : records) {
			// array() returns the whole backing array, so each record is sent at its full
			// allocated size whatever its position.
			bytes.add(record.array());
		}
		CytanixMap map = new CytanixMap();
		map.putList_ByteArray(key, bytes);
		return map;
	}

	/** Hands an engine answer to this callback, the way the engine path delivers it. */
	private static void answer(EngineCallback2 callback, int status, CytanixMap answer) {
		byte[] data = answer.toByteArray();
		// The serialized bytes and their length go to engineCallBack, with status as the second
		// argument; idle then runs whatever the callback posted.
		callback.engineCallBack(0, status, 0L, 0, data, data.length);
		AppTests.idle();
	}
}
