/*
 * Application class that sets up app-wide services and drives step reporting and one-shot location
 * requests. onCreate configures the image loader and the list of long listener ids, and
 * initThirdService binds the account to the step daemon and starts it. submitStepCount packs step
 * data into a CytanixMap and sends engine command 3605, and reportStepCount handles a reply by
 * saving the returned total. startLocating fills a caller-supplied letterMap with the location
 * result and broadcasts it. Successful fixes also go to the engine as command 353, and account
 * changes reset the RemindNotifier.
 */
package com.cytanix.app;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.LocationCallback;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.location.AMapLocation;
import com.cytanix.app.circle.circlehook.publish.UniqueList;
import com.cytanix.app.daemon.DaemonLauncher;
import com.cytanix.app.daemon.step.StepData;
import com.cytanix.app.daemon.step.StepDataHelper;
import com.cytanix.app.widgets.RemindNotifier;
import com.cytanix.app.widgets.imageloader.ThumbImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class CytanixApp extends BaseApp implements LocationCallback {
	
	private AMapView mapView;
	
	/**
	 * Set by startLocating, which does nothing while it is true; only a failure or a null location
	 * clears it.
	 */
	boolean locating;
	
	/**
	 * The caller's map is changed in place by both location callbacks and then broadcast, so it
	 * must be set by startLocating before any callback runs.
	 */
	private CytanixMap letterMap;
	
	private final String tag = "CytanixApp";
	
	
	/**
	 * Created in onCreate, so the listener methods below need onCreate to have run first.
	 */
	private UniqueList<Long> listeners;
	public UniqueList<Long> getListeners() {
		return listeners;
	}
	public void setNetType(int netType) {
		DebugUtil.print(tag, "updateNetState, netType:" + netType);
		getTransmiter().engineSetNetType(netType);
	}
	
	/**
	 * Does nothing while the account code is 0. Steps are sent only when at least 5000 ms have
	 * passed since the last send: with a last send at 10000 ms, a call at 14000 is skipped and a
	 * call at 15000 sends.
	 */
	public synchronized void submitStepCount(final boolean force) {
		long accountCode = getAccountCode();
		if (accountCode == 0) {
			DebugUtil.printe(tag, "submitStepCount, 账号还未初始化完毕, account code = " + accountCode);
			return;
		}
		
		setDebugLogAccountCode(accountCode);
		final long stepReportTime = System.currentTimeMillis();						// 上报时间
		StepData stepData = StepDataHelper.queryStepData();
		
		if (stepReportTime - lastStepSubmitTime >= 5000) {								// 两次上传的时间差小于5秒，不上传
			CytanixMap map = new CytanixMap();
			map.put(669, stepData.newStep);
			map.put(739, force ? 1L : 0L);
			map.put(656, stepData.phoneLastTime);
			map.put(749, stepData.todayStep);
			
			byte[] data = map.toByteArray();
			
			// The time is recorded before dispatch, so it also counts when the reply fails.
			// reportStepCount compares against it to drop replies to older submissions.
			lastStepSubmitTime = stepReportTime;
			
			getTransmiter().engineCmd(new AppSubmitCallback(this, stepReportTime, force), 3605, getAccountCode(), 0, 0, data, data.length);
		}
	}
	
	/**
	 * Shared by submitStepCount and reportStepCount, which are both synchronized on this instance.
	 */
	private long lastStepSubmitTime = 0;								// 上次上传步数记录的时间
	
	/**
	 * Drops replies older than the latest submission. For example, after sends at 1000 and 7000, a
	 * late reply stamped 1000 is ignored because 7000 > 1000. Any result other than code 0 with a
	 * non-null map is logged and saves nothing.
	 */
	final synchronized void reportStepCount(final int code, final CytanixMap map, final long reportTime, final boolean isForceUpdate) {
		final String tag = "DaemonCytanixApp";
		if (lastStepSubmitTime > reportTime) {
			DebugUtil.printe(tag, "timerRoads, 无效回调, 非最后一次上传步数回调"); 
			return;
		}
		
		StepData stepData = StepDataHelper.queryStepData();
		if (!(code == 0 && map != null && code == 0)) {
			DebugUtil.printe(tag, "submitStepCount, 上传步数失败:新增步数=" + stepData.newStep + ", 是否强制上传:" + isForceUpdate); 
			return;
		}
		
		// 成功后刷新步数
		final int steps = (int) map.getLong(669);
		// The record is built from scratch, so only today's steps, a zeroed new-step count and the
		// current time are set here before it replaces the stored one.
		StepData newStepData = new StepData();
		newStepData.todayStep = steps;
		newStepData.newStep = 0;
		newStepData.phoneLastTime = System.currentTimeMillis();
		StepDataHelper.saveStepData(newStepData);
		
		StepDataHelper.addSteps(0);
	}
	
	public void clearListeners() {
		listeners.clear();
	};
	
	public void addListener(long listener) {
		listeners.addOrReplace(listener);
	}
	
	/**
	 * Scans for the first id equal to listener, removes it and stops, so at most one entry is
	 * removed.
	 */
	public void removeListener(long listener) {
		for (int i = 0; i < listeners.size(); i++) {
			if (listeners.get(i) == listener) {
				listeners.remove(listener);
				break;
			}
		}
	}
	
	
	private int stepCount;
	
	public int getStepCount() {
		return stepCount;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Two low-priority loader threads, LIFO order so the most recently requested images load
		// first, and the inherited mBitmapCache as the memory cache.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
				.threadPriority(4)
                .threadPoolSize(2)
        		.imageDownloader(new ThumbImageDownloader(this))
        		.tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(mBitmapCache)
                .build();
		ImageLoader.getInstance().init(configuration);
		
		listeners = new UniqueList<Long>();
		listeners.setMatcher(new LongEqualityChecker(this));
	}
	
	@Override
	public void initThirdService() {
		// startDaemon runs again at the end even when startStepConfig returned early because the
		// account code was 0.
		DebugUtil.printe("CytanixApp", "initThirdService, " + mProcessName);
		
		DaemonLauncher.setAccount(this, getAccountCode());
		
		// Passing true means startStepConfig also uploads steps whenever the account code is
		// non-zero.
		startStepConfig(this, true);
		
		DaemonLauncher.startDaemon(this);
	}
	
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	
	/**
	 * The map view is created and bound to this object on the first call only, then reused for
	 * later requests.
	 */
	public void startLocating(CytanixMap letterMap) {
		if (locating) {
			return;
		}
		this.letterMap = letterMap;
		locating = true;
		if (mapView == null) {
			mapView = new AMapView(this);
			mapView.bindLocationCallback(this, this);
		}
		mapView.startLocation();
	}
	
	@Override
	public void onLocationSuccess(AMapLocation amapLocation) {
		// Ignores callbacks that arrive when no request is active. A null location still
		// broadcasts letterMap with empty text and 0, 0 coordinates.
		String location = "";
		if (!locating) {
			return;
		}
		long latitude = 0;
		long longtitude = 0;
		if (amapLocation != null) {
			Bundle locationBundle = amapLocation.getExtras();
			String desc = "";
			if (locationBundle != null) {
				desc = locationBundle.getString("desc");
				desc = (desc == null) ? "" : desc;
			}
			double latDou = amapLocation.getLatitude();
			double longDou = amapLocation.getLongitude();
			// Spaces are removed from the place description before "附近" is appended.
			location = desc.replace(" ", "") + "附近";
			// Degrees are scaled by 10^6 and truncated, so 30.123456789 becomes 30123456.
			latitude = (long) (latDou * Math.pow(10, 6));
			longtitude = (long) (longDou * Math.pow(10, 6));
			sendLocation(latitude, longtitude);
			DebugUtil.printe("定位地址", location);
			DebugUtil.printe("纬度", latDou + "");
			DebugUtil.printe("经度", longDou + "");
		} else {
			locating = false;
		}
		
		Bundle bundle = new Bundle();
		letterMap.put(338, location);
		letterMap.put(178, latitude); 
		letterMap.put(177, longtitude);
		// The timestamp is stored in seconds, not milliseconds.
		letterMap.put(1687, System.currentTimeMillis() / 1000);
		bundle.putSerializable("letter_bluetooth", letterMap);
		BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterUpdateMsg, bundle);
		mapView.stopLocation();
	}
	
	/**
	 * Sends the scaled coordinates to the engine as command 353. The callback object is given the
	 * same coordinates.
	 */
	private void sendLocation(long latitude, long longtitude) {
		CytanixMap map = new CytanixMap();
		map.put(178, latitude);
		map.put(177, longtitude);
		
		byte[] data = map.toByteArray();
		
		getTransmiter().engineCmd(new ChainedLookupCallback(this, latitude, longtitude), 
				353, 
				getAccountCode(), 
				0, 
				0, 
				data, 
				data.length);
	}
	
	/**
	 * Sends command 807 with the coordinates, modTime under key 338 and a two-byte zero array
	 * under key 644.
	 */
	final void sendPositionDetail(final long latitude, long longitude, long modTime) {
		CytanixMap map = new CytanixMap();
		map.put(178, latitude);
		map.put(177, longitude);
		map.put(338, modTime);
		map.put(644, new byte[]{0, 0});
		
		byte[] data = map.toByteArray();
		
		getTransmiter().engineCmd(new BrushCallback(this), 
				807, 
				getAccountCode(), 
				0, 
				0, 
				data, 
				data.length);
	}
	
	/**
	 * Sends command 2148 with an empty payload and a length of 0.
	 */
	final void sendSyncRequest() {
		byte[] data = new byte[0];
		
		getTransmiter().engineCmd(new NoOpCallback(this), 
				2148, 
				getAccountCode(), 
				0, 
				0, 
				data, 
				data.length);
	}
	
	@Override
	public void onLocationFailure(AMapLocation location) {
		DebugUtil.printe("定位失败", "");
		locating = false;
		Bundle bundle = new Bundle();
		letterMap.put(1687, System.currentTimeMillis() / 1000);
		bundle.putSerializable("letter_bluetooth", letterMap);
		BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterUpdateMsg, bundle);
		mapView.stopLocation();
	}

	@Override
	public void resetAccount() {
		super.resetAccount();
		RemindNotifier remindNotifier = RemindNotifier.getInstance();
		remindNotifier.reset();
		
		DaemonLauncher.exitDaemon(this);
	}
	
	@Override
	public boolean setCurrentAccountCode(long accountCode) {
		// The reminder state is reset only when the base class accepts the new account code.
		boolean isSetSucc = super.setCurrentAccountCode(accountCode);
		if (isSetSucc) {
			RemindNotifier remindNotifier = RemindNotifier.getInstance();
			remindNotifier.reset();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setAccountCode(long accountCode, ArrayList<Long> loginList,
			long mainCode, long morningCode) {
		boolean isSetSucc = super.setAccountCode(accountCode, loginList, mainCode, morningCode);
		if (isSetSucc) {
			RemindNotifier remindNotifier = RemindNotifier.getInstance();
			remindNotifier.reset();

			return true;
		}
		return false;
	}
	
	/**
	 * 配置并启动计步Deamon进程
	 */
	private synchronized void startStepConfig(Context context, boolean isCrashRestart) {
		long accountCode = getAccountCode();
		if (accountCode == 0) {
			DebugUtil.printe("CytanixApp", "startStepConfig, 账号还未初始化完毕, account code = " + accountCode);
			return;
		}
		
		setDebugLogAccountCode(accountCode);
		
		/* 设置当前的account code */
		StepData stepData = new StepData();
		// Saves a fresh step record that carries only the account code, before the daemon is
		// started.
		stepData.accountCode = accountCode;
		StepDataHelper.saveStepData(stepData);
		
		/* 启动计步守护进程 */
		DaemonLauncher.startDaemon(getInstance());
		
		// Called only from initThirdService with true, so steps are uploaded after every
		// successful start.
		if (isCrashRestart) {
			/* 上传步数 */
			DaemonLauncher.uploadSteps(getInstance(), isCrashRestart);
		}
	}
	
	/**
	 * Works only when the application object registered with BaseApp is an CytanixApp, and throws
	 * ClassCastException otherwise.
	 */
	public static CytanixApp getInstance() {
		return (CytanixApp) BaseApp.getApplication();
	}
}
