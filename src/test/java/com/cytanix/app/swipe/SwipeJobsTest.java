/*
 * Robolectric tests that drive the swipe screens through their own views and then check the
 * requests recorded by AppTests, looked up by command number with lastSent or sent. Answers go the
 * other way: a CytanixMap is serialized and handed to a screen's engine callback by answer(),
 * which then idles the main looper so the screen has updated before the assertions run. Every test
 * logs in first, with a fixed position set as a system property that is cleared afterwards.
 * Results passed between screens are handed back by hand with receiveResult, because Robolectric
 * does not deliver them on its own.
 */
package com.cytanix.app.swipe;

import static com.cytanix.app.AppTests.newInstance;
import static com.cytanix.app.AppTests.idleAll;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.EngineCallback2;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.swipe.result.SwipeResultActivity;
import com.cytanix.app.swipe.result.SwipeResultData;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.After;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The swipe jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SwipeJobsTest {

	/**
	 * Fixed codes used both to build answers and to check what the screens send back, so changing
	 * one changes both sides of a test.
	 */
	private static final long LAND = 7001L, TOPIC = 9001L, ANN = 5002L, FISH = 77L, PHOTO = 8001L, RECORD = 0x0001234500000010L;

	@Before
	public void setUp() {
		// The first two fields come back in requests multiplied by a million: 22.543096 becomes
		// 22543096 under key 178, and 113941064 under key 177.
		System.setProperty("amap.location", "22.543096,113.941064,China,Guangdong,Shenzhen,Nanshan,Keyuan Road,Park");
		AppTests.login();
	}

	@After
	public void tearDown() {
		// Clearing the property stops the fixed position from reaching any later test that runs in
		// the same JVM.
		System.clearProperty("amap.location");
	}

	// The screen locates and asks for the land there and its topics; a topic is added; a swipe sends the
	// position, the land and the topic picked, and with no match within 30 s the (empty) results open.
	@Test
	public void swipeSendsThePositionAndTopic() {
		SwipeMainActivity swipe = openSwipe();
		// Opening the screen has already sent request 353 with the position, so nothing has to be
		// clicked first.
		CytanixMap near = AppTests.lastSent(353);
		assertEquals(22543096L, near.getLong(178));
		assertEquals(113941064L, near.getLong(177));
		// Answering with a land code under 338 makes the screen ask for that land's topics, and
		// that request carries the same code.
		answer(new LandCodeCallback(swipe), 0, map(338, LAND));
		assertEquals(LAND, AppTests.lastSent(338).getLong(338));
		CytanixMap topic = map(48, TOPIC);
		topic.put(256, "Coffee");
		CytanixMap land = new CytanixMap();
		land.putList_CytanixMap(1793, new ArrayList<CytanixMap>(Arrays.asList(topic)));
		// The topic list comes under key 1793; the single entry, code TOPIC, becomes the first
		// tag.
		answer(new MapTagCallback(swipe, 68L), 0, land);

		swipe.findViewById(R.id.add_topic_tv).performClick();
		SwipeAddTopicActivity add = (SwipeAddTopicActivity) AppTests.follow(swipe);
		((EditText) add.findViewById(R.id.topic_edit)).setText("Hiking");
		add.findViewById(R.id.app_common_bar_right_iv).performClick();
		// Idling lets the posted send run, so request 349 with the land and the typed text can be
		// seen.
		AppTests.idle();
		CytanixMap set = AppTests.lastSent(349);
		assertEquals(LAND, set.getLong(338));
		assertEquals("Hiking", set.getString(658));
		assertTrue(add.isFinishing());
		// Handing the add screen's result back to the swipe screen is what adds "Hiking" as a
		// second tag after the loaded one.
		shadowOf(swipe).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		ViewGroup tags = (ViewGroup) swipe.findViewById(R.id.rly_tag);
		assertEquals("Hiking", ((TextView) tags.getChildAt(1)).getText().toString());

		// Picking tag 0, the loaded topic, is why the swipe request carries TOPIC in 1793 and not
		// the new tag.
		tags.getChildAt(0).performClick();
		swipe.findViewById(R.id.swipe_gif).performClick();
		AppTests.idle();
		CytanixMap start = AppTests.lastSent(807);
		assertEquals(22543096L, start.getLong(178));
		assertEquals(113941064L, start.getLong(177));
		assertEquals(LAND, start.getLong(338));
		assertArrayEquals(new long[] { TOPIC }, start.getLongArray(1793));
		// Exactly one 2148 request may have gone out by now; a second would mean the swipe was
		// sent twice.
		assertEquals(1, AppTests.sent(2148).size());
		// Moving the main looper's clock on by 30 seconds fires the no-match timeout at once; the
		// screen then opens the results and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(SwipeResultActivity.class.getName(), shadowOf(swipe).getNextStartedActivity().getComponent().getClassName());
		assertTrue(swipe.isFinishing());
	}

	// The results handed over show how far each person is; a greeting sends the fish and grams picked,
	// with the distance, to that person.
	@Test
	public void resultGreetsAPersonWithAFish() throws Exception {
		SwipeResultData ann = new SwipeResultData();
		ann.code = ANN;
		ann.sex = 2;
		// Only the latitude differs from the searcher's: by 11000 millionths, or 0.011 degrees. At
		// about 111.2 km per degree that is 1.22 km, shown as "1.22km" and sent as 1220 under 779.
		ann.latitude = 22554096L;
		ann.longitude = 113941064L;
		ann.photoWallDatas = new ArrayList<PhotoItem>();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwipeResultActivity.class);
		// The results screen takes its first page, and the searcher's own position, from these
		// extras.
		intent.putExtra("intent_swipe_result_first_data", new ArrayList<SwipeResultData>(Arrays.asList(ann)));
		intent.putExtra("intent_swipe_latitude", 22543096L);
		intent.putExtra("intent_swipe_longitude", 113941064L);
		SwipeResultActivity results = AppTests.open(SwipeResultActivity.class, intent);
		ListView list = (ListView) results.findViewById(R.id.result_lv);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1.22km", ((TextView) row.findViewById(R.id.distance_tv)).getText().toString());

		row.findViewById(R.id.photo_bottom_iv).performClick();
		AppTests.idle();
		FishCanonDialog fishes = (FishCanonDialog) ShadowDialog.getLatestDialog();
		CytanixMap carp = map(48, FISH);
		carp.put(256, "Carp");
		carp.put(698, 10L);
		CytanixMap kinds = new CytanixMap();
		kinds.putList_CytanixMap(698, new ArrayList<CytanixMap>(Arrays.asList(carp)));
		// The fish list dialog keeps its loader in a private field, and the data callback is built
		// on that loader, so reflection is needed to reach it.
		Field loader = FishCanonDialog.class.getDeclaredField("canonController");
		loader.setAccessible(true);
		// The kinds list sits under 698 inside a map under 696; the nested helper builds that
		// outer level.
		answer((EngineCallback2) newInstance("com.cytanix.app.chat.face.fishcanon.FishCanonDataCallback", loader.get(fishes)), 0, nested(696, kinds));
		// Everything still pending is run, so the dialog's grid exists before it is read.
		idleAll();
		GridView grid = (GridView) ((ViewGroup) fishes.findViewById(R.id.llyt_cannon)).getChildAt(0);
		// Picking the first fish opens a grams dialog; the 20 typed there goes out under 710, with
		// the fish under 706 and the person under 48.
		grid.performItemClick(null, 0, 0);
		Dialog grams = ShadowDialog.getLatestDialog();
		((EditText) grams.findViewById(R.id.dialog_input_et)).setText("20");
		grams.findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap greet = AppTests.lastSent(810);
		assertEquals(ANN, greet.getLong(48));
		assertEquals(FISH, greet.getLong(706));
		assertEquals(20L, greet.getLong(710));
		assertEquals(1220L, greet.getLong(779));
	}

	// My card loads my photos and signature; a new signature is saved with INFO_SET_PHOTO_SIGNATURE_NAME and
	// shown; a photo deleted from the wall goes out with INFO_DEL_PLAYER_PHOTO_WALL, and the privacy flag follows.
	@Test
	public void myCardSavesTheSignatureAndDeletesAPhoto() {
		SwipeMainActivity swipe = openSwipe();
		swipe.findViewById(R.id.app_common_bar_right_iv).performClick();
		SwipeInfoActivity info = (SwipeInfoActivity) AppTests.follow(swipe);
		long me = CytanixApp.getInstance().getAccountCode();
		assertEquals(me, AppTests.lastSent(2317).getLong(5));
		// Opening one's card sends 2317 with one's own code and 2314 with this fixed value; both
		// are checked before anything is edited.
		assertEquals(1792L, AppTests.lastSent(2314).getLong(-30457));

		info.findViewById(R.id.swipe_info_remark_lly).performClick();
		SwipeRemarkEditActivity remark = (SwipeRemarkEditActivity) AppTests.follow(info);
		((EditText) remark.findViewById(R.id.setup_signature_et)).setText("  Out for a walk ");
		remark.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap sign = AppTests.lastSent(2307);
		assertEquals("Out for a walk", sign.getString(259));
		assertEquals(me, sign.getLong(5));
		// Passing the edit screen's result back is what puts the new signature on the card.
		shadowOf(info).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
		assertEquals("Out for a walk", ((TextView) info.findViewById(R.id.swipe_info_remark_tv)).getText().toString());

		info.findViewById(R.id.app_common_bar_right_iv).performClick();
		SwipeEditPhotoActivity edit = (SwipeEditPhotoActivity) AppTests.follow(info);
		// The photo wall answer is a byte array of 16-byte slots, with codes written as
		// little-endian longs at offsets 0 and 16. With those two codes the grid counts three
		// cells, and two once one photo is deleted.
		ByteBuffer wall = ByteBuffer.allocate(9 * 16).order(ByteOrder.LITTLE_ENDIAN);
		wall.putLong(0, PHOTO).putLong(16, PHOTO + 1);
		CytanixMap photos = new CytanixMap();
		photos.put(262, wall.array());
		answer(new EditPhotoListCallback(edit), 0, photos);
		GridView grid = (GridView) edit.findViewById(R.id.photo_gv);
		assertEquals(3, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.photo_iv).performClick();
		// The delete comes from the popup shown for a tapped photo, and only goes out after the
		// confirm dialog's OK.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_tv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(PHOTO, AppTests.lastSent(2311).getLong(5));
		assertEquals(0L, AppTests.lastSent(814).getLong(660));
		assertEquals(2, grid.getAdapter().getCount());
		edit.findViewById(R.id.app_common_bar_left_iv).performClick();
		// Leaving with the left bar button reports RESULT_OK, so the card screen knows the wall
		// changed.
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
	}

	// A greeting arriving over the letter broadcast is listed; its detail checks whether the sender is a friend,
	// and accepting sends SWIPE_FISH_TRIP_ACCEPT with the sender, mode and fish, then marks it read as accepted.
	@Test
	public void greetingIsListedAndAccepted() {
		SwipeMainActivity swipe = openSwipe();
		swipe.findViewById(R.id.app_common_bar_right_two_iv).performClick();
		SwipeMessageActivity messages = (SwipeMessageActivity) AppTests.follow(swipe);
		// The message screen asks for its letters by this room code, built from one's own code
		// with CodeUtil; the pushed bundle below names the same room.
		long room = CodeUtil.setNumber(CodeUtil.setType(CytanixApp.getInstance().getAccountCode(), 31), 24);
		assertEquals(room, AppTests.lastSent(2057).getLong(17));

		CytanixMap gift = map(706, FISH);
		gift.put(778, 2L);
		gift.put(710, 30L);
		// The greeting's gift map sits under 650 with the fish, a mode of 2 under 778 and 30
		// grams; the sender is ANN under -32758 and the record under -32750.
		CytanixMap letter = map(-30446, 24L);
		letter.put(-30445, 33L);
		letter.put(-32750, RECORD);
		letter.put(-32758, ANN);
		letter.put(650, gift);
		CytanixMap batch = new CytanixMap();
		batch.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(letter)));
		Bundle pushed = new Bundle();
		pushed.putSerializable("letter_msg", batch);
		pushed.putBoolean("letter_batch_flat", true);
		pushed.putLong("chat_room_code", room);
		BroadcastAction action = BroadCastConstants.gActionLetterSecondUpdateMsg;
		// Calling the screen's handle method and then its callback delivers the broadcast without
		// the system, and synchronously, so the list can be read at once.
		messages.broadcastCallback(action, messages.broadcastHandleMethod(action, pushed));
		ListView list = (ListView) messages.findViewById(R.id.message_lv);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("\u6253\u62db\u547c", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());

		row.findViewById(R.id.listitem_swipe_message_totalview).performClick();
		SwipeCallDetailActivity detail = (SwipeCallDetailActivity) AppTests.follow(messages);
		// Opening the detail asks, with request 3860, whether the sender is a friend.
		assertEquals(ANN, AppTests.lastSent(3860).getLong(1536));
		detail.findViewById(R.id.bottom_btn).performClick();
		AppTests.idle();
		CytanixMap accept = AppTests.lastSent(811);
		assertEquals(ANN, accept.getLong(48));
		assertEquals(2L, accept.getLong(778));
		// Accepting sends the fish converted by CodeUtil.getRealFishCode, so the expected value
		// goes through the same conversion and is not the raw FISH.
		assertEquals(CodeUtil.getRealFishCode(FISH), accept.getLong(691));
		// Marking the letter read is checked by its record code in request 2076.
		assertEquals(RECORD, AppTests.lastSent(2076).getLong(-32750));
		Button button = (Button) detail.findViewById(R.id.bottom_btn);
		assertEquals("\u5df2\u63a5\u53d7", button.getText().toString());
		// Once accepted, the button stays disabled, so the same greeting cannot be accepted a
		// second time.
		assertFalse(button.isEnabled());
	}

	// Opened from the middle tab before its rank has come, the detail asks for the day's omen rank itself and
	// draws the element, zodiac, animal and gender charts from the answer.
	@Test
	public void omenDetailLoadsTheRankAndDrawsTheCharts() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwipeDetailActivity.class);
		// The null arrays and zero counts stand for a rank that has not come yet, which makes the
		// detail ask for it itself.
		intent.putExtra("animal", (int[]) null);
		intent.putExtra("star", (int[]) null);
		intent.putExtra("element", (int[]) null);
		intent.putExtra("male", 0);
		intent.putExtra("female", 0);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		SwipeDetailActivity detail = AppTests.open(SwipeDetailActivity.class, intent);
		// That request is 798, with 2 under -30432 and one's own code under 51.
		CytanixMap rank = AppTests.lastSent(798);
		assertEquals(2L, rank.getLong(-30432));
		assertEquals(CytanixApp.getInstance().getAccountCode(), rank.getLong(51));
		ImageView elements = (ImageView) detail.findViewById(R.id.element_iv);
		// No chart is drawn before the answer arrives.
		assertNull(elements.getDrawable());

		CytanixMap omen = new CytanixMap();
		// Two twelve-entry arrays, one five-entry array and the two counts 6 and 4 make up the
		// answer that feeds the four charts.
		omen.put(696, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 });
		omen.put(697, new int[] { 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 });
		omen.put(737, new int[] { 5, 1, 3, 2, 4 });
		omen.put(811, 6L);
		omen.put(812, 4L);
		answer(new DetailLoadCallback(detail), 0, omen);
		// Each chart ends up as a BitmapDrawable, which means it was drawn from the answer.
		for (int id : new int[] { R.id.element_iv, R.id.shengxiao_iv, R.id.constellation_iv, R.id.yinyang_iv }) {
			assertTrue(((ImageView) detail.findViewById(id)).getDrawable() instanceof BitmapDrawable);
		}
	}

	// What the swipe screens refuse: a swipe before the position has given a land, a blank topic, a topic the server
	// refuses (not handed back as set), a topic past 15 characters (cut at typing), and an unchanged signature
	// (closes without sending).
	@Test
	public void refusedInputSendsNothing() {
		SwipeMainActivity swipe = openSwipe();
		// The land has not been answered yet, so the swipe shows a toast and request 807 never
		// goes out.
		swipe.findViewById(R.id.swipe_gif).performClick();
		assertEquals("\u5c1a\u672a\u5b9a\u4f4d\u6210\u529f", ShadowToast.getTextOfLatestToast());
		assertNull(AppTests.lastSent(807));

		// The add screen is opened on its own with the land code it would get from the swipe
		// screen.
		SwipeAddTopicActivity add = AppTests.open(SwipeAddTopicActivity.class, new Intent().putExtra("intent_land_code", LAND));
		EditText topic = (EditText) add.findViewById(R.id.topic_edit);
		// A topic of spaces only counts as blank, so a toast is shown and request 349 is not sent.
		topic.setText("   ");
		add.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("\u5185\u5bb9\u4e0d\u53ef\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
		assertNull(AppTests.lastSent(349));
		// An answer with status 558 leaves the result as RESULT_CANCELED, so the topic is not
		// handed back as set.
		answer(new TopicEditCallback(add, "Hiking"), 558, new CytanixMap());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
		topic.setText("");
		// Sixteen letters are appended but only fifteen are kept, because the text is cut as it is
		// typed.
		topic.append("abcdefghijklmnop");
		assertEquals("abcdefghijklmno", topic.getText().toString());

		SwipeRemarkEditActivity remark = AppTests.open(SwipeRemarkEditActivity.class, new Intent().putExtra("intent_swipe_old_remark", "Hi"));
		((EditText) remark.findViewById(R.id.setup_signature_et)).setText("Hi ");
		remark.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertTrue(remark.isFinishing());
		assertNull(AppTests.lastSent(2307));
	}

	// Opened without a first page, the results ask for a page of 30 with the filter flags.
	@Test
	public void resultsAskForAPageWithTheFilter() {
		AppTests.open(SwipeResultActivity.class);
		CytanixMap page = AppTests.lastSent(808);
		// Each page asks for 30 results under 669, and the three filter flags go under 268 as
		// bytes.
		assertEquals(30L, page.getLong(669));
		assertArrayEquals(new byte[] { 0, 0, 0 }, page.getByteArray(268));
	}

	// Types toggled in the filter and then cancelled leave the next page's filter as it was; confirmed, they go out.
	@Test
	public void cancelledFilterLeavesThePageFilter() {
		SwipeResultActivity results = AppTests.open(SwipeResultActivity.class);
		results.findViewById(R.id.swipe_right_iv).performClick();
		View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Tapping the man option in the filter popup sets the first flag; cancel throws the change
		// away, confirm keeps it.
		filter.findViewById(R.id.man_tv).performClick();
		filter.findViewById(R.id.cancel_tv).performClick();
		// onLoadMore is called directly to send the next page request with whatever filter is in
		// force.
		results.onLoadMore();
		AppTests.idle();
		assertArrayEquals(new byte[] { 0, 0, 0 }, AppTests.lastSent(808).getByteArray(268));

		results.findViewById(R.id.swipe_right_iv).performClick();
		filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		filter.findViewById(R.id.man_tv).performClick();
		filter.findViewById(R.id.confirm_tv).performClick();
		results.onLoadMore();
		AppTests.idle();
		assertArrayEquals(new byte[] { 1, 0, 0 }, AppTests.lastSent(808).getByteArray(268));
	}

	// Clearing the messages of a screen opened with a card summary empties the list, summary row too.
	@Test
	public void clearingTheMessagesDropsTheSummaryRow() {
		CytanixMap card = new CytanixMap();
		// A card summary passed in as an extra shows up as the list's only row before any message
		// exists.
		card.put(669, "12.50");
		SwipeMessageActivity messages = AppTests.open(SwipeMessageActivity.class, new Intent().putExtra("intent_blue_tooth_card_info", card));
		ListView list = (ListView) messages.findViewById(R.id.message_lv);
		assertEquals(1, list.getAdapter().getCount());
		// Clearing also drops that summary row, so the list falls to zero.
		messages.findViewById(R.id.swipe_right02_iv).performClick();
		AppTests.idle();
		assertEquals("\u5220\u9664\u6210\u529f", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());
	}

	/** Opens the swipe screen with the Intent the middle tab's swipe tile sends. */
	private static SwipeMainActivity openSwipe() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwipeMainActivity.class);
		// The flag matches the Intent the swipe tile sends, so the screen starts the way it does
		// in the app.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return AppTests.open(SwipeMainActivity.class, intent);
	}

	private static CytanixMap nested(int key, CytanixMap value) {
		CytanixMap map = new CytanixMap();
		map.put(key, value);
		return map;
	}

	private static CytanixMap map(int key, long value) {
		CytanixMap map = new CytanixMap();
		map.put(key, value);
		return map;
	}

	/** Hands an engine answer to this callback, the way the engine path delivers it. */
	private static void answer(EngineCallback2 callback, int status, CytanixMap answer) {
		// Callbacks take the serialized bytes and their length, so a map goes through the same
		// decoding as a real engine reply.
		byte[] data = answer.toByteArray();
		callback.engineCallBack(0, status, 0L, 0, data, data.length);
		// The idle runs the work the callback posts to the main looper; without it, assertions
		// would read the views before they change.
		AppTests.idle();
	}
}
