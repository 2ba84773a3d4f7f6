/*
 * Walks the settings and personal screens under Robolectric from a logged-in start. Each test
 * opens the main screen's "me" tab or settings, clicks through, and checks the latest map sent per
 * command, along with toasts, dialogs and started intents. The helpers build on one another:
 * loggedIn clears started intents, meTab opens the tab, settings follows the settings row, and
 * click follows whatever a click starts. idleAll also runs the non-main loopers, because some
 * screens update only after work on another thread posts back. Black-list answers are given by
 * calling BlackListCallback.callbackProcess directly.
 */
package com.cytanix.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.SysUtils;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.stand.EngineStandIn;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.download.UpdateChecker;
import com.cytanix.app.download.UpdateDialog;
import com.cytanix.app.login.AppstartActivity;
import com.cytanix.app.setup.about.SetupAboutActivity;
import com.cytanix.app.setup.about.SetupGiftShowActivity;
import com.cytanix.app.setup.personal.SetupCardActivity;
import com.cytanix.app.setup.personal.SetupNickActivity;
import com.cytanix.app.setup.personal.SetupPersonActivity;
import com.cytanix.app.setup.personal.SetupSignatureActivity;
import com.cytanix.app.setup.security.SetupPasswordActivity;
import com.cytanix.app.setup.vest.SetupVestActivity;
import com.cytanix.app.setup.vest.SetupVestAddActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

	/** Logs in and lets the login screen go on (it starts the guide); forgets what it started. */
	private static void loggedIn() {
		// The two idles let the login screen run its queued steps. The empty loop pops every
		// started intent off the app, so later follow and nextStarted calls see only what the
		// test's own clicks start.
		AppTests.login();
		AppTests.idle();
		AppTests.idle();
		while (shadowOf(CytanixApp.getInstance()).getNextStartedActivity() != null) {
		}
	}

	/** Logs in, opens the main screen on its "me" tab; returns the main screen. */
	private static MainSimpleActivity meTab() {
		loggedIn();
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		((ViewGroup) main.findViewById(R.id.mainbase_tab)).getChildAt(4).performClick();
		AppTests.idle();
		return main;
	}

	/** Logs in and opens the settings menu from the "me" tab. */
	private static SetupActivity settings() {
		MainSimpleActivity main = meTab();
		main.findViewById(R.id.mine_main_setup_rlyt).performClick();
		return (SetupActivity) AppTests.follow(main);
	}

	/** Clicks the view with this id and opens the screen that the click started. */
	private static Activity click(Activity from, int id) {
		from.findViewById(id).performClick();
		AppTests.idle();
		return AppTests.follow(from);
	}

	/** Lets the name cache's thread, then the main looper, run what is due. */
	private static void idleAll() {
		AppTests.idle();
		AppTests.idle();
		// The main looper is run by AppTests.idle before and after this loop, so work posted back
		// from the other threads is also run.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper != Looper.getMainLooper()) {
				shadowOf(looper).idle();
			}
		}
		AppTests.idle();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String nextStarted(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Returns null when nothing was started, letting a test assert that a click led nowhere.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void logoutReturnsToLauncher() {
		SetupActivity setup = settings();
		setup.findViewById(R.id.setup_login_out).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_loginout_ok_btn).performClick();
		AppTests.idle();
		// Logout sends 260 exactly once, starts AppstartActivity with the logout extra set, and
		// clears the account code to 0.
		assertEquals(1, AppTests.sent(260).size());
		Intent next = shadowOf(setup).getNextStartedActivity();
		assertEquals(AppstartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("logout", false));
		assertEquals(0, CytanixApp.getInstance().getAccountCode());
	}

	@Test
	public void newNicknameShowsOnMeTabAndSignatureGoesOut() {
		MainSimpleActivity main = meTab();
		SetupPersonActivity person = (SetupPersonActivity) click(main, R.id.mine_main_account_rlyt);
		SetupNickActivity nick = (SetupNickActivity) click(person, R.id.setup_personal_nick_rlyt);
		type(nick, R.id.setup_nick_et, "Ocean");
		nick.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		// The nickname goes out on 2307 in tag 256, with 256 also in -30457.
		CytanixMap sent = AppTests.lastSent(2307);
		assertEquals("Ocean", sent.getString(256));
		assertEquals(256L, sent.getLong(-30457));
		assertTrue(nick.isFinishing());
		// The me-tab name updates only after the other threads have run, so a plain idle is not
		// enough before reading it.
		idleAll();
		assertEquals("Ocean", ((TextView) main.findViewById(R.id.mine_main_name_tv)).getText().toString());

		SetupSignatureActivity signature = (SetupSignatureActivity) click(person, R.id.setup_personal_signature_rlyt);
		type(signature, R.id.setup_signature_et, "海阔天空");
		// The four characters of "海阔天空" show as 4 out of 35.
		assertEquals("4/35", ((TextView) signature.findViewById(R.id.setup_signature_size_tv)).getText().toString());
		signature.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("海阔天空", AppTests.lastSent(2307).getString(259));
	}

	@Test
	public void blankNicknameIsRefused() {
		loggedIn();
		SetupNickActivity nick = AppTests.open(SetupNickActivity.class);
		// Three spaces count as blank: nothing goes out on 2307, the toast shows and the screen
		// stays open.
		type(nick, R.id.setup_nick_et, "   ");
		nick.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		assertNull(AppTests.lastSent(2307));
		assertEquals(nick.getString(R.string.setup_personal_nick_toast), ShadowToast.getTextOfLatestToast());
		assertFalse(nick.isFinishing());
	}

	@Test
	public void myCardShowsOwnQrAndSwitchesStyle() {
		MainSimpleActivity main = meTab();
		SetupPersonActivity person = (SetupPersonActivity) click(main, R.id.mine_main_account_rlyt);
		SetupCardActivity card = (SetupCardActivity) click(person, R.id.setup_personal_card_rlyt);
		// The card asks on 778 for the account's own code in 48.
		assertEquals(CytanixApp.getInstance().getAccountCode(), AppTests.lastSent(778).getLong(48));
		// The code is drawn at half its art's size: 16 px art gave an 8 px code that no scanner reads.
		Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.setup_card_qr_code_iv)).getDrawable()).getBitmap();
		assertTrue(qr.getWidth() >= 600);
		card.findViewById(R.id.app_common_bar_right_iv).performClick();
		// The popup item tagged 1 stores 2 under "qrType".
		shadowOf(CytanixApp.getInstance()).getLatestPopupWindow().getContentView().findViewWithTag(1).performClick();
		assertEquals(2, SettingSPUtil.getInt("qrType"));
	}

	@Test
	public void privacySwitchGoesOutAndBlackListEntryIsRemoved() {
		SetupPrivacyActivity privacy = (SetupPrivacyActivity) click(settings(), R.id.setup_privacy_setting_llyt);
		// The switch starts on, with tag TRUE. One click sends 783 with 1 in 292 and turns the tag
		// to FALSE.
		assertEquals(Boolean.TRUE, privacy.cycleIv.getTag());
		privacy.cycleIv.performClick();
		AppTests.idle();
		assertEquals(1L, AppTests.lastSent(783).getLong(292));
		assertEquals(Boolean.FALSE, privacy.cycleIv.getTag());

		SetupBlackListActivity black = (SetupBlackListActivity) click(privacy, R.id.setup_privacy_black_llyt);
		// Opening the black list asks on 3841 with sub-request 4.
		assertEquals(4L, AppTests.lastSent(3841).getLong(739));
		// The engine's answer: one friend on the black list.
		CytanixMap friend = new CytanixMap();
		friend.put(48, 4242L);
		friend.put(3, "Blocked");
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		list.add(friend);
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(1536, list);
		new BlackListCallback(black).callbackProcess(0, reply);
		idleAll();
		assertEquals(1, black.blackListAdapter.getCount());
		black.blackListAdapter.getView(0, null, (ViewGroup) black.findViewById(R.id.setup_black_list_lv))
				.findViewById(R.id.setup_black_remove_rlyt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		// Removal goes out on 3847 with the friend in 1536 and 0 in 708, and the row is gone once
		// the answer comes.
		CytanixMap removed = AppTests.lastSent(3847);
		assertEquals(4242L, removed.getLong(1536));
		assertEquals(0L, removed.getLong(708));
		assertEquals(0, black.blackListAdapter.getCount());
	}

	@Test
	public void switchTappedBeforeTheLoadAnswerIsIgnored() {
		loggedIn();
		// The screen is up; the loads' answers have not come yet.
		SetupPrivacyActivity privacy = Robolectric.buildActivity(SetupPrivacyActivity.class).create().start().postCreate(null).resume().get();
		privacy.cycleIv.performClick();
		privacy.guestIv.performClick();
		AppTests.idle();
		assertNull(AppTests.lastSent(783));
		assertEquals(Boolean.TRUE, privacy.cycleIv.getTag());
	}

	@Test
	public void secondRemovalConfirmedAfterTheFirstAnswerDropsItsOwnRow() {
		loggedIn();
		SetupBlackListActivity black = AppTests.open(SetupBlackListActivity.class);
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		for (long id = 4241L; id <= 4243L; id++) {
			CytanixMap friend = new CytanixMap();
			friend.put(48, id);
			list.add(friend);
		}
		CytanixMap reply = new CytanixMap();
		reply.putList_CytanixMap(1536, list);
		new BlackListCallback(black).callbackProcess(0, reply);
		idleAll();
		ViewGroup listView = (ViewGroup) black.findViewById(R.id.setup_black_list_lv);
		// Both row views are built before any removal. The second dialog is opened before the
		// first answer lands, and then the answer is let in. The second confirm must still remove
		// 4242 and leave only 4243, even though the first removal moved the rows up.
		View first = black.blackListAdapter.getView(0, null, listView);
		View second = black.blackListAdapter.getView(1, null, listView);
		first.findViewById(R.id.setup_black_remove_rlyt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		// The user opens the second row's dialog; the first answer comes while it is open.
		second.findViewById(R.id.setup_black_remove_rlyt).performClick();
		AppTests.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(4242L, AppTests.lastSent(3847).getLong(1536));
		assertEquals(1, black.blackListAdapter.getCount());
		assertEquals(4243L, black.blackListAdapter.getEntry(0).getLong(48));
	}

	@Test
	public void reminderSwitchGoesOut() {
		SetupRemindActivity remind = (SetupRemindActivity) click(settings(), R.id.setup_message_remind_llyt);
		ImageView sound = (ImageView) remind.findViewById(R.id.setup_remind_sound_iv);
		// The sound switch starts at tag 0. A click sends 783 with sub-request 2 and 1 in 293, and
		// sets the tag to 1.
		assertEquals(0, sound.getTag());
		sound.performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(783);
		assertEquals(1L, sent.getLong(293));
		assertEquals(2L, sent.getLong(739));
		assertEquals(1, sound.getTag());
	}

	@Test
	public void clearMessagesGoesOut() {
		SetupCommonActivity common = (SetupCommonActivity) click(settings(), R.id.setup_common_setting_llyt);
		common.findViewById(R.id.setup_common_clear_record_llyt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		// Clearing messages sends 2069 exactly once after the dialog is confirmed.
		assertEquals(1, AppTests.sent(2069).size());
	}

	@Test
	public void passwordChangeGoesOutAndBadPasswordsAreRefused() {
		SetupPasswordActivity password = (SetupPasswordActivity) click(settings(), R.id.setup_account_security_llyt);
		type(password, R.id.setup_password_original_et, "secret123");
		// An all-digit password is refused first. A new password that does not match its
		// confirmation is refused next. Nothing goes out on 277 until both pass.
		type(password, R.id.setup_password_new_et, "12345678");
		type(password, R.id.setup_password_again, "12345678");
		password.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("密码不能包含空格或为纯数字", ShadowToast.getTextOfLatestToast());
		type(password, R.id.setup_password_new_et, "newpass99");
		password.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals(password.getString(R.string.setup_password_input_different), ShadowToast.getTextOfLatestToast());
		AppTests.idle();
		assertNull(AppTests.lastSent(277));

		type(password, R.id.setup_password_again, "newpass99");
		password.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(277);
		// Tag 126 carries the old password and 127 the new one, and the screen finishes.
		assertEquals("secret123", sent.getString(126));
		assertEquals("newpass99", sent.getString(127));
		assertTrue(password.isFinishing());
	}

	@Test
	public void subAccountIsPaidForThenSwitchedTo() {
		SetupVestActivity vest = (SetupVestActivity) click(settings(), R.id.setup_account_relating_llyt);
		SetupVestAddActivity add = (SetupVestAddActivity) click(vest, R.id.setup_vest_add_sub_btn);
		type(add, R.id.setup_vest_cytanix_input_et, "second01");
		type(add, R.id.setup_vest_nick_input_et, "Second");
		add.findViewById(R.id.app_common_bar_right_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		// The first attempt sends 790 with the account name in 3 and fails, showing the
		// not-enough-fish toast. It starts nothing and stays open.
		assertEquals("second01", AppTests.lastSent(790).getString(3));
		assertEquals("开通失败！鱼克数不足", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(add));
		assertFalse(add.isFinishing());

		// After setPaid(true) the same confirm succeeds. The new code heads the app's vest code
		// list and the screen returns to the vest list.
		EngineStandIn.setPaid(true);
		add.findViewById(R.id.app_common_bar_right_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		long vestCode = CytanixApp.getInstance().getVestCodeList().get(0);
		SetupVestActivity list = (SetupVestActivity) AppTests.follow(add);
		list.findViewById(R.id.setup_vest_relate_switch_1_tv).performClick();
		AppTests.idle();
		// Switching to the sub-account sends 278 with its code in 48 and restarts at
		// AppstartActivity.
		assertEquals(vestCode, AppTests.lastSent(278).getLong(48));
		assertEquals(AppstartActivity.class.getName(), nextStarted(list));
	}

	@Test
	public void aboutChecksVersionAndOpensItsPages() {
		SetupAboutActivity about = (SetupAboutActivity) click(settings(), R.id.setup_cytanix_about_llyt);
		// The count is taken first because opening the about screen may already have sent 315.
		int checks = AppTests.sent(315).size();
		about.findViewById(R.id.setup_about_version_llyt).performClick();
		AppTests.idle();
		assertEquals(checks + 1, AppTests.sent(315).size());
		// Tag 663 carries the app's version name as parsed by UpdateChecker, which must be
		// positive. No update dialog is shown.
		assertEquals(UpdateChecker.parseVersionCode(SysUtils.getVersionName(about)), AppTests.lastSent(315).getLong(663));
		assertTrue(AppTests.lastSent(315).getLong(663) > 0);
		assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		about.findViewById(R.id.setup_about_tag).performClick();
		assertEquals(SetupLinkActivity.class.getName(), nextStarted(about));
		about.findViewById(R.id.setup_about_gift_llyt).performClick();
		assertEquals(SetupGiftShowActivity.class.getName(), nextStarted(about));
		// Opened on its own, the link screen asks on 778 for the account's own code and shows its
		// title.
		SetupLinkActivity links = AppTests.open(SetupLinkActivity.class);
		assertEquals(CytanixApp.getInstance().getAccountCode(), AppTests.lastSent(778).getLong(48));
		assertEquals("友情链接", ((TextView) links.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
	}
}
