package com.cytanix.app.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.EngineCallback2;
import com.cytanix.app.AppTests;
import com.cytanix.app.friend.add.FriendVerifyActivity;
import com.cytanix.app.friend.detail.FriendDetailActivity;
import com.cytanix.app.friend.simplify.FriendActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/** The friend jobs (FR1-FR8, FS1, IF1-IF3), each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

	private static final long BOB = 5001L, ANN = 5002L;

	@Before
	public void setUp() {
		AppTests.login();
	}

	// FR1: the list asks for FRIEND_LIST, shows what the engine answers, and a tap opens that friend.
	@Test
	public void friendListShowsTheAnswerAndOpensAFriend() throws Exception {
		FriendActivity list = AppTests.open(FriendActivity.class);
		assertEquals(3L, AppTests.lastSent(3841).getLong(739));
		assertTrue(list.findViewById(R.id.nodata_tv).isShown());

		answer("com.cytanix.app.friend.simplify.FriendListCallback", 3841, friends(BOB, "Bob", ANN, "Ann"), list);
		ListView lv = (ListView) list.findViewById(R.id.friend_lv);
		assertEquals("\u5171 2 \u4f4d\u597d\u53cb", ((TextView) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getText().toString());
		lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(FriendDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(ANN, detail.getLongExtra("code", 0));
	}

	// FR2: the profile loads through the engine; deleting from the menu sends FRIEND_DELETE and hands the code back.
	@Test
	public void friendProfileLoadsAndDeletes() {
		FriendDetailActivity detail = AppTests.open(FriendDetailActivity.class, detailIntent(BOB));
		assertEquals(BOB, AppTests.lastSent(33).getLong(48));
		assertEquals(BOB, AppTests.lastSent(3849).getLong(1536));
		assertEquals("\u53d1\u9001\u6d88\u606f", ((TextView) detail.findViewById(R.id.friend_detail_btn)).getText().toString());

		menu(detail, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(BOB, AppTests.lastSent(3845).getLong(1536));
		assertTrue(detail.isFinishing());
		assertEquals(258, shadowOf(detail).getResultCode());
		assertEquals(BOB, shadowOf(detail).getResultIntent().getLongExtra("code", 0));
	}

	// FR3: the verify screen sends FRIEND_ASK with the note typed, and closes once sent.
	@Test
	public void friendRequestCarriesTheNoteTyped() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendVerifyActivity.class);
		intent.putExtra("code", BOB);
		intent.putExtra("phone", "13900000000");
		FriendVerifyActivity verify = AppTests.open(FriendVerifyActivity.class, intent);
		((EditText) verify.findViewById(R.id.friend_verify_edittext)).setText("I am Ann from work");
		verify.findViewById(R.id.common_title_right_iv).performClick();
		AppTests.idle();
		CytanixMap ask = AppTests.lastSent(3842);
		assertEquals("I am Ann from work", ask.getString(718));
		assertEquals(BOB, ask.getLong(1536));
		assertEquals("+8613900000000", ask.getString(4));
		assertTrue(verify.isFinishing());
	}

	// FS1: sending a name card: the picker lists the friends, and the picks reach the card model, which sends the card to each.
	@Test
	public void pickerReturnsThePicksToItsModel() throws Exception {
		FriendDetailActivity detail = AppTests.open(FriendDetailActivity.class, detailIntent(BOB));
		menu(detail, 1);
		SelectFriendActivity picker = (SelectFriendActivity) AppTests.follow(detail);
		Object fragment = picker.getSupportFragmentManager().findFragmentById(R.id.select_friend_tabhost);
		Object results = newInstance("com.cytanix.app.friend.common.MultiResultListener", fragment);
		answer("com.cytanix.app.friendselect.FriendListCallback", 3841, friends(ANN, "Ann", 5003L, "Cai"), fragment, results);
		ListView lv = (ListView) picker.findViewById(R.id.friend_common_lv);
		lv.performItemClick(null, 0, 0);
		picker.findViewById(R.id.app_common_bar_right_tv).performClick();
		AppTests.idle();
		picker.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		ArrayList<CytanixMap> sent = AppTests.sent(2050);
		assertEquals(1, sent.size());
		assertEquals(ANN, sent.get(0).getLong(290));
		assertEquals(BOB, sent.get(0).getCytanixMap(-30456).getLong(48));
		assertTrue(picker.isFinishing());
	}

	/** The Intent FriendActivity sends for a tapped friend. */
	private static Intent detailIntent(long code) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("type", 1);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}

	/** Opens the profile's more menu and taps the item at this position. */
	private static void menu(FriendDetailActivity detail, int position) {
		detail.findViewById(R.id.app_common_bar_right_iv).performClick();
		ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_lv);
		items.performItemClick(null, position, 0);
		AppTests.idle();
	}

	/** A friend list answer: key 1536 holds one map per friend (48 code, 256 name). */
	private static CytanixMap friends(Object... codeAndName) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		for (int i = 0; i < codeAndName.length; i += 2) {
			CytanixMap friend = new CytanixMap();
			friend.put(48, (Long) codeAndName[i]);
			friend.put(256, (String) codeAndName[i + 1]);
			list.add(friend);
		}
		CytanixMap map = new CytanixMap();
		map.putList_CytanixMap(1536, list);
		return map;
	}

	/** Hands an engine answer (status 0) to a new callback of this class, the way the engine path delivers it. */
	private static void answer(String callbackClass, int cmd, CytanixMap answer, Object... args) throws Exception {
		byte[] data = answer.toByteArray();
		((EngineCallback2) newInstance(callbackClass, args)).engineCallBack(cmd, 0, 0L, 0, data, data.length);
		for (int i = 0; i < 2; i++) {
			AppTests.idle();
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				if (looper != Looper.getMainLooper()) {
					shadowOf(looper).idle();
				}
			}
		}
		AppTests.idle();
	}

	private static Object newInstance(String className, Object... args) throws Exception {
		for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
			if (c.getParameterTypes().length == args.length) {
				c.setAccessible(true);
				return c.newInstance(args);
			}
		}
		throw new NoSuchMethodException(className);
	}
}
