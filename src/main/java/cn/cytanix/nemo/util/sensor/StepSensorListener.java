/*
 * Forwards hardware step events to the listener, registering both the step detector and the step
 * counter so that either may report.
 */
package cn.cytanix.nemo.util.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public class StepSensorListener extends BaseStepSensor {
	private Sensor mSensorDetector;
	private Sensor mSensorCounter;

	public StepSensorListener(Context context, StepListener stepListener) {
		super(context, stepListener);
		mSensorDetector = mSensorManager.getDefaultSensor(BaseStepSensor.sensorTypeDetector);
		mSensorCounter = mSensorManager.getDefaultSensor(BaseStepSensor.sensorTypeCounter);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// 在此处理行走计数
	@Override
	public void onSensorChanged(SensorEvent event) {
		// For the step counter values[0] is the total since boot, while the detector sends 1.0 per
		// step, so the listener receives both kinds and the event's sensor tells them apart.
		int step = (int) event.values[0];
		mStepListener.onStep(event, step);
	}

	@Override
	public void registerSensor() {
		mSensorManager.registerListener(this, mSensorDetector, SensorManager.SENSOR_DELAY_GAME);
		mSensorManager.registerListener(this, mSensorCounter, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void unregisterSensor() {
		mSensorManager.unregisterListener(this);
	}
}
