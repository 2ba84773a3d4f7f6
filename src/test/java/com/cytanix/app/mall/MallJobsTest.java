/*
 * Opens the mall screen in two ways. From the package screen's shopping button it asks for an
 * order token, then ends with an error toast and a hidden web view. From the about screen it loads
 * the help address directly and sends no 280 request.
 */
package com.cytanix.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.cytanix.nemo.util.constant.UIConstant;

import com.cytanix.app.AppTests;
import com.cytanix.app.friend.paste.MyPackageActivity;
import com.cytanix.app.setup.about.SetupAboutActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mall and service web pages, opened from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

	@Test
	public void storeAsksForItsOrderTokenAndEndsUnpaid() {
		AppTests.login();
		MyPackageActivity pack = AppTests.open(MyPackageActivity.class);
		assertTrue(pack.findViewById(R.id.shopping_btn).isShown());
		pack.findViewById(R.id.shopping_btn).performClick();
		CytanixMallActivity store = (CytanixMallActivity) AppTests.follow(pack);
		// The token request 280 names the page "store" under key 281. The screen then toasts error
		// 3072 and hides its web view.
		assertEquals("store", AppTests.lastSent(280).getString(281));
		assertEquals("数据错误:3072", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, store.getWebView().getVisibility());
	}

	@Test
	public void servicePageLoadsItsAddressWithoutTheEngine() {
		AppTests.login();
		SetupAboutActivity about = AppTests.open(SetupAboutActivity.class);
		about.findViewById(R.id.setup_about_deal).performClick();
		CytanixMallActivity page = (CytanixMallActivity) AppTests.follow(about);
		String help = UIConstant.getAppHelperUrlByRegister();
		assertTrue(help.startsWith("http"));
		assertEquals(help, shadowOf(page.getWebView()).getLastLoadedUrl());
		// The service page never sends the token request.
		assertTrue(AppTests.sent(280).isEmpty());
	}
}
