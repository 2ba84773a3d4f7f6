package com.cytanix.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.logic.base.SyncRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Marker;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.face.fishcanon.FishDictionaryActivity;
import com.cytanix.app.chat.face.fishcanon.FishDictionaryMemberActivity;
import com.cytanix.app.chat.media.ImageCacheManager;
import com.cytanix.app.chat.media.map.FixedMapActivity;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.poker.result.Game13DetailActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.chat.trace.ChatTraceActivity;
import com.cytanix.app.chat.trace.TraceLocationActivity;
import com.cytanix.app.daemon.TraceService;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The chat jobs, each through the screens and the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

	private static final long FRIEND = 12345L;
	/** A group's code: type 5. */
	private static final long GROUP = (5L << 34) | (77L << 22);

	@After
	public void clearLocation() {
		System.clearProperty(AMapLocationClient.SETTING);
	}

	/** Opens the chat with a friend the way the letter list and the friend detail do. */
	private static ChatActivity openChat(long code) {
		AppTests.login();
		ChatData data = new ChatData();
		data.msgId = code;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
		intent.putExtra("ChatParam", data);
		return AppTests.open(ChatActivity.class, intent);
	}

	/** Runs the loopers until the condition holds (broadcasts and panel loaders pass through worker threads). */
	private static void until(Callable<Boolean> done) throws Exception {
		boolean held = done.call();
		for (int i = 0; i < 500 && !held; i++) {
			AppTests.idle();
			Thread.sleep(10);
			held = done.call();
		}
		assertTrue(held);
	}

	/** Pushes a word message (main type 100, sub type 32) the way the engine hands one to the app. */
	private static void pushWord(long id, long from, long session, String text) {
		CytanixMap content = new CytanixMap();
		content.put(-32764, text);
		byte[] sign = content.toByteArray();
		ByteBuffer record = ByteBuffer.allocate(56 + sign.length).order(ByteOrder.LITTLE_ENDIAN);
		record.putLong(id).putInt(0).put((byte) 0).put((byte) 0).put((byte) 100).put((byte) 32);
		record.putLong(0).putLong(from).putLong(0).putLong(session).putLong(id).put(sign);
		CytanixMap push = new CytanixMap();
		push.put(692, 50);
		push.put(651, record.array());
		byte[] data = push.toByteArray();
		CytanixApp.getInstance().getTransmiter().engineCallBack(0, 0, 0, 0, data, data.length);
	}

	/** Taps the cell of the chat's open panel (plus menu, games, scenes) that shows the given name, as the user does. */
	private static void tapPanel(ChatActivity chat, String name) throws Exception {
		final View panel = chat.findViewById(R.id.chat_type_llyt);
		until(() -> tapCell(panel, name));
		AppTests.idle();
	}

	private static boolean tapCell(View view, String name) {
		if (view instanceof GridView) {
			GridView grid = (GridView) view;
			for (int i = 0; i < grid.getCount(); i++) {
				View cell = grid.getAdapter().getView(i, null, grid);
				if (shows(cell, name))
					return grid.performItemClick(cell, i, i);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (tapCell(((ViewGroup) view).getChildAt(i), name))
					return true;
		}
		return false;
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView)
			return text.contentEquals(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}

	/** Opens the chat's plus panel and taps one of its entries. */
	private static void tapPlus(ChatActivity chat, String name) throws Exception {
		chat.findViewById(R.id.chat_edit_plus_iv).performClick();
		tapPanel(chat, name);
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		AppTests.idle();
	}

	/** Presses the keyboard's backspace in this input. */
	private static void backspace(EditText edit) {
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}

	/** The text of each row of a list, as laid out on screen, joined by '|'. */
	private static String rows(ListView list, int textId) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.append(i > 0 ? "|" : "").append(((TextView) list.getChildAt(i).findViewById(textId)).getText());
		}
		return texts.toString();
	}

	private static String rows(ListView list) {
		return rows(list, R.id.chat_word_content_tv);
	}

	/** A typed text goes out with MSG_SET_LETTER (engine 2050) and shows in the list; a pushed one shows too. */
	@Test
	public void typedTextIsSentAndShown() throws Exception {
		ChatActivity chat = openChat(FRIEND);
		assertEquals(FRIEND, AppTests.lastSent(2057).getLong(17));
		((EditText) chat.findViewById(R.id.chat_edit_msg_et)).setText("hello fish");
		chat.findViewById(R.id.chat_edit_send_btn).performClick();

		CytanixMap sent = AppTests.lastSent(2050);
		assertEquals("hello fish", sent.getCytanixMap(-30456).getString(-32764));
		final ListView list = (ListView) chat.findViewById(R.id.chat_content_lv);
		until(() -> rows(list).contains("hello fish"));
		assertEquals("", ((EditText) chat.findViewById(R.id.chat_edit_msg_et)).getText().toString());

		pushWord(System.currentTimeMillis() / 1000, FRIEND, FRIEND, "hi back");
		until(() -> rows(list).contains("hi back"));
	}

	/** A sent text's own record reads back with its text once its broadcast has been passed on as the system does. */
	@Test
	public void sentTextRecordReadsBackFromItsBroadcast() throws Exception {
		ChatActivity chat = openChat(FRIEND);
		((EditText) chat.findViewById(R.id.chat_edit_msg_et)).setText("hello fish");
		chat.findViewById(R.id.chat_edit_send_btn).performClick();
		final List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		until(() -> sent.stream().anyMatch(i -> i.getIntExtra("chat_reveice_type", 0) == 4));
		Intent record = sent.stream().filter(i -> i.getIntExtra("chat_reveice_type", 0) == 4).findFirst().get();
		Parcel parcel = Parcel.obtain();
		record.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent passed = Intent.CREATOR.createFromParcel(parcel);
		assertEquals("hello fish", ((ChatCommonData) passed.getSerializableExtra("chat_msg_data")).spannableText.toString());
	}

	/** Each text sent stays in the open chat, and long-pressing one's own fresh text offers recall. */
	@Test
	public void sentTextsStayAndOfferRecall() throws Exception {
		ChatActivity chat = openChat(FRIEND);
		EditText edit = (EditText) chat.findViewById(R.id.chat_edit_msg_et);
		for (String text : new String[] { "one", "two", "three" }) {
			edit.setText(text);
			chat.findViewById(R.id.chat_edit_send_btn).performClick();
			AppTests.idle();
		}
		final ListView list = (ListView) chat.findViewById(R.id.chat_content_lv);
		until(() -> rows(list).split("\\|").length == 3);
		assertEquals("one|two|three", rows(list));

		list.getChildAt(2).findViewById(R.id.chat_word_content_tv).performLongClick();
		ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.chat_dialog_list_lv);
		String shown = rows(options, R.id.chat_dialog_item_tv);
		assertTrue(shown, shown.contains("撤回"));
	}

	/** The send button shows only while the input holds more than spaces. */
	@Test
	public void emptyInputOffersNoSend() {
		ChatActivity chat = openChat(FRIEND);
		EditText edit = (EditText) chat.findViewById(R.id.chat_edit_msg_et);
		View send = chat.findViewById(R.id.chat_edit_send_btn);
		assertFalse(send.isShown());
		edit.setText("   ");
		assertFalse(send.isShown());
		edit.setText("x");
		assertTrue(send.isShown());
		edit.setText("");
		assertFalse(send.isShown());
		assertTrue(chat.findViewById(R.id.chat_edit_plus_iv).isShown());
	}

	/** A location picked on the map goes out with MSG_SET_LETTER; the fixed map shows the address. */
	@Test
	public void pickedLocationIsSent() throws Exception {
		System.setProperty(AMapLocationClient.SETTING, "22.5431,114.0579,中国,广东省,深圳市,福田区,深南大道,市民中心");
		ChatActivity chat = openChat(FRIEND);
		tapPlus(chat, "位置");
		Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
		Activity map = AppTests.follow(chat);
		assertTrue(map instanceof LocatingMapActivity);
		map.findViewById(R.id.chat_actionbar_right_iv).performClick();
		assertTrue(map.isFinishing());
		shadowOf(chat).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		AppTests.idle();

		CytanixMap sent = AppTests.lastSent(2050);
		assertEquals(33L, sent.getLong(-30445));
		assertEquals(22543100L, sent.getCytanixMap(-30456).getLong(178));
		String address = sent.getCytanixMap(-30456).getString(658);
		assertTrue(address, address.endsWith("附近"));

		Intent show = new Intent(chat, FixedMapActivity.class);
		show.putExtra("double_lng", 114.0579);
		show.putExtra("double_lat", 22.5431);
		show.putExtra("addressName", "深南大道附近");
		FixedMapActivity fixed = AppTests.open(FixedMapActivity.class, show);
		assertEquals("深南大道附近", ((TextView) fixed.findViewById(R.id.title)).getText().toString());
	}

	/** Long-press a friend's message, pick delete: Msg_REMOVE (engine 2066) goes out and the row leaves. */
	@Test
	public void deleteFromMessageMenu() throws Exception {
		ChatActivity chat = openChat(FRIEND);
		long id = System.currentTimeMillis() / 1000;
		pushWord(id, FRIEND, FRIEND, "to delete");
		final ListView list = (ListView) chat.findViewById(R.id.chat_content_lv);
		until(() -> rows(list).contains("to delete"));

		list.getChildAt(0).findViewById(R.id.chat_word_content_tv).performLongClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		ListView options = (ListView) menu.findViewById(R.id.chat_dialog_list_lv);
		String shown = rows(options, R.id.chat_dialog_item_tv);
		assertFalse(shown, shown.contains("撤回"));
		int delete = Arrays.asList(shown.split("\\|")).indexOf("删除");
		options.performItemClick(options.getChildAt(delete), delete, delete);

		CytanixMap sent = AppTests.lastSent(2066);
		assertNotNull(sent);
		assertEquals(id, sent.getLong(-30461));
		assertEquals(0L, sent.getLong(696));
		until(() -> !rows(list).contains("to delete"));
	}

	/** A shared document downloads with Msg_Get_Media (engine 2053); with no room on the card nothing is asked. */
	@Test
	public void sharedFileDownloads() throws Exception {
		ChatFileDownActivity down = openSharedFile("report.pdf", 2048, 77L, 1700000000L);
		assertEquals("report.pdf", ((TextView) down.findViewById(R.id.chat_file_name_tv)).getText().toString());

		down.findViewById(R.id.chat_file_download_btn).performClick();
		assertEquals("存储空间不足", ShadowToast.getTextOfLatestToast());
		assertTrue(AppTests.sent(2053).isEmpty());

		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		down.findViewById(R.id.chat_file_download_btn).performClick();
		until(() -> AppTests.lastSent(2053) != null);
		assertEquals(77L, AppTests.lastSent(2053).getLong(-30444));
		assertTrue(down.findViewById(R.id.chat_file_progress_btn).isShown());
	}

	/** The fish dictionary loads with WEEL_DICTIONARYLIST (engine 4104); a fish goes to a picked member with MSG_SENDDICTIONARYFISH (4100). */
	@Test
	public void dictionaryFishGoesToAMember() {
		AppTests.login();
		AppTests.open(FishDictionaryActivity.class);
		assertEquals(3L, AppTests.lastSent(4104).getLong(-30442));

		FishDictionaryMemberActivity pick = openMemberPick();
		pick.findViewById(R.id.app_common_bar_right_tv).performClick();
		assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

		Dialog grams = pickAnn(pick);
		((EditText) grams.findViewById(R.id.dialog_input_et)).setText("12000");
		click(grams, R.id.dialog_ok_btn);
		assertEquals("输入鱼克数过大", ShadowToast.getTextOfLatestToast());
		((EditText) grams.findViewById(R.id.dialog_input_et)).setText("20");
		click(grams, R.id.dialog_ok_btn);
		click(ShadowDialog.getLatestDialog(), R.id.dialog_ok_btn);

		CytanixMap sent = AppTests.lastSent(4100);
		assertEquals(FRIEND, sent.getLongArray(291)[0]);
		assertEquals(99L, sent.getLong(706));
		assertEquals(20L, sent.getLong(710));
	}

	/** In a group, the award fish from the scenes panel goes out with MSG_SEND_AWARDFISH (engine 4115). */
	@Test
	public void awardFishIsSent() throws Exception {
		ChatActivity chat = openChat(GROUP);
		tapPlus(chat, "情景");
		tapPanel(chat, "颁奖鱼");
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.dialog_input_et)).setText("first to the shore");
		((EditText) input.findViewById(R.id.dialog_input_two_et)).setText("120");
		click(input, R.id.dialog_ok_btn);
		assertEquals("最大输入人数为99", ShadowToast.getTextOfLatestToast());
		assertNull(AppTests.lastSent(4115));

		((EditText) input.findViewById(R.id.dialog_input_two_et)).setText("");
		click(input, R.id.dialog_ok_btn);
		CytanixMap sent = AppTests.lastSent(4115);
		assertEquals(GROUP, sent.getLong(290));
		assertEquals(10L, sent.getLong(669));
		assertEquals("first to the shore", sent.getCytanixMap(772).getString(658));
	}

	/** The 13-card game from the games panel: state query (engine 5935), start (5927); a round's detail shows each player. */
	@Test
	public void pokerGameStarts() throws Exception {
		ChatActivity chat = openChat(GROUP);
		tapPlus(chat, "游戏");
		tapPanel(chat, "十三水");
		assertEquals(GROUP, AppTests.lastSent(5935).getLong(2048));
		click(ShadowDialog.getLatestDialog(), R.id.dialog_ok_btn);
		assertEquals(GROUP, AppTests.lastSent(5927).getLong(2048));

		ByteBuffer round = ByteBuffer.allocate(160).order(ByteOrder.LITTLE_ENDIAN);
		round.putLong(0, 1L).putInt(8, 3 << 1).putInt(32, 5).putInt(36, -5).putInt(48, 2).putInt(52, -2);
		round.putLong(64, FRIEND).putLong(72, 12346L).putLong(80, 12347L).putLong(88, 12348L);
		SyncRecord record = new SyncRecord();
		record.setData(round.array());
		Intent detail = new Intent(chat, Game13DetailActivity.class);
		detail.putExtra("group", GROUP);
		detail.putExtra("chat_msg_data", record);
		Game13DetailActivity result = AppTests.open(Game13DetailActivity.class, detail);
		assertEquals("第3局牌局详情", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
		ListView players = (ListView) result.findViewById(R.id.list);
		assertEquals(4, players.getCount());
		View second = players.getAdapter().getView(1, null, players);
		assertEquals("总积分：-5", ((TextView) second.findViewById(R.id.tv_total)).getText().toString());
		assertEquals("本局：-2L", ((TextView) second.findViewById(R.id.tv_result)).getText().toString());
	}

	/** One's own trace, from a group's plus panel, starts here (Game_Trace_Start, engine 5655) and runs TraceService; ending it (Game_Trace_Final, 5656) stops it. */
	@Test
	public void traceStartsFromHere() throws Exception {
		System.setProperty(AMapLocationClient.SETTING, "22.5431,114.0579,中国,广东省,深圳市,福田区,深南大道,市民中心");
		ChatActivity chat = openChat(GROUP);
		tapPlus(chat, "轨迹");
		Activity trace = AppTests.follow(chat);
		assertTrue(trace instanceof ChatTraceActivity);
		trace.findViewById(R.id.chat_trace_start_iv).performClick();
		AppTests.idle();
		CytanixMap start = AppTests.lastSent(5655);
		assertEquals(GROUP, start.getLong(2048));
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(TraceService.class.getName(), service.getComponent().getClassName());

		trace.findViewById(R.id.chat_trace_end_iv).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialog_ok_btn);
		assertEquals(3L, AppTests.lastSent(5656).getLong(660));
		assertEquals(GROUP, AppTests.lastSent(5656).getLong(2048));
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(TraceService.class.getName(), stopped.getComponent().getClassName());
	}

	/** The chat's settings: no-disturb goes out with FRIEND_MSG_REMIND (engine 3847); clearing the history empties the chat. */
	@Test
	public void chatSettingsRemindAndClear() throws Exception {
		ChatActivity chat = openChat(FRIEND);
		pushWord(System.currentTimeMillis() / 1000, FRIEND, FRIEND, "old news");
		final ListView list = (ListView) chat.findViewById(R.id.chat_content_lv);
		until(() -> rows(list).contains("old news"));
		chat.findViewById(R.id.chat_actionbar_right_iv).performClick();
		Activity settings = AppTests.follow(chat);

		settings.findViewById(R.id.chat_set_no_bother_rlyt).performClick();
		AppTests.idle();
		assertEquals(1L, AppTests.lastSent(3847).getLong(645));
		assertEquals(FRIEND, AppTests.lastSent(3847).getLong(1536));

		settings.findViewById(R.id.chat_set_clear_rlyt).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.dialog_ok_btn);
		assertEquals(FRIEND, AppTests.lastSent(2080).getLong(17));
		until(() -> list.getAdapter().getCount() == 0);
	}

	/** Backspace after an emotion and a space takes the space; right after an emotion it takes the whole emotion. */
	@Test
	public void backspaceTakesTheSpaceThenTheWholeEmotion() {
		ChatActivity chat = openChat(FRIEND);
		EditText edit = (EditText) chat.findViewById(R.id.chat_edit_msg_et);
		edit.setText("hi[微笑] ");
		edit.setSelection(edit.length());
		backspace(edit);
		assertEquals("hi[微笑]", edit.getText().toString());
		backspace(edit);
		assertEquals("hi", edit.getText().toString());
	}

	/** The download button gives the document's size in tenths and hundredths of the unit: 1536 B is 1.50KB. */
	@Test
	public void sharedFileShowsItsSize() {
		ChatFileDownActivity down = openSharedFile("notes.txt", 1536, 78L, 1700000001L);
		String shown = ((TextView) down.findViewById(R.id.chat_file_download_btn)).getText().toString();
		assertTrue(shown, shown.contains("(\b\b1.50KB\b\b)"));
	}

	/** A pushed text whose shop paper link carries no paper code still shows. */
	@Test
	public void paperLinkWithoutCodeIsShown() throws Exception {
		ChatActivity chat = openChat(FRIEND);
		pushWord(System.currentTimeMillis() / 1000, FRIEND, FRIEND, "see http://203.0.113.10:51010/portal/paper?paperCode=&elementCode=7");
		final ListView list = (ListView) chat.findViewById(R.id.chat_content_lv);
		until(() -> rows(list).contains("elementCode=7"));
	}

	/** On the trace position screen, one's marker goes to the located point, and tapping it keeps the screen. */
	@Test
	public void tracePositionMarkerFollowsTheFix() throws Exception {
		System.setProperty(AMapLocationClient.SETTING, "22.5431,114.0579,中国,广东省,深圳市,福田区,深南大道,市民中心");
		AppTests.login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraceLocationActivity.class);
		intent.putExtra("room", GROUP);
		TraceLocationActivity screen = AppTests.open(TraceLocationActivity.class, intent);
		AppTests.idle();
		screen.findViewById(R.id.iv_location).performClick();
		AMapView map = (AMapView) screen.findViewById(R.id.chat_map_mapview);
		until(() -> Math.abs(map.getAMap().getCameraPosition().target.latitude - 22.5431) < 1e-6);
		List<Marker> markers = map.getAMap().getMarkers();
		assertEquals(1, markers.size());
		assertEquals(22.5431, markers.get(0).getPosition().latitude, 1e-6);
		assertEquals(114.0579, markers.get(0).getPosition().longitude, 1e-6);

		map.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		map.layout(0, 0, 480, 800);
		long now = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 240, 400, 0));
		AppTests.idle();
		assertFalse(screen.isFinishing());
	}

	/** A friend's ended trace with no recorded time opens, showing an average speed of 0. */
	@Test
	public void friendsEndedTraceWithNoTimeOpens() throws Exception {
		AppTests.login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatTraceActivity.class);
		intent.putExtra("chat_msg_data", GROUP);
		intent.putExtra("chat_dumb_data", FRIEND);
		intent.putExtra("chat_toast_content", true);
		ChatTraceActivity trace = AppTests.open(ChatTraceActivity.class, intent);
		CytanixMap ended = new CytanixMap();
		ended.put(682, 3L);
		ended.put(779, 1200L);
		ended.put(816, 0L);
		AppTests.answer("com.cytanix.app.chat.trace.TraceForwardCallback", 2228269, ended,
				AppTests.newInstance("com.cytanix.app.chat.trace.TraceRequestHelper"),
				AppTests.newInstance("com.cytanix.app.chat.trace.TraceStateCallback", trace));
		assertEquals("1.2km", ((TextView) trace.findViewById(R.id.tv_journey)).getText().toString());
		assertEquals("0.0m/s", ((TextView) trace.findViewById(R.id.tv_speed)).getText().toString());
	}

	/** An amount that is not a number is refused in the member's amount dialog, which stays open and sends nothing. */
	@Test
	public void dictionaryFishRefusesAnAmountThatIsNotANumber() {
		AppTests.login();
		FishDictionaryMemberActivity pick = openMemberPick();
		Dialog grams = pickAnn(pick);
		((EditText) grams.findViewById(R.id.dialog_input_et)).setText("5kg");
		int sent = AppTests.sent(4100).size();
		click(grams, R.id.dialog_ok_btn);
		assertEquals("输入鱼克数过大", ShadowToast.getTextOfLatestToast());
		assertTrue(grams.isShowing());
		assertEquals(sent, AppTests.sent(4100).size());
	}

	/** The chat image cache outlives the chat that first asked for it, and keeps no screen once that chat is closed. */
	@Test
	public void imageCacheKeepsNoClosedChat() throws Exception {
		ChatActivity chat = openChat(FRIEND);
		ImageCacheManager.getInstance(chat);
		chat.finish();
		for (Field field : ImageCacheManager.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				assertFalse(field.getName(), field.get(null) instanceof Activity);
			}
		}
	}

	/** Opens the member pick for the dictionary fish 9 (鲤鱼) in GROUP. */
	/** Logs in and opens the download screen of a shared file: name, size in bytes, media key, send time. */
	private static ChatFileDownActivity openSharedFile(String name, int size, long key, long time) {
		AppTests.login();
		ChatCommonData file = new ChatCommonData();
		file.faceText = name;
		file.awardCost = size;
		file.itemKey = key;
		file.chatTime = time;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatFileDownActivity.class);
		intent.putExtra("info", file);
		return AppTests.open(ChatFileDownActivity.class, intent);
	}

	private static FishDictionaryMemberActivity openMemberPick() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FishDictionaryMemberActivity.class);
		intent.putExtra("groupCode", GROUP);
		intent.putExtra("removecode", new long[] { CytanixApp.getInstance().getAccountCode() });
		intent.putExtra("code", 9L);
		intent.putExtra("info", 99L);
		intent.putExtra("name", "鲤鱼");
		return AppTests.open(FishDictionaryMemberActivity.class, intent);
	}

	/** Picks Ann and confirms; answers the amount dialog that opens. */
	private static Dialog pickAnn(FishDictionaryMemberActivity pick) {
		// The members the group's member list answer names (the stand-in answers none).
		CytanixMap member = new CytanixMap();
		member.put(48, FRIEND);
		member.put(256, "Ann");
		pick.setMembers(new ArrayList<CytanixMap>(Collections.singletonList(member)));
		ListView members = (ListView) pick.findViewById(R.id.member_lv);
		members.performItemClick(null, 0, members.getAdapter().getItemId(0));
		pick.findViewById(R.id.app_common_bar_right_tv).performClick();
		AppTests.idle();
		return ShadowDialog.getLatestDialog();
	}
}
