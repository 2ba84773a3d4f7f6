/*
 * Holds the steps that the app's tests share, all driven on Robolectric's main looper. Screens are
 * opened with `setup`, followed by one second of idling. `follow` consumes the Intent a screen
 * started and opens its class, so chained calls walk the app the way the system would. Engine
 * answers are fed in by building an app callback through reflection, handing it serialized bytes,
 * then draining the main looper and every worker looper. What the app sent is read back per engine
 * command.
 */
package com.cytanix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.EngineCallback2;

import com.cytanix.anyfishapp.stand.EngineStandIn;
import com.cytanix.app.login.LoginActivity;
import com.cytanix.heshan.jingwu.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Shared steps of the app's tests (not a test): log in the way a user does, open a screen with the
 * Intent its caller sends, let the main looper run, and read what reached the engine stand-in.
 */
public final class AppTests {

	private AppTests() {
	}

	/** Logs in through the login screen with this phone and password; returns the login screen. */
	public static LoginActivity login(String phone, String password) {
		// Builds a fresh login screen directly, not through the launcher, so nothing that the
		// launcher screen does runs first.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_account_et)).setText(phone);
		((EditText) login.findViewById(R.id.login_passwd_et)).setText(password);
		login.findViewById(R.id.login_login_btn).performClick();
		idle();
		return login;
	}

	/** Logs in as a user of this phone number. */
	public static LoginActivity login() {
		return login("13800000000", "secret123");
	}

	/** Creates, starts and resumes the screen for this Intent, as the system does for startActivity. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	public static <T extends Activity> T open(Class<T> type) {
		// An explicit Intent naming the class, which is what `follow` later relies on to resolve
		// the screen.
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** Opens the screen that this one started last (the Intent it sent), or null if none. */
	public static Activity follow(Activity from) {
		// Consumes the queued Intent, so a second call on the same screen returns the next one or
		// null.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			return open(type, next);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The view with this id that is shown, where several pages hold one. */
	public static View shown(View view, int id) {
		// `getVisibility` checks this view alone, while `isShown` also needs every ancestor to be
		// visible and attached. The search is depth-first and returns the first match in child
		// order.
		if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = shown(group.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Runs what is due on the main looper, and what comes due within the next second. */
	public static void idle() {
		// Advances the looper's clock by one second, so delays longer than that stay queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The request maps of this engine command that reached the engine stand-in, oldest first. */
	public static ArrayList<CytanixMap> sent(int engineCmd) {
		return EngineStandIn.received(engineCmd);
	}

	/** The last request of this engine command, or null if none was sent. */
	public static CytanixMap lastSent(int engineCmd) {
		ArrayList<CytanixMap> maps = sent(engineCmd);
		// The list is oldest first, so the last element is the newest request.
		return maps.isEmpty() ? null : maps.get(maps.size() - 1);
	}

	/** Hands an engine answer (status 0) to a new callback of this class, the way the engine path delivers it. */
	public static void answer(String callbackClass, int cmd, CytanixMap answer, Object... args) throws Exception {
		answer(callbackClass, cmd, 0, answer, args);
	}

	public static void answer(String callbackClass, int cmd, int status, CytanixMap answer, Object... args) throws Exception {
		// The callback gets the serialized map and its byte length; the long and int arguments are
		// always 0 here.
		byte[] data = answer.toByteArray();
		((EngineCallback2) newInstance(callbackClass, args)).engineCallBack(cmd, status, 0L, 0, data, data.length);
		// The callback may hand work to worker loopers, so all loopers are drained before
		// returning.
		idleAll();
	}

	/** Runs the main looper and the work threads' loopers until the work they pass each other is done. */
	public static void idleAll() {
		// Two rounds let main-thread work post to a worker and the worker's result post back to
		// the main thread. The closing `idle` runs what that second worker pass posted.
		for (int i = 0; i < 2; i++) {
			idle();
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				if (looper != Looper.getMainLooper()) {
					shadowOf(looper).idle();
				}
			}
		}
		idle();
	}

	/** A new instance of a (package-private) class of the app, by the constructor that takes this many arguments. */
	public static Object newInstance(String className, Object... args) throws Exception {
		// Picks the first constructor whose parameter count matches. When several have the same
		// count, which one is chosen is not fixed, because `getDeclaredConstructors` returns them
		// in no particular order. Argument types are not checked, so a mismatch fails inside
		// `newInstance`.
		for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
			if (c.getParameterTypes().length == args.length) {
				// Needed for constructors that are not public.
				c.setAccessible(true);
				return c.newInstance(args);
			}
		}
		throw new NoSuchMethodException(className);
	}
}
