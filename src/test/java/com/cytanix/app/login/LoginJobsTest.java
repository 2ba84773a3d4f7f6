/*
 * Robolectric tests that drive the sign-in screens the way a user would: they type into the
 * screens' EditTexts, click their views, and then read what the app sent and where it navigated.
 * Each sent request is fetched from AppTests by a numeric key, and its fields are read back by
 * numeric keys. Navigation is read from the shadow's next started intent, either peeked with next,
 * which leaves it queued, or taken with getNextStartedActivity and AppTests.follow. Clicks go
 * through click, which drains posted work with AppTests.idle, so the assertions after it see the
 * finished state.
 */
package com.cytanix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.guide.GuidePageActivity;
import com.cytanix.app.guide.GuidePageFragment;
import com.cytanix.app.login.verify.AccountProtectActivity;
import com.cytanix.app.setup.personal.SetupPersonActivity;
import com.cytanix.app.zxing.activity.DecodeResult;
import com.cytanix.heshan.jingwu.app.R;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The way in: the launcher, logging in, the visitor entry, registering, the
 * forgotten password, the login verification and the web login, through the screens' own views
 * and the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	/**
	 * An 11-digit local number: most requests expect it prefixed with "+86", but the
	 * forgotten-password check and reset expect it bare under key 4.
	 */
	private static final String PHONE = "13800000000";

	/**
	 * An explicit ACTION_MAIN intent bound to the application context, so the launcher can be
	 * opened twice in one test without an activity to start from.
	 */
	private static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), AppstartActivity.class);
	}

	/**
	 * Sets the text directly, which runs text listeners but drains nothing posted; the next
	 * click's idle does that.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Idling after the click lets work the handler posts run before the test reads sent requests,
	 * toasts or intents.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		AppTests.idle();
	}

	/** Picks 中国.香港 (+852) in the area code dialog just shown. */
	private static void hongKong() {
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.login_selectcode_lv)).performItemClick(null, 1, 1);
	}

	private static Class<?> next(Activity activity) {
		// Peeking leaves the intent queued, so later calls and follow still see it.
		Intent intent = shadowOf(activity).peekNextStartedActivity();
		// Returns null when nothing was started or the intent names no component.
		return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
	}

	private static Class<?> classOf(Intent intent) {
		try {
			// Loads the class named by the intent's component; a missing class is rethrown
			// unchecked, so callers need not declare it and the test fails.
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The first run goes to login, where logging in enters the guide; a later start enters the account. */
	@Test
	public void launcherGoesToLoginOnTheFirstRunAndEntersTheAccountLaterOn() {
		AppstartActivity start = AppTests.open(AppstartActivity.class, launcher());
		// The launcher finishes itself after sending one 266 and one 274, then hands over to the
		// login screen.
		assertTrue(start.isFinishing());
		assertEquals(1, AppTests.sent(266).size());
		assertEquals(1, AppTests.sent(274).size());
		LoginActivity login = (LoginActivity) AppTests.follow(start);
		type(login, R.id.login_account_et, PHONE);
		type(login, R.id.login_passwd_et, "secret123");
		click(login, R.id.login_login_btn);
		// With no area code chosen, "+86" is prefixed to the typed number under key 5, and the
		// password goes under key 125.
		assertEquals("+86" + PHONE, AppTests.lastSent(259).getString(5));
		assertEquals("secret123", AppTests.lastSent(259).getString(125));
		long account = BaseApp.getApplication().getAccountCode();
		// A non-zero account code means the login answer was handled before the test looked.
		assertNotEquals(0L, account);
		assertEquals(GuidePageActivity.class, next(login));

		// The count is taken before the second launch, so the next assertion checks that exactly
		// one more 271 goes out.
		int entries = AppTests.sent(271).size();
		AppstartActivity again = AppTests.open(AppstartActivity.class, launcher());
		assertEquals(entries + 1, AppTests.sent(271).size());
		assertEquals(GuidePageActivity.class, next(again));
		// An unchanged code shows that the later start entered the same account.
		assertEquals(account, BaseApp.getApplication().getAccountCode());
	}

	/**
	 * With the accounts the launcher hands on, the newest is shown and logs in with the password;
	 * "other login" offers the phone login.
	 */
	@Test
	public void aRememberedAccountLogsInWithItsPassword() {
		ArrayList<CytanixMap> accounts = new ArrayList<CytanixMap>();
		accounts.add(account("", 500L)); // an empty record is skipped, not the ones after it
		// The record with the largest time (2000) is the one expected on screen, although it comes
		// last in the list.
		accounts.add(account("+8613900000000", 1000L));
		accounts.add(account("+86" + PHONE, 2000L));
		// The goFrom and accountList extras are what tell the screen to show a remembered account
		// instead of the empty form.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("goFrom", "AppstartActivity")
				.putExtra("accountList", accounts);
		LoginActivity login = AppTests.open(LoginActivity.class, intent);
		assertEquals("+86" + PHONE, ((TextView) login.findViewById(R.id.login_lastphone_tv)).getText().toString());
		type(login, R.id.login_passwd_et, "secret123");
		click(login, R.id.login_login_btn);
		assertEquals("+86" + PHONE, AppTests.lastSent(259).getString(5));
		assertEquals("secret123", AppTests.lastSent(259).getString(125));
		assertEquals(GuidePageActivity.class, next(login));

		click(login, R.id.login_otherLogin_tv);
		// "Other login" shows a dialog listing the login kinds; the first row is expected to be
		// the phone login, and choosing it shows the account layout.
		ListView kinds = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.login_textlist_lv);
		assertEquals("手机号登录", ((TextView) kinds.getChildAt(0).findViewById(R.id.login_textlist_item_tv)).getText().toString());
		kinds.performItemClick(kinds.getChildAt(0), 0, 0);
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_account_llyt).getVisibility());
	}

	/**
	 * Builds one remembered account: the name under key 3 and the same time under both 48 and 656.
	 */
	private static CytanixMap account(String name, long lastLogin) {
		CytanixMap map = new CytanixMap();
		map.put(3, name);
		map.put(48, lastLogin);
		map.put(656, lastLogin);
		return map;
	}

	/** An empty phone number or password, or a malformed number, sends nothing. */
	@Test
	public void emptyOrMalformedInputIsRefusedBeforeAnythingIsSent() {
		// AppTests.login with an empty account is refused, and the reason is read from the hint of
		// the latest dialog.
		LoginActivity login = AppTests.login("", "secret123");
		assertEquals("账号不能为空!", dialogText(R.id.login_onlypos_hint_tv));

		type(login, R.id.login_account_et, PHONE);
		type(login, R.id.login_passwd_et, "");
		click(login, R.id.login_login_btn);
		assertEquals("密码不能为空!", dialogText(R.id.login_onlypos_hint_tv));

		// Seven digits pass the emptiness checks but fail the phone format, so the refusal comes
		// as the resource text in a toast.
		type(login, R.id.login_account_et, "1380000");
		type(login, R.id.login_passwd_et, "secret123");
		click(login, R.id.login_login_btn);
		assertEquals(login.getString(R.string.register_phone_error), ShadowToast.getTextOfLatestToast());

		// After the three refusals, neither a login (259) nor a screen change may have happened.
		assertNull(AppTests.lastSent(259));
		assertNull(next(login));
	}

	/** One Enter press in the password field (a key down and a key up) submits once. */
	@Test
	public void enterInThePasswordFieldSubmitsOnce() {
		LoginActivity login = AppTests.open(LoginActivity.class);
		type(login, R.id.login_account_et, PHONE);
		EditText password = (EditText) login.findViewById(R.id.login_passwd_et);
		// Both the key down and the key up reach the field; counting every refusal dialog proves
		// that only one of them submits, since the empty password would otherwise show the dialog
		// twice.
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		AppTests.idle();
		int refusals = 0;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			TextView hint = (TextView) shown.findViewById(R.id.login_onlypos_hint_tv);
			if (hint != null && hint.getText().toString().equals("密码不能为空!")) {
				refusals++;
			}
		}
		assertEquals(1, refusals);
	}

	/** A visitor id bound by QR code goes out with the registration (7). */
	@Test
	public void registerCarriesTheVisitorIdBoundByQrCode() {
		// These extras stand for the state after a passed code check, so the password screen opens
		// directly.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterSetPwdActivity.class)
				.putExtra("areaCode", "+86").putExtra("phoneNum", PHONE).putExtra("checkCode", "123456");
		RegisterSetPwdActivity setPwd = AppTests.open(RegisterSetPwdActivity.class, intent);
		// "visitor-uuid-1_Guest" splits at the underscore: "visitor-uuid-1" goes out with 266
		// under key 7, and "Guest" is shown as the visitor name.
		setPwd.handleScanResult(new DecodeResult("visitor-uuid-1_Guest", BarcodeFormat.QR_CODE));
		AppTests.idle();
		assertEquals("visitor-uuid-1", AppTests.lastSent(266).getString(7));
		assertEquals("Guest", ((TextView) setPwd.findViewById(R.id.setpwd_visitorID_tv)).getText().toString());
		type(setPwd, R.id.setpwd_setPwd_et, "abc12345");
		type(setPwd, R.id.setpwd_checkPwd_et, "abc12345");
		click(setPwd, R.id.setpwd_ok_iv);
		// The registration (258) carries the same id under key 7.
		assertEquals("visitor-uuid-1", AppTests.lastSent(258).getString(7));
	}

	/** Where the device may enter as a visitor, the visitor entry logs in with the device id. */
	@Test
	public void visitorEntryLogsInAsAVisitor() {
		AppstartActivity start = Robolectric.buildActivity(AppstartActivity.class, launcher()).setup().get();
		// Only the first queued task runs, so the later tasks (among them the answer) stay pending
		// while the login screen is built from the started intent.
		shadowOf(Looper.getMainLooper()).runOneTask();
		// The login screen opens before the uuid query's answer arrives, as on a device.
		Intent toLogin = shadowOf(start).getNextStartedActivity();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		View visitor = login.findViewById(R.id.login_visitorEnter_tv);
		assertEquals(View.VISIBLE, visitor.getVisibility());

		visitor.performClick();
		AppTests.idle();
		// The visitor login (269) must carry the same key 7 value that the earlier 266 request
		// carried.
		assertEquals(AppTests.lastSent(266).getString(7), AppTests.lastSent(269).getString(7));
		assertTrue(BaseApp.getApplication().isVistor());
		assertEquals(GuidePageActivity.class, next(login));
	}

	/**
	 * The code request, the code check, then name and password register and log in; the main
	 * screen welcomes the new user.
	 */
	@Test
	public void registerSendsThePhoneCodeNameAndPasswordThenLogsIn() {
		LoginActivity login = AppTests.open(LoginActivity.class);
		click(login, R.id.login_regist_tv);
		RegisterActivity register = (RegisterActivity) AppTests.follow(login);
		type(register, R.id.register_phone_et, PHONE);
		// The code request (257) sends the prefixed number under key 5.
		click(register, R.id.register_getCode_tv);
		assertEquals("+86" + PHONE, AppTests.lastSent(257).getString(5));

		type(register, R.id.register_checkcode_et, "123456");
		((TextView) register.findViewById(R.id.register_agreeLaw_chk)).performClick();
		click(register, R.id.register_ok_iv);
		// The code check (263) carries the prefixed number under key 4 and the typed code under
		// key 679.
		CytanixMap check = AppTests.lastSent(263);
		assertEquals("+86" + PHONE, check.getString(4));
		assertEquals("123456", check.getString(679));

		RegisterSetPwdActivity setPwd = (RegisterSetPwdActivity) AppTests.follow(register);
		type(setPwd, R.id.setpwd_nickName_et, "Fisher");
		type(setPwd, R.id.setpwd_setPwd_et, "abc12345");
		type(setPwd, R.id.setpwd_checkPwd_et, "abc12345");
		click(setPwd, R.id.setpwd_ok_iv);
		// The registration sends the phone, name, password and code, and is followed by a login
		// (259) with the same password, without the user retyping anything.
		CytanixMap reg = AppTests.lastSent(258);
		assertEquals("+86" + PHONE, reg.getString(4));
		assertEquals("Fisher", reg.getString(256));
		assertEquals("abc12345", reg.getString(125));
		assertEquals("123456", reg.getString(679));
		assertEquals("abc12345", AppTests.lastSent(259).getString(125));
		// Taking the intent, not peeking it, lets the comeFrom extra be read and the guide be
		// opened with it.
		Intent next = shadowOf(setPwd).getNextStartedActivity();
		assertEquals(GuidePageActivity.class, classOf(next));
		assertEquals("RegisterSetPwdActivity", next.getStringExtra("comeFrom"));

		// A fresh install: the guide's last page's start button opens the main screen.
		GuidePageActivity guide = AppTests.open(GuidePageActivity.class, next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		// Jumps to the last page; instantiateItem then returns that page's fragment, whose button
		// leads on to the main screen.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppTests.idle();
		((GuidePageFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView()
				.findViewById(R.id.fragment_guide_btn).performClick();
		AppTests.idle();
		MainSimpleActivity main = (MainSimpleActivity) AppTests.follow(guide);
		// Each shown dialog with the welcome hint is confirmed, after which the main screen starts
		// SetupPersonActivity.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			TextView hint = (TextView) shown.findViewById(R.id.dialog_hint_tv);
			if (hint != null && hint.getText().toString().equals("欢迎加入！")) {
				shown.findViewById(R.id.dialog_ok_btn).performClick();
			}
		}
		assertEquals(SetupPersonActivity.class, next(main));
	}

	/** On the password screen: the first broken rule is shown and nothing is sent. */
	@Test
	public void registerRefusesAShortAllDigitOrUnequalPassword() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterSetPwdActivity.class)
				.putExtra("areaCode", "+86").putExtra("phoneNum", PHONE).putExtra("checkCode", "123456");
		RegisterSetPwdActivity setPwd = AppTests.open(RegisterSetPwdActivity.class, intent);
		type(setPwd, R.id.setpwd_nickName_et, "Fisher");
		// Each case breaks one rule: "abc" is under 6 characters, "12345678" is all digits, and
		// the last pair differ by one character. Each toast is checked in turn.
		String[][] cases = { { "abc", "abc", "密码长度6~16之间，请重新输入" }, { "12345678", "12345678", "密码不能为纯数字，请重新输入" },
				{ "abc12345", "abc12346", "两次密码不一致，请重输" } };
		for (String[] c : cases) {
			type(setPwd, R.id.setpwd_setPwd_et, c[0]);
			type(setPwd, R.id.setpwd_checkPwd_et, c[1]);
			click(setPwd, R.id.setpwd_ok_iv);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// None of the three attempts may send a registration.
		assertNull(AppTests.lastSent(258));
	}

	/** The code request, the code check and the new password, then back to login. */
	@Test
	public void forgotPasswordSendsThePhoneCodeAndNewPassword() {
		LoginActivity login = AppTests.open(LoginActivity.class);
		click(login, R.id.login_getPwd_tv);
		LoginForgetPwdActivity forget = (LoginForgetPwdActivity) AppTests.follow(login);
		type(forget, R.id.getpwd_phone_et, PHONE);
		click(forget, R.id.getpwd_getCode_tv);
		// The reset code request (275) prefixes "+86" under key 5.
		assertEquals("+86" + PHONE, AppTests.lastSent(275).getString(5));

		type(forget, R.id.getpwd_checkcode_et, "654321");
		click(forget, R.id.getpwd_ok_iv);
		// The code check (284) sends the bare number and puts the code under key -31222.
		CytanixMap check = AppTests.lastSent(284);
		assertEquals(PHONE, check.getString(4));
		assertEquals("654321", check.getString(-31222));

		LoginResetPwdActivity reset = (LoginResetPwdActivity) AppTests.follow(forget);
		type(reset, R.id.resetpwd_setPwd_et, "newpass99");
		type(reset, R.id.resetpwd_checkPwd_et, "newpass99");
		click(reset, R.id.resetpwd_ok_iv);
		// The reset (281) carries the phone and code from the check together with the new
		// password.
		CytanixMap set = AppTests.lastSent(281);
		assertEquals(PHONE, set.getString(4));
		assertEquals("654321", set.getString(-31222));
		assertEquals("newpass99", set.getString(125));
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(reset.isFinishing());
		// A successful reset finishes both the reset screen and the forgotten-password screen,
		// which returns the user to login.
		assertTrue(forget.isFinishing());
	}

	/** Under the Hong Kong area code: an 8-digit local number gets its code. */
	@Test
	public void aHongKongNumberGetsItsCodeToResetOrRegister() {
		LoginActivity login = AppTests.open(LoginActivity.class);
		click(login, R.id.login_getPwd_tv);
		LoginForgetPwdActivity forget = (LoginForgetPwdActivity) AppTests.follow(login);
		click(forget, R.id.getpwd_area_tv);
		// In the area list, position 1 is taken to be +852, so "91234567" becomes "+85291234567".
		hongKong();
		type(forget, R.id.getpwd_phone_et, "91234567");
		click(forget, R.id.getpwd_getCode_tv);
		assertEquals("+85291234567", AppTests.lastSent(275).getString(5));

		// The first login screen is still open, so registration is started from it again.
		click(login, R.id.login_regist_tv);
		RegisterActivity register = (RegisterActivity) AppTests.follow(login);
		click(register, R.id.register_area_tv);
		hongKong();
		type(register, R.id.register_phone_et, "91234567");
		click(register, R.id.register_getCode_tv);
		assertEquals("+85291234567", AppTests.lastSent(257).getString(5));

		// A fresh login screen, so the area code is chosen from its own default.
		LoginActivity again = AppTests.open(LoginActivity.class);
		click(again, R.id.login_areacode_tv);
		hongKong();
		type(again, R.id.login_account_et, "91234567");
		type(again, R.id.login_passwd_et, "secret123");
		click(again, R.id.login_login_btn);
		assertEquals("+85291234567", AppTests.lastSent(259).getString(5));
	}

	/** The screen that LoginResultCallback opens on answer 84 asks for a code and logs in with it. */
	@Test
	public void loginVerificationRequestsACodeAndLogsInWithIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountProtectActivity.class)
				.putExtra("verifyAccount", "+86" + PHONE).putExtra("verifyPasswd", "secret123").putExtra("verifyCode", 4242L);
		AccountProtectActivity verify = AppTests.open(AccountProtectActivity.class, intent);
		click(verify, R.id.login_verify_code_tv);
		// The code request (287) sends the verifyCode extra under key 48.
		assertEquals(4242L, AppTests.lastSent(287).getLong(48));

		click(verify, R.id.login_verify_ok_btn);
		// Confirming with an empty code field sends no login.
		assertNull(AppTests.lastSent(259));
		type(verify, R.id.login_verify_code_et, "778899");
		click(verify, R.id.login_verify_ok_btn);
		CytanixMap sent = AppTests.lastSent(259);
		assertEquals("+86" + PHONE, sent.getString(5));
		assertEquals("secret123", sent.getString(125));
		// The typed code is added under key 679 to the account and password from the extras.
		assertEquals("778899", sent.getString(679));
		assertNotEquals(0L, BaseApp.getApplication().getAccountCode());
		assertEquals(GuidePageActivity.class, next(verify));
	}

	/** A scanned web login is confirmed with its code; the banner's screen signs the web out. */
	@Test
	public void webLoginIsConfirmedWithTheScannedCodeOrSignedOut() {
		// A logged-in account is set up before the web-login screens open.
		AppTests.login();
		LoginForWebActivity confirm = AppTests.open(LoginForWebActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginForWebActivity.class).putExtra("code", 987654L));
		click(confirm, R.id.sure_btn);
		// The sure button sends the scanned code from the extra under key 48 with 465, shows a
		// toast and closes the screen.
		assertEquals(987654L, AppTests.lastSent(465).getLong(48));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(confirm.isFinishing());

		LoginForWebActivity banner = AppTests.open(LoginForWebActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginForWebActivity.class).putExtra("status", true));
		assertEquals("退出登录", ((TextView) banner.findViewById(R.id.sure_btn)).getText().toString());
		click(banner, R.id.sure_btn);
		assertEquals(1, AppTests.sent(468).size());

		LoginForWebActivity noCode = AppTests.open(LoginForWebActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginForWebActivity.class));
		assertTrue(noCode.isFinishing());
		assertEquals("数据错误请重新扫描", ShadowToast.getTextOfLatestToast());
	}

	private static String dialogText(int id) {
		// Reads a TextView from the most recent dialog; it throws if that dialog has no view with
		// this id.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

}
