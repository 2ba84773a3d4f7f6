/*
 * Shows the hot spot page in CommonMainActivity after a login with a set location. It checks that
 * the page sent request 33 for this account, shows a week name and the located city, and saved a
 * location setting. The location comes from a system property, which clearLocation removes after
 * the test.
 */
package com.cytanix.app.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.location.AMapLocationClient;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.hotspot.weather.WeekUtil;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HotspotJobsTest {

	@After
	public void clearLocation() {
		// Removing the property keeps the set location from leaking into later tests in the same
		// JVM.
		System.clearProperty(AMapLocationClient.SETTING);
	}

	@Test
	public void hotSpotShowsWeekAndPlaceAndAsksForTheWeeksShells() {
		System.setProperty(AMapLocationClient.SETTING, "23.13,113.26,中国,广东省,广州市,天河区,,");
		AppTests.login();
		AppTests.idle();
		AppTests.idle();
		// getNextStartedActivity pops the application's queue one intent at a time. The empty loop
		// drains what login started before the page is opened.
		while (shadowOf(CytanixApp.getInstance()).getNextStartedActivity() != null) {
		}
		MainSimpleActivity main = AppTests.open(MainSimpleActivity.class);
		// No screen of the app hosts the hot spot page; it is shown in the app's fragment host.
		CommonMainActivity.startFragment(main, HotSpotFragment.class, null);
		CommonMainActivity host = (CommonMainActivity) AppTests.follow(main);
		AppTests.idle();

		long account = CytanixApp.getInstance().getAccountCode();
		boolean asked = false;
		// Any request 33 counts if it carries this account's code under 48 and 2 under -30432.
		for (CytanixMap map : AppTests.sent(33)) {
			asked |= map.getLong(48) == account && map.getLong(-30432) == 2L;
		}
		assertTrue(asked);
		// The expected week name is WeekUtil's name for DateUtil's week of today plus 1.
		assertEquals(WeekUtil.getWeekName(DateUtil.getWeek(new Date()) + 1),
				((TextView) host.findViewById(R.id.temp2_week_tv)).getText().toString());
		assertEquals("广州市", ((TextView) host.findViewById(R.id.location_tv)).getText().toString());
		assertEquals("广州", SettingSPUtil.getString("hotspot_location"));
	}
}
