/*
 * Application subclass that holds the process-wide singletons: itself in a static field, the
 * engine and info loaders, a bitmap memory cache, a TransmitSession for the logged-in account, and
 * the list of live BaseActivity instances. onCreate builds these in order. Only in the process
 * whose name matches a fixed package name does it also create the info loader and the session.
 * Account switches go through the session and, when the session accepts them, reset both loaders
 * and forget all registered activities.
 */
package cn.cytanix.nemo.util.base;

import android.app.Application;

import cn.cytanix.nemo.logic.cache.TransmitSession;
import cn.cytanix.nemo.logic.codec.CrashHandler;
import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.logic.transmit.Transmiter;
import cn.cytanix.nemo.util.SysUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class BaseApp extends Application {

	private static BaseApp gApp;

	private ArrayList<BaseActivity> mActivityCache;

	private static EngineLoader gEngineLoader;
	private static InfoLoader gInfoLoader;

	private long mRoomCode;

	private EntityInfo mEntityIssuer;

	protected CytanixBitmapCache mBitmapCache;
	private TransmitSession mAppBaseHelper;

	private boolean mIsSpeakerMode;
	private boolean mIsHandleSpeakerMode;
	
	private long mDebugLogAccountTag;

	private boolean mLoggedOut;

	public String mProcessName;

	public static void clearCache() {
		if (gInfoLoader != null) {
			gInfoLoader.clearBitmapCache();
		}
		System.gc();
	}

	public static BaseApp getApplication() {
		return gApp;
	}

	public static EngineLoader getEngineLoader() {
		return gEngineLoader;
	}

	public static InfoLoader getInfoLoader() {
		return gInfoLoader;
	}

	/**
	 * Runs only in the main process; in other processes getInfoLoader returns null and the
	 * session-backed getters have no session to use.
	 */
	private void initAppForMainProcess() {
		
		gInfoLoader = new InfoLoader(mBitmapCache);
		
		mAppBaseHelper = new TransmitSession();
		
	}

	protected void initAppForNewTaskProcess(String processName) {

	}

	public void addVestAccountCode(long code) {
		mAppBaseHelper.addId(code);
	}

	public long getAccountCode() {
		return mAppBaseHelper.getCurrentId();
	}

	public ArrayList<BaseActivity> getActivityCache() {
		return mActivityCache;
	}

	public CytanixBitmapCache getBitmapCache() {
		return mBitmapCache;
	}

	public BaseActivity getCurrentActivity() {
		// The most recently registered activity is treated as current; an empty list gives null.
		int size = mActivityCache.size();
		if (size - 1 > -1) {
			size--;
			return mActivityCache.get(size);
		} else {
			return null;
		}
	}
	
	public long getDebugLogAccountCode() {
		return mDebugLogAccountTag;
	}

	public EntityInfo getEntityIssuer() {
		return mEntityIssuer;
	}

	public long getMainCode() {
		return mAppBaseHelper.getMainId();
	}

	public long getRoomCode() {
		return mRoomCode;
	}

	public ExecutorService getThreadPool() {
		return mAppBaseHelper.getExecutor();
	}

	public Transmiter getTransmiter() {
		// The only session getter that allows for a missing session, returning null in that case.
		return mAppBaseHelper == null ? null : mAppBaseHelper.getEngine();
	}

	public ArrayList<Long> getVestCodeList() {
		return mAppBaseHelper.getIds();
	}

	public void initThirdService() {
	}

	public boolean isHandleSpeakerMode() {
		return mIsHandleSpeakerMode;
	}

	public boolean isSpeakerMode() {
		return mIsSpeakerMode;
	}

	public boolean isTestServer() {
		return mAppBaseHelper.isLocal();
	}

	public boolean isVistor() {
		return mAppBaseHelper.isSessionOpen();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Set first so that code reached from the rest of onCreate can already call
		// getApplication.
		gApp = (BaseApp) getApplicationContext();
		gEngineLoader = new EngineLoader();

		// An eighth of the VM's maximum heap, which the cache caps at 16 MB; for example, 256 MB
		// gives 32 MB, capped to 16 MB.
		mBitmapCache = new CytanixBitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));
		mActivityCache = new ArrayList<BaseActivity>();

		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

		mEntityIssuer = new EntityInfo();
		mEntityIssuer.init();

		mProcessName = SysUtils.getProcessName(this, android.os.Process.myPid());
		// When the process name cannot be found, neither init runs.
		if (mProcessName != null) {
			if (mProcessName.equals("com.cytanix.heshan.jingwu.app")) {
				initAppForMainProcess();
			} else {
				initAppForNewTaskProcess(mProcessName);
			}
		}
	}

	public void registerActivity(BaseActivity activity) {
		mActivityCache.add(activity);
	}

	public void resetAccount() {
		mDebugLogAccountTag = 0L;
		// Unlike the setters below, this resets everything unconditionally and zeroes the debug
		// tag.
		mAppBaseHelper.reset();
		gInfoLoader.reset();
		mActivityCache.clear();
		gEngineLoader.reset();
	}

	public boolean setAccountCode(long accountCode, ArrayList<Long> vestCodeList, long ip1, long ip2) {
		// The debug tag is stored even when open fails; the loaders and activity list are reset
		// only on success.
		this.mDebugLogAccountTag = accountCode;
		if (mAppBaseHelper.open(accountCode, vestCodeList, ip1, ip2)) {
			gInfoLoader.reset();
			mActivityCache.clear();
			gEngineLoader.reset();
			return true;
		} else {
			return false;
		}
	}

	public boolean setCurrentAccountCode(long accountCode) {
		this.mDebugLogAccountTag = accountCode;
		// switchTo decides the outcome; on false, only the debug tag has changed.
		if (mAppBaseHelper.switchTo(accountCode)) {
			gInfoLoader.reset();
			mActivityCache.clear();
			gEngineLoader.reset();
			return true;
		} else {
			return false;
		}
	}
	
	public void setDebugLogAccountCode(long accountCode) {
		this.mDebugLogAccountTag = accountCode;
	}

	public void setIsHandleSpeakerMode(boolean isHandleSpeakerMode) {
		this.mIsHandleSpeakerMode = isHandleSpeakerMode;
	}

	public void setIsSpeakerMode(boolean isSpeakerMode) {
		this.mIsSpeakerMode = isSpeakerMode;
	}

	/**
	 * Marks that the user logged out (set before the account is reset and the start screen opens).
	 */
	public void setLoggedOut(boolean loggedOut) {
		mLoggedOut = loggedOut;
	}

	public void setRoomCode(long roomCode) {
		mRoomCode = roomCode;
	}

	public void unregisterActivity(BaseActivity activity) {
		mActivityCache.remove(activity);
	}
}
