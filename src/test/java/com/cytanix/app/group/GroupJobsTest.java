package com.cytanix.app.group;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.thread.EasyThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.group.detail.GroupApplyEnterActivity;
import com.cytanix.app.group.detail.GroupDetailActivity;
import com.cytanix.app.group.detail.GroupDetailGeneralActivity;
import com.cytanix.app.group.detail.GroupDetailTaskActivity;
import com.cytanix.app.group.detail.GroupQrCodeReslutActivity;
import com.cytanix.app.group.detail.GroupQrShareActivity;
import com.cytanix.app.group.detail.GroupSetNameActivity;
import com.cytanix.app.group.member.GroupMemberListActivity;
import com.cytanix.app.group.select.GroupAddAdminActivity;
import com.cytanix.app.group.select.GroupAddMemberActivity;
import com.cytanix.app.group.select.GroupAdminActivity;
import com.cytanix.app.group.select.GroupCreatSelectActivity;
import com.cytanix.app.group.select.GroupInviteAddActivity;
import com.cytanix.app.group.select.GroupRemoveMemberActivity;
import com.cytanix.app.group.select.GroupSignleSelectActivity;
import com.cytanix.app.login.LoginActivity;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** The group jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

	private static final long BOB = 5001L, ANN = 5002L, CAI = 5003L;
	private static final long TOKEN = 9001L;
	private static final long GROUP = CodeUtil.setType(7001L, CodeUtil.Type_Room);

	@Before
	public void setUp() {
		AppTests.login();
	}

	// The Me tab's groups row opens the group list, which asks GROUP_TAKE_LIST, shows the answer, and a tap opens that group's chat.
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

	// Two friends picked: GROUP_CREATE_ROOM, then GROUP_INVITE_MEMBER with both, then the group chat opens.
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
		assertTrue(AppTests.lastSent(2561).getString(2307).endsWith("\u7684\u7fa4"));
		// The stand-in's echo holds no new room; the room is answered to a callback given the picks the screen sent with it.
		Object picks = field(pendingCallback("com.cytanix.app.group.select.GroupCreateCallback"), "memberList");
		AppTests.idle();
		CytanixMap room = new CytanixMap();
		room.put(48, GROUP);
		CytanixMap created = new CytanixMap();
		created.put(2048, room);
		answer("com.cytanix.app.group.select.GroupCreateCallback", 2561, created, select, picks);
		CytanixMap invite = AppTests.lastSent(2562);
		assertEquals(GROUP, invite.getLong(2048));
		assertEquals(Arrays.asList(BOB, ANN), invite.getList_Long(51));
		Intent chat = shadowOf(select).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(GROUP, ((ChatData) chat.getSerializableExtra("ChatParam")).msgId);
	}

	// One friend picked opens a private chat and creates nothing; from a private chat's settings the chat's
	// partner comes along, so one more friend makes a group of two; a visitor is turned away.
	@Test
	public void createGroupRules() throws Exception {
		GroupCreatSelectActivity single = pick(new Intent(), ANN);
		assertEquals(ChatActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
		assertNull(AppTests.lastSent(2561));

		GroupCreatSelectActivity fromChat = pick(new Intent().putExtra("code", BOB), ANN);
		assertNotNull(AppTests.lastSent(2561));
		assertFalse(fromChat.isFinishing());

		Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.login_visitorEnter_tv).performClick();
		AppTests.idle();
		GroupCreatSelectActivity visitor = AppTests.open(GroupCreatSelectActivity.class);
		assertEquals("\u6e38\u5ba2\u4e0d\u5177\u6709\u5efa\u7fa4\u6743\u9650", ShadowToast.getTextOfLatestToast());
		assertTrue(visitor.isFinishing());
	}

	// Screens unjoined in the app, each opened by its own Intent: the group main screen's tabs and the list it asks
	// (GROUP_TAKE_LIST) with its answer, under the role's label; the one-group picker's title over its list.
	@Test
	public void groupMainAndSingleGroupPickerOpen() throws Exception {
		GroupMainActivity main = AppTests.open(GroupMainActivity.class);
		assertEquals("\u9c7c\u7fa4", ((TextView) main.findViewById(R.id.friend_all_tv)).getText().toString());
		assertEquals("\u9c7c\u5427", ((TextView) main.findViewById(R.id.friend_category_tv)).getText().toString());
		assertEquals(3L, AppTests.lastSent(2568).getLong(-30432));
		answer("com.cytanix.app.group.GroupListCallback", 2568, groups(GROUP, "Anglers"), main);
		ListView lv = (ListView) main.findViewById(R.id.group_lv);
		assertEquals(1, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("Anglers", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
		assertEquals("\u6211\u521b\u5efa\u7684\u7fa4", ((TextView) row.findViewById(R.id.headline_tv)).getText().toString());

		GroupSignleSelectActivity pick = AppTests.open(GroupSignleSelectActivity.class);
		assertEquals("\u9009\u62e9\u4e00\u4e2a\u7fa4", ((TextView) pick.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
		assertEquals(0, ((ListView) pick.findViewById(R.id.friend_common_lv)).getAdapter().getCount());
	}

	// The group main screen made again by the system (a turn of the phone) brings its group list back.
	@Test
	public void groupMainIsMadeAgain() throws Exception {
		ActivityController<GroupMainActivity> controller = Robolectric.buildActivity(GroupMainActivity.class).setup();
		controller.recreate();
		AppTests.idle();
		GroupMainActivity main = controller.get();
		answer("com.cytanix.app.group.GroupListCallback", 2568, groups(GROUP, "Anglers"), main);
		assertEquals(1, ((ListView) main.findViewById(R.id.group_lv)).getAdapter().getCount());
	}

	/** Opens the contact picker with this Intent, lists Ann and Cai, picks these friends and confirms. */
	private static GroupCreatSelectActivity pick(Intent intent, long... codes) throws Exception {
		intent.setClass(RuntimeEnvironment.getApplication(), GroupCreatSelectActivity.class);
		GroupCreatSelectActivity select = AppTests.open(GroupCreatSelectActivity.class, intent);
		Object fragment = select.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt);
		answer("com.cytanix.app.friend.FriendListCallback", 3841, friends(ANN, "Ann", CAI, "Cai"), fragment,
				newInstance("com.cytanix.app.friend.common.MultiResultListener", fragment));
		ListView lv = (ListView) select.findViewById(R.id.friend_common_lv);
		for (long code : codes) {
			lv.performItemClick(null, code == ANN ? 0 : 1, 0);
		}
		select.findViewById(R.id.app_common_bar_right_tv).performClick();
		AppTests.idle();
		return select;
	}

	// From the chat's title, the detail loads the group (GROUP_TAKE_SINGLE), opens the general detail with its members,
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

	// A scanned group's QR opens the detail; not a member (1412), it shows the group card (GROUP_INFO),
	// and applying sends GROUP_ENTER_ROOM with the note typed.
	@Test
	public void groupCardAppliesToJoin() throws Exception {
		Intent scanned = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupCode", GROUP);
		GroupDetailActivity start = AppTests.open(GroupDetailActivity.class, scanned);
		answer("com.cytanix.app.group.detail.GroupDetailLoadCallback", 2568, 1412, new CytanixMap(), start);
		GroupQrCodeReslutActivity card = (GroupQrCodeReslutActivity) AppTests.follow(start);
		assertEquals(1L, AppTests.lastSent(2564).getLong(739));
		CytanixMap info = groupData("Anglers", 0L, BOB, 3, "Bob", ANN, 1, "Ann");
		answer("com.cytanix.app.group.detail.GroupQrCodeStateCallback", 2564, info, card);
		Button apply = (Button) card.findViewById(R.id.group_add_btn);
		assertEquals("\u7533\u8bf7\u5165\u7fa4", apply.getText().toString());
		apply.performClick();
		GroupApplyEnterActivity enter = (GroupApplyEnterActivity) AppTests.follow(card);
		((EditText) enter.findViewById(R.id.group_apply_et)).setText("I fish too");
		enter.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(2570);
		assertEquals(GROUP, sent.getLong(2048));
		assertEquals("Anglers", sent.getString(2307));
		assertEquals("I fish too", sent.getString(718));
		assertTrue(enter.isFinishing());
	}

	// The group's QR card, "share to the circle": the saved QR picture goes out with the text typed as a circle post (RANK_POST_MSG).
	@Test
	public void groupQrIsSharedToTheCircle() throws Exception {
		GroupDetailGeneralActivity detail = detail(AppTests.open(GroupDetailActivity.class, chatIntent()), 1L);
		detail.findViewById(R.id.group_qrcode_rlyt).performClick();
		Activity card = AppTests.follow(detail);
		card.findViewById(R.id.app_common_bar_right_iv).performClick();
		ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_pop_llyt);
		items.getChildAt(2).performClick();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof EasyThread) {
				t.join();
			}
		}
		AppTests.idle();
		GroupQrShareActivity share = (GroupQrShareActivity) AppTests.follow(card);
		((EditText) share.findViewById(R.id.group_input_et)).setText("Join us");
		share.findViewById(R.id.app_common_bar_right_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap post = AppTests.lastSent(2050);
		assertEquals("Join us", post.getCytanixMap(-30456).getString(-32764));
		assertEquals(1, post.getList_CytanixMap(-31736).size());
		assertTrue(share.isFinishing());
	}

	// From a recommended-group letter (comeFrom 1) the card joins at once, GROUP_ENTER_ROOM with the letter's code,
	// and the group's chat opens; without that, a group that lets anyone in (2305=1) is joined at once too.
	@Test
	public void groupCardJoinsDirectly() throws Exception {
		Intent letter = new Intent().putExtra("groupCode", GROUP).putExtra("groupmsgcode", 77L).putExtra("comeFrom", 1);
		GroupQrCodeReslutActivity card = AppTests.open(GroupQrCodeReslutActivity.class, letter);
		Button join = (Button) card.findViewById(R.id.group_add_btn);
		assertEquals("\u52a0\u5165\u8be5\u7fa4", join.getText().toString());
		join.performClick();
		AppTests.idle();
		assertEquals(77L, AppTests.lastSent(2570).getLong(-30444));
		Intent chat = shadowOf(card).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(GROUP, ((ChatData) chat.getSerializableExtra("ChatParam")).msgId);

		GroupQrCodeReslutActivity open = AppTests.open(GroupQrCodeReslutActivity.class, new Intent().putExtra("groupCode", GROUP));
		answer("com.cytanix.app.group.detail.GroupQrCodeStateCallback", 2564, groupData("Anglers", 1L), open);
		open.findViewById(R.id.group_add_btn).performClick();
		AppTests.idle();
		assertEquals(2, AppTests.sent(2570).size());
		assertTrue(open.isFinishing());
	}

	// The owner renames the group (GROUP_SETUP_ROOMNAME with the new name, shown on the detail once set) and mutes it (GROUP_SETUP_FORBIT).
	@Test
	public void ownerRenamesAndMutesTheGroup() throws Exception {
		GroupDetailGeneralActivity detail = detail(AppTests.open(GroupDetailActivity.class, chatIntent()), 3L);
		answer("com.cytanix.app.group.detail.GroupDataCallback", 2564, groupData("Anglers", 0L, BOB, 3, "Bob"), detail);
		detail.findViewById(R.id.group_name_rlyt).performClick();
		GroupSetNameActivity rename = (GroupSetNameActivity) AppTests.follow(detail);
		EditText name = (EditText) rename.findViewById(R.id.setup_nick_et);
		assertEquals("Anglers", name.getText().toString());
		name.setText("Carp club");
		rename.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(2565);
		assertEquals(3L, sent.getLong(739));
		assertEquals(GROUP, sent.getLong(2048));
		assertEquals("Carp club", sent.getString(2307));
		assertTrue(rename.isFinishing());
		shadowOf(detail).receiveResult(rename.getIntent(), Activity.RESULT_OK, shadowOf(rename).getResultIntent());
		assertEquals("Carp club", ((TextView) detail.findViewById(R.id.group_name_tv)).getText().toString());

		detail.findViewById(R.id.group_forbid_rlyt).performClick();
		Activity forbid = AppTests.follow(detail);
		forbid.findViewById(R.id.group_forbid_chat_iv).performClick();
		AppTests.idle();
		CytanixMap mute = AppTests.lastSent(2565);
		assertEquals(10L, mute.getLong(739));
		assertEquals(1L, mute.getLong(2312));
		assertEquals(GROUP, mute.getLong(2048));
	}

	// From a friend's profile, "invite to a group": the groups are listed (GROUP_TAKE_LIST), one is picked,
	// its members checked (GROUP_INFO), and once confirmed GROUP_INVITE_MEMBER carries the friend into that group.
	@Test
	public void friendIsInvitedIntoAPickedGroup() throws Exception {
		Intent fromProfile = new Intent(RuntimeEnvironment.getApplication(), GroupInviteAddActivity.class).putExtra("code", ANN);
		GroupInviteAddActivity invite = AppTests.open(GroupInviteAddActivity.class, fromProfile);
		assertEquals(0L, AppTests.lastSent(2568).getLong(739));
		Object fragment = invite.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt);
		answer("com.cytanix.app.group.select.GroupListCallback", 2568, groups(GROUP, "Anglers"), fragment,
				newInstance("com.cytanix.app.friend.common.SingleResultListener", fragment));
		ListView lv = (ListView) invite.findViewById(R.id.friend_common_lv);
		lv.performItemClick(null, 0, 0);
		assertEquals(GROUP, AppTests.lastSent(2564).getLong(2048));
		Object picked = field(pendingCallback("com.cytanix.app.group.select.InviteAddCallback"), "inviterMap");
		AppTests.idle();
		answer("com.cytanix.app.group.select.InviteAddCallback", 2564, groupData("Anglers", 0L, BOB, 3, "Bob"), invite, picked, GROUP);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(2562);
		assertEquals(128L, sent.getLong(739));
		assertEquals(GROUP, sent.getLong(2048));
		assertEquals(ANN, sent.getLong(51));
	}

	// A friend already in the group isn't invited again, and a plain member may invite only where the group allows it.
	@Test
	public void inviteRules() throws Exception {
		GroupInviteAddActivity invite = AppTests.open(GroupInviteAddActivity.class, new Intent().putExtra("code", ANN));
		CytanixMap owned = groups(GROUP, "Anglers").getList_CytanixMap(651).get(0).getCytanixMap(675);
		answer("com.cytanix.app.group.select.InviteAddCallback", 2564, groupData("Anglers", 0L, BOB, 3, "Bob", ANN, 1, "Ann"), invite, owned, GROUP);
		assertEquals("\u597d\u53cb\u5df2\u662f\u8be5\u7fa4\u6210\u5458", ShadowToast.getTextOfLatestToast());

		CytanixMap joined = new CytanixMap();
		joined.put(48, GROUP);
		joined.put(714, 1L);
		answer("com.cytanix.app.group.select.InviteAddCallback", 2564, groupData("Anglers", 0L, BOB, 3, "Bob"), invite, joined, GROUP);
		assertEquals("\u60a8\u6ca1\u6709\u9080\u8bf7\u6743\u9650", ShadowToast.getTextOfLatestToast());
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown instanceof ConfigurableDialog);
		}
		assertNull(AppTests.lastSent(2562));
	}

	// A letter tapped in the pickers' index when their list came empty (the stand-in's answer has none) finds nothing.
	@Test
	public void indexLetterWithoutAListFindsNothing() throws Exception {
		tapFirstLetter(AppTests.open(GroupAddMemberActivity.class, new Intent().putExtra("groupCode", GROUP)));
		tapFirstLetter(AppTests.open(GroupInviteAddActivity.class, new Intent().putExtra("code", ANN)));
	}

	/** Taps the first letter of this picker's index, as a user searching it does, and checks nothing was found. */
	private static void tapFirstLetter(Activity picker) {
		((GridView) picker.findViewById(R.id.letter_gv)).performItemClick(null, 0, 0);
		assertEquals(0, ((ListView) picker.findViewById(R.id.friend_result_lv)).getAdapter().getCount());
	}

	// An admin opens the member list (GROUP_INFO with the group's token), which lists the members answered
	// (a reused row offers delete as its new member does); its menu leads to removing a member: GROUP_KICKOUT_MEMBER
	// with the one picked.
	@Test
	public void adminListsMembersAndRemovesOne() throws Exception {
		GroupDetailGeneralActivity detail = detail(AppTests.open(GroupDetailActivity.class, chatIntent()), 2L);
		detail.findViewById(R.id.group_member_rlyt).performClick();
		GroupMemberListActivity list = (GroupMemberListActivity) AppTests.follow(detail);
		CytanixMap load = AppTests.lastSent(2564);
		assertEquals(TOKEN, load.getLong(713));
		assertEquals(GROUP, load.getLong(2048));
		CytanixMap members = groupData("Anglers", 0L, BOB, 3, "Bob", ANN, 1, "Ann");
		answer("com.cytanix.app.group.member.MemberListCallback", 2564, members, list);
		ListView lv = (ListView) list.findViewById(R.id.member_lv);
		assertEquals(2, lv.getAdapter().getCount());
		int delete = lv.getAdapter().getView(1, null, lv).findViewById(R.id.delete_rlyt).getVisibility();
		assertEquals(delete, lv.getAdapter().getView(1, lv.getAdapter().getView(0, null, lv), lv).findViewById(R.id.delete_rlyt).getVisibility());

		list.findViewById(R.id.app_common_bar_right_iv).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.findViewById(R.id.remove_tv).performClick();
		GroupRemoveMemberActivity remove = (GroupRemoveMemberActivity) AppTests.follow(list);
		Object fragment = remove.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt);
		answer("com.cytanix.app.group.select.MemberListCallback", 2564, members, fragment,
				newInstance("com.cytanix.app.friend.common.MultiResultListener", fragment));
		ListView pick = (ListView) remove.findViewById(R.id.friend_common_lv);
		assertEquals(1, pick.getAdapter().getCount());
		pick.performItemClick(null, 0, 0);
		remove.findViewById(R.id.app_common_bar_right_tv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap kick = AppTests.lastSent(2562);
		assertEquals(129L, kick.getLong(739));
		assertEquals(Arrays.asList(ANN), kick.getList_Long(51));
		assertTrue(remove.isFinishing());
	}

	// Sorted by last speech, members who never spoke are all listed under that heading.
	@Test
	public void timeSortListsEveryMemberOfAHeading() throws Exception {
		ExpandableListAdapter byTime = membersByTime(groupData("Anglers", 0L, BOB, 1, "Bob", ANN, 1, "Ann"));
		assertEquals(1, byTime.getGroupCount());
		assertEquals(2, byTime.getChildrenCount(0));
	}

	// Sorted by last speech, members who all spoke today are listed the one who spoke last first.
	@Test
	public void timeSortOrdersMembersWhoSpokeTheSameDay() throws Exception {
		CytanixMap members = groupData("Anglers", 0L, BOB, 1, "Bob", ANN, 1, "Ann");
		int now = (int) (System.currentTimeMillis() / 1000);
		ByteBuffer.wrap(members.getList_ByteArray(2049).get(0)).order(ByteOrder.LITTLE_ENDIAN).putInt(16, now - 600);
		ByteBuffer.wrap(members.getList_ByteArray(2049).get(1)).order(ByteOrder.LITTLE_ENDIAN).putInt(16, now - 60);
		assertEquals(ANN, ((CytanixMap) membersByTime(members).getChild(0, 0)).getLong(48));
	}

	// The detail's add cell (shown to admins) opens the friend picker without those already in the group;
	// the friends picked go out as GROUP_INVITE_MEMBER.
	@Test
	public void adminAddsFriendsToTheGroup() throws Exception {
		GroupDetailGeneralActivity detail = detail(AppTests.open(GroupDetailActivity.class, chatIntent()), 2L);
		answer("com.cytanix.app.group.detail.GroupDataCallback", 2564, groupData("Anglers", 0L, BOB, 3, "Bob"), detail);
		GridView grid = (GridView) detail.findViewById(R.id.group_member_gv);
		assertEquals(2, grid.getAdapter().getCount());
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.head_iv).performClick();
		GroupAddMemberActivity add = (GroupAddMemberActivity) AppTests.follow(detail);
		Object fragment = add.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt);
		answer("com.cytanix.app.group.select.FriendListCallback", 3841, friends(BOB, "Bob", ANN, "Ann", CAI, "Cai"), fragment,
				newInstance("com.cytanix.app.friend.common.MultiResultListener", fragment));
		ListView lv = (ListView) add.findViewById(R.id.friend_common_lv);
		assertEquals(2, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		lv.performItemClick(null, 1, 0);
		add.findViewById(R.id.app_common_bar_right_tv).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(2562);
		assertEquals(128L, sent.getLong(739));
		assertEquals(GROUP, sent.getLong(2048));
		assertEquals(Arrays.asList(ANN, CAI), sent.getList_Long(51));
	}

	// The owner's admin screen adds a member as admin (GROUP_ADD_ADMIN) and takes an admin's role away (GROUP_DELETE_ADMIN).
	@Test
	public void ownerAddsAndRemovesAnAdmin() throws Exception {
		GroupDetailGeneralActivity detail = detail(AppTests.open(GroupDetailActivity.class, chatIntent()), 3L);
		answer("com.cytanix.app.group.detail.GroupDataCallback", 2564, groupData("Anglers", 0L, BOB, 2, "Bob", ANN, 1, "Ann"), detail);
		detail.findViewById(R.id.group_admin_rlyt).performClick();
		GroupAdminActivity admins = (GroupAdminActivity) AppTests.follow(detail);
		GridView grid = (GridView) admins.findViewById(R.id.member_gv);
		assertEquals(3, grid.getAdapter().getCount());
		// The adapter gives the icon of its "add" cell id 1 and of its "remove" cell id 2.
		grid.getAdapter().getView(1, null, grid).findViewById(1).performClick();
		GroupAddAdminActivity add = (GroupAddAdminActivity) AppTests.follow(admins);
		Object fragment = add.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt);
		answer("com.cytanix.app.group.select.LoadMembersCallback", 2564, groupData("Anglers", 0L, BOB, 2, "Bob", ANN, 1, "Ann"), fragment,
				newInstance("com.cytanix.app.friend.common.SingleResultListener", fragment));
		ListView lv = (ListView) add.findViewById(R.id.friend_common_lv);
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		CytanixMap added = AppTests.lastSent(2566);
		assertEquals(2L, added.getLong(704));
		assertEquals(ANN, added.getLong(2050));
		assertTrue(add.isFinishing());

		grid.getAdapter().getView(2, null, grid).findViewById(2).performClick();
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.head_iv).performClick();
		AppTests.idle();
		CytanixMap removed = AppTests.lastSent(2566);
		assertEquals(1L, removed.getLong(704));
		assertEquals(BOB, removed.getLong(2050));
	}

	// A member sees none of the owner's rows; the owner's button disbands the group (262156) instead;
	// a task group opens the task group's detail, where the owner can't disband while the task runs.
	@Test
	public void groupDetailRules() throws Exception {
		GroupDetailGeneralActivity member = detail(AppTests.open(GroupDetailActivity.class, chatIntent()), 1L);
		assertEquals(View.GONE, member.findViewById(R.id.group_name_rlyt).getVisibility());
		assertEquals(View.GONE, member.findViewById(R.id.group_admin_rlyt).getVisibility());

		GroupDetailGeneralActivity owner = detail(AppTests.open(GroupDetailActivity.class, chatIntent()), 3L);
		assertEquals("\u89e3\u6563\u8be5\u7fa4", ((Button) owner.findViewById(R.id.group_exit_btn)).getText().toString());
		owner.findViewById(R.id.group_exit_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(GROUP, AppTests.lastSent(2563).getLong(2048));
		assertNull(AppTests.lastSent(2562));

		long taskGroup = CodeUtil.setRoomType(GROUP, 7);
		GroupDetailActivity start = AppTests.open(GroupDetailActivity.class, chatIntent().putExtra("groupCode", taskGroup));
		answer("com.cytanix.app.group.detail.GroupDetailLoadCallback", 2568, membership(3L), start);
		GroupDetailTaskActivity task = (GroupDetailTaskActivity) AppTests.follow(start);
		answer("com.cytanix.app.group.detail.TaskDetailCallback", 2568, membership(3L), task);
		int disbands = AppTests.sent(2563).size();
		task.findViewById(R.id.group_exit_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals("\u4efb\u52a1\u8fdb\u884c\u4e2d\b,\b\u8bf7\u5148\u7ed3\u675f\u4efb\u52a1\u3002", ShadowToast.getTextOfLatestToast());
		assertEquals(disbands, AppTests.sent(2563).size());
	}

	// A group name can't be empty; one's own nickname in the group may be, and goes as GROUP_SET_PERSONAL_NAME.
	@Test
	public void renameRules() {
		Intent name = new Intent().putExtra("code", GROUP).putExtra("type", 1).putExtra("name", "Anglers");
		GroupSetNameActivity group = AppTests.open(GroupSetNameActivity.class, name);
		((EditText) group.findViewById(R.id.setup_nick_et)).setText("  ");
		group.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("\u8bf7\u8f93\u5165\u6635\u79f0\uff01", ShadowToast.getTextOfLatestToast());
		assertNull(AppTests.lastSent(2565));

		Intent nick = new Intent().putExtra("code", GROUP).putExtra("type", 2).putExtra("name", "Ann");
		GroupSetNameActivity mine = AppTests.open(GroupSetNameActivity.class, nick);
		((EditText) mine.findViewById(R.id.setup_nick_et)).setText("");
		mine.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(2567);
		assertEquals(GROUP, sent.getLong(2048));
		assertEquals("", sent.getString(256));
		assertTrue(mine.isFinishing());
	}

	/** Opens the member list of a plain member, answers it with these members and sorts it by last speech, as the sort menu does. */
	private static ExpandableListAdapter membersByTime(CytanixMap members) throws Exception {
		Intent intent = new Intent().putExtra("groupCode", GROUP).putExtra("token", TOKEN).putExtra("role", 1L);
		GroupMemberListActivity list = AppTests.open(GroupMemberListActivity.class, intent);
		answer("com.cytanix.app.group.member.MemberListCallback", 2564, members, list);
		list.findViewById(R.id.app_common_bar_right_iv).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sort_time_tv).performClick();
		AppTests.idleAll();
		return ((ExpandableListView) list.findViewById(R.id.member_elv)).getExpandableListAdapter();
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
		answer("com.cytanix.app.group.detail.GeneralDetailLoadCallback", 2568, membership(role), detail);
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

	/** The engine callback of this class whose answer is waiting on the main looper, where the engine path posts it. */
	private static Object pendingCallback(String className) throws Exception {
		MessageQueue queue = Looper.getMainLooper().getQueue();
		for (Message m = (Message) field(queue, "mMessages"); m != null; m = (Message) field(m, "next")) {
			if (m.getCallback() != null && m.getCallback().getClass().getName().endsWith(".CallbackTask")) {
				Object callback = field(m.getCallback(), "callback");
				if (callback.getClass().getName().equals(className)) {
					return callback;
				}
			}
		}
		throw new AssertionError("no answer pending for " + className);
	}

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

}
