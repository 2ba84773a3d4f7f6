/*
 * Common base for step sources: it holds the system SensorManager and the callback that receives
 * steps, while subclasses choose their sensors, attach in registerSensor and detach in
 * unregisterSensor.
 */
package cn.cytanix.nemo.util.sensor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class BaseStepSensor implements SensorEventListener {
	private static final String TAG = "DaemonBaseStepSensor";
	/**
	 * 计步传感器类型 Sensor.TYPE_ACCELEROMETER ：加速度传感器<br>
	 * Sensor.TYPE_STEP_COUNTER :step counter
	 * 系统从开机后累计的步数（当step counter被激活后开始计数） <br>
	 * Sensor.TYPE_STEP_DETECTOR :step detector 检测到一次步伐计一次数
	 */

	public static final int sensorTypeAcc = 1;
	public static final int sensorTypeDetector = 18;
	public static final int sensorTypeCounter = 19;

	protected SensorManager mSensorManager;
	protected StepListener mStepListener;

	/**
	 * Runs before subclass constructors, which rely on mSensorManager already being set when they
	 * look up their sensors.
	 */
	public BaseStepSensor(Context context, StepListener stepListener) {
		mStepListener = stepListener;
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * 注册传感器
	 */
	public abstract void registerSensor();

	/**
	 * 取消注册
	 */
	public abstract void unregisterSensor();

	/**
	 * Implemented by callers; the accelerometer subclass reports one step per call with a null
	 * event.
	 */
	public interface StepListener {
		/**
		 * 计步传感器 计步回调方法
		 * 
		 * @param sensorEvent
		 *           传感器事件，加速度计算出的步伐为null
		 * @param step
		 *           步数
		 */
		void onStep(SensorEvent sensorEvent, int step);

	}

}
