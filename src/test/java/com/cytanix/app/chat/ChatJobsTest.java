package com.cytanix.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.location.AMapLocationClient;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.media.map.FixedMapActivity;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Callable;

/** The chat jobs (CH1–CH9), each through the screens and the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

	private static final long FRIEND = 12345L;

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

	/** Runs the loopers until the condition holds (broadcasts pass through worker threads). */
	private static void until(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			AppTests.idle();
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}

	/** Pushes a word message (main type 100, sub type 32) the way the engine hands one to the app. */
	private static void pushWord(long id, long from, long session, String text) {
		byte[] sign = new CytanixMap().toByteArray();
		CytanixMap content = new CytanixMap();
		content.put(-32764, text);
		sign = content.toByteArray();
		ByteBuffer record = ByteBuffer.allocate(56 + sign.length).order(ByteOrder.LITTLE_ENDIAN);
		record.putLong(id).putInt(0).put((byte) 0).put((byte) 0).put((byte) 100).put((byte) 32);
		record.putLong(0).putLong(from).putLong(0).putLong(session).putLong(id).put(sign);
		CytanixMap push = new CytanixMap();
		push.put(692, 50);
		push.put(651, record.array());
		byte[] data = push.toByteArray();
		CytanixApp.getInstance().getTransmiter().engineCallBack(0, 0, 0, 0, data, data.length);
	}

	/** The text of each row of a list, as laid out on screen, joined by '|'. */
	private static String texts(ListView list) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			texts.append(i > 0 ? "|" : "").append(row instanceof TextView ? ((TextView) row).getText() : firstText(row));
		}
		return texts.toString();
	}

	private static CharSequence firstText(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CharSequence text = firstText(((ViewGroup) view).getChildAt(i));
			if (text != null) {
				return text;
			}
		}
		return null;
	}

	private static String rows(ListView list) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.append(((TextView) list.getChildAt(i).findViewById(R.id.chat_word_content_tv)).getText()).append('|');
		}
		return texts.toString();
	}

	/** CH1: a typed text goes out with MSG_SET_LETTER (engine 2050) and shows in the list; a pushed one shows too. */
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

	/** CH1 rule: the send button shows only while the input holds more than spaces. */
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

	/** CH2: a location picked on the map goes out with MSG_SET_LETTER; the fixed map shows the address. */
	@Test
	public void pickedLocationIsSent() {
		System.setProperty(AMapLocationClient.SETTING, "22.5431,114.0579,中国,广东省,深圳市,福田区,深南大道,市民中心");
		ChatActivity chat = openChat(FRIEND);
		Intent pick = new Intent(chat, LocatingMapActivity.class);
		chat.startActivityForResult(pick, ChatRequestCode.MAP.ordinal());
		Activity map = AppTests.follow(chat);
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

	/** CH4: long-press a friend's message, pick delete: Msg_REMOVE (engine 2066) goes out and the row leaves. */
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
		String shown = texts(options);
		assertFalse(shown, shown.contains("撤回"));
		int delete = java.util.Arrays.asList(shown.split("\\|")).indexOf("删除");
		options.performItemClick(options.getChildAt(delete), delete, delete);

		CytanixMap sent = AppTests.lastSent(2066);
		assertNotNull(sent);
		assertEquals(id, sent.getLong(-30461));
		assertEquals(0L, sent.getLong(696));
		until(() -> !rows(list).contains("to delete"));
	}

	static void dump(View v, String in) {
		System.out.println(in + v.getClass().getSimpleName() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				dump(((ViewGroup) v).getChildAt(i), in + "  ");
			}
		}
	}
}
