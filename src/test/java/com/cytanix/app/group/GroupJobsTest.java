package com.cytanix.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.EngineCallback2;
import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.group.detail.GroupDetailActivity;
import com.cytanix.app.group.detail.GroupDetailGeneralActivity;
import com.cytanix.app.group.select.GroupCreatSelectActivity;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** The group jobs (GR1-GR8), each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

	private static final long BOB = 5001L, ANN = 5002L;
	private static final long TOKEN = 9001L;
	private static final long GROUP = CodeUtil.setType(7001L, CodeUtil.Type_Room);

	@Before
	public void setUp() {
		AppTests.login();
	}

	// GR1: the Me tab's groups row opens the group list, which asks GROUP_TAKE_LIST, shows the answer, and a tap opens that group's chat.
	@Test
	public void myGroupsListsTheAnswerAndOpensAChat() throws Exception {
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		main.findViewById(R.id.mine_main_group_rlyt).performClick();
		CommonMainActivity host = (CommonMainActivity) AppTests.follow(main);
		CytanixMap load = AppTests.lastSent(2568);
		assertEquals(0L, load.getLong(739));
		assertEquals(3L, load.getLong(-30432));
		Object fragment = host.getCurrentFragment();
		answer("com.cytanix.app.friend.simplify.GroupListCallback", 2568, groups(GROUP, "Anglers"), fragment);
		ListView lv = (ListView) host.findViewById(R.id.group_lv);
		assertEquals(1, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("Anglers", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
		lv.performItemClick(row, 0, 0);
		Intent chat = shadowOf(host).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(GROUP, ((ChatData) chat.getSerializableExtra("ChatParam")).msgId);
		assertTrue(host.isFinishing());
	}

	// GR2: two friends picked: GROUP_CREATE_ROOM, then GROUP_INVITE_MEMBER with both, then the group chat opens.
	@Test
	public void groupCreatedWithTwoFriendsOpensItsChat() throws Exception {
		GroupCreatSelectActivity select = AppTests.open(GroupCreatSelectActivity.class);
		Object fragment = select.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt);
		answer("com.cytanix.app.friend.FriendListCallback", 3841, friends(BOB, "Bob", ANN, "Ann"), fragment,
				newInstance("com.cytanix.app.friend.common.MultiResultListener", fragment));
		ListView lv = (ListView) select.findViewById(R.id.friend_common_lv);
		lv.performItemClick(null, 0, 0);
		lv.performItemClick(null, 1, 0);
		select.findViewById(R.id.app_common_bar_right_tv).performClick();
		AppTests.idle();
		CytanixMap create = AppTests.lastSent(2561);
		System.out.println("create " + create.getString(2307) + " " + create.getLong(739));
		CytanixMap room = new CytanixMap();
		room.put(48, GROUP);
		CytanixMap created = new CytanixMap();
		created.put(2048, room);
		answer("com.cytanix.app.group.select.GroupCreateCallback", 2561, created, select, new ArrayList<Long>(Arrays.asList(BOB, ANN)));
		CytanixMap invite = AppTests.lastSent(2562);
		assertEquals(GROUP, invite.getLong(2048));
		assertEquals(Arrays.asList(BOB, ANN), invite.getList_Long(51));
		Intent chat = shadowOf(select).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(GROUP, ((ChatData) chat.getSerializableExtra("ChatParam")).msgId);
	}

	// GR3: from the chat's title, the detail loads the group (GROUP_TAKE_SINGLE), opens the general detail with its members,
	// and leaving sends GROUP_EXIT_ROOM; the chat is told "exitGroup".
	@Test
	public void groupDetailShowsTheGroupAndLeavesIt() throws Exception {
		GroupDetailActivity start = AppTests.open(GroupDetailActivity.class, chatIntent());
		CytanixMap take = AppTests.lastSent(2568);
		assertEquals(1L, take.getLong(739));
		assertEquals(GROUP, take.getLong(2048));
		GroupDetailGeneralActivity detail = detail(start, 1L);
		CytanixMap info = AppTests.lastSent(2564);
		assertEquals(3L, info.getLong(739));
		assertEquals(TOKEN, info.getLong(713));
		answer("com.cytanix.app.group.detail.GroupDataCallback", 2564, groupData("Anglers", 0L, BOB, 3, "Bob", ANN, 1, "Ann"), detail);
		assertEquals("Anglers", ((TextView) detail.findViewById(R.id.group_name_tv)).getText().toString());
		assertEquals("\u7fa4\u6210\u5458(2/100)", ((TextView) detail.findViewById(R.id.group_member_count_tv)).getText().toString());
		assertEquals(2, ((GridView) detail.findViewById(R.id.group_member_gv)).getAdapter().getCount());

		detail.findViewById(R.id.group_exit_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap exit = AppTests.lastSent(2562);
		assertEquals(130L, exit.getLong(739));
		assertEquals(GROUP, exit.getLong(2048));
		assertTrue(detail.isFinishing());
		shadowOf(start).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
		assertEquals("exitGroup", shadowOf(start).getResultIntent().getStringExtra("desc"));
	}

	/** The Intent the chat's title sends for a group chat. */
	private static Intent chatIntent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
		intent.putExtra("groupCode", GROUP);
		intent.putExtra("comeFrom", "ChatActivity");
		return intent;
	}

	/** Answers the group detail's load with my membership in this role, and opens the detail it hands on to. */
	private static GroupDetailGeneralActivity detail(GroupDetailActivity start, long role) throws Exception {
		answer("com.cytanix.app.group.detail.GroupDetailLoadCallback", 2568, membership(role), start);
		GroupDetailGeneralActivity detail = (GroupDetailGeneralActivity) AppTests.follow(start);
		answer("com.cytanix.app.group.detail.GroupDetailLoadCallback2", 2568, membership(role), detail);
		return detail;
	}

	/** A GROUP_TAKE_SINGLE answer: 651 holds 675, my membership (713 token, 714 role). */
	private static CytanixMap membership(long role) {
		CytanixMap me = new CytanixMap();
		me.put(713, TOKEN);
		me.put(714, role);
		CytanixMap record = new CytanixMap();
		record.put(675, me);
		CytanixMap map = new CytanixMap();
		map.put(651, record);
		return map;
	}

	/** A GROUP_INFO answer: 256 name, 2048 the group's settings (669 members, 659 limit), 2049 a record per member. */
	private static CytanixMap groupData(String name, long freeEntry, Object... codeRoleName) {
		ArrayList<byte[]> members = new ArrayList<byte[]>();
		for (int i = 0; i < codeRoleName.length; i += 3) {
			ByteBuffer b = ByteBuffer.allocate(72).order(ByteOrder.LITTLE_ENDIAN);
			b.putLong((Long) codeRoleName[i]);
			b.putInt((Integer) codeRoleName[i + 1] << 3);
			b.position(32);
			b.put(((String) codeRoleName[i + 2]).getBytes(StandardCharsets.UTF_8));
			members.add(b.array());
		}
		CytanixMap group = new CytanixMap();
		group.put(669, (long) members.size());
		group.put(659, 100L);
		group.put(2305, freeEntry);
		CytanixMap map = new CytanixMap();
		map.put(256, name);
		map.put(2048, group);
		map.putList_ByteArray(2049, members);
		return map;
	}

	/** A group list answer: key 651 holds one record per group, its info under 675 (48 code, 2307 name, 714 role). */
	private static CytanixMap groups(Object... codeAndName) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		for (int i = 0; i < codeAndName.length; i += 2) {
			CytanixMap group = new CytanixMap();
			group.put(48, (Long) codeAndName[i]);
			group.put(2307, (String) codeAndName[i + 1]);
			group.put(714, 3L);
			CytanixMap record = new CytanixMap();
			record.put(675, group);
			list.add(record);
		}
		CytanixMap map = new CytanixMap();
		map.putList_CytanixMap(651, list);
		return map;
	}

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

	private static void answer(String callbackClass, int cmd, CytanixMap answer, Object... args) throws Exception {
		answer(callbackClass, cmd, 0, answer, args);
	}

	private static void answer(String callbackClass, int cmd, int status, CytanixMap answer, Object... args) throws Exception {
		byte[] data = answer.toByteArray();
		((EngineCallback2) newInstance(callbackClass, args)).engineCallBack(cmd, status, 0L, 0, data, data.length);
		idleAll();
	}

	private static void idleAll() {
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
