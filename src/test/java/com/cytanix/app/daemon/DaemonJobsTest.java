/*
 * Drives the step daemon from end to end. A step counter is added to the shadow sensor manager,
 * the user logs in and the main screen opens, and two counter readings are delivered. The test
 * then checks the step report sent under 3605 and the values the step provider stores for the
 * account, reading each stored column through the stored helper.
 */
package com.cytanix.app.daemon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.provider.StepTables.StepTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;


@RunWith(RobolectricTestRunner.class)
public class DaemonJobsTest {

	/**
	 * Reads one column of the step row whose AC equals the logged-in account code, taking the
	 * first row's first value as an int. It assumes such a row exists, since the result of
	 * moveToFirst is not checked. The finally block closes the cursor even when getInt throws.
	 */
	private static int stored(String column) {
		Cursor c = CytanixApp.getInstance().getContentResolver().query(StepTable.CONTENT_URI, new String[] { column },
				StepTable.AC + "=" + CytanixApp.getInstance().getAccountCode(), null, null);
		try {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}

	@Test
	public void countedStepsReachStepProviderAndTheStepReport() throws InterruptedException {
		CytanixApp app = CytanixApp.getInstance();
		// A phone with a step counter; a daemon left from an earlier start is stopped first.
		DaemonLauncher.exitDaemon(app);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
		shadowOf(sensors).addSensor(counter);
		AppTests.login();
		long reported = System.currentTimeMillis();
		AppTests.open(MainSimpleActivity.class);

		// The counter's first reading is the base; twelve steps later the daemon reports them.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] { 1000 }).build());
		AppTests.idle();
		// Login sent the day's first report; the app sends the next one no sooner than 5 s (wall clock) later.
		Thread.sleep(Math.max(0, 5100 - (System.currentTimeMillis() - reported)));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] { 1012 }).build());
		AppTests.idle();

		CytanixMap report = AppTests.lastSent(3605);
		// 12 is the difference 1012 - 1000 between the two counter readings.
		assertEquals(12L, report.getLong(669));
		assertEquals(0L, report.getLong(739));
		// The server's count (the stand-in gives back the 12) becomes today's steps; none are left unsent.
		assertEquals(12, stored(StepTable.TODAY_STEP));
		assertEquals(0, stored(StepTable.NEW_STEP));
		assertEquals(1012, stored(StepTable.PHONE_TOTAL_STEP));
	}
}
