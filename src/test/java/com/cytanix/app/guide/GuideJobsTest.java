/*
 * Checks the guide pager on a first login: only its last page shows a start button, and that
 * button starts MainSimpleActivity once and finishes the guide. A second login then skips the
 * guide. Another test builds the guide from the intent that login started, moves to the last page
 * and re-creates the activity, to check that the button still works.
 */
package com.cytanix.app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytanix.app.AppTests;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.login.LoginActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The first login shows the guide; its last page's start button opens the main screen, and
 * later logins go straight there.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

	@Test
	public void theGuideIsShownOnceAndItsStartButtonOpensTheMainScreen() {
		GuidePageActivity guide = (GuidePageActivity) AppTests.follow(AppTests.login());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		// On the first page the start button is GONE.
		assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.fragment_guide_btn).getVisibility());

		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppTests.idle();
		// The fragment for the last position is taken from the pager's adapter, because the button
		// belongs to that page's view.
		View start = ((GuidePageFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView()
				.findViewById(R.id.fragment_guide_btn);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		AppTests.idle();
		assertEquals(MainSimpleActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
		// getNextStartedActivity removes the intent it returns, so null here means the second tap
		// started nothing new.
		start.performClick();
		AppTests.idle();
		assertNull(shadowOf(guide).getNextStartedActivity());

		// On the second login the guide has already been seen, so MainSimpleActivity is started
		// directly.
		LoginActivity again = AppTests.login();
		assertEquals(MainSimpleActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	/** After the device is turned on the last page: the re-created page still has its start button, and it works. */
	@Test
	public void afterARotationTheLastPageStillOpensTheMainScreen() {
		// The guide's intent is taken from what login started, so the rebuilt activity gets the
		// same extras.
		Intent intent = shadowOf(AppTests.login()).getNextStartedActivity();
		ActivityController<GuidePageActivity> controller = Robolectric.buildActivity(GuidePageActivity.class, intent).setup();
		ViewPager pager = (ViewPager) controller.get().findViewById(R.id.guide_viewpager);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppTests.idle();

		// recreate() replaces the activity, so the pager and the page fragment must be looked up
		// again on the new one.
		GuidePageActivity guide = controller.recreate().get();
		AppTests.idle();
		pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		View start = ((GuidePageFragment) pager.getAdapter().instantiateItem(pager, pager.getAdapter().getCount() - 1)).getView()
				.findViewById(R.id.fragment_guide_btn);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		AppTests.idle();
		assertTrue(guide.isFinishing());
	}
}
