package com.cytanix.app.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.letter.data.RequestAddFriendThirdActivity;
import com.cytanix.app.letter.message.ApplyGroupMessageActivity;
import com.cytanix.app.letter.message.FoodMessageActivity;
import com.cytanix.app.letter.message.FriendMessageActivity;
import com.cytanix.app.letter.message.RecommendGroupMessageActivity;
import com.cytanix.app.letter.message.RoomCustomerMessageActivity;
import com.cytanix.app.letter.view.ARceiverSelectHorizontalScrollView;
import com.cytanix.app.letter.view.ReceiverSelectListener;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The messages tab: the conversation list and the inboxes, fed the way the engine feeds
 * them: letters pushed through Transmiter.engineCallBack, as the native engine calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterJobsTest {

	private static final long ALICE = 123456L;
	private static final long BOB = 654321L;
	private static final long FRIEND_BOX = box(1);
	private static final long RECOMMEND_GROUP_BOX = box(21);
	private static final long FOOD_BOX = box(27);
	private static final long ROOM_BOX = box(33);

	/** The list shows pushed conversations, a push updates its row, pin and delete send the chosen one. */
	@Test
	public void conversationListFollowsPushesAndPinsAndDeletesTheChosenConversation() {
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class, new Intent(AppTests.login(), MainSimpleActivity.class));
		assertEquals(0, AppTests.lastSent(2060).getLong(-30458));
		ListView list = (ListView) main.findViewById(R.id.letter_lv);
		// One push at a time: the engine's pushes run on a pool of threads, in no fixed order.
		pushLetter(ALICE, "hello", 1700000000);
		rowWith(list, "hello");
		pushLetter(BOB, "see you", 1700000100);
		rowWith(list, "see you");
		pushLetter(ALICE, "hello again", 1700000200);
		View alice = rowWith(list, "hello again");
		assertEquals(2, rows(list));

		rowWith(list, "see you").findViewById(R.id.letter_item_top_tv).performClick();
		CytanixMap pin = AppTests.lastSent(2059);
		assertEquals(BOB, pin.getLong(17));
		assertEquals(1, pin.getLong(704));

		alice.findViewById(R.id.letter_item_delete_tv).performClick();
		CytanixMap delete = AppTests.lastSent(2059);
		assertEquals(ALICE, delete.getLong(17));
		assertEquals(128, delete.getLong(704));
		AppTests.idle();
		assertEquals(1, rows(list));

		rowWith(list, "see you").findViewById(R.id.letter_item_rly).performClick();
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(BOB, ((ChatData) chat.getSerializableExtra("ChatParam")).msgId);
	}

	/** Search filters the list it is handed by name; a tap opens that chat. */
	@Test
	public void searchFindsTheConversationByNameAndOpensItsChat() {
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class, new Intent(AppTests.login(), MainSimpleActivity.class));
		pushName(ALICE, "Alice Wang");
		pushLetter(ALICE, "hello", 1700000000);
		rowWith((ListView) main.findViewById(R.id.letter_lv), "hello");
		pushLetter(BOB, "see you", 1700000100);
		rowWith((ListView) main.findViewById(R.id.letter_lv), "see you");
		waitFor(() -> !BaseApp.getInfoLoader().getCytanixString(ALICE).isEmpty());
		main.findViewById(R.id.search_lly).performClick();
		LetterSearchActivity search = (LetterSearchActivity) AppTests.follow(main);

		((EditText) search.findViewById(R.id.search_et)).setText("Alice");
		AppTests.idle();
		ListView results = (ListView) search.findViewById(R.id.lv);
		assertEquals(View.VISIBLE, results.getVisibility());
		assertEquals(1, results.getAdapter().getCount());
		rowWith(results, "Alice Wang").findViewById(R.id.letter_item_rly).performClick();
		Intent chat = shadowOf(search).getNextStartedActivity();
		assertEquals(ALICE, ((ChatData) chat.getSerializableExtra("ChatParam")).msgId);
	}

	/**
	 * The friend notices show each pushed request, one with no greeting list by its own text;
	 * the row opens it with its greeting, where a reply sends the typed text; agreeing sends
	 * FRIEND_CONFIRM for it, and pulling the list up loads the next page.
	 */
	@Test
	public void friendNoticesAgreeToARequestAndPullUpForMore() {
		Activity main = AppTests.login();
		FriendMessageActivity notices = AppTests.open(FriendMessageActivity.class,
				new Intent(main, FriendMessageActivity.class).putExtra("letter_target", FRIEND_BOX));
		CytanixMap firstPage = AppTests.lastSent(2057);
		assertEquals(FRIEND_BOX, firstPage.getLong(17));
		assertEquals(15, firstPage.getLong(669));

		CytanixMap greeting = new CytanixMap();
		greeting.put(718, "hi, I am Alice");
		greeting.put(48, ALICE);
		CytanixMap signature = new CytanixMap();
		signature.put(-32764, "wants to be your friend");
		signature.putList_CytanixMap(718, listOf(greeting));
		// A request with no greeting list comes first in the page; it keeps its own text.
		CytanixMap bare = new CytanixMap();
		bare.put(-32764, "Bob asks to be friends");
		pushPage(FRIEND_BOX, record(1700000200L, 32, BOB, FRIEND_BOX, bare), record(1700000300L, 32, ALICE, FRIEND_BOX, signature));
		ListView list = (ListView) notices.findViewById(R.id.message_lv);
		rowWith(list, "Bob asks to be friends");
		View row = rowWith(list, "wants to be your friend");
		assertEquals("好友请求", ((TextView) row.findViewById(R.id.msgtype_tv)).getText().toString());

		row.findViewById(R.id.rly).performClick();
		RequestAddFriendThirdActivity request = (RequestAddFriendThirdActivity) AppTests.follow(notices);
		ViewGroup messages = (ViewGroup) request.findViewById(R.id.tempchat_llyt);
		assertTrue(texts(messages).contains("hi, I am Alice"));
		messages.getChildAt(messages.getChildCount() - 1).performClick();
		Dialog reply = ShadowDialog.getLatestDialog();
		((EditText) reply.findViewById(R.id.dialog_input_et)).setText("hi Alice");
		reply.findViewById(R.id.dialog_ok_btn).performClick();
		assertEquals("hi Alice", AppTests.lastSent(3844).getString(718));

		row.findViewById(R.id.comfirm_btn).performClick();
		AppTests.idle();
		CytanixMap confirm = AppTests.lastSent(3843);
		assertEquals(ALICE, confirm.getLong(1536));
		assertEquals(1700000300L, confirm.getLong(-32750));
		assertEquals(View.GONE, row.findViewById(R.id.comfirm_btn).getVisibility());

		int pages = AppTests.sent(2057).size();
		pullUp(notices.findViewById(R.id.refresh_letter));
		assertEquals(pages + 1, AppTests.sent(2057).size());
		assertEquals(10, AppTests.lastSent(2057).getLong(669));
	}

	/** Recommended groups come in a pushed page; applying sends GROUP_INVITE_MEMBER for that group. */
	@Test
	public void recommendedGroupApplySendsTheChosenGroup() {
		Activity main = AppTests.login();
		RecommendGroupMessageActivity groups = AppTests.open(RecommendGroupMessageActivity.class,
				new Intent(main, RecommendGroupMessageActivity.class).putExtra("letter_target", RECOMMEND_GROUP_BOX));
		assertEquals(RECOMMEND_GROUP_BOX, AppTests.lastSent(2057).getLong(17));

		long group = CodeUtil.setType(777L, 5);
		CytanixMap entry = new CytanixMap();
		entry.put(48, group);
		CytanixMap recommended = new CytanixMap();
		recommended.putList_CytanixMap(696, listOf(entry));
		CytanixMap signature = new CytanixMap();
		signature.put(651, recommended);
		pushPage(RECOMMEND_GROUP_BOX, record(1700000400L, 32, BOB, RECOMMEND_GROUP_BOX, signature));
		ListView list = (ListView) groups.findViewById(R.id.message_lv);
		waitFor(() -> rows(list) == 1);
		AppTests.idle();

		list.getChildAt(0).findViewById(R.id.comfirm_btn).performClick();
		CytanixMap apply = AppTests.lastSent(2562);
		assertEquals(group, apply.getLong(2048));
		assertEquals(1700000400L, apply.getLong(17));
	}

	/** Agreeing to a join request sends its group and letter; accepting an invitation sends its group and inviter. */
	@Test
	public void groupRequestAndInvitationSendTheirGroupAndInviter() {
		Activity main = AppTests.login();
		long box = box(17);
		ApplyGroupMessageActivity notices = AppTests.open(ApplyGroupMessageActivity.class,
				new Intent(main, ApplyGroupMessageActivity.class).putExtra("letter_target", box));
		long group = CodeUtil.setType(778L, 5);
		CytanixMap ask = new CytanixMap();
		ask.put(2048, group);
		ask.put(2307, "鱼友群");
		CytanixMap invite = new CytanixMap();
		invite.put(51, BOB);
		ListView list = (ListView) notices.findViewById(R.id.message_lv);
		pushPage(box, record(1700000600L, 51, ALICE, box, ask));
		rowWith(list, "申请加入");
		pushPage(box, record(1700000700L, 50, group, box, invite));

		rowWith(list, "申请加入  鱼友群").findViewById(R.id.comfirm_btn).performClick();
		CytanixMap agree = AppTests.lastSent(2570);
		assertEquals(group, agree.getLong(2048));
		assertEquals(1700000600L, agree.getLong(-30444));
		rowWith(list, "邀请您加入该群").findViewById(R.id.comfirm_btn).performClick();
		CytanixMap accept = AppTests.lastSent(2562);
		assertEquals(group, accept.getLong(2048));
		assertEquals(BOB, accept.getLong(51));
		assertEquals(1700000700L, accept.getLong(17));
	}

	/** The food inbox asks for the deposit back on opening and lists the letters pushed to it. */
	@Test
	public void foodInboxRecoversTheDepositAndListsItsLetters() {
		Activity main = AppTests.login();
		FoodMessageActivity food = AppTests.open(FoodMessageActivity.class,
				new Intent(main, FoodMessageActivity.class).putExtra("letter_target", FOOD_BOX));
		assertNotNull(AppTests.lastSent(833));
		assertEquals(FOOD_BOX, AppTests.lastSent(2057).getLong(17));

		CytanixMap signature = new CytanixMap();
		signature.put(718, "nice bowl");
		signature.put(256, "Alice");
		pushPage(FOOD_BOX, record(1700000500L, 36, ALICE, FOOD_BOX, signature));
		View row = rowWith((ListView) food.findViewById(R.id.message_lv), "打招呼：nice bowl");
		assertEquals("接受", ((TextView) row.findViewById(R.id.comfirm_btn)).getText().toString());
	}

	/** A page pushed to another inbox while the food inbox is open is not listed there. */
	@Test
	public void foodInboxListsOnlyTheLettersOfItsOwnBox() throws InterruptedException {
		Activity main = AppTests.login();
		FoodMessageActivity food = AppTests.open(FoodMessageActivity.class,
				new Intent(main, FoodMessageActivity.class).putExtra("letter_target", FOOD_BOX));
		CytanixMap other = new CytanixMap();
		other.put(718, "table for two");
		other.put(256, "Bob");
		pushPage(ROOM_BOX, record(1700000400L, 36, BOB, ROOM_BOX, other));
		CytanixMap mine = new CytanixMap();
		mine.put(718, "nice bowl");
		mine.put(256, "Alice");
		pushPage(FOOD_BOX, record(1700000500L, 36, ALICE, FOOD_BOX, mine));
		ListView list = (ListView) food.findViewById(R.id.message_lv);
		rowWith(list, "nice bowl");
		letLatePushesArrive();
		assertEquals(1, rows(list));
	}

	/** A page pushed to another inbox while the room inbox is open is not listed there either. */
	@Test
	public void roomInboxListsOnlyTheLettersOfItsOwnBox() throws InterruptedException {
		Activity main = AppTests.login();
		RoomCustomerMessageActivity room = AppTests.open(RoomCustomerMessageActivity.class,
				new Intent(main, RoomCustomerMessageActivity.class).putExtra("letter_target", ROOM_BOX));
		CytanixMap other = new CytanixMap();
		other.put(-32764, "nice bowl");
		pushPage(FOOD_BOX, record(1700000400L, 32, BOB, FOOD_BOX, other));
		CytanixMap mine = new CytanixMap();
		mine.put(-32764, "table for two");
		pushPage(ROOM_BOX, record(1700000500L, 32, ALICE, ROOM_BOX, mine));
		ListView list = (ListView) room.findViewById(R.id.message_lv);
		waitFor(() -> rows(list) >= 1);
		letLatePushesArrive();
		assertEquals(1, rows(list));
	}

	/** For the room inbox: every pull-up loads the next page, not just the first one. */
	@Test
	public void roomInboxLoadsTheNextPageOnEachPullUp() {
		Activity main = AppTests.login();
		RoomCustomerMessageActivity room = AppTests.open(RoomCustomerMessageActivity.class,
				new Intent(main, RoomCustomerMessageActivity.class).putExtra("letter_target", ROOM_BOX));
		CytanixMap signature = new CytanixMap();
		signature.put(-32764, "table for two");
		pushPage(ROOM_BOX, record(1700000600L, 32, ALICE, ROOM_BOX, signature));
		ListView list = (ListView) room.findViewById(R.id.message_lv);
		waitFor(() -> rows(list) == 1);

		int pages = AppTests.sent(2057).size();
		pullUp(room.findViewById(R.id.refresh_letter));
		pullUp(room.findViewById(R.id.refresh_letter));
		assertEquals(pages + 2, AppTests.sent(2057).size());
	}

	/** The receiver strip: tapping a chosen receiver takes it off the strip and tells the screen's listener; the toggle tells its own. */
	@Test
	public void tappingAReceiverRemovesItAndTellsTheListener() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ARceiverSelectHorizontalScrollView strip = new ARceiverSelectHorizontalScrollView(screen, null);
		LinearLayout row = new LinearLayout(screen);
		row.addView(new ImageView(screen), new LinearLayout.LayoutParams(40, 40));
		strip.addView(row);
		screen.setContentView(strip);
		AppTests.idle();
		Method addItem = ARceiverSelectHorizontalScrollView.class.getDeclaredMethod("addItem", Object.class);
		addItem.setAccessible(true);
		addItem.invoke(strip, Integer.valueOf(R.drawable.btn_chat_delete));
		ArrayList<View> tapped = new ArrayList<View>();
		strip.setItemClickListener(tapped::add);

		View receiver = row.getChildAt(0);
		receiver.performClick();
		assertEquals(Arrays.asList(receiver), tapped);
		assertEquals(1, row.getChildCount());

		ArrayList<String> toggled = new ArrayList<String>();
		strip.setSelectListener(new ReceiverSelectListener() {
			public void onExpand() {
				toggled.add("expand");
			}

			public void onCollapse() {
				toggled.add("collapse");
			}
		});
		row.getChildAt(0).performClick();
		row.getChildAt(0).performClick();
		assertEquals(Arrays.asList("expand", "collapse"), toggled);
	}

	// ---- what the engine pushes ----

	/** A letter box (type 31) of this kind. */
	private static long box(int kind) {
		return CodeUtil.setType(CodeUtil.setNumber(0L, kind), 31);
	}

	/** A message record in the engine's layout (Settings2): id, type key, sender, its box, signature. */
	private static byte[] record(long id, int type, long sender, long from, CytanixMap signature) {
		byte[] sign = signature.toByteArray();
		ByteBuffer record = ByteBuffer.allocate(56 + sign.length).order(ByteOrder.LITTLE_ENDIAN);
		record.putLong(id).putInt(0).put(new byte[] { 0, 0, 0, (byte) type });
		record.putLong(0).putLong(sender).putLong(0).putLong(from).putLong(0).put(sign);
		return record.array();
	}

	/** A conversation row (push kind 1): its target, unread, and its last message. */
	private static void pushLetter(long target, String content, long time) {
		CytanixMap sign = new CytanixMap();
		sign.put(-32764, content);
		CytanixMap payload = new CytanixMap();
		payload.put(-32759, record(time, 0, target, 0, sign));
		byte[] body = payload.toByteArray();
		ByteBuffer item = ByteBuffer.allocate(32 + body.length).order(ByteOrder.LITTLE_ENDIAN);
		item.putLong(target).putInt(0).putInt(0).putInt(1 << 5).putInt(0).putLong(time * 1000000L).put(body);
		CytanixMap push = new CytanixMap();
		push.put(692, 1L);
		push.put(651, item.array());
		engineCallBack(push);
	}

	/** A page of an inbox (push kind 51): records of the box. */
	private static void pushPage(long box, byte[]... records) {
		CytanixMap page = new CytanixMap();
		page.put(290, box);
		page.putList_ByteArray(651, new ArrayList<byte[]>(Arrays.asList(records)));
		CytanixMap push = new CytanixMap();
		push.put(692, 51L);
		push.put(651, page);
		engineCallBack(push);
	}

	/** A friend's new name (push kind 106, operation 2). */
	private static void pushName(long friend, String name) {
		CytanixMap push = new CytanixMap();
		push.put(692, 106L);
		push.put(1536, friend);
		push.put(660, 2L);
		push.put(256, name);
		engineCallBack(push);
	}

	private static void engineCallBack(CytanixMap push) {
		byte[] data = push.toByteArray();
		BaseApp.getApplication().getTransmiter().engineCallBack(0, 0, 0, 0, data, data.length);
	}

	// ---- what the screen shows ----

	private static ArrayList<CytanixMap> listOf(CytanixMap map) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(map);
		return list;
	}

	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount();
	}

	/** The shown row holding this text; waits for the push to reach the list. */
	private static View rowWith(ListView list, String text) {
		View[] row = new View[1];
		waitFor(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (texts(list.getChildAt(i)).contains(text)) {
					row[0] = list.getChildAt(i);
				}
			}
			return row[0] != null;
		});
		return row[0];
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	/** A finger dragging the list up from its middle and letting go. */
	private static void pullUp(View refresh) {
		long now = SystemClock.uptimeMillis();
		float x = refresh.getWidth() / 2f;
		float y = refresh.getHeight() / 2f;
		refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 4; step++) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 100, 0));
		}
		refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y - 400, 0));
		AppTests.idle();
	}

	/** Lets the main looper run until the pushed data has come through the engine and broadcast threads. */
	/** Lets any other push still on its way through the engine and broadcast threads arrive. */
	private static void letLatePushesArrive() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(10);
			AppTests.idle();
		}
	}

	private static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 1000; i++) {
			if (done.getAsBoolean()) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new AssertionError("did not come within 25 s");
	}
}
