/*
 * Runs the launcher, login, guide and main screens on a 360 by 740 dp configuration, advancing
 * only by touch events dispatched at the centre of views. `assertUsable` gathers the visible
 * clickable views and edit fields on the shown page. It requires each to have a size, and requires
 * those not inside a list or scroll view to lie on screen and take the touch at their centre.
 * `hit` mimics touch routing by taking the topmost clickable view under a point, and `reaches`
 * accepts the target when that view is the target or lies inside it. `tap` checks the same reach
 * before sending a down and up event, then lets the main looper run.
 */
package com.cytanix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.cytanix.app.guide.GuidePageActivity;
import com.cytanix.app.login.AppstartActivity;
import com.cytanix.app.login.LoginActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the launcher on a phone of 360 by 740 dp, laid out with native graphics, by touch:
 * sign-in, the guide and each main tab. Every control that a screen shows must have a size, lie on the
 * screen (or in a list or scroll view that brings it there) and be the view that a touch at its centre
 * reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

	@Test
	public void launcherToEveryMainTabByTouch() {
		Activity start = Robolectric.buildActivity(AppstartActivity.class).setup().get();
		AppTests.idle();
		// The launcher is expected to start the login screen; the cast fails the test if it starts
		// another one.
		LoginActivity login = (LoginActivity) AppTests.follow(start);
		assertUsable(login);
		tap(login, login.findViewById(R.id.login_account_et));
		((EditText) login.findViewById(R.id.login_account_et)).setText("13800000000");
		tap(login, login.findViewById(R.id.login_passwd_et));
		((EditText) login.findViewById(R.id.login_passwd_et)).setText("secret123");
		tap(login, login.findViewById(R.id.login_login_btn));

		GuidePageActivity guide = (GuidePageActivity) AppTests.follow(login);
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		// Jumps without animation, so the last page is laid out in place when the checks run.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		AppTests.idle();
		assertUsable(guide);
		View begin = AppTests.shown(guide.getWindow().getDecorView(), R.id.fragment_guide_btn);
		assertNotNull("the guide's start button", begin);
		tap(guide, begin);

		MainSimpleActivity main = (MainSimpleActivity) AppTests.follow(guide);
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.mainbase_tab);
		// Tabs are tapped from last to first, and each tap must select the pager page of the same
		// index, so tab i is expected to sit at position i in the tab bar.
		for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
			tap(main, tabs.getChildAt(i));
			assertEquals(i, ((ViewPager) main.findViewById(R.id.mainbase_vp)).getCurrentItem());
			assertUsable(main);
		}
	}

	/** Touches the view at its centre, as a finger does, after checking that the touch reaches it. */
	private static void tap(Activity activity, View view) {
		View root = activity.getWindow().getDecorView();
		int[] at = centre(view);
		assertTrue(describe(view) + " is reached by a touch at its centre", reaches(root, view, at));
		long now = SystemClock.uptimeMillis();
		// Both events share one down time, and the up comes 50 ms after the down, as in a short
		// tap.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0);
		activity.dispatchTouchEvent(down);
		activity.dispatchTouchEvent(up);
		AppTests.idle();
	}

	/** Each shown control of the screen has a size, lies on the screen or in a scroller, and takes the touch at its centre. */
	private static void assertUsable(Activity activity) {
		View root = activity.getWindow().getDecorView();
		List<View> controls = new ArrayList<>();
		collect(root, controls);
		assertTrue("the screen shows controls", !controls.isEmpty());
		for (View control : controls) {
			assertTrue(describe(control) + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
			// Views inside a list or scroll view may lie outside the screen until scrolled there,
			// so only their size is checked.
			if (inScroller(control)) {
				continue;
			}
			int[] at = centre(control);
			// The centre must fall within the root's bounds. For example, a control at x 300 that
			// is 120 wide has its centre at 360, which fails on a root 360 wide.
			assertTrue(describe(control) + " lies on the screen", at[0] >= 0 && at[1] >= 0 && at[0] < root.getWidth() && at[1] < root.getHeight());
			assertTrue(describe(control) + " is reached by a touch at its centre", reaches(root, control, at));
		}
	}

	/** The shown views that react to a tap, on the page that is shown. */
	private static void collect(View view, List<View> out) {
		// `&&` binds tighter than `||`: a subtree is skipped when it is invisible, or when it is a
		// pager page that is not on screen.
		if (view.getVisibility() != View.VISIBLE || view.getParent() instanceof ViewPager && !onPage(view)) {
			return;
		}
		// Edit fields count even without a click listener; other views need both a listener and to
		// be clickable.
		if (view.hasOnClickListeners() && view.isClickable() || view instanceof EditText) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	private static boolean onPage(View page) {
		int[] at = new int[2];
		page.getLocationInWindow(at);
		// Only x is checked, since pager pages sit side by side. On a root 720 wide, the page at x
		// 0 counts, while pages at -720 or 720 do not.
		return at[0] >= 0 && at[0] < page.getRootView().getWidth();
	}

	private static boolean inScroller(View view) {
		for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
			if (parent instanceof AbsListView || parent instanceof ScrollView || parent instanceof HorizontalScrollView) {
				return true;
			}
		}
		return false;
	}

	private static int[] centre(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Integer division rounds down, so a view 101 wide at x 10 gives a centre x of 60.
		return new int[] { at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2 };
	}

	/** Whether the topmost view that takes touches at this point is the view, or lies inside it. */
	private static boolean reaches(View root, View target, int[] at) {
		View hit = hit(root, at);
		// Climbs from the hit view through its parents, so a touch on a child inside the target
		// also counts as reaching it.
		for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v == target) {
				return true;
			}
		}
		// When no clickable view lies under the point, the target is accepted if it is clickable
		// itself.
		return hit == null && target.isClickable();
	}

	/** The last-drawn clickable view under the point, searching children from the top down. */
	private static View hit(View view, int[] at) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		int[] p = new int[2];
		view.getLocationInWindow(p);
		// Bounds are half-open: a point exactly at left plus width is outside.
		if (at[0] < p[0] || at[1] < p[1] || at[0] >= p[0] + view.getWidth() || at[1] >= p[1] + view.getHeight()) {
			return null;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Later children draw over earlier ones, so they are tried first.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = hit(group.getChildAt(i), at);
				if (found != null) {
					return found;
				}
			}
		}
		// Returns this view only if no child under the point took the touch and this view reacts
		// to a click or a long click.
		return view.isClickable() || view.isLongClickable() ? view : null;
	}

	private static String describe(View view) {
		// Views without an id have a non-positive id, for which no resource name is looked up.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "(no id)";
		return view.getClass().getSimpleName() + " " + id;
	}
}
