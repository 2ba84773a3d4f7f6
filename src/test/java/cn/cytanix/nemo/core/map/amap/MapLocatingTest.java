/*
 * Tests the location and map code through AMapView and OnceLocator under Robolectric. The position
 * reported is set through a system property, and the main looper's clock is moved forward to reach
 * a fix, a failure or the 12 s timeout. Recorder gathers every callback so each test can count
 * what arrived and in what order. One test goes from a fix on a map that has been laid out,
 * through a drag that moves the camera, to a reverse address lookup of the new centre.
 */
package cn.cytanix.nemo.core.map.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The location and map path that the map screens (chat location, work-circle sign-in, fish net) and
 * the one-off locators (messages tab, sign dialog) take through nemo's core/map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLocatingTest {

	/**
	 * The fields are, in order: latitude, longitude, country, province, city, district, street and
	 * place. The tests expect the description to join province, city and district, then the street
	 * when the map view gives it, then 靠近 and the place.
	 */
	private static final String SHENZHEN = "22.5431,114.0579,中国,广东省,深圳市,福田区,深南大道,市民中心";

	/**
	 * Implements all three callback interfaces so that one object can be passed as both the map
	 * and the location callback. Camera changes in progress are ignored; only finished ones are
	 * kept.
	 */
	static class Recorder implements MapCallback, LocationCallback, RegeocodeCallback {
		final List<AMapLocation> fixes = new ArrayList<AMapLocation>();
		final List<AMapLocation> failures = new ArrayList<AMapLocation>();
		final List<CameraPosition> settled = new ArrayList<CameraPosition>();
		final List<RegeocodeResult> addresses = new ArrayList<RegeocodeResult>();
		int timeouts;

		public void onLocationSuccess(AMapLocation location) { fixes.add(location); }
		public void onLocationFailure(AMapLocation location) { failures.add(location); }
		public void onLocationTimeout() { timeouts++; }
		public void onCameraChange(CameraPosition position) { }
		public void onCameraChangeFinish(CameraPosition position) { settled.add(position); }
		public void onScreenShot(Bitmap bitmap, String path, String name) { }
		public void onRegeocodeResult(RegeocodeResult result, int rCode) { addresses.add(result); }
	}

	@After
	public void clearSetting() {
		// Clearing the position after each test means the next test starts with no position unless
		// it sets one itself.
		System.clearProperty(AMapLocationClient.SETTING);
	}

	private static void idle(long seconds) {
		// Moves the main looper's clock forward, which runs delayed work such as location fixes
		// and the timeout.
		shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
	}

	private static AMapView mapOnScreen(Activity activity) {
		AMapView mapView = new AMapView(activity);
		activity.setContentView(mapView);
		// 0x40000000 is MeasureSpec.EXACTLY, so the view is measured at exactly 400 by 400. It is
		// then laid out at that size so touch coordinates fall inside it.
		mapView.measure(400 | 0x40000000, 400 | 0x40000000);
		mapView.layout(0, 0, 400, 400);
		return mapView;
	}

	private static void touch(AMapView view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void onceLocatorDescribesTheFixOnceAndReportsNullWithoutOne() {
		final List<AMapLocation> results = new ArrayList<AMapLocation>();
		LocationResultListener listener = new LocationResultListener() {
			@Override
			public void onLocationResult(AMapLocation location) {
				results.add(location);
			}
		};
		System.setProperty(AMapLocationClient.SETTING, SHENZHEN);
		// The locator starts itself when constructed and reports through the listener once; 30 s
		// is enough to let any delayed report come.
		new OnceLocator(listener);
		idle(30);
		assertEquals(1, results.size());
		// This description has no street, unlike the map view's description.
		assertEquals("广东省深圳市福田区靠近市民中心", results.get(0).getExtras().getString("desc"));
		assertEquals(114.0579, results.get(0).getLongitude(), 1e-9);

		results.clear();
		System.clearProperty(AMapLocationClient.SETTING);
		new OnceLocator(listener);
		idle(30);
		// With no position set, the listener is still called exactly once, with null.
		assertEquals(Arrays.asList((AMapLocation) null), results);
	}

	@Test
	public void mapLocatesThenADragMovesTheCameraAndItsCentreIsLookedUp() {
		System.setProperty(AMapLocationClient.SETTING, SHENZHEN);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AMapView mapView = mapOnScreen(activity);
		Recorder recorder = new Recorder();
		// The two null-free callbacks passed in here are the same recorder; the third argument is
		// left null.
		mapView.initAndLocate(activity, null, recorder, recorder);
		mapView.setRegeocodeCallback(recorder);
		idle(1);
		assertEquals(1, recorder.fixes.size());
		assertEquals("广东省深圳市福田区深南大道靠近市民中心", recorder.fixes.get(0).getExtras().getString("desc"));

		// As the screens do on a fix: stop locating and centre the map on it. Camera events reach the
		// callback only once the map has been touched; then a drag to the left moves the centre east.
		AMapLocation fix = recorder.fixes.get(0);
		mapView.stopLocation();
		mapView.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(fix.getLatitude(), fix.getLongitude()), 18));
		// Moving the camera in code before any touch reports nothing to the callback.
		assertTrue(recorder.settled.isEmpty());
		touch(mapView, MotionEvent.ACTION_DOWN, 300, 200);
		touch(mapView, MotionEvent.ACTION_MOVE, 200, 200);
		touch(mapView, MotionEvent.ACTION_UP, 200, 200);
		assertEquals(1, recorder.settled.size());
		CameraPosition centre = recorder.settled.get(0);
		// The finger moves 100 pixels left, from x 300 to 200, so the map's centre moves east
		// while its latitude stays the same.
		assertTrue(centre.target.longitude > fix.getLongitude());
		assertEquals(fix.getLatitude(), centre.target.latitude, 1e-6);

		LatLonPoint point = new LatLonPoint(centre.target.latitude, centre.target.longitude);
		// The dragged centre is looked up in the same way the screens look up an address after a
		// drag.
		mapView.searchAddress(point);
		idle(1);
		assertEquals(point, recorder.addresses.get(0).getRegeocodeQuery().getPoint());

		// The 12 s timeout finds the fix and says nothing.
		idle(15);
		assertEquals(1, recorder.fixes.size());
		assertEquals(0, recorder.timeouts);
	}

	@Test
	public void withoutAPositionTheMapReportsFailureThenTimesOut() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AMapView mapView = mapOnScreen(activity);
		Recorder recorder = new Recorder();
		mapView.initAndLocate(activity, null, recorder, recorder);
		idle(1);
		// Without a position, onLocationFailure is called once with a null location, and no
		// timeout has fired yet at 1 s.
		assertEquals(Arrays.asList((AMapLocation) null), recorder.failures);
		assertEquals(0, recorder.timeouts);
		// At 13 s the 12 s timeout has passed, and it fires exactly once.
		idle(12);
		assertEquals(1, recorder.timeouts);
		assertTrue(recorder.fixes.isEmpty());
	}
}
