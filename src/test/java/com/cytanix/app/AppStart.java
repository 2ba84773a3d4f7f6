/*
 * Walks the app from its launcher screen through at most eight screens under Robolectric and
 * prints the visible texts of each. Each step opens the Intent that the previous screen started,
 * lets the main looper run, then takes the next Intent that screen started. The run ends when a
 * screen starts nothing or after eight steps. When the phone and password properties are both set,
 * the login screen is filled in and submitted once. The guide's start button is pressed only after
 * that login, which is why the `typed` flag links the two branches.
 */
package com.cytanix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytanix.app.login.AppstartActivity;
import com.cytanix.app.login.LoginActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The program's start (README): creates the real CytanixApp and the launcher AppstartActivity under
 * Robolectric, lets the app go on by itself from screen to screen and prints what each screen shows.
 * With -Dphone=… -Dpassword=… it types them into the login screen and presses the login button, as
 * a user would; on the guide it presses the start button. Not a test: surefire runs it only when
 * named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		String phone = System.getProperty("phone");
		String password = System.getProperty("password");
		Intent next = new Intent(Intent.ACTION_MAIN).setClassName("com.cytanix.heshan.jingwu.app",
				AppstartActivity.class.getName());
		boolean typed = false;
		// The cap of 8 bounds the walk when screens keep starting one another in a cycle.
		for (int step = 0; step < 8 && next != null; step++) {
			Activity activity = open(next);
			System.out.println("[screen] " + activity.getClass().getName() + ": " + texts(activity));
			// `typed` makes the login run once, so a later return to the login screen is only
			// printed.
			if (activity instanceof LoginActivity && phone != null && password != null && !typed) {
				typed = true;
				((EditText) activity.findViewById(R.id.login_account_et)).setText(phone);
				((EditText) activity.findViewById(R.id.login_passwd_et)).setText(password);
				activity.findViewById(R.id.login_login_btn).performClick();
				// Three seconds of looper time let work that the login click posts or delays run
				// before the next started Intent is read.
				idle(3);
				System.out.println("[login] " + phone);
			} else if (activity.getClass().getSimpleName().equals("GuidePageActivity") && typed) {
				ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_viewpager);
				// Moves to the last guide page, where the start button is looked for; with three
				// pages the index is 2.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				idle(1);
				// Uses `shown` rather than `findViewById` because several pages may hold a view
				// with this id and only the visible one should be clicked; if none is shown, no
				// click happens.
				View start = AppTests.shown(activity.getWindow().getDecorView(), R.id.fragment_guide_btn);
				if (start != null) {
					start.performClick();
				}
				idle(2);
			}
			// Takes the Intent off the queue of started activities; null ends the loop.
			next = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * Needs an Intent with an explicit component, since the class to build is loaded by the
	 * component's class name. `setup` runs create, start and resume, and two seconds of idling let
	 * posted start-up work run.
	 */
	private static Activity open(Intent intent) {
		ActivityController<Activity> controller;
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			controller = (ActivityController<Activity>) Robolectric.buildActivity(type, intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		controller.setup();
		idle(2);
		return controller.get();
	}


	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String texts(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	/**
	 * Depth-first in child order, skipping whole subtrees that are not visible, and joining
	 * non-empty texts with " | ". For example, a title "Sign in" above a button "OK" gives "Sign
	 * in | OK".
	 */
	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				out.append(out.length() == 0 ? "" : " | ").append(text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
