/*
 * Counts steps from raw accelerometer readings by tracking peaks and valleys of the acceleration
 * magnitude. Each magnitude goes to detectorNewStep, which asks detectorPeak for a turn from
 * rising to falling and accepts that peak as a step if it comes at least 250 ms after the previous
 * one and rises above the last valley by the adaptive threshold. peakValleyThreshold keeps a
 * sliding window of recent peak-to-valley differences, and averageValue maps their mean to a
 * banded threshold.
 */
package cn.cytanix.nemo.util.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public class StepAccSensorListener extends BaseStepSensor {

	/**
	 * 峰谷差样本数量
	 */
	private static final int ValueNum = 4;

	/**
	 * 保存最近的峰谷差样本
	 */
	private float mTempValue[] = new float[ValueNum];
	private int mTempCount = 0;

	private boolean mIsDirectionUp = false;
	private int mContinueUpCount = 0;
	/**
	 * Length of the rise that ended at the latest downturn, used to reject short bumps as peaks.
	 */
	private int mContinueUpFormerCount = 0;
	private boolean mIsLastUp = false;
	private float mPeakOfWave = 0;
	private float mValleyOfWave = 0;
	private long mTimeOfThisPeak = 0;
	private long mTimeOfLastPeak = 0;
	private long mTimeOfNow = 0;
	private float mCurrentGravityValue = 0;
	private float mOldGravityValue = 0;
	private final float mInitialValue = (float) 2.0;
	/**
	 * 极差
	 */
	private float mThresholdValue = (float) 3.0;
	private int mStepStartCount = 0;

	private Sensor mSensorDetector;

	public StepAccSensorListener(Context context, StepListener stepListener) {
		super(context, stepListener);
		mSensorDetector = mSensorManager.getDefaultSensor(BaseStepSensor.sensorTypeAcc);
	}

	/**
	 * 根据峰谷差样本的均值分档得出新的阈值
	 * 
	 * @param value
	 * @param n
	 * @return
	 */
	private float averageValue(float value[], int n) {
		float ave = 0.0F;
		for (int i = 0; i < n; i++) {
			ave += value[i];
		}
		// Example: samples 10, 12, 14 and 16 average 13, which falls in the 12.4 to 15.6 band and
		// yields 8.2.
		ave = ave / ValueNum;
		if (ave >= 22) {
			ave = (float) 14.2;
		} else if (ave >= 18.8 && ave < 22) {
			ave = (float) 12.2;
		} else if (ave >= 15.6 && ave < 18.8) {
			ave = (float) 10.2;
		} else if (ave >= 12.4 && ave < 15.6) {
			ave = (float) 8.2;
		} else if (ave >= 9.2 && ave < 12.4) {
			ave = (float) 6.2;
		} else if (ave >= 6.0 && ave < 9.2) {
			ave = (float) 4.2;
		} else {
			ave = (float) 2.0;
		}
		return ave;
	}

	/*
	 * functions: this is core algorithms
	 * 
	 * input: newValue;
	 * 
	 * out: null
	 */
	private void detectorNewStep(float values) {
		// The first reading only seeds the previous value, since a peak needs two readings.
		if (mOldGravityValue == 0) {
			mOldGravityValue = values;
		} else {
			if (detectorPeak(values, mOldGravityValue)) {
				mTimeOfLastPeak = mTimeOfThisPeak;
				mTimeOfNow = System.currentTimeMillis();
				if (mTimeOfNow - mTimeOfLastPeak >= 250 && (mPeakOfWave - mValleyOfWave) >= mThresholdValue) {
					mTimeOfThisPeak = mTimeOfNow;
					// A gap over two seconds starts a new walk, so the warm-up repeats: the first
					// five peaks of each walk are not reported and the sixth reports one step.
					if ((mTimeOfNow - mTimeOfLastPeak) > 2000) {
						mStepStartCount = 0;
					}
					mStepStartCount++;
					if (mStepStartCount > 5) {
						mStepListener.onStep(null, 1);
					}
				}
				// The threshold adapts on any peak clearing the fixed 2.0 bar, even one too weak
				// to count as a step.
				if (mTimeOfNow - mTimeOfLastPeak >= 250 && (mPeakOfWave - mValleyOfWave) >= mInitialValue) {
					mTimeOfThisPeak = mTimeOfNow;
					mThresholdValue = peakValleyThreshold(mPeakOfWave - mValleyOfWave);
				}
			}
		}
		mOldGravityValue = values;
	}

	/*
	 * Functions: detector Peak of wave Parameters: newValue; oldValue; Returns:
	 * boolean; if true, there is a peak between the newValue and oldValue if
	 * false, there is no peak.
	 */
	private boolean detectorPeak(float newValue, float oldValue) {
		mIsLastUp = mIsDirectionUp;
		if (newValue >= oldValue) {
			mIsDirectionUp = true;
			mContinueUpCount++;
		} else {
			mContinueUpFormerCount = mContinueUpCount;
			mContinueUpCount = 0;
			mIsDirectionUp = false;
		}

		// Example: readings 9, 10, 11, 10 rise twice then fall, so 11 becomes the peak; a
		// single-sample rise counts only if the turning value is at least 30.
		if (!mIsDirectionUp && mIsLastUp && (mContinueUpFormerCount >= 2 || (oldValue >= 30))) {
			mPeakOfWave = oldValue;
			return true;
		} else if (!mIsLastUp && mIsDirectionUp) {
			mValleyOfWave = oldValue;
			return false;
		} else {
			return false;
		}
	}

	/*
	 * 记录峰谷差样本，样本满后返回按样本均值计算的阈值，否则沿用当前阈值
	 */
	private float peakValleyThreshold(float v) {
		float value = mThresholdValue;
		if (mTempCount < ValueNum) {
			mTempValue[mTempCount] = v;
			mTempCount++;
		} else {
			// Once the window is full, the threshold comes from the four previous differences, and
			// only then is v shifted in, dropping the oldest.
			value = averageValue(mTempValue, ValueNum);
			for (int i = 1; i < ValueNum; i++) {
				mTempValue[i - 1] = mTempValue[i];
			}
			mTempValue[ValueNum - 1] = v;
		}
		return value;

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// 在此处理行走计数
	@Override
	public void onSensorChanged(SensorEvent event) {

		mCurrentGravityValue = (float) Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1]
				+ event.values[2] * event.values[2]);

		detectorNewStep(mCurrentGravityValue);
	}

	@Override
	public void registerSensor() {
		mSensorManager.registerListener(this, mSensorDetector, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void unregisterSensor() {
		mSensorManager.unregisterListener(this);
	}

}
