/*
 * Drives the friend screens under Robolectric. Each test opens an activity, feeds it answers
 * through AppTests.answer, and checks the CytanixMap messages it sends through AppTests.lastSent
 * and AppTests.sent, keyed by message number. Taps go through real views, list items, popups and
 * dialogs. AppTests.idle or idleAll lets queued work run before the sent messages are read. All
 * tests share the two friend codes and the login and inline executor set before each one, and
 * helpers build the intents, friend and contact answers, and the fake contacts provider.
 */
package com.cytanix.app.friend;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static com.cytanix.app.AppTests.idleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.friend.add.FriendVerifyActivity;
import com.cytanix.app.friend.detail.FriendDetailActivity;
import com.cytanix.app.friend.detail.FriendEditNoteNameActivity;
import com.cytanix.app.friend.main.FriendAdapter;
import com.cytanix.app.friend.main.FriendCategoryEditActivity;
import com.cytanix.app.friend.main.FriendCategoryEditDetailActivity;
import com.cytanix.app.friend.paste.FriendPasteActivity;
import com.cytanix.app.friend.paste.MyPackageActivity;
import com.cytanix.app.friend.picture.PictureActivity;
import com.cytanix.app.friend.select.FriendCategoryManagerSelectActivity;
import com.cytanix.app.friend.simplify.FriendActivity;
import com.cytanix.app.friend.simplify.FriendCategoryActivity;
import com.cytanix.app.friend.symbol.FriendSymbolDetailActivity;
import com.cytanix.app.friend.symbol.FriendSymbolPasteActivity;
import com.cytanix.app.friend.symbol.FriendSymbolSingleBillActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.invitefriend.Contacts.InviteContactsFriendActivity;
import com.cytanix.app.invitefriend.InviteFriendActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The friend jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

	/**
	 * These codes are used throughout: as the "code" extra of intents, under key 48 in friend
	 * maps, and under key 1536 as the target of outgoing messages.
	 */
	private static final long BOB = 5001L, ANN = 5002L;

	@Before
	public void setUp() {
		// JUnit runs this before each test, so each test starts from AppTests.login() and the
		// inline executor; both must be in place before any activity is opened.
		AppTests.login();
		// Background tasks (reading the phone's contacts) run at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	// The list asks for FRIEND_LIST, shows what the engine answers, and a tap opens that friend.
	@Test
	public void friendListShowsTheAnswerAndOpensAFriend() throws Exception {
		// Opening the list sends 3841 at once, and this first load is expected to carry 3 under
		// key 739. A reload after a profile returns RESULT_OK carries 2 instead.
		FriendActivity list = AppTests.open(FriendActivity.class);
		assertEquals(3L, AppTests.lastSent(3841).getLong(739));
		// Before any answer arrives, the empty-list text is visible.
		assertTrue(list.findViewById(R.id.nodata_tv).isShown());

		// friends() builds two maps in the order Bob, Ann, and the answer is delivered by class
		// name to the list activity.
		answer("com.cytanix.app.friend.simplify.FriendListCallback", 3841, friends(BOB, "Bob", ANN, "Ann"), list);
		ListView lv = (ListView) list.findViewById(R.id.friend_lv);
		// The last adapter position is a footer TextView whose expected text holds the friend
		// count, 2 here, between fixed escaped words.
		assertEquals("\u5171 2 \u4f4d\u597d\u53cb", ((TextView) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getText().toString());
		// Positions in performItemClick count header views, so headers + 1 is the second friend
		// row, which the test expects to be Ann.
		lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(FriendDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The profile receives the tapped friend's code in the "code" extra.
		assertEquals(ANN, detail.getLongExtra("code", 0));
	}

	// The profile loads through the engine; deleting from the menu sends FRIEND_DELETE and hands the code back.
	@Test
	public void friendProfileLoadsAndDeletes() {
		FriendDetailActivity detail = AppTests.open(FriendDetailActivity.class, detailIntent(BOB));
		// On open, the profile sends two requests for the same friend: 33 with the code under key
		// 48, and 3849 with it under key 1536.
		assertEquals(BOB, AppTests.lastSent(33).getLong(48));
		assertEquals(BOB, AppTests.lastSent(3849).getLong(1536));
		// The label is compared as an escaped fixed string, so changing that text breaks this
		// check.
		assertEquals("\u53d1\u9001\u6d88\u606f", ((TextView) detail.findViewById(R.id.friend_detail_btn)).getText().toString());

		// Menu position 5 is delete. It opens a confirm dialog rather than sending at once.
		menu(detail, 5);
		// The OK button of the latest dialog confirms, and idle lets the send and the finish
		// happen before the checks.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(BOB, AppTests.lastSent(3845).getLong(1536));
		assertTrue(detail.isFinishing());
		// The list uses result code 258, with the deleted code in the "code" extra, to drop that
		// row, as friendListFollowsWhatTheProfileReturns checks.
		assertEquals(258, shadowOf(detail).getResultCode());
		assertEquals(BOB, shadowOf(detail).getResultIntent().getLongExtra("code", 0));
	}

	// The verify screen sends FRIEND_ASK with the note typed, and closes once sent.
	@Test
	public void friendRequestCarriesTheNoteTyped() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendVerifyActivity.class);
		intent.putExtra("code", BOB);
		// The phone goes in without a prefix, and the request is expected to carry "+86" in front
		// of the same digits under key 4.
		intent.putExtra("phone", "13900000000");
		FriendVerifyActivity verify = AppTests.open(FriendVerifyActivity.class, intent);
		((EditText) verify.findViewById(R.id.friend_verify_edittext)).setText("I am Ann from work");
		// The right title icon sends. idle is needed because the send and the finish only show
		// after queued work runs.
		verify.findViewById(R.id.common_title_right_iv).performClick();
		AppTests.idle();
		// 3842 carries the typed note under 718 and the target code under 1536.
		CytanixMap ask = AppTests.lastSent(3842);
		assertEquals("I am Ann from work", ask.getString(718));
		assertEquals(BOB, ask.getLong(1536));
		assertEquals("+8613900000000", ask.getString(4));
		assertTrue(verify.isFinishing());
	}

	// Sending a name card: the picker lists the friends, and the picks reach the card model, which sends the card to each.
	@Test
	public void pickerReturnsThePicksToItsModel() throws Exception {
		FriendDetailActivity detail = AppTests.open(FriendDetailActivity.class, detailIntent(BOB));
		// Menu position 1 opens the friend picker used to send Bob's card.
		menu(detail, 1);
		// follow returns the activity the profile has just started.
		SelectFriendActivity picker = (SelectFriendActivity) AppTests.follow(detail);
		Object fragment = picker.getSupportFragmentManager().findFragmentById(R.id.select_friend_tabhost);
		// The answer below goes to both the picker's fragment and this new MultiResultListener,
		// built for that fragment.
		Object results = newInstance("com.cytanix.app.friend.common.MultiResultListener", fragment);
		// The picker lists Ann and a third code, 5003. Bob himself is not in it.
		answer("com.cytanix.app.friendselect.FriendListCallback", 3841, friends(ANN, "Ann", 5003L, "Cai"), fragment, results);
		ListView lv = (ListView) picker.findViewById(R.id.friend_common_lv);
		// Position 0 picks Ann. The right text button then confirms the pick, and the right icon
		// sends.
		lv.performItemClick(null, 0, 0);
		picker.findViewById(R.id.app_common_bar_right_tv).performClick();
		AppTests.idle();
		picker.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		// sent returns every 2050 message. Exactly one is expected because one friend was picked:
		// Ann under 290, with Bob's code at key 48 of the map nested under -30456.
		ArrayList<CytanixMap> sent = AppTests.sent(2050);
		assertEquals(1, sent.size());
		assertEquals(ANN, sent.get(0).getLong(290));
		assertEquals(BOB, sent.get(0).getCytanixMap(-30456).getLong(48));
		assertTrue(picker.isFinishing());
	}

	// The remark typed goes out as FRIEND_NOTENAME and shows on the profile; hiding my posts from him goes out as a word tag.
	@Test
	public void remarkAndTagsAreSaved() {
		FriendDetailActivity detail = AppTests.open(FriendDetailActivity.class, detailIntent(BOB));
		// Menu position 0 opens the remark editor.
		menu(detail, 0);
		FriendEditNoteNameActivity edit = (FriendEditNoteNameActivity) AppTests.follow(detail);
		((EditText) edit.findViewById(R.id.friend_note_name_edit)).setText("Bobby");
		edit.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap note = AppTests.lastSent(3847);
		// The remark and the tag below both go out as 3847, and key 739 tells them apart: 2 for
		// the remark, 3 for the tag.
		assertEquals(2L, note.getLong(739));
		assertEquals("Bobby", note.getString(256));
		assertEquals(BOB, note.getLong(1536));
		assertTrue(edit.isFinishing());
		// Robolectric does not route a finished activity's result to its caller by itself, so it
		// is passed in here; the profile then shows the new remark.
		shadowOf(detail).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		assertEquals("Bobby", ((TextView) detail.findViewById(R.id.friend_notename_tv)).getText().toString());

		// Menu position 3 opens the screen holding my_cycle_edit_llyt. Tapping that row sends the
		// tag, which is expected with 1 under 673.
		menu(detail, 3);
		Activity cycle = AppTests.follow(detail);
		cycle.findViewById(R.id.my_cycle_edit_llyt).performClick();
		AppTests.idle();
		CytanixMap tag = AppTests.lastSent(3847);
		assertEquals(3L, tag.getLong(739));
		assertEquals(1L, tag.getLong(673));
	}

	// Friends picked for a new category go out with its name as FRIEND_CHANGE_CATEGORY.
	@Test
	public void newCategoryCarriesItsNameAndMembers() throws Exception {
		FriendCategoryManagerSelectActivity select = AppTests.open(FriendCategoryManagerSelectActivity.class);
		// The select screen's list lives in a fragment found by its container id, and the answer
		// goes to that fragment and to a new MultiResultListener.
		Object fragment = select.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt);
		answer("com.cytanix.app.friend.FriendListCallback", 3841, friends(BOB, "Bob", ANN, "Ann"), fragment,
				newInstance("com.cytanix.app.friend.common.MultiResultListener", fragment));
		ListView lv = (ListView) select.findViewById(R.id.friend_common_lv);
		// Positions 0 and 1 pick Bob and then Ann, and the code list under 1536 is expected in
		// that same order.
		lv.performItemClick(null, 0, 0);
		lv.performItemClick(null, 1, 0);
		// The right text button moves on to the name editor without sending anything.
		select.findViewById(R.id.app_common_bar_right_tv).performClick();
		FriendCategoryEditDetailActivity edit = (FriendCategoryEditDetailActivity) AppTests.follow(select);
		((EditText) edit.findViewById(R.id.friend_categoty_name_edit)).setText("Work");
		edit.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		// 3852 is expected with the typed name under 256 and 1 under 739.
		CytanixMap create = AppTests.lastSent(3852);
		assertEquals("Work", create.getString(256));
		assertEquals(1L, create.getLong(739));
		assertEquals(Arrays.asList(BOB, ANN), create.getList_Long(1536));
	}

	// A friend's free slot is covered with one of one's own seals: FRIEND_PASTE carries the slot and the level.
	@Test
	public void sealIsPastedOnAFriendsSlot() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendPasteActivity.class);
		intent.putExtra("code", BOB);
		// With type 1 the slots accept a paste. With type 2, as sealPastingRules shows, a tap only
		// brings a toast.
		intent.putExtra("type", 1);
		FriendPasteActivity paste = AppTests.open(FriendPasteActivity.class, intent);
		// The relation answer carries an eight-byte array, and all zeros leaves every slot free.
		// The tests expect grid position p to match index p + 1: position 2 goes out as 3 below,
		// and in sealPastingRules the 7 at index 1 makes position 0 a top-level seal.
		answer("com.cytanix.app.friend.paste.RelationCallback", 3849, new CytanixMap(), paste, new byte[8]);
		CytanixMap mine = new CytanixMap();
		// Own seals arrive as eight counts under 1287, and only the first count is non-zero, 2.
		mine.putList_Long(1287, new ArrayList<Long>(Arrays.asList(2L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)));
		answer("com.cytanix.app.friend.paste.SealListCallback", 3872, mine, paste);
		GridView slots = (GridView) paste.findViewById(R.id.friend_paste_gv);
		// Seven slots show, one fewer than the eight bytes of the relation answer.
		assertEquals(7, slots.getAdapter().getCount());
		// Tapping position 2 opens the picker dialog, where the first seal is chosen and the paste
		// button sends.
		slots.performItemClick(null, 2, 0);
		Dialog picker = ShadowDialog.getLatestDialog();
		((GridView) picker.findViewById(R.id.paste_select_gv)).performItemClick(null, 0, 0);
		picker.findViewById(R.id.dialog_paste_btn).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(3858);
		assertEquals(BOB, sent.getLong(1536));
		// The chosen seal is expected as level 1 under 662, and the slot as 3 under 130, one above
		// its grid position.
		assertEquals(1L, sent.getLong(662));
		assertEquals(3L, sent.getLong(130));
	}

	// The symbol page shows the heat that arrives, and a symbol given goes out as FRIEND_SYMBOL_PASTE.
	@Test
	public void symbolHeatShownAndSymbolGiven() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendSymbolDetailActivity.class);
		intent.putExtra("code", BOB);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		FriendSymbolDetailActivity symbol = AppTests.open(FriendSymbolDetailActivity.class, intent);
		// Opening the page sends 3848 for the friend before any answer arrives.
		assertEquals(BOB, AppTests.lastSent(3848).getLong(1536));
		CytanixMap heat = new CytanixMap();
		// The heat value 60 sits under key 678, inside a map nested under 1536. With it, the need
		// text is expected to read 140 followed by a fixed escaped unit character.
		heat.put(678, 60L);
		CytanixMap info = new CytanixMap();
		info.put(1536, heat);
		answer("com.cytanix.app.friend.symbol.DetailInfoCallback", 3848, info, symbol);
		assertEquals("140\u5206", ((TextView) symbol.findViewById(R.id.need_value_tv)).getText().toString());

		symbol.findViewById(R.id.symbol_give_iv).performClick();
		FriendSymbolPasteActivity give = (FriendSymbolPasteActivity) AppTests.follow(symbol);
		CytanixMap counts = new CytanixMap();
		// Four symbol counts arrive under 1288, and the first is 3, so a give is possible.
		// refusedInputSendsNothing uses all zeros and gets a toast instead.
		counts.putList_Long(1288, new ArrayList<Long>(Arrays.asList(3L, 0L, 0L, 0L)));
		answer("com.cytanix.app.friend.symbol.PasteListCallback", 3872, counts, give);
		give.findViewById(R.id.symbol_paste_btn).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(3856);
		assertEquals(BOB, sent.getLong(1536));
		// 848 is the value expected under 786 for this give; the record test uses 864 under the
		// same key.
		assertEquals(848L, sent.getLong(786));
	}

	// The picture cards of a friend load page by page; the encyclopedia card asks for the knowledge it names.
	@Test
	public void pictureCardsLoadTheirPages() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class);
		intent.putExtra("code", BOB);
		PictureActivity cards = AppTests.open(PictureActivity.class, intent);
		// The first card load is 770 with the friend under 48 and 1 << 16, that is 65536, under
		// 739.
		CytanixMap load = AppTests.lastSent(770);
		assertEquals(BOB, load.getLong(48));
		assertEquals(1L << 16, load.getLong(739));
		CytanixMap card = new CytanixMap();
		// The card answer carries the bytes {3, 5} under 647 and ints under 696. The 647 bytes
		// come back as the longs 3 and 5 in the 50 request checked below.
		card.put(647, new byte[] { 3, 5 });
		card.put(696, new int[] { 1, 1 });
		// The extra 1 << 16 passed to answer matches the 739 value of the request being answered.
		answer("com.cytanix.app.friend.picture.PictureLoadCallback", 770, card, cards, 1 << 16);
		assertEquals(Arrays.asList(3L, 5L), AppTests.lastSent(50).getList_Long(647));

		((ViewPager) cards.findViewById(R.id.picture_vp)).setCurrentItem(2);
		AppTests.idle();
		assertEquals(4L, AppTests.lastSent(770).getLong(739));
	}

	// The add-friend hub shows one's code and finds a user by phone, opening what the search answers.
	@Test
	public void addFriendHubSearchesByPhone() throws Exception {
		FriendActivity list = AppTests.open(FriendActivity.class);
		// The right icon of the friend list opens the add-friend hub.
		list.findViewById(R.id.app_common_bar_right_iv).performClick();
		InviteFriendActivity hub = (InviteFriendActivity) AppTests.follow(list);
		// On open, the hub sends 778 messages, and the last two are expected to carry 4 and then 5
		// under -30442, so the order of those two sends matters.
		ArrayList<CytanixMap> info = AppTests.sent(778);
		assertEquals(4L, info.get(info.size() - 2).getLong(-30442));
		assertEquals(5L, info.get(info.size() - 1).getLong(-30442));
		hub.findViewById(R.id.invitefriend_search_btn).performClick();
		AppTests.idle();
		Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.invitesearch_et)).setText("139 0000 0000");
		// Tapping the dialog's title row starts the search.
		search.findViewById(R.id.invitesearch_title_llyt).performClick();
		AppTests.idle();
		CytanixMap query = AppTests.lastSent(305);
		assertEquals("+8613900000000", query.getString(3));
		CytanixMap found = new CytanixMap();
		found.put(48, BOB);
		// The found user's code sits under 48. The answer goes to the dialog along with the typed
		// text, and the hub then starts that user's profile.
		answer("com.cytanix.app.invitefriend.search.UserSearchCallback", 305, found, search, "139 0000 0000");
		Intent detail = shadowOf(hub).getNextStartedActivity();
		assertEquals(FriendDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(BOB, detail.getLongExtra("code", 0));
	}

	// Once turned on, the phone's contacts are uploaded with GENERAL_PHONE_SET.
	@Test
	public void phoneContactsAreUploaded() {
		// The fake provider is set up before anything reads the contacts.
		contacts("k1", "Bob", "BOB", "+86 139 0000 0000");
		InviteFriendActivity hub = AppTests.open(InviteFriendActivity.class);
		// The phone row opens the contacts invite screen. Its flag button switches the upload on,
		// and with the inline executor from setUp the read and the send finish within idle.
		hub.findViewById(R.id.invitefriend_phone_rlyt).performClick();
		Activity invite = AppTests.follow(hub);
		invite.findViewById(R.id.invite_contacts_flag_btn).performClick();
		AppTests.idle();
		CytanixMap upload = AppTests.lastSent(5377);
		// 5377 carries 1 under 749 and 1 under 289, with the contact maps in a list under 651.
		assertEquals(1L, upload.getLong(749));
		assertEquals(1L, upload.getLong(289));
		CytanixMap bob = upload.getList_CytanixMap(651).get(0);
		// "+86 139 0000 0000" is expected to go out as "13900000000", with the spaces and the
		// "+86" prefix gone.
		assertEquals("13900000000", bob.getString(4));
		assertEquals("Bob", bob.getString(256));
		// The sort key "BOB" comes out as its first letter. 'B' widens to the long 66 for this
		// comparison.
		assertEquals('B', bob.getLong(647));
		// After the upload, a 5378 request follows with 3 under -30432. Opening the on-app
		// contacts from the friend list sends 1 there instead.
		assertEquals(3L, AppTests.lastSent(5378).getLong(-30432));
	}

	// Contacts already on the app are listed from the answer, and "add" opens the friend request for that contact.
	@Test
	public void contactOnTheAppCanBeAdded() throws Exception {
		FriendActivity list = AppTests.open(FriendActivity.class);
		// contacts_llyt on the friend list opens the screen of contacts already on the app.
		list.findViewById(R.id.contacts_llyt).performClick();
		InviteContactsFriendActivity onApp = (InviteContactsFriendActivity) AppTests.follow(list);
		// This answer lists Bob with his code under 55, not under 48 as in friend maps.
		CytanixMap answer = bobOnTheApp("13900000000");
		assertEquals(1L, AppTests.lastSent(5378).getLong(-30432));
		answer("com.cytanix.app.invitefriend.Contacts.FriendListCallback", 5378, answer, onApp);
		ListView lv = (ListView) onApp.findViewById(R.id.contacts_friend_lv);
		View row = lv.getAdapter().getView(0, null, lv);
		// The add button inside the row, not the row itself, opens the verify screen with that
		// contact's code and phone.
		row.findViewById(R.id.invite_item_add_tv).performClick();
		Intent verify = shadowOf(onApp).getNextStartedActivity();
		assertEquals(FriendVerifyActivity.class.getName(), verify.getComponent().getClassName());
		assertEquals(BOB, verify.getLongExtra("code", 0));
		assertEquals("13900000000", verify.getStringExtra("phone"));
	}

	// The list reloads when the profile says so (RESULT_OK) and drops the friend whose code the profile hands back (258).
	@Test
	public void friendListFollowsWhatTheProfileReturns() throws Exception {
		FriendActivity list = AppTests.open(FriendActivity.class);
		answer("com.cytanix.app.friend.simplify.FriendListCallback", 3841, friends(BOB, "Bob", ANN, "Ann"), list);
		ListView lv = (ListView) list.findViewById(R.id.friend_lv);
		// Ann's row is tapped so that a profile intent exists, and the results below are fed back
		// through it.
		lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		// RESULT_OK with no data makes the list reload, this time with 2 under 739.
		shadowOf(list).receiveResult(detail, Activity.RESULT_OK, null);
		assertEquals(2L, AppTests.lastSent(3841).getLong(739));
		// 258 with Ann's code drops her row, and idleAll lets the removal and redraw finish.
		shadowOf(list).receiveResult(detail, 258, new Intent().putExtra("code", ANN));
		idleAll();
		// Data rows are the adapter count minus headers and footers. One remains, and it is Bob.
		assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
		assertEquals(BOB, lv.getAdapter().getItemId(lv.getHeaderViewsCount()));
	}

	// What the screens refuse: a request the engine turns down keeps the verify screen open, a category needs a name,
	// an unchanged remark sends nothing, and a symbol can't be given when none is left.
	@Test
	public void refusedInputSendsNothing() throws Exception {
		FriendVerifyActivity verify = AppTests.open(FriendVerifyActivity.class, new Intent().putExtra("code", BOB));
		// The answer carries 527 as a result code before the map. With it, the verify screen shows
		// a toast and stays open.
		answer("com.cytanix.app.friend.add.AddFriendCallback", 3842, 527, new CytanixMap(), verify);
		// Toast texts are compared as escaped strings, so any change to that text breaks these
		// checks.
		assertEquals("\u8be5\u597d\u53cb\u5df2\u7ecf\u5b58\u5728", ShadowToast.getTextOfLatestToast());
		assertFalse(verify.isFinishing());

		// The picked members come from friends() as one map for Bob, passed under
		// "selectCodeList".
		ArrayList<CytanixMap> members = friends(BOB, "Bob").getList_CytanixMap(1536);
		Intent picked = new Intent().putExtra("selectCodeList", members);
		FriendCategoryEditDetailActivity category = AppTests.open(FriendCategoryEditDetailActivity.class, picked);
		// Saving with an empty name shows a toast and sends no 3852.
		category.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("\u5206\u7ec4\u540d\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
		assertNull(AppTests.lastSent(3852));

		Intent remark = new Intent().putExtra("code", BOB).putExtra("type", true); // no remark yet, none typed
		FriendEditNoteNameActivity edit = AppTests.open(FriendEditNoteNameActivity.class, remark);
		// Saving with nothing typed still finishes the editor, but no 3847 is recorded.
		edit.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertTrue(edit.isFinishing());
		assertNull(AppTests.lastSent(3847));

		// With type 2 and all counts zero, the paste button only shows a toast.
		FriendSymbolPasteActivity give = AppTests.open(FriendSymbolPasteActivity.class, new Intent().putExtra("code", BOB).putExtra("type", 2));
		CytanixMap none = new CytanixMap();
		none.putList_Long(1288, new ArrayList<Long>(Arrays.asList(0L, 0L, 0L, 0L)));
		answer("com.cytanix.app.friend.symbol.PasteListCallback", 3872, none, give);
		give.findViewById(R.id.symbol_paste_btn).performClick();
		assertEquals("\u8bf7\u5148\u9009\u62e9\u9c7c\u7b26", ShadowToast.getTextOfLatestToast());
		assertNull(AppTests.lastSent(3856));
	}

	// Only friends may paste, a top-level seal can't be covered, and without own seals the buy prompt shows.
	@Test
	public void sealPastingRules() throws Exception {
		// With type 2, a slot tap gives only the friends-only toast.
		FriendPasteActivity stranger = AppTests.open(FriendPasteActivity.class, new Intent().putExtra("code", BOB).putExtra("type", 2));
		answer("com.cytanix.app.friend.paste.RelationCallback", 3849, new CytanixMap(), stranger, new byte[8]);
		((GridView) stranger.findViewById(R.id.friend_paste_gv)).performItemClick(null, 0, 0);
		assertEquals("\u53ea\u6709\u597d\u53cb\u624d\u53ef\u4ee5\u8d34\u7ae0\u54df", ShadowToast.getTextOfLatestToast());

		FriendPasteActivity friend = AppTests.open(FriendPasteActivity.class, new Intent().putExtra("code", BOB).putExtra("type", 1));
		// The byte 7 at index 1 makes slot position 0 hold a top-level seal, while position 1
		// stays free.
		answer("com.cytanix.app.friend.paste.RelationCallback", 3849, new CytanixMap(), friend, new byte[] { 0, 7, 0, 0, 0, 0, 0, 0 });
		GridView slots = (GridView) friend.findViewById(R.id.friend_paste_gv);
		// Position 0 brings a dialog whose hint contains the top-level words. No seal list is
		// answered here, so tapping the free position 1 brings the buy prompt instead.
		slots.performItemClick(null, 0, 0);
		assertTrue(hint(ShadowDialog.getLatestDialog()).contains("\u9876\u7ea7\u9c7c\u7ae0"));
		slots.performItemClick(null, 1, 0);
		assertEquals("\u60a8\u8fd8\u672a\u8d2d\u4e70\u4efb\u4f55\u9c7c\u7ae0", hint(ShadowDialog.getLatestDialog()));
		// Neither dialog sends a paste.
		assertNull(AppTests.lastSent(3858));
	}

	// A list row reused for a friend without seals no longer shows the seals of the friend it showed before.
	@Test
	public void reusedFriendRowDropsTheEarlierSeals() throws Exception {
		FriendActivity list = AppTests.open(FriendActivity.class);
		CytanixMap seals = new CytanixMap();
		// Seven seal values under 706, inside a map under 1287, go on Bob only; Ann has none.
		seals.putList_Long(706, new ArrayList<Long>(Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L, 7L)));
		ArrayList<CytanixMap> both = friends(BOB, "Bob", ANN, "Ann").getList_CytanixMap(1536);
		both.get(0).put(1287, seals);
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(1536, both);
		answer("com.cytanix.app.friend.simplify.FriendListCallback", 3841, answer, list);
		ListView lv = (ListView) list.findViewById(R.id.friend_lv);
		// The list wraps the FriendAdapter in a HeaderViewListAdapter, so positions are taken on
		// the wrapped adapter with no header offset.
		FriendAdapter adapter = (FriendAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		// Bob's position is looked up rather than assumed, because the adapter need not keep the
		// answer's order.
		int bob = adapter.getItemId(0) == BOB ? 0 : 1;
		View row = adapter.getView(bob, null, lv);
		assertEquals(View.VISIBLE, row.findViewById(R.id.friend_seal_monday_iv).getVisibility());
		// Bob's row view is passed back as convertView for Ann. Its Monday seal must turn GONE
		// rather than stay VISIBLE from Bob.
		adapter.getView(1 - bob, row, lv);
		assertEquals(View.GONE, row.findViewById(R.id.friend_seal_monday_iv).getVisibility());
	}

	// The symbol record can answer before the tab pages are made; the first page lists it once it is.
	@Test
	public void symbolRecordAnsweredEarlyIsShown() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendSymbolSingleBillActivity.class).putExtra("code", BOB);
		// Only create() runs, so the answer arrives before start and resume build the tab pages.
		ActivityController<FriendSymbolSingleBillActivity> controller = Robolectric.buildActivity(FriendSymbolSingleBillActivity.class, intent).create();
		CytanixMap bill = new CytanixMap();
		// One bill, with 864 under 786 and 3 under 1677, sits in a list under 1288.
		bill.put(786, 864L);
		bill.put(1677, 3L);
		CytanixMap record = new CytanixMap();
		record.putList_CytanixMap(1288, new ArrayList<CytanixMap>(Arrays.asList(bill)));
		answer("com.cytanix.app.friend.symbol.SingleBillCallback", 3857, record, controller.get());
		// Start, resume and visible then build the pages, and idle lets the first page fill from
		// the answer held earlier, giving one grid item.
		controller.start().resume().visible();
		AppTests.idle();
		assertEquals(1, ((GridView) controller.get().findViewById(R.id.bill_gv)).getAdapter().getCount());
	}

	// Turned (recreated), the picture screen still hands the loaded card to the page shown.
	@Test
	public void pictureCardLoadsAfterTurning() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class).putExtra("code", BOB);
		// setup runs the whole cycle up to visible. recreate then replaces the activity, and
		// controller.get returns the new instance, which is the one that receives the answer.
		ActivityController<PictureActivity> controller = Robolectric.buildActivity(PictureActivity.class, intent).setup();
		AppTests.idle();
		controller.recreate();
		AppTests.idle();
		CytanixMap card = new CytanixMap();
		card.put(647, new byte[] { 3, 5 });
		card.put(696, new int[] { 1, 1 });
		answer("com.cytanix.app.friend.picture.PictureLoadCallback", 770, card, controller.get(), 1 << 16);
		// The 50 request carrying 3 and 5 shows that the card reached the page after the turn.
		assertEquals(Arrays.asList(3L, 5L), AppTests.lastSent(50).getList_Long(647));
	}

	// The invite list that the search dialog loads is listed before anything is typed.
	@Test
	public void inviteSearchListsBeforeTyping() throws Exception {
		InviteFriendActivity hub = AppTests.open(InviteFriendActivity.class);
		hub.findViewById(R.id.invitefriend_search_btn).performClick();
		AppTests.idle();
		Dialog search = ShadowDialog.getLatestDialog();
		CytanixMap invite = bobOnTheApp("139 0000 0000");
		// 65578 answers the dialog's load before anything is typed. The row shows the number as
		// given, with its spaces kept.
		answer("com.cytanix.app.invitefriend.search.SearchCallback", 65578, invite, search);
		ListView lv = (ListView) search.findViewById(R.id.invitesearch_lv);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("139 0000 0000", ((TextView) row.findViewById(R.id.listitem_invitesearch_number_tv)).getText().toString());
	}

	// A pull down on one's own seal package ends once the package has loaded.
	@Test
	public void packagePullEndsWhenTheLoadIsBack() throws Exception {
		MyPackageActivity pack = AppTests.open(MyPackageActivity.class);
		((PullToRefreshBase) pack.findViewById(R.id.pull_base)).doPullRefreshing(false, 0);
		AppTests.idle();
		CytanixMap counts = new CytanixMap();
		counts.putList_Long(1287, new ArrayList<Long>(Arrays.asList(2L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)));
		answer("com.cytanix.app.friend.paste.MyPackageListCallback", 3872, counts, pack);
		TextView hint = (TextView) pack.findViewById(R.id.pull_to_refresh_header_hint_textview);
		// After the 3872 answer, the header shows the pull-complete string.
		assertEquals(pack.getString(R.string.pull_to_refresh_header_down_complete), hint.getText().toString());
	}

	// The category screen and the category editor, once closed, leave no friend-name listener on the application.
	@Test
	public void closedCategoryScreensStopListeningForNames() {
		// setup brings each screen to visible, and each is expected to register one
		// FriendInfoReceiver, two in all.
		ActivityController<?>[] screens = { Robolectric.buildActivity(FriendCategoryActivity.class).setup(),
				Robolectric.buildActivity(FriendCategoryEditActivity.class).setup() };
		assertEquals(2, nameReceivers());
		for (ActivityController<?> screen : screens) {
			// Each screen runs the whole pause, stop and destroy path, so a receiver unregistered
			// at any of those steps counts as gone.
			screen.pause().stop().destroy();
		}
		assertEquals(0, nameReceivers());
	}

	/**
	 * Walks the application's registered receivers and matches them by simple class name, so any
	 * receiver class named FriendInfoReceiver is counted.
	 */
	private static int nameReceivers() {
		int count = 0;
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (w.getBroadcastReceiver().getClass().getSimpleName().equals("FriendInfoReceiver")) {
				count++;
			}
		}
		return count;
	}

	/** The Intent FriendActivity sends for a tapped friend. */
	private static Intent detailIntent(long code) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class);
		intent.putExtra("code", code);
		// Type 1 and the single-top flag are part of the intent the profile is opened with in
		// these tests.
		intent.putExtra("type", 1);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}

	/** Opens the profile's more menu and taps the item at this position. */
	private static void menu(FriendDetailActivity detail, int position) {
		detail.findViewById(R.id.app_common_bar_right_iv).performClick();
		// The menu is a popup window, not a dialog, so it is taken as the application's latest
		// popup, and menu_lv must be in its content view.
		ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_lv);
		items.performItemClick(null, position, 0);
		// idle lets the item's action, such as starting an activity or showing a dialog, settle
		// before the caller looks.
		AppTests.idle();
	}

	/** A friend list answer: key 1536 holds one map per friend (48 code, 256 name). */
	private static CytanixMap friends(Object... codeAndName) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// Arguments come as code and name pairs. An odd count throws
		// ArrayIndexOutOfBoundsException, and a code that is not a Long throws ClassCastException.
		for (int i = 0; i < codeAndName.length; i += 2) {
			CytanixMap friend = new CytanixMap();
			friend.put(48, (Long) codeAndName[i]);
			friend.put(256, (String) codeAndName[i + 1]);
			list.add(friend);
		}
		CytanixMap map = new CytanixMap();
		// The friend maps keep the order of the arguments.
		map.putList_CytanixMap(1536, list);
		return map;
	}

	/** A contact list answer (651) holding Bob with the given phone number. */
	private static CytanixMap bobOnTheApp(String phone) {
		CytanixMap bob = new CytanixMap();
		bob.put(55, BOB);
		bob.put(4, phone);
		bob.put(256, "Bob");
		// The initial letter is stored as a long; 'B' is 66.
		bob.put(647, (long) 'B');
		CytanixMap answer = new CytanixMap();
		answer.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(bob)));
		return answer;
	}

	/** The phone's contacts as the contacts provider hands them over: lookup key, name, sort key, number. */
	private static void contacts(String key, String name, String sortKey, String number) {
		RoboCursor phones = new RoboCursor();
		// Numbers are served from Phone.CONTENT_URI, and names with sort keys from
		// Contacts.CONTENT_URI. Both rows carry the same lookup key.
		phones.setColumnNames(Arrays.asList(Phone.LOOKUP_KEY, Phone.NUMBER));
		phones.setResults(new Object[][] { { key, number } });
		RoboCursor people = new RoboCursor();
		people.setColumnNames(Arrays.asList(Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME, Contacts.SORT_KEY_ALTERNATIVE));
		people.setResults(new Object[][] { { key, name, sortKey } });
		// setCursor makes queries on these URIs return the cursors given here.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, phones);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Contacts.CONTENT_URI, people);
	}

	/** The hint text of a ConfigurableDialog. */
	private static String hint(Dialog dialog) {
		// The dialog must contain dialog_hint_tv, or findViewById returns null and the cast text
		// read throws.
		return ((TextView) dialog.findViewById(R.id.dialog_hint_tv)).getText().toString();
	}

}
