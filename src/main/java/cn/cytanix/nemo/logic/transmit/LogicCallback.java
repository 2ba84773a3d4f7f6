/*
 * Base for engine callbacks whose delivery is tied to the activity that is current when they are
 * built. Raw engine data is parsed into a CytanixMap and posted to the main looper as a
 * CallbackTask. isDestroy reports whether that activity is gone or finishing, and as it does so it
 * clears pending posts and the struct-class map, so a destroyed callback drops later results. A
 * callback built with nullReference true, or while no activity is current, is never treated as
 * destroyed.
 */
package cn.cytanix.nemo.logic.transmit;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.anyfishapp.EngineCallback2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class LogicCallback extends EngineCallback2 {

	/**
	 * Weak, so a pending callback does not keep a finished activity alive; isDestroy sets it to
	 * null once the activity is seen gone.
	 */
	private WeakReference<BaseActivity> mActivityReference;
	/**
	 * 是否强制为空引用，这代表着该callback不受生命周期控制，Activity(BaseActivity生命周期以外可以使用)
	 */
	private boolean mIsNullReference;

	/**
	 * Struct reader classes by type mask, attached to every parsed result map; the map is created
	 * on the first addStructClass call.
	 */
	private HashMap<Integer, Class<? extends StructReader>> mStructMap;

	private Handler mHandler;

	public LogicCallback() {
		this(false);
	}

	/**
	 * @param nullReference 是否设置为never clean，即强制为空引用
	 */
	public LogicCallback(boolean nullReference) {
		if (nullReference) {
			mIsNullReference = true;
		} else {
			BaseActivity currentActivity = BaseApp.getApplication().getCurrentActivity();
			if (currentActivity != null) {
				mActivityReference = new WeakReference<BaseActivity>(currentActivity);
			} else {
				mIsNullReference = true;
			}
		}
	}

	public abstract void callbackProcess(int statusWord, CytanixMap resultMap);
	
	public void callbackStart(int statusWord, int ordinaryStatusWord) {
	}

	public void callbackFinish() {
	}

	@SuppressLint("UseSparseArrays")
	public void addStructClass(int typeMask, Class<? extends StructReader> structClass) {
		if (this.mStructMap == null) {
			this.mStructMap = new HashMap<Integer, Class<? extends StructReader>>();
		}
		this.mStructMap.put(typeMask, structClass);
	}

	@Override
	public void engineCallBack(final int tag, final int statusWord, long answerCode, int filterCode, final byte[] data, final int len) {
		if (isDestroy()) {
			return;
		}
		final CytanixMap map;
		// Short or empty buffers give a null map rather than a partial parse; for example, len 10
		// with an 8-byte array yields null.
		if (data == null || len < 1 || data.length < len) {
			map = null;
		} else {
			map = new CytanixMap(data, 0, len);
			if (mStructMap != null) {
				map.addStructMap(mStructMap);
			}
		}
		if (!isDestroy()) {
			if (mHandler == null) {
				mHandler = new Handler(Looper.getMainLooper());
			}
			mHandler.post(new CallbackTask(this, tag, statusWord, map));
		}
	}

	protected boolean isDestroy() {
		if (mIsNullReference) {
			return false;
		}

		if (mActivityReference == null) {
			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
				mHandler = null;
			}
			if (mStructMap != null) {
				mStructMap.clear();
				mStructMap = null;
			}
			return true;
		}

		BaseActivity activity = this.mActivityReference.get();
		if (activity == null || activity.isFinishing()) {
			mActivityReference = null;
			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
				mHandler = null;
			}
			if (mStructMap != null) {
				mStructMap.clear();
				mStructMap = null;
			}
			return true;
		}
		return false;
	}

}
